// Stand-in for the New Relic agent (not the real library), written for this project: calls pass through to the plain Android/Java call.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    public static <T> T fromJson(Gson gson, String json, Class<T> type) { return gson.fromJson(json, type); }
}
