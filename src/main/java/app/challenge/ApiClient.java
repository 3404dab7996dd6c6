/*
 * Runs HTTP GET requests on a background thread and hands the parsed JSON body, or a failure, back
 * to a callback on the Android main thread. performAsyncGetCall queues a task on a one-thread
 * executor, so requests run one at a time in submission order. The task reads and parses the body
 * only on HTTP 200. In every case it passes the result, or null, to deliverResult, which posts to
 * the main looper and calls onSuccess for an object or onFailure for null.
 */
package app.challenge;

import logging.Log;

import android.os.Handler;
import android.os.Looper;

import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiClient {

    /**
     * One worker thread, so a slow request delays every request queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread calls
     * deliverResult.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ApiManager.CYFAPIManagerCallback cyfAPIManagerCallback;

    private static final String TAG = "";
    ApiClient(ApiManager.CYFAPIManagerCallback callback){
        this.cyfAPIManagerCallback = callback;
    }

    public void performAsyncGetCall(final URL url){
        try {
            executor.execute(new Runnable() {
                static String responseCodeError = StringDecoder.decode("");
                static String jsonErrorPrefix = StringDecoder.decode("");
                static String requestMethod = StringDecoder.decode("");
                static String userAgentHeader = StringDecoder.decode("");
                static String errorPrefix = StringDecoder.decode("");
                static String logTag = StringDecoder.decode("");

                @Override
                public void run() {
                    JSONObject data = null;
                    HttpURLConnection conn = null;
                    try {
                        // Three instrumentation wrappers are applied in turn; a failed cast or
                        // open lands in the generic catch, leaving data null.
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(FS.urlconnection_wrapInstance(url.openConnection())));
                        // Reads time out after 10 s and connects after 15 s; a timeout throws and
                        // is reported as a failure.
                        conn.setReadTimeout(10000);
                        conn.setConnectTimeout(15000);
                        conn.setRequestMethod(requestMethod);
                        conn.setUseCaches(false);
                        conn.setRequestProperty(userAgentHeader, DeviceInfo.getUserAgent());

                        int response = conn.getResponseCode();
                        // Only 200 counts as success; any other status, other 2xx codes included,
                        // is logged and delivered as null.
                        if (response == HttpURLConnection.HTTP_OK) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                            StringBuffer sb = new StringBuffer();
                            String line;

                            // readLine drops line breaks, so a multi-line body is joined without
                            // newlines before parsing.
                            while ((line = in.readLine()) != null) {
                                sb.append(line);
                            }
                            in.close();

                            JSONObject jsonObject = new JSONObject(sb.toString());
                            data = jsonObject;
                        } else {
                            Log.e(logTag, responseCodeError + response);
                        }
                    } catch (JSONException e) {
                            Log.e(logTag, jsonErrorPrefix + e.toString());
                    } catch (Exception e) {
                        Log.e(logTag, errorPrefix + e.toString());
                        e.printStackTrace();
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        // In finally, so every task that starts reports exactly once, even after
                        // an exception.
                        deliverResult(data);
                    }
                }
            });
        } catch (Exception e){
            // Reached if the executor refuses the task; failure is then reported without any
            // request being made.
            Log.e(logTag, errorPrefix + e);
            deliverResult(null);
        }
    }






    /****************************************** HELPER ***********************************************/

    static String logTag = StringDecoder.decode("");
    static String errorPrefix = StringDecoder.decode("");

    private void deliverResult(final JSONObject result){
        mainHandler.post(new Runnable() {
            static String failureMessage = StringDecoder.decode("");
            @Override
            public void run() {
                // Null is the failure signal, so onSuccess always receives a non-null object.
                if(result!=null) cyfAPIManagerCallback.onSuccess(result);
                else cyfAPIManagerCallback.onFailure(failureMessage);
            }
        });
    }
}
