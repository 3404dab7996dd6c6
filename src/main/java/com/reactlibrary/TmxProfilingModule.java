/*
 * Exposes ThreatMetrix device profiling to React Native JavaScript under the module name
 * TmxProfiling. profileDevice checks its three string arguments and configures the shared
 * TMXProfiling instance with the org ID, fingerprint server and connection limits. It then starts
 * profiling for the given session. Results and errors reach JavaScript through one callback, error
 * first and then a map. setPageName and clearRegistrations pass calls to the SDK's React Native
 * support for the current activity, and do nothing when no activity is attached.
 */
package com.reactlibrary;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.tortazo.threatmetrix.TMXConfig;
import com.tortazo.threatmetrix.TMXEndNotifier;
import com.tortazo.threatmetrix.TMXProfiling;
import com.tortazo.threatmetrix.TMXProfilingHandle;
import com.tortazo.threatmetrix.TMXProfilingOptions;
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

public class TmxProfilingModule extends ReactContextBaseJavaModule {

    /**
     * Kept to look up the current activity and to give TMXConfig its context.
     */
    private final ReactApplicationContext reactContext;

    public TmxProfilingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "TmxProfiling";
    }

    /**
     * Every failure path calls cb with a message and an errorMap, then returns. Success calls cb
     * with null and a map of status and session_id. Example: a valid session and server with an
     * empty orgID yields "Invalid Org ID is null or empty", and no SDK call is made.
     */
    @ReactMethod
    public void profileDevice(String session_id, String fingerprintServer, String orgID, Callback cb) {
        System.out.println("profileDevice: " + session_id + " fingerprintServer: " + fingerprintServer + " orgID: " + orgID);

        // Validate there is a session ID
        if (session_id == null || session_id.isEmpty()) {
            String errorMsg = "Invalid String Device is null or empty";
            cb.invoke(errorMsg, errorMap(errorMsg));
            return;
        }

        // Validate there is a fingerprint server
        if (fingerprintServer == null || fingerprintServer.isEmpty()) {
            String errorMsg = "Invalid Fingerprint Server is null or empty";
            cb.invoke(errorMsg, errorMap(errorMsg));
            return;
        }

        // Validate there is an Organization ID
        if (orgID == null || orgID.isEmpty()) {
            String errorMsg = "Invalid Org ID is null or empty";
            cb.invoke(errorMsg, errorMap(errorMsg));
            return;
        }

        try {
            // Initialize options for TMX Profiling
            TMXProfilingOptions profilingOptions = new TMXProfilingOptions().setSessionID(session_id);

            // ThreatMetrix profiling configuration
            TMXProfilingConnections myConnections = new TMXProfilingConnections();
            // Each connection attempt times out after 30 seconds and is retried twice; the whole
            // profile has its own 30-second timeout below.
            myConnections.setConnectionTimeout(30, TimeUnit.SECONDS);
            myConnections.setRetryTimes(2);

            TMXConfig myConfig = new TMXConfig();
            myConfig.setContext(reactContext)
                    .setOrgId(orgID)
                    .setFPServer(fingerprintServer)
                    .setProfilingConnections(myConnections)
                    .setProfileTimeout(30, TimeUnit.SECONDS);

            // init is called on every request, just before profile, with this request's org ID,
            // server and connection settings.
            TMXProfiling.getInstance().init(myConfig);

            // Completion arrives through the notifier, which copies the result's status name and
            // session ID into the map passed as the callback's second argument.
            TMXProfiling.getInstance().profile(profilingOptions, new TMXEndNotifier() {
                @Override
                public void complete(TMXProfilingHandle.Result r) {
                    System.out.println("Profiling Status: " + r.getStatus() + "  session_id: " + r.getSessionID());

                    WritableMap map = new WritableNativeMap();
                    map.putString("status", r.getStatus().toString());
                    map.putString("session_id", r.getSessionID());

                    cb.invoke(null, map);
                    System.out.println("Antes del return");
                }
            });
        } catch (Exception e) {
            // Failures while configuring or starting profiling use the same callback: the first
            // argument carries the exception text, while the map holds a fixed error string.
            String errorMsg = "Exception: " + e.getMessage();
            cb.invoke(errorMsg, errorMap("Exception occurred during profiling"));
        }
    }

    /**
     * session_id is put explicitly as null, so that key is present in every result map.
     */
    private static WritableMap errorMap(String errorMessage) {
        WritableMap map = new WritableNativeMap();
        map.putString("error", errorMessage);
        map.putNull("session_id");
        return map;
    }

    @ReactMethod
    public void setPageName(String pageName) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            TMXProfiling.getInstance().getReactNativeSupport()
                    .setPageName(activity, pageName);
        }
    }

    @ReactMethod
    public void clearRegistrations() {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            TMXProfiling.getInstance().getReactNativeSupport()
                    .clearRegistrations(activity);
        }
    }
}
