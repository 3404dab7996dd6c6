/*
 * Tracks the DCI state of a monitoring component: a config key and server signal supplied at
 * construction or through configure, plus JS signals, their order and a refresh interval set
 * later. Supplying inputs tries to start CYFWebViewService, but only while an activity is visible
 * and no instance of that service is already running. Each outcome callback copies the server
 * signal into serverSideSignal, stores its SHA-256 hash when it is non-null, and turns the status
 * held by CYFMonitor's manager into a new DCI code. Fetch and web view failures also clear the
 * signals, order and interval.
 */
package app.challenge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;

import com.lormeto.cyfsecurity.CYFMonitor;
import com.lormeto.cyfsecurity.CYFWebViewService;

public class DciManager {
    private static final String TAG = DciManager.class.toString();
    private Application application = null;
    /**
     * Defaults to true; when false, getJsSignals returns null, which also makes
     * isDCISignalAvailable false.
     */
    private Boolean dciEnabled = true;
    private String[] order;
    private String jsSignals;
    private int refreshInterval;
    private String serverSignal;
    private String serverSideSignal;
    private String configKey;
    
    public DciManager(Application application, String configKey, String serverSignal) {
        try {
            this.application = application;
            this.configKey = configKey;
            this.serverSignal = serverSignal;
            // Stays null until an outcome callback copies serverSignal in, so no signal counts as
            // available before then.
            this.serverSideSignal = null;

            startWebViewService();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * The new status depends on connectivity and the prior status: online, 2 becomes 5, 4 becomes
     * 7 and any other code becomes 8; offline always gives 6.
     */
    private void reportJsFetchFailure() {
        IntegrityChecker.getInstance().checkJSFetchIntegrity(false);

        // The hash is stored before the status changes.
        storeServerSideSignalHash();

        if (NetworkUtils.isConnectedToInternet()) {
            if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_PARAMS_FAILED);
            } else if (CYFMonitor.getManager().getDciStatus() == DCI_SERVER_SIDE_SIGNAL_NOT_FOUND) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
            } else {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED);
            }
        } else {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED_WITH_NO_INTERNET);
        }
    }

    /**
     * Status codes kept by CYFMonitor's manager; the reporting methods pick the next code from the
     * current one.
     */
    protected static final int DCI_NOT_INITIALIZED = 0;
    protected static final int DCI_PHASE_TWO_SUCCESS = 1;
    protected static final int DCI_PARAMS_FAILED = 2;
    protected static final int DCI_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    protected static final int DCI_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    protected static final int DCI_JS_LOAD_WITH_PARAMS_FAILED = 5;
    protected static final int DCI_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    protected static final int DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    protected static final int DCI_JS_LOAD_FAILED = 8;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    protected static final int DCI_SS_HASH_MISMATCH = 12;
    protected static final int DCI_GET_PARAM_STARTED = 13;
    protected static final int DCI_JS_LOAD_STARTED = 14;
    protected static final int WEB_VIEW_INIT_FAILED = 15;
    
    private void startWebViewService() {
        if (!CYFMonitor.isActivityVisible()) { // don't start the webview service while no activity is visible
            return;
        }

        if (isWebViewServiceRunning()) { // if our service is running, then we should NOT create a new service
            return;
        }

        try {
            Intent service_intent1 = new Intent(this.application, CYFWebViewService.class);
            // The extras carry the config key, the server signal and SensorCounters.counter as a
            // decimal string.
            service_intent1.putExtra(StringDecoder.decode(""), this.configKey);
            service_intent1.putExtra(StringDecoder.decode(""), this.serverSignal);
            service_intent1.putExtra(StringDecoder.decode(""), Long.toString(SensorCounters.counter));
            // Any failure here is swallowed, so a service that does not start leaves the DCI
            // status unchanged.
            this.application.startService(service_intent1);
        } catch (Exception e) {}
    }

    private boolean isWebViewServiceRunning() {
        try {
            ActivityManager manager = (ActivityManager) this.application.getSystemService(StringDecoder.decode(""));
            // Integer.MAX_VALUE asks for every running service, matched by class name; if the
            // lookup throws, this returns false and a start is attempted.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (CYFWebViewService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {}

        return false;
    }

    public static int guardValue = 4402;

    private void storeServerSideSignalHash() {
        // This overwrites any earlier value, including with null, so a missing server signal
        // clears serverSideSignal.
        serverSideSignal = this.serverSignal;
        if (serverSideSignal != null) {
            String hashSSSignal = StringHashUtils.hashStringSHA256(serverSignal);
            PowStorage.getInstance().saveSSHash(hashSSSignal);
        }
    }

    public static int guardCounter = 6456;

    /**
     * Online status mapping: 3 becomes 11 and 2 becomes 10; otherwise a null server signal gives
     * 9, and a present one gives 1 and refreshes the sensor data cache.
     */
    private void reportJsSignalLoaded() {
        IntegrityChecker.getInstance().checkJSFetchIntegrity(true);

        storeServerSideSignalHash();

        if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED_WITH_NO_INTERNET) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
        } else if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
        } else {
            if (serverSignal == null) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
            } else {
                CYFMonitor.getManager().setDciStatus(DCI_PHASE_TWO_SUCCESS);
                CYFMonitor.getManager().updateSensorDataCache();
            }
        }
    }
    
    /**
     * Unlike the constructor, this does not reset serverSideSignal, so the previous value remains
     * until the next outcome callback.
     */
    public void configure(Application application, String configKey, String serverSignal) {
        try {
            this.application = application;
            this.configKey = configKey;
            this.serverSignal = serverSignal;

            startWebViewService();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
    
    public String getJsSignals() {
        if (!dciEnabled) {
            return null;
        }

        return jsSignals;
    }
    
    public String[] getOrder() {
        return this.order;
    }
    
    public Integer getRefreshInterval() {
        // The int field is autoboxed; after a failure this reports 0.
        return this.refreshInterval;
    }
    
    public String getServerSideSignal() {
        return serverSideSignal;
    }

    public Boolean isDCIEnabled() {
        return dciEnabled;
    }

    public Boolean isDCISignalAvailable() {
        // Both must hold, so disabling DCI hides an otherwise complete signal.
        return serverSideSignal != null && getJsSignals() != null;
    }

    public void setDSCEnabled(Boolean enabled) {
        dciEnabled = enabled;
    }    
    
    public void setJSFetchFailed() {
        // Status is reported before the fields are cleared.
        reportJsFetchFailure();

        jsSignals = null;
        order = null;
        refreshInterval = 0;
    }

    public void setJsSignal(String jsSignals) {
        // The signal is stored before reporting, so it is already readable when the status
        // changes.
        this.jsSignals = jsSignals;
        
        reportJsSignalLoaded();
    }

    public void setOrder(String[] order) {
        this.order = order;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /**
     * Unlike a fetch failure, this sets code 15 whatever the connectivity or prior status, and
     * skips the integrity check.
     */
    public void setWebViewInitFailed() {
        storeServerSideSignalHash();

        CYFMonitor.getManager().setDciStatus(WEB_VIEW_INIT_FAILED);

        jsSignals = null;
        order = null;
        refreshInterval = 0;
    }
}
