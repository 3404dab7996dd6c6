// Stand-in for the New Relic agent (not the real library), written for this project: calls pass through to the plain Android/Java call.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    public static String toString(JSONObject object) { return object.toString(); }
}
