// Stand-in for the fingerprint server that TMXProfiling sends profiles to (outside code, not the real service),
// written for this project: a small HTTP server on this machine.
package com.tortazo.fpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /profile with a form-encoded profile: one with an org_id and a session_id is kept by session and answered
 * 200 "ok"; one without them gets 400. Run alone: java … com.tortazo.fpserver.FingerprintServer [port] (8089).
 */
public class FingerprintServer {
  /** The profiles taken, by session id. */
  public final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
  private final HttpServer server;

  public FingerprintServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/profile", this::takeProfile);
    server.start();
  }

  /** The address to give as fingerprintServer. */
  public String url() {
    return "http://localhost:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void takeProfile(HttpExchange exchange) throws IOException {
    Map<String, String> profile = new LinkedHashMap<>();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    try (InputStream in = exchange.getRequestBody()) {
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
    }
    for (String pair : body.toString("UTF-8").split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) profile.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
    String session = profile.get("session_id");
    int code = 400;
    String answer = "org_id and session_id are required";
    if (!"POST".equals(exchange.getRequestMethod())) {
      code = 405;
      answer = "POST only";
    } else if (profile.get("org_id") != null && session != null) {
      profiles.put(session, profile);
      code = 200;
      answer = "ok";
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    System.out.println("fingerprint server at " + new FingerprintServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
  }
}
