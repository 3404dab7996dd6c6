package com.tortazo.threatmetrix;

import android.app.Activity;

import com.tortazo.threatmetrix.tmxprofiling.AppContextHolder;
import com.tortazo.threatmetrix.tmxprofiling.CollectionOptions;
import com.tortazo.threatmetrix.tmxprofiling.CollectionRequest;
import com.tortazo.threatmetrix.tmxprofiling.CollectionState;
import com.tortazo.threatmetrix.tmxprofiling.Collector;
import com.tortazo.threatmetrix.tmxprofiling.DeviceNameCollector;
import com.tortazo.threatmetrix.tmxprofiling.DeviceSoftwareIdCollector;
import com.tortazo.threatmetrix.tmxprofiling.DisplayInfoCollector;
import com.tortazo.threatmetrix.tmxprofiling.LocaleCollector;
import com.tortazo.threatmetrix.tmxprofiling.PhoneCallStatusCollector;
import com.tortazo.threatmetrix.tmxprofiling.SoftwareIdCookieStore;
import com.tortazo.threatmetrix.tmxprofiling.TimeZoneCollector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Device profiling: init takes the org, the fingerprint server and the limits; profile gathers the device's
 * attributes through the collectors on a thread of its own, sends them for the org and session to the
 * fingerprint server within the connection timeout, retries and profile timeout, and tells the notifier the status.
 */
public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private final ReactNativeSupport reactNativeSupport = new ReactNativeSupport();
    private volatile TMXConfig config;
    private volatile URL profileUrl;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    /** Takes the settings for the profiles that follow; a server that makes no URL throws IllegalArgumentException. */
    public void init(TMXConfig config) {
        String server = config.fpServer.contains("://") ? config.fpServer : "https://" + config.fpServer;
        try {
            profileUrl = URI.create(server.replaceAll("/+$", "") + "/profile").toURL();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        this.config = config;
    }

    public void profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        TMXConfig config = this.config;
        URL url = profileUrl;
        if (config == null) {
            throw new IllegalStateException("TMXProfiling.init was not called");
        }
        new Thread(() -> notifier.complete(run(config, url, options)), "TMXProfiling").start();
    }

    public ReactNativeSupport getReactNativeSupport() {
        return reactNativeSupport;
    }

    private TMXProfilingHandle.Result run(TMXConfig config, URL url, TMXProfilingOptions options) {
        long deadline = System.currentTimeMillis() + config.profileTimeoutMillis;
        CollectionState state = CollectionState.getInstance();
        state.recordAttempt();
        Map<String, String> profile = collect(config, options);
        profile.put("org_id", config.orgId);
        profile.put("session_id", options.getSessionID());
        String pageName = reactNativeSupport.pageName();
        if (pageName != null) {
            profile.put("page_name", pageName);
        }

        TMXStatusCode status = TMXStatusCode.TMX_CONNECTION_ERROR;
        String answer = null;
        // A connection that fails or times out is tried again; an answer, even a refusal, ends the profile.
        for (int attempt = 0; attempt <= config.connections.getRetryTimes(); attempt++) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                status = TMXStatusCode.TMX_NETWORK_TIMEOUT;
                break;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                int timeout = (int) Math.max(1, Math.min(config.connections.getConnectionTimeoutMillis(), left));
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formEncode(profile).getBytes("UTF-8"));
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                answer = in == null ? "" : readAll(in);
                status = code / 100 == 2 ? TMXStatusCode.TMX_OK : TMXStatusCode.TMX_SERVER_REFUSED;
                break;
            } catch (SocketTimeoutException e) {
                status = TMXStatusCode.TMX_NETWORK_TIMEOUT;
            } catch (IOException e) {
                status = TMXStatusCode.TMX_CONNECTION_ERROR;
            }
        }
        state.recordResult(answer, status);
        return new TMXProfilingHandle.Result(status, options.getSessionID());
    }

    /** Runs each collector on the request; one that fails leaves its values out of the profile. */
    private static Map<String, String> collect(TMXConfig config, TMXProfilingOptions options) {
        AppContextHolder holder = new AppContextHolder(config.context);
        CollectionRequest request = new CollectionRequest(holder, options.getSessionID(), null, null, null, null, null, options);
        List<Collector> collectors = Arrays.asList(
                new TimeZoneCollector(CollectionOptions.OPTION_BIT_3),
                new DeviceNameCollector(0L),
                new DisplayInfoCollector(CollectionOptions.OPTION_BIT_4),
                new LocaleCollector(CollectionOptions.OPTION_BIT_11),
                new PhoneCallStatusCollector(CollectionOptions.OPTION_BIT_55),
                new DeviceSoftwareIdCollector(0L, new SoftwareIdCookieStore(config.context)));
        Map<String, String> profile = new LinkedHashMap<>();
        for (Collector collector : collectors) {
            try {
                collector.collect(request, profile);
                collector.fillResults(profile);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (RuntimeException ignored) {
            }
        }
        return profile;
    }

    private static String formEncode(Map<String, String> values) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() == null) continue;
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    /** The page that a React Native screen registered for its activity; it goes with the next profiles. */
    public static final class ReactNativeSupport {
        private WeakReference<Activity> activity = new WeakReference<>(null);
        private String pageName;

        public synchronized void setPageName(Activity activity, String pageName) {
            this.activity = new WeakReference<>(activity);
            this.pageName = pageName;
        }

        public synchronized void clearRegistrations(Activity activity) {
            if (this.activity.get() == activity) {
                this.activity.clear();
                pageName = null;
            }
        }

        synchronized String pageName() {
            return activity.get() != null ? pageName : null;
        }
    }
}
