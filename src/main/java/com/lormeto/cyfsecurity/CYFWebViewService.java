/*
 * Runs a hidden WebView inside an Android service to gather device signals and report them back
 * through broadcasts. onCreate queues WebView and DataCollector setup on the main looper.
 * onStartCommand then queues reading the intent extras and calls loadUrl, which loads targetUrl
 * with DataCollector exposed as a JavaScript interface. When that page finishes,
 * evaluateReportScript builds a URL from baseUrl plus device fields and evaluates it as a script.
 * The collector's finishLoading callback then tears the WebView down, broadcasts the results and
 * stops the service, while main-frame, HTTP or SSL errors take the shutdownService path instead.
 */
package com.lormeto.cyfsecurity;

import logging.Log;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fullstory.FS;

import challenge.ExceptionReporter;
import app.challenge.StringDecoder;
import challenge.DataCollector;

public class CYFWebViewService extends Service{
    static {
        initStrings(false);
    }

    static String logTag;
    static String stopErrorPrefix;
    static String broadcastErrorPrefix;
    static String evaluateErrorPrefix;
    static String webViewDestroyErrorPrefix;
    static String onDestroyErrorPrefix;
    static String setupErrorPrefix;
    static String loadErrorPrefix;
    static String createErrorPrefix;
    static String requestParamKey;
    static String requestParamValue;
    static String pathSegmentOne;
    static String pathSegmentTwo;
    static String startTimeKey;
    static String systemVersionKey;
    static String modelKey;
    static String hardWareTypeKey;
    static String appIdKey;
    static String androidIdKey;
    static String secondaryParamKey;

    static String jsInterfaceName;
    static String scriptPrefix;
    static String scriptSuffix;
    static String jsSignalsKey;
    static String orderKey;
    static String refreshIntervalKey;
    static String dciEnabledExtraKey;
    static String broadcastAction;
    static String closeExtraKey;
    static String errorExtraKey;
    static String targetUrl;

    private WebView webView;
    private DataCollector dataCollector;
    private String baseUrl;
    private String overrideStartTime;
    private String secondaryValue;
    /**
     * Bound to the main looper, so every posted runnable runs on the thread that created the
     * WebView, and runnables run in the order they were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final String emptyConstantOne = "";
    private static final String emptyConstantTwo = "";
    public static int magicCodeOne = 5734;
    public static int magicCodeTwo = 4896;

    /**
     * Returns a boxed value, so the result is null rather than zero when the collector was never
     * created.
     */
    private Integer fetchRefreshInterval(){
        return  dataCollector != null ? dataCollector.getRefreshInterval() : null;
    }

    private boolean fetchDciEnabled(){
        return dataCollector != null && dataCollector.isDCIEnabled();
    }

    // Method to initialize all string fields
    public static void initStrings(boolean initOne) {
        if (initOne) {
            initStrings(false);
        }

        onDestroyErrorPrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        stopErrorPrefix = StringDecoder.decode("");
        closeExtraKey = StringDecoder.decode("");
        requestParamKey = StringDecoder.decode("");
        createErrorPrefix = StringDecoder.decode("");
        requestParamValue = StringDecoder.decode("");
        pathSegmentTwo = StringDecoder.decode("");
        webViewDestroyErrorPrefix = StringDecoder.decode("");
        setupErrorPrefix = StringDecoder.decode("");
        pathSegmentOne = StringDecoder.decode("");
        modelKey = StringDecoder.decode("");
        hardWareTypeKey = StringDecoder.decode("");
        broadcastAction = StringDecoder.decode("");
        broadcastErrorPrefix = StringDecoder.decode("");
        loadErrorPrefix = StringDecoder.decode("");
        startTimeKey = StringDecoder.decode("");
        scriptPrefix = StringDecoder.decode("");
        dciEnabledExtraKey = StringDecoder.decode("");
        appIdKey = StringDecoder.decode("");
        androidIdKey = StringDecoder.decode("");
        jsSignalsKey = StringDecoder.decode("");
        targetUrl = StringDecoder.decode("");
        errorExtraKey = StringDecoder.decode("");
        scriptSuffix = StringDecoder.decode("");
        refreshIntervalKey = StringDecoder.decode("");
        orderKey = StringDecoder.decode("");
        systemVersionKey = StringDecoder.decode("");
        jsInterfaceName = StringDecoder.decode("");
        secondaryParamKey = StringDecoder.decode("");
        evaluateErrorPrefix = StringDecoder.decode("");
    }

    /**
     * Null when no collector exists, so the result broadcast then carries a null array.
     */
    private String[] fetchOrder(){
        return dataCollector != null ? dataCollector.getOrder() : null;
    }

    /**
     * The lock covers only posting the runnable. The teardown itself runs later on the main
     * thread, outside the lock.
     */
    private synchronized void clearWebView() {
        try {
            mainHandler.post(new Runnable() {
                // These static fields shadow the service's targetUrl and jsInterfaceName, so run()
                // reads this class's own copies set by its own initStrings.
                static String targetUrl;
                static String jsInterfaceName;

                static {
                    initStrings(false);
                }

                // Method to initialize all string fields
                public static void initStrings(boolean initOne) {
                    if (initOne) {
                        initStrings(false);
                    }

                    targetUrl = StringDecoder.decode("");
                    jsInterfaceName = StringDecoder.decode("");
                }

                @Override
                public void run() {
                    try {
                        // destroyWebView sets the field to null, so a clear that runs after
                        // destruction does nothing.
                        if(webView != null) {
                            webView.stopLoading();
                            webView.removeJavascriptInterface(jsInterfaceName);
                            webView.clearHistory();
                            webView.clearCache(true);
                            // Detaching both clients before the next load means onPageFinished and
                            // the error callbacks no longer reach this service, so the report
                            // script is not evaluated again and shutdownService is not re-entered
                            // during teardown.
                            FS.setWebViewClient(webView,null);
                            webView.setWebChromeClient(null);
                            WebView webViewInstance = webView;
                            String urlToLoad = targetUrl;
                            FS.trackWebView(webViewInstance);
                            webViewInstance.loadUrl(urlToLoad);
                            webView.clearFormData();
                            webView.clearSslPreferences();
                            webView.clearFocus();
                            webView.clearView();
                            webView.removeAllViewsInLayout();
                            webView.removeAllViews();
                            webView.clearAnimation();
                            // Destruction is posted 50 ms later, so it runs only after this
                            // runnable has returned and the clearing calls above have been issued.
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    destroyWebView();
                                }
                            }, 50);
                        }

                    } catch (Exception e){

                    }
                }
            });
        } catch (Exception e){
            Log.e(logTag, stopErrorPrefix + e.getMessage());
            ExceptionReporter.logException(e);
        }
    }

    /**
     * The stop broadcast goes out first. clearWebView only queues work, so stopSelf can run before
     * the WebView is actually destroyed.
     */
    private synchronized void shutdownService(){
        sendStopBroadcast();
        clearWebView();
        dataCollector.clearValues();
        stopSelf();
    }

    /**
     * Carries only the close flag, with no collected data, which lets the receiver tell this apart
     * from a result broadcast on the same action.
     */
    private synchronized void sendStopBroadcast(){
        try {
            Intent stopIntent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            stopIntent.setAction(broadcastAction);
            stopIntent.putExtra(closeExtraKey,true);
            sendBroadcast(stopIntent);
        } catch (Exception e){
            Log.e(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }
    /**
     * Runs on the main thread through the runnable posted in onCreate and uses the application
     * context. The collector is built only when none exists, so a repeated call keeps the existing
     * collector and its callback.
     */
    private void initWebView() {
        try {
            webView = new WebView(getApplicationContext());
            FS.setAccessibilityDelegate(webView, null);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            if(dataCollector == null) {
                dataCollector = new DataCollector(getApplication(), new DataCollector.DCIJSInterfaceCallBack() {
                    @Override
                    public void finishLoading() {
                        handleLoadFinished();
                        sendResultBroadcast();
                        stopSelf();
                    }
                });
            }
        }
        catch (Exception e) {
            Log.e(logTag, setupErrorPrefix + e.getMessage());
            // On setup failure, the receiver gets the error flag instead of results.
            sendErrorBroadcast();
            ExceptionReporter.logException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // onCreate runs before onStartCommand, and both post to the same main-looper handler.
            // Queue order therefore ensures initWebView has run before the start runnable checks
            // webView.
            mainHandler.post(new Runnable() {
                static String logTag;
                static String initWebViewErrorPrefix;

                static {
                    initStrings(false);
                }

                // Method to initialize all string fields
                public static void initStrings(boolean initOne) {
                    if (initOne) {
                        initStrings(false);
                    }

                    logTag = StringDecoder.decode("");
                    initWebViewErrorPrefix = StringDecoder.decode("");
                }

                @Override
                public void run() {
                    try {
                        initWebView();
                    }
                    catch (Exception e) {
                        Log.e(logTag, initWebViewErrorPrefix + e.getMessage());
                        stopSelf();
                    }
                }
            });
        }
        catch (Exception e) {
            Log.e(logTag, createErrorPrefix + e.getMessage());
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            clearWebView();
            stopSelf();
        }catch (Exception e){
            Log.e(logTag, onDestroyErrorPrefix + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        mainHandler.post(new Runnable() {
            // These statics shadow the service's logTag and secondaryParamKey, so extras are read
            // with this class's keys. evaluateReportScript still uses the service's own
            // secondaryParamKey for the query parameter.
            static String baseUrlKey;
            static String logTag;
            static String secondaryParamKey;
            static String overrideStartTimeKey;
            static String startErrorPrefix;

            static {
                initStrings(false);
            }

            // Method to initialize all string fields
            public static void initStrings(boolean initOne) {
                if (initOne) {
                    initStrings(false);
                }

                secondaryParamKey = StringDecoder.decode("");
                logTag = StringDecoder.decode("");
                baseUrlKey = StringDecoder.decode("");
                startErrorPrefix = StringDecoder.decode("");
                overrideStartTimeKey = StringDecoder.decode("");
            }

            @Override
            public void run() {
                try {
                    String receivedBaseUrl = intent.getStringExtra(baseUrlKey);
                    String receivedSecondaryValue = intent.getStringExtra(secondaryParamKey);
                    overrideStartTime = intent.getStringExtra(overrideStartTimeKey);
                    baseUrl = receivedBaseUrl;
                    secondaryValue = receivedSecondaryValue;
                    if (webView != null && baseUrl != null) {
                        loadUrl();
                    }
                }
                catch (Exception e) {
                    Log.e(logTag, startErrorPrefix + e.getMessage());
                }
            }
        });
        // Under START_NOT_STICKY, the system does not recreate the service after it is killed, so
        // run() never receives a redelivered null intent.
        return START_NOT_STICKY;
    }

    /**
     * Setting the field to null after destroy() makes later null checks skip all WebView calls.
     */
    private void destroyWebView() {
        try {
            if(webView != null){
                webView.destroy();
                webView = null;
            }
        }catch (Exception e){
            Log.e(logTag, webViewDestroyErrorPrefix + e.getMessage());
        }
    }

    /**
     * Signals are sent only when DCI is enabled, and null otherwise.
     */
    private String fetchJsSignals(){
        return (dataCollector != null && dataCollector.isDCIEnabled()) ? dataCollector.getJsSignals() : null;
    }

    /**
     * Overload resolution picks putExtra(String, Serializable) for the Integer before it tries
     * unboxing to int, so a null refresh interval is stored as null and does not throw.
     */
    private synchronized void sendResultBroadcast(){
        try {
            Intent resultBroadcastIntent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            resultBroadcastIntent.setAction(broadcastAction);
            resultBroadcastIntent.putExtra(jsSignalsKey, fetchJsSignals());
            resultBroadcastIntent.putExtra(orderKey, fetchOrder());
            resultBroadcastIntent.putExtra(dciEnabledExtraKey, fetchDciEnabled());
            resultBroadcastIntent.putExtra(refreshIntervalKey, fetchRefreshInterval());
            sendBroadcast(resultBroadcastIntent);
        }catch (Exception e){
            Log.e(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }

    /**
     * JavaScript is on, while caching, file access and DOM storage are off. The page loaded is
     * always targetUrl. baseUrl is used only later, when the report script is built.
     */
    public void loadUrl(){
        try{

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(false);
            // Exposes the collector's annotated methods to page scripts under jsInterfaceName.
            // This is how the page reports back and eventually triggers finishLoading.
            webView.addJavascriptInterface(dataCollector, jsInterfaceName);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Returning true marks each console message as handled, so none are passed on
                    // to the default logging.
                    return true;
                }
            });
            FS.setWebViewClient(webView, new WebViewClient() {
                static String logTag;
                static String pageFinishedErrorPrefix;

                static {
                    initStrings(false);
                }

                // Method to initialize all string fields
                public static void initStrings(boolean initOne) {
                    if (initOne) {
                        initStrings(false);
                    }

                    pageFinishedErrorPrefix = StringDecoder.decode("");
                    logTag = StringDecoder.decode("");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // This can fire for each completed page load, and each time it evaluates the
                    // report script again with the current fields.
                    super.onPageFinished(view, url);
                    try{
                        evaluateReportScript();
                    }catch (Exception e){
                        Log.e(logTag, pageFinishedErrorPrefix + e.getMessage());
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Only main-frame failures end the service. Failed subresources are passed to
                    // the default handler and collection continues.
                    if (request.isForMainFrame()) {
                        shutdownService();
                    }
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    if (request.isForMainFrame()) {
                        shutdownService();
                    }
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error ends the service. The default WebViewClient implementation
                    // then cancels the request through the handler.
                    shutdownService();
                    super.onReceivedSslError(view, handler, error);
                }

            });
            WebView webViewInstance = webView;
            String urlToLoad = targetUrl;
            FS.trackWebView(webViewInstance);
            webViewInstance.loadUrl(urlToLoad);
        }
        catch (Exception e) {
            Log.e(logTag, loadErrorPrefix + e.getMessage());
            ExceptionReporter.logException(e);
        }
    }

    /**
     * Completion handling consists only of the WebView teardown.
     */
    private synchronized void handleLoadFinished(){
        clearWebView();
    }

    private synchronized void sendErrorBroadcast(){
        try {
            Intent errorIntent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            errorIntent.setAction(broadcastAction);
            errorIntent.putExtra(errorExtraKey,true);
            sendBroadcast(errorIntent);
        } catch (Exception e){
            Log.e(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }
    private synchronized void evaluateReportScript(){
        try {
            Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
            uriBuilder.appendPath(pathSegmentOne);
            uriBuilder.appendPath(pathSegmentTwo);
            uriBuilder.appendQueryParameter(requestParamKey, requestParamValue);

            // A start time passed in the intent takes precedence over the collector's own start
            // time.
            uriBuilder.appendQueryParameter(startTimeKey, overrideStartTime != null ? overrideStartTime : dataCollector.startTime());
            uriBuilder.appendQueryParameter(systemVersionKey, dataCollector.systemVersion());
            uriBuilder.appendQueryParameter(modelKey, dataCollector.model());
            uriBuilder.appendQueryParameter(hardWareTypeKey, dataCollector.hardWareType());
            uriBuilder.appendQueryParameter(appIdKey, dataCollector.appIdentifier());
            uriBuilder.appendQueryParameter(androidIdKey, dataCollector.androidId());

            // The secondary parameter is added only when the start intent supplied it.
            if (secondaryValue != null) {
                uriBuilder.appendQueryParameter(secondaryParamKey, secondaryValue);
            }

            // The built URL is placed between the script prefix and suffix to form one JavaScript
            // string, which is run with no result callback.
            String jsScript = scriptPrefix + uriBuilder.toString() + scriptSuffix;

            webView.evaluateJavascript(jsScript, null);
            if (secondaryValue != null) {
                // The status update happens only when a secondary value was present, and only
                // after evaluateJavascript returned without throwing.
                CYFMonitor.getManager().setDciStatus(14);
            }
        } catch (Exception e){
            Log.e(logTag, evaluateErrorPrefix + e.getMessage());
            ExceptionReporter.logException(e);
        }
    }
}
