// Stand-in for the short-URL API (not the real service), written for this project: a small HTTP server on localhost
// answering the alias lookup (GET urls/available) and the create (POST create) that com.share.network.ApiService
// makes, keeping the short URLs it created in memory. Requests without an api_token are refused (401). The app
// reaches it through the system properties share.shortUrlBaseUrl (baseUrl()) and share.shortUrlApiToken.
package shorturl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShortUrlServer {
  private final Gson gson = new Gson();
  private final Map<String, Map<String, Object>> urlsByAlias = new LinkedHashMap<>();
  private final HttpServer server;

  private ShortUrlServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/urls/available", exchange -> handle(exchange, "GET", this::lookUp));
    server.createContext("/create", exchange -> handle(exchange, "POST", this::create));
    server.start();
  }

  /** Starts the server on the port (0: any free port). */
  public static ShortUrlServer start(int port) throws IOException {
    return new ShortUrlServer(port);
  }

  public String baseUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private interface Answer {
    Object[] answer(Map<String, String> query, HttpExchange exchange) throws IOException;
  }

  private void handle(HttpExchange exchange, String method, Answer answer) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    Object[] reply; // {status, body}
    if (!method.equals(exchange.getRequestMethod())) reply = error(405, "Method not allowed");
    else if (query.getOrDefault("api_token", "").isEmpty()) reply = error(401, "Unauthorized");
    else synchronized (this) { reply = answer.answer(query, exchange); }
    byte[] body = gson.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders((Integer) reply[0], body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** search=alias:<alias> gives that alias's entry (an empty list when there is none); no search gives all. */
  private Object[] lookUp(Map<String, String> query, HttpExchange exchange) {
    String search = query.getOrDefault("search", "");
    List<Map<String, Object>> found = new ArrayList<>();
    if (search.startsWith("alias:")) {
      Map<String, Object> entry = urlsByAlias.get(search.substring("alias:".length()));
      if (entry != null) found.add(entry);
    } else {
      found.addAll(urlsByAlias.values());
    }
    return reply(200, found);
  }

  private Object[] create(Map<String, String> query, HttpExchange exchange) throws IOException {
    JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    String url = text(request, "url");
    if (url.isEmpty()) return error(422, "The url field is required.");
    String alias = text(request, "alias");
    if (alias.isEmpty()) alias = UUID.randomUUID().toString().substring(0, 8);
    if (urlsByAlias.containsKey(alias)) return error(422, "Alias is not available.");
    String domain = text(request, "domain").isEmpty() ? "tinyurl.com" : text(request, "domain");
    Map<String, Object> analytics = new LinkedHashMap<>();
    analytics.put("enabled", true);
    analytics.put("public", false);
    Map<String, Object> entry = new LinkedHashMap<>();
    entry.put("domain", domain);
    entry.put("alias", alias);
    entry.put("deleted", false);
    entry.put("archived", false);
    entry.put("analytics", analytics);
    entry.put("tags", new ArrayList<>());
    entry.put("created_at", Instant.now().toString());
    entry.put("expires_at", null);
    entry.put("tiny_url", "https://" + domain + "/" + alias);
    entry.put("url", url);
    urlsByAlias.put(alias, entry);
    return reply(200, entry);
  }

  private static String text(JsonObject json, String name) {
    return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
  }

  private static Object[] reply(int status, Object data) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("code", 0);
    body.put("data", data);
    body.put("errors", new ArrayList<>());
    return new Object[] {status, body};
  }

  private static Object[] error(int status, String message) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("code", status);
    body.put("data", new ArrayList<>());
    body.put("errors", List.of(message));
    return new Object[] {status, body};
  }
}
