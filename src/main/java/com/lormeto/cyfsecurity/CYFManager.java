/*
 * Gathers touch, text-entry, focus, motion, orientation, lifecycle and device data from a set of
 * collectors and joins it into one encoded sensor string. The init methods each create their
 * collector once, guarded by flags, and then call onInitSuccess. That callback notifies
 * CYFMonitor.listener a single time, once a sensor has captured its minimum events and the
 * system-info, additional-info and background-event collectors all exist. buildSensorData reads
 * every collector, orders the fields by the DCI manager's order when one is given, and passes them
 * to SensorDataBuilder.buildN. It then caches a second build in PowStorage, resets the collectors
 * and restarts the sensors on the main thread. updateSensorDataCache repeats the collection on a
 * worker thread only to refresh that cache.
 */
package com.lormeto.cyfsecurity;

import common.Log;
import common.SensorTriple;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import app.timing.TimedCodec;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.challenge.DeviceInfoCollector;
import app.challenge.FocusChangeListener;
import app.challenge.ExtraSensorData;
import app.challenge.PowClient;
import app.challenge.BackgroundStateTracker;
import app.challenge.StringHashUtils;
import challenge.ExceptionLogger;
import app.challenge.SystemInfoManager;
import app.challenge.MotionManager;
import app.challenge.TouchManager;
import app.challenge.OrientationManager;
import app.challenge.ViewTreeUtils;
import app.challenge.SdkInitListener;
import app.challenge.FocusManager;
import app.challenge.StringDecoder;
import app.challenge.BackgroundEventManager;
import app.challenge.DciManager;
import app.challenge.IntegrityChecker;
import app.challenge.PerformanceMeasurer;
import app.challenge.CryptoChallenge;
import app.challenge.TextChangeManager;
import app.challenge.SensorCounters;
import app.challenge.DevicePerformanceStore;
import app.challenge.PowStorage;

/**
 * Passes itself as `this` into the MotionManager and OrientationManager constructors, so the
 * sensor collectors as well as the init methods here can drive the init callbacks below.
 */
public class CYFManager implements SdkInitListener {

    /**
     * Default DCI refresh interval in seconds, 1 × 60 × 60 = 3600. canRefreshDSC compares elapsed
     * whole seconds against it whenever the DCI manager supplies no positive interval of its own.
     */
    public static final int DSC_REFRESH_INTERVAL = 1 * 60 * 60;
    /**
     * emptyStringA seeds the placeholder touch and text pairs and keys the header pair.
     * emptyStringB is joined between the fields of every composite string built below.
     */
    private static final String emptyStringA = "";
    private static final String emptyStringB = "";

    /**
     * When either the orientation or the motion running count (the triple's third value) reaches
     * this, buildSensorData also resets those two managers. For example, 130 motion events trigger
     * resetDataManagers, while 127 do not.
     */
    private static final int RESET_EVENT_THRESHOLD = 128;
    /**
     * Within this class only initializeDCIManager reads or writes it. While it keeps its start
     * value of 2666, the loop there is not entered.
     */
    public static int guardCounter = 2666;
    private static final int DATA_RESET_THRESHOLD = 128;

    // Hash codes of the windows already registered
    private static final ArrayList shownWindowHashes = new ArrayList<>();

    /**
     * Set once either the success or the failure outcome has gone to the listener. After that,
     * both callbacks return without effect, so the host hears at most one outcome.
     */
    private boolean sdkCallbackSent;
    /**
     * These two flags pair the system-info and additional-device-info failures: a failure is
     * reported only after both have arrived, in either order.
     */
    private boolean systemInfoFailed;
    private boolean commonFailureReported;

    /**
     * Created lazily by the first setTextListener call. setFocusListener does nothing while it is
     * still null.
     */
    private TextChangeManager textChangeManager = null;
    private FocusManager focusManager = null;

    /**
     * Created once by createMotionListener and createOrientationListener. getSensorData returns
     * its fallback string while either manager is null.
     */
    private MotionManager motionManager = null;
    private OrientationManager orientationManager = null;
    private TouchManager touchManager = null;
    private BackgroundEventManager backgroundEventManager = null;
    private DeviceInfoCollector additionalDeviceInfoManager = null;
    private DciManager dciManager = null;
    private SystemInfoManager systemInfoManager = null;
    /**
     * Keeps at most one delayed refresh queued by scheduleSensorDataRefresh. The timer task clears
     * it only after its getSensorData call has returned.
     */
    private AtomicBoolean sensorTimerPending = new AtomicBoolean(false);
    /**
     * Created lazily by buildSensorData. restartSensorsIfVisible posts to it and is only reached
     * from buildSensorData after this has been set.
     */
    private Handler mainHandler = null;
    /**
     * Set through setBaseUrl and sent as a field in both the returned and the cached builds.
     */
    private String baseUrl = null;
    /**
     * Starts at -1, so the first increment in encryptEveryFifth lands on 0 and fires immediately.
     */
    private int encryptCounter = -1;
    /**
     * Set to 12 when the server-side signal's hash differs from PowStorage's last stored hash. It
     * is appended as the last value of updateKeys.
     */
    private int dciStatus;
    /**
     * Stamped by DCI creation and by every reconfigure. canRefreshDSC returns false while it is
     * still null.
     */
    private Date lastDciConfigDate = null;

    // Initialization flags
    private static boolean systemInfoInitialized = false;
    /**
     * These four flags are static and shared by every CYFManager instance, while the managers they
     * guard are instance fields. onInitSuccess requires the background-event, system-info and
     * additional-info flags.
     */
    private static boolean backgroundEventInitialized = false;
    private static boolean additionalInfoInitialized = false;
    private static boolean dciInitialized = false;
    /**
     * An instance flag. The first setTextListener call creates the TextChangeManager with its
     * context, and contexts passed to later calls are not used for that.
     */
    private boolean textListenerInitialized = false;

    CYFManager() {
        // Package-private constructor (only accessible to com.lormeto.cyfsecurity)
    }

    /**
     * Clears the per-build state of the touch, text and focus collectors and of the shared
     * performance and counter stores after each fresh build. All resets share one try block, so an
     * exception in an early reset skips the later ones and is only logged.
     */
    private void resetAllManagers() {
        try {
            if (touchManager != null) {
                touchManager.reset();
            }
            if (textChangeManager != null) {
                textChangeManager.reset();
            }
            if (focusManager != null) {
                focusManager.reset();
            }
            // Reset performance stores
            DevicePerformanceStore.reset();
            SensorCounters.reset();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Private and called only from buildSensorData, which has already dereferenced both managers
     * before reaching here. That is why no null checks appear, unlike resetAllManagers.
     */
    private void resetDataManagers() {
        try {
            orientationManager.reset();
            motionManager.reset();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    // Packs both counts into one long before encoding
    private static long encodeCounts(int high, int low, int seed) {
        // high fills the upper 32 bits. low is masked to 32 bits, so a negative int does not
        // sign-extend over high. For example, high 3 and low 5 pack to 0x0000000300000005 before
        // TimedCodec.encode combines that value with seed.
        return TimedCodec.encode(
            (long) high << 32 | (long) low & 0xFFFFFFFFL,
            seed
        );
    }

    /**
     * Fires encryptString at counter values 0, 5, 10 and so on: the first call and every fifth
     * after it. restartSensorsIfVisible calls it on the main thread between stopping and
     * restarting the sensors.
     */
    private void encryptEveryFifth() {
        encryptCounter++;
        if (encryptCounter % 5 == 0)
            encryptString();
    }

    /**
     * Succeeds only when a listener exists, nothing has been reported yet, a sensor collector has
     * captured its minimum events, and all three required collectors are initialized. Every init
     * method calls it, so whichever condition is met last triggers the callback.
     */
    @Override
    public void onInitSuccess() {
        // Check if callback should be sent
        if (CYFMonitor.listener == null || sdkCallbackSent) {
            return;
        }

        // Check if motion or orientation event captured
        boolean motionDone = (motionManager != null && motionManager.updateHasMinEventCaptured());
        // Orientation is consulted only when motion has not qualified, so the orientation
        // manager's updateHasMinEventCaptured is skipped once motion has.
        boolean orientationDone = !motionDone
                && (orientationManager != null && orientationManager.updateHasMinEventCaptured());

        if (!motionDone && !orientationDone) {
            return;
        }

        // Check if managers initialized
        if (backgroundEventInitialized && systemInfoInitialized && additionalInfoInitialized) {
            CYFMonitor.listener.onSDKInitSuccess();
            sdkCallbackSent = true;
        }
    }

    /**
     * System-info and common-additional-device-info failures each set only their own flag, and the
     * listener hears a failure once both have occurred. For example, SYSTEM_INFO_FAILURE alone
     * stays silent, and a later COMMON_ADDITIONAL_DEVICE_INFO_FAILURE then sends its own message.
     * Any other kind, such as the motion or orientation start failures, is reported at once.
     */
    @Override
    public void onInitFailure(final String message, SDKInitFailure failure) {
        if (CYFMonitor.listener != null && !sdkCallbackSent) {
            switch (failure) {
                case COMMON_ADDITIONAL_DEVICE_INFO_FAILURE:
                    commonFailureReported = true;
                    if (systemInfoFailed) {
                        sdkCallbackSent = true;
                        CYFMonitor.listener.onSDKInitFailure(message);
                    }
                    break;
                case SYSTEM_INFO_FAILURE:
                    systemInfoFailed = true;
                    if (commonFailureReported) {
                        sdkCallbackSent = true;
                        CYFMonitor.listener.onSDKInitFailure(message);
                    }
                    break;
                default:
                    sdkCallbackSent = true;
                    CYFMonitor.listener.onSDKInitFailure(message);
                    break;
            }
        }
    }

    /**
     * Reconfigures the existing DCI manager and restamps lastDciConfigDate, which restarts the
     * canRefreshDSC interval. The stamp is taken before configure, so it moves even if configure
     * throws.
     */
    private synchronized void reconfigureDci(Application application, String javaPublicKey, String cfSDKServerURL) {
        try {
            if (application == null || dciManager == null) return;
            lastDciConfigDate = new Date();
            dciManager.configure(application, javaPublicKey, cfSDKServerURL);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Lazily creates one TouchManager shared by all windows and attaches it to this window. On
     * failure it logs and reports false to IntegrityChecker's event-listener check.
     */
    public void setTouchListener(Window window) {
        try {
            if (null == touchManager) {
                touchManager = new TouchManager();
            }
            touchManager.listen(window);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }

    /**
     * Later calls keep the first manager, so the first Application passed is the one used.
     * Synchronization stops two threads from both creating one.
     */
    public synchronized void createMotionListener(Application application) {
        if (null != motionManager) {
            return;
        }
        motionManager = new MotionManager(application, this);
    }

    /**
     * Same single-creation rule as createMotionListener, for the orientation manager.
     */
    public synchronized void createOrientationListener(Application application) {
        if (null != orientationManager) {
            return;
        }
        orientationManager = new OrientationManager(application, this);
    }

    /**
     * Does nothing until setTextListener has created the TextChangeManager, because the focus
     * listener is also handed to that manager. Text listeners therefore have to be set before
     * focus tracking can start.
     */
    public void setFocusListener(Activity activity) {
        try {
            if (null != textChangeManager) {
                if (null == focusManager) {
                    focusManager = new FocusManager();
                }
                ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                // A dead observer cannot take listeners, so the method returns without registering
                // anything. The FocusManager created above is kept for the next call.
                if (!observer.isAlive()) {
                    return;
                }
                // The listener is registered on the root view's observer and also given to the
                // text manager, so both see the same focus changes.
                FocusChangeListener listener = focusManager.getFocusListener();
                if (null != listener) {
                    observer.addOnGlobalFocusChangeListener(listener);
                    textChangeManager.setFocusListenerObserver(listener);
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }

    /**
     * Detaches the shared TouchManager from this window only. The manager itself is kept for the
     * other windows it listens to.
     */
    public void removeTouchListener(Activity activity, Window window) {
        try {
            if (null != touchManager) {
                touchManager.stopListening(window);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Removes the listener from the root observer only while that observer is alive, but clears
     * the FocusManager in either case.
     */
    public void clearFocusListener(Activity activity) {
        try {
            if (null != focusManager) {
                ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                FocusChangeListener listener = focusManager.getFocusListener();
                if (null != listener && observer.isAlive()) {
                    observer.removeOnGlobalFocusChangeListener(listener);
                }
                focusManager.clear();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Has no try block, so a failure in listen reaches the caller, unlike the ViewGroup overload
     * below.
     */
    public void setTextListener(EditText editText, Context context) {
        if (!textListenerInitialized) {
            textChangeManager = new TextChangeManager(context);
            textListenerInitialized = true;
        }
        textChangeManager.listen(editText);
    }

    /**
     * Walks every view that ViewTreeUtils.getAllChildren returns and attaches the text listener to
     * each EditText. The manager is created only when the first EditText is found, so a layout
     * without one leaves textChangeManager null.
     */
    public void setTextListener(ViewGroup content, Context context) {
        try {
            List<View> textViews;
            View currentView;
            textViews = ViewTreeUtils.getAllChildren(content);
            for (int i = 0; i < textViews.size(); i++) {
                currentView = textViews.get(i);
                if (currentView instanceof EditText) {
                    if (!textListenerInitialized) {
                        textChangeManager = new TextChangeManager(context);
                        textListenerInitialized = true;
                    }
                    textChangeManager.listen((EditText) currentView);
                }
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }

    /**
     * Detaches each EditText under content. If no text listener was ever set, textChangeManager is
     * null and the first EditText throws, which is caught and logged here.
     */
    public void removeTextListener(ViewGroup content) {
        try {
            List<View> textViews = ViewTreeUtils.getAllChildren(content);
            View currentView;
            for (int i = 0; i < textViews.size(); i++) {
                currentView = textViews.get(i);
                if (currentView instanceof EditText) {
                    textChangeManager.cleanup(currentView);
                }
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), e.getMessage());
            ExceptionLogger.logException(e);
        }
    }

    /**
     * The static flag is set only after setAll succeeds. A failed attempt therefore leaves it
     * false so a later call retries, and the failure is reported as SYSTEM_INFO_FAILURE, which is
     * one half of the paired failures.
     */
    public synchronized void initializeSystemInfoManager(Application application) {
        if (!systemInfoInitialized && application != null) {
            try {
                systemInfoManager = new SystemInfoManager();
                systemInfoManager.setAll(application);
                systemInfoInitialized = true;
                onInitSuccess();
            } catch (final Exception e) {
                ExceptionLogger.logException(e);
                onInitFailure(e.getMessage(), SDKInitFailure.SYSTEM_INFO_FAILURE);
                IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
            }
        }
    }

    /**
     * The flag is set only after the collector is constructed. A failure reports
     * COMMON_ADDITIONAL_DEVICE_INFO_FAILURE, which reaches the listener only once a system-info
     * failure has also been recorded.
     */
    public synchronized void initializeAdditionalManager(Application application) {
        try {
            if (!additionalInfoInitialized && application != null) {
                additionalDeviceInfoManager = new DeviceInfoCollector(application);
                additionalInfoInitialized = true;
                onInitSuccess();
            }
        } catch (final Exception e) {
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
            ExceptionLogger.logException(e);
            onInitFailure(e.getMessage(), SDKInitFailure.COMMON_ADDITIONAL_DEVICE_INFO_FAILURE);
        }
    }

    /**
     * The first call with a non-null application creates the DCI manager and stamps the
     * configuration time. Any call after the static flag is set goes to reconfigureDci instead. A
     * null application on the first call does nothing at all.
     */
    public synchronized void initializeDCIManager(final Application application, final String javaPublicKey, final String cfSDKServerURL) {
        if (!dciInitialized && application != null) {

            // Covers a manager this instance already holds while the static flag is still false.
            if (dciManager != null) return;
            lastDciConfigDate = new Date();
            dciManager = new DciManager(application, javaPublicKey, cfSDKServerURL);
            dciInitialized = true;
            onInitSuccess();
            // Guard loop; only entered when guardCounter is below its initial value
            if (CYFManager.guardCounter <= 2665) {
                while (true) {
                    int current = CYFManager.guardCounter;
                    int shifted = current + 39;
                    if (shifted != 57) {
                        if (shifted != 238) {
                            continue;
                        }
                        while (true) {
                            CYFManager.guardCounter = (CYFManager.guardCounter >> 10) + current + current;
                        }
                    }
                    while (true) {
                        CYFManager.guardCounter = (CYFManager.guardCounter ^ 0xb7b) % 57;
                    }
                }
            }
        } else if (dciInitialized) {
            // Reconfigures rather than recreates, so the manager and its state survive repeated
            // initialization.
            reconfigureDci(application, javaPublicKey, cfSDKServerURL);
        }
    }

    /**
     * Registers the BackgroundEventManager for activity lifecycle callbacks once. There is no null
     * check or try block, so a null application throws to the caller and leaves the flag false.
     */
    public synchronized void initializeBackgroundEventManager(Application application) {
        if (!backgroundEventInitialized) {
            backgroundEventManager = new BackgroundEventManager();
            application.registerActivityLifecycleCallbacks(backgroundEventManager);
            backgroundEventInitialized = true;
            onInitSuccess();
        }
    }

    public void enableBackgroundTouchEvent() {
        BackgroundStateTracker.enableBackgroundTouchEvent();
    }

    /**
     * Runs SensorDataBuilder.encryptKeyN on a new thread for each call. The caller therefore does
     * not wait, including the main thread when the call comes through restartSensorsIfVisible, and
     * errors are logged on that new thread.
     */
    public void encryptString() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorDataBuilder sdc = SensorDataBuilder.getInstance();
                        sdc.encryptKeyN();
                    } catch (Exception e) {
                        Log.e(logTag,
                                errorMessage, e);
                    }
                }

                // Decoded once by the anonymous class's static initializer, before its first run.
                static String logTag;
                static String errorMessage;

                static {
                    initLogStrings(false);
                }

                // The static block passes false, so one decode pass fills both strings. With true
                // it decodes them twice.
                public static void initLogStrings(boolean z) {
                    if (z)
                        initLogStrings(false);
                    logTag = StringDecoder.decode("");
                    errorMessage = StringDecoder.decode("");
                }

            });
            thread.start();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Counterpart of encryptString: it runs SensorDataBuilder.decryptN on its own thread with the
     * same logging.
     */
    public void decryptString() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorDataBuilder sdc = SensorDataBuilder.getInstance();
                        sdc.decryptN();
                    } catch (Exception e) {
                        Log.e(logTag, errorMessage, e);
                    }
                }

                static String logTag;
                static String errorMessage;

                static {
                    initLogStrings(false);
                }

                public static void initLogStrings(boolean z) {
                    if (z)
                        initLogStrings(false);
                    logTag = StringDecoder.decode("");
                    errorMessage = StringDecoder.decode("");
                }
            });
            thread.start();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Registers a window by its hashCode and reports whether it was already registered. It returns
     * false the first time a window is seen and true on each later call until removeRep drops it.
     * Matching is by hash alone, so two windows with equal hash codes count as one.
     */
    static synchronized boolean checkRep(Window w) {
        int CV = w.hashCode();
        for (Object input : shownWindowHashes) {
            if (CV == (Integer) input) {
                return true;
            }
        }
        shownWindowHashes.add(CV);
        return false;
    }

    /**
     * Integer.valueOf makes remove match by value rather than by index. checkRep stores each hash
     * once, so at most one entry matches. Exceptions are swallowed.
     */
    public static void removeRep(Window w) {
        int CV = w.hashCode();
        try {
            for (int i = 0; i < shownWindowHashes.size(); i++) {
                int eff = (int) shownWindowHashes.get(i);
                if (CV == eff) {
                    shownWindowHashes.remove(Integer.valueOf(CV));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A successful start reports true to the motion integrity check. A failure is sent as
     * MOTION_SENSOR_FAILURE, which onInitFailure forwards at once because it is not one of the
     * paired failures.
     */
    public synchronized void startMotionListener() {
        try {
            if (motionManager == null) {
                return;
            }
            motionManager.start();
            IntegrityChecker.getInstance().checkForDeviceMotionIntegrity(true);
        } catch (Exception e) {
            onInitFailure(e.getMessage(), SDKInitFailure.MOTION_SENSOR_FAILURE);
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityChecker.getInstance().checkForDeviceMotionIntegrity(false);
        }
    }

    /**
     * A null manager is a no-op, and stop failures are logged without any failure callback.
     */
    public synchronized void stopMotionListener() {
        try {
            if (motionManager == null) {
                return;
            }
            motionManager.stop();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Mirrors startMotionListener: a failure is sent as ORIENTATION_SENSOR_FAILURE and reaches the
     * listener immediately.
     */
    public synchronized void startOrientationListener() {
        try {
            if (orientationManager == null) {
                return;
            }
            orientationManager.start();
            IntegrityChecker.getInstance().checkForDeviceOrientationIntegrity(true);
        } catch (Exception e) {
            onInitFailure(e.getMessage(), SDKInitFailure.ORIENTATION_SENSOR_FAILURE);
            IntegrityChecker.getInstance().checkForDeviceOrientationIntegrity(false);
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
    }

    public synchronized void stopOrientationListener() {
        try {
            if (orientationManager == null) {
                return;
            }
            orientationManager.stop();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Public synchronized accessor. The package-private getDciManager below returns the same field
     * without locking, and that is the accessor the builders use.
     */
    public synchronized DciManager getDCIManager() {
        return dciManager;
    }

    DciManager getDciManager() {
        return dciManager;
    }

    MotionManager getMotionManager() {
        return motionManager;
    }

    TextChangeManager getTextChangeManager() {
        return textChangeManager;
    }

    TouchManager getTouchManager() {
        return touchManager;
    }

    OrientationManager getOrientationManager() {
        return orientationManager;
    }

    /**
     * Unified method to collect sensor data.
     * @return encoded sensor data string
     */
    synchronized String getSensorData() {
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        // Fallback result. It is returned when either sensor manager is missing, and it stays the
        // result when the build throws.
        String inputD = StringDecoder.decode("");
        // The method is synchronized, so the delayed refresh timer and a direct caller never build
        // at the same time.
        if (motionManager == null || orientationManager == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return inputD;
        }
        // Build sensor data
        try {
            inputD = buildSensorData();
            // The final integrity check runs only after a build that did not throw. A failure
            // instead reports false to the sensor-data check.
            IntegrityChecker.getInstance().checkForFinalIntegrity();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityChecker.getInstance().checkForSensorDataIntegrity(false);
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + inputD);
        return inputD;
    }

    /**
     * Builds the sensor data string. While motion and orientation both have fewer than 16 events
     * and a cached build is valid, the cached build is returned and a fresh build is scheduled.
     * @return encoded sensor data string
     */
    String buildSensorData() {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
        // startTime feeds both the build-time field and the log written before the native build.
        long startTime = SystemClock.uptimeMillis();

        // Ensure performance is measured
        if (DevicePerformanceStore.getDevicePerformance().equals(StringDecoder.decode(""))) {
            DevicePerformanceStore.setDevicePerformance(PerformanceMeasurer.measurePerformance());
        }

        // The handler has to exist before either return path below, because both end in
        // restartSensorsIfVisible.
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        String finalOutput = "";
        String d2Buildtime;

        String systemSensorData = StringDecoder.decode("");
        String deviceInfo = StringDecoder.decode("");
        String commonDeviceInfo = StringDecoder.decode("");
        String androidSpecificDeviceInfo = StringDecoder.decode("");
        String newDeviceInfo;

        String baseUrlValue = (CYFMonitor.listener != null) ? "" : emptyStringB;

        // Serve the cached build while too few sensor events were recorded
        if (motionManager.getTotalEventsCount() < 16 && orientationManager.getTotalEventsCount() < 16
                && PowStorage.getInstance().isValid()) {
            // Cache path, taken when both counts are under 16 and PowStorage is valid, for example
            // 10 motion and 3 orientation events. The cached build is joined with fresh PoW data,
            // the challenge token and the stored server signal, in the same four-part shape as the
            // full result. Collectors are not reset on this path.
            String cachedSensorData = PowStorage.getInstance().get();
            // Calls getSensorData again after five seconds, which by then may have enough events
            // to take the full path.
            scheduleSensorDataRefresh();
            String serverSignal = PowStorage.getInstance().getServerSignal();
            String cachedOutput = cachedSensorData + emptyStringB + PowClient.getInstance().getSensorData() + emptyStringB
                    + CryptoChallenge.getInstance().getToken() + emptyStringB + serverSignal;
            restartSensorsIfVisible();
            return cachedOutput;
        }

        // Collect device info upfront
        if (systemInfoManager != null) {
            systemSensorData = systemInfoManager.getSensorData();
            deviceInfo = systemInfoManager.getDeviceInfo();
            newDeviceInfo = systemInfoManager.getNewDeviceInfo();
        } else {
            newDeviceInfo = emptyStringB;
        }

        // Collect additional device info
        if (additionalDeviceInfoManager != null) {
            // Each getter is called twice, once for the null test and once for the value. An
            // exception leaves that field at its decoded default.
            try {
                if (additionalDeviceInfoManager.getCommonDeviceInfo() != null){
                    commonDeviceInfo = additionalDeviceInfoManager.getCommonDeviceInfo();
                } else {
                    commonDeviceInfo = emptyStringB;
                }
            } catch (Exception ignored) {}
            try {
                if (additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) != null) {
                    androidSpecificDeviceInfo = additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true);
                } else {
                    androidSpecificDeviceInfo = emptyStringB;
                }
            } catch (Exception ignored) {}
        }

        // Joins the system sensor data, its StringHashUtils.stringToInt value, a new random int
        // for each build, and half of SensorCounters.startTimestamp.
        String sensorInfo = systemSensorData + emptyStringB
            + StringHashUtils.stringToInt(systemSensorData) + emptyStringB
            + String.valueOf(new Random().nextInt()) + emptyStringB
            + String.valueOf(SensorCounters.startTimestamp / 2L);

        // The casts below rely on this shape: first holds a Pair of two strings. second is summed
        // with the other sources' per-call counts into eventsCount. third is summed with their
        // total counts into sensorCount.
        SensorTriple orientationSensorTriple = orientationManager.getSensorData();
        SensorTriple motionSensorTriple = motionManager.getSensorData();

        String orientationBS = orientationManager.getBackgroundEvent();
        String motionBS = motionManager.getBackgroundEvent();

        // Collect touch data
        Pair<String, Long> touchPair = new Pair<>(emptyStringA, 0L);
        // The placeholder pair with a count of 0 stands in when no touch listener was ever set, so
        // the sums below still work.
        if (touchManager != null) {
            touchPair = touchManager.getSensorData();
        }

        // Collect text change data
        Pair<String, Long> textChangeStringLongPair = new Pair<>(emptyStringA, 0L);
        // Same placeholder rule as touch, for text entry.
        if (textChangeManager != null) {
            textChangeStringLongPair = textChangeManager.getSensorData();
        }
        String textChangeSensorData = textChangeStringLongPair.first;
        String touchChangeSensorData = touchPair.first;

        String editFieldMetaData = StringDecoder.decode("");
        // Keeps its decoded default when no focus listener has been set up.
        if (null != focusManager) {
            editFieldMetaData = focusManager.getEditFieldMetaData();
        }

        String backgroundEvents = emptyStringB;
        if (backgroundEventManager != null) {
            backgroundEvents = backgroundEventManager.getEventString();
        }

        // Unreliable is tested first, so it wins over unavailable. When neither holds, the decoded
        // default stays, and an exception selects its own decoded value.
        String orientationStatus = StringDecoder.decode("");
        try {
            if (orientationManager.isDataUnreliable()) {
                orientationStatus = StringDecoder.decode("");
            } else if (!orientationManager.isDataAvailable()) {
                orientationStatus = StringDecoder.decode("");
            }
        }catch (Exception ignored){
            orientationStatus = StringDecoder.decode("");
        }

        String motionManagerStatus = StringDecoder.decode("");
        try {
            if (motionManager.isDataUnreliable()) {
                motionManagerStatus = StringDecoder.decode("");
            } else if (!motionManager.isDataAvailable()) {
                motionManagerStatus = StringDecoder.decode("");
            }
        }catch (Exception ignored){
            motionManagerStatus = StringDecoder.decode("");
        }

        String sensorStatusSuffix = StringDecoder.decode("");
        String biometricEventForEventString = StringDecoder.decode("");
        String fingerprintEventForEventString = StringDecoder.decode("");
        boolean isBiometricEnabled = false;
        boolean isFingerprintAvailableAndEnrolled = false;

        if (systemInfoManager != null) {
            isBiometricEnabled = systemInfoManager.isBiometricEnabled();
            isFingerprintAvailableAndEnrolled = systemInfoManager.isFingerprintAvailableAndEnrolled();
        }

        // Always holds the orientation status, the motion status and the suffix. The biometric and
        // fingerprint markers are appended only when the system-info manager reports those
        // features, and both stay false without that manager.
        String deviceCapabilityStatus = orientationStatus + emptyStringB + motionManagerStatus + emptyStringB + sensorStatusSuffix;
        if (isBiometricEnabled) {
            deviceCapabilityStatus += emptyStringB + biometricEventForEventString;
        }
        if (isFingerprintAvailableAndEnrolled) {
            deviceCapabilityStatus += emptyStringB + fingerprintEventForEventString;
        }

        // Elapsed uptime since this build began, in microseconds. For example, 12 ms becomes
        // 12000.
        d2Buildtime = emptyStringB + (SystemClock.uptimeMillis() - startTime) * 1000L;
        // "1" when running off the main thread, as from the refresh timer, and "0" on it.
        String isNonUiThreadStr = (Looper.myLooper() != Looper.getMainLooper()) ? "1" : "0";
        String isInBackgroundStr = BackgroundStateTracker.isBackgroundProcess() ? "1" : "0";
        // Sum of the four per-call counts. For example, text 4 + touch 10 + orientation 30 +
        // motion 30 gives 74.
        long eventsCount = (Long) textChangeStringLongPair.second + (Long) touchPair.second
                + (Long) orientationSensorTriple.second + (Long) motionSensorTriple.second;
        // Milliseconds since SensorCounters.startTimestamp. It is cast to int as the encoding
        // seed, so it wraps once it passes 2,147,483,647 ms, about 24.8 days.
        long ets = System.currentTimeMillis() - SensorCounters.startTimestamp;
        long textEventsTotal = textChangeManager != null ? textChangeManager.getTotalEventsCount() : 0L;
        long touchEventsTotal = touchManager != null ? touchManager.getTotalTouchEventsCount() : 0L;
        // Sum of the four running totals, narrowed to int.
        int sensorCount = (int)(textEventsTotal + touchEventsTotal
                + (Long) orientationSensorTriple.third + (Long) motionSensorTriple.third);
        // Packs eventsCount in the high half and sensorCount in the low half, seeded by ets. The
        // result is appended to updateKeys next to the raw values it was built from.
        long key = encodeCounts((int) eventsCount, sensorCount, (int) ets);
        // Order: the four per-call counts, their sum, elapsed ms, the text and touch totals, the
        // two sensor running counts, init duration in µs, build time, timing value, key, start
        // timestamp, then the DCI status. updateSensorDataCache builds the same sequence.
        String updateKeys = textChangeStringLongPair.second +
                emptyStringB + touchPair.second +
                emptyStringB + orientationSensorTriple.second +
                emptyStringB + motionSensorTriple.second +
                emptyStringB + eventsCount +
                emptyStringB + ets +
                emptyStringB + textEventsTotal +
                emptyStringB + touchEventsTotal +
                emptyStringB + orientationSensorTriple.third +
                emptyStringB + motionSensorTriple.third +
                emptyStringB + (SensorCounters.initDuration * 1000L) +
                emptyStringB + d2Buildtime +
                emptyStringB + SensorCounters.timingValue +
                emptyStringB + key +
                emptyStringB + SensorCounters.startTimestamp + emptyStringB +
                getDciStatus();

        // Two variants that differ only in their decoded suffix. updateKeysScaled goes into both
        // maps, while updateKeysTimes is put only into dataMap2, which feeds the cached build.
        String updateKeysScaled = updateKeys + StringDecoder.decode("");
        String updateKeysTimes = updateKeys + StringDecoder.decode("");

        String status = isNonUiThreadStr + emptyStringB + isInBackgroundStr;

        // Extract values for constructing sensor data
        String orientationSensitivity = (String) ((Pair) orientationSensorTriple.first).first;
        String orientationRotationInterval = (String) ((Pair) orientationSensorTriple.first).second;

        String motionAccelerometerInterval = (String) ((Pair) motionSensorTriple.first).first;
        String motionRotationInterval = (String) ((Pair) motionSensorTriple.first).second;

        // Build the final sensor data using the standard method
        ArrayList<Pair<String, String>> inputPairs = new ArrayList<>();
        // The header pair always comes first, then the JS signals when DCI provides them, then the
        // data fields.
        inputPairs.add(new Pair<>(emptyStringA, StringDecoder.decode("")));
        if (dciManager != null && dciManager.getJsSignals() != null) {
            inputPairs.add(new Pair<>(StringDecoder.decode(""), dciManager.getJsSignals()));
        }
        String serverSideSignalResult = emptyStringB;

        // The signal is hashed with SHA-256 and compared with PowStorage.getLastSSHash(), and a
        // mismatch sets DCI status 12. updateKeys was already built, so the new status first
        // appears in the next build.
        if (getDciManager() != null && getDciManager().getServerSideSignal() != null) {
            serverSideSignalResult = getDciManager().getServerSideSignal();
            String hashedSS = StringHashUtils.hashStringSHA256(serverSideSignalResult);
            if (!hashedSS.equals(PowStorage.getInstance().getLastSSHash())) {
                setDciStatus(12);
            }
        }

        // LinkedHashMap keeps insertion order, which becomes the field order whenever DCI supplies
        // no order.
        LinkedHashMap<String, Pair<String, String>> dataMap = new LinkedHashMap<>();
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sensorInfo));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceCapabilityStatus));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), editFieldMetaData));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), backgroundEvents));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), textChangeSensorData));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DevicePerformanceStore.getDevicePerformance()));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), updateKeysScaled));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), touchChangeSensorData));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DevicePerformanceStore.getExceptionInfo()));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationRotationInterval));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationBS));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationSensitivity));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionRotationInterval));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionBS));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionAccelerometerInterval));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), status));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceInfo));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), commonDeviceInfo));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), androidSpecificDeviceInfo));
        // A null baseUrl is replaced by an empty string.
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), (baseUrl != null) ? baseUrl : ""));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), baseUrlValue));
        dataMap.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ExtraSensorData.getInstance().getSensorData()));

        // Copies of dataMap, so the extra entry put into dataMap2 does not reach dataMap1.
        LinkedHashMap<String, Pair<String, String>> dataMap1 = new LinkedHashMap<>(dataMap);
        LinkedHashMap<String, Pair<String, String>> dataMap2 = new LinkedHashMap<>(dataMap);
        dataMap2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), updateKeysTimes));

        String[] order = null;
        if (dciManager != null && dciManager.getOrder() != null) {
            order = dciManager.getOrder();
        }

        // With an order, only the names in it that are present in the map are sent, in the order's
        // sequence, and unknown names are skipped. Without one, every entry is sent in insertion
        // order.
        if (order != null) {
            for (String s : order) {
                if (dataMap1.containsKey(s) && dataMap1.get(s) != null)
                    inputPairs.add(dataMap1.get(s));
            }
        } else {
            for (Pair<String, String> value : dataMap1.values())
                inputPairs.add(value);
        }

        // Logs the time spent collecting, before the native build.
        long dciTime = SystemClock.uptimeMillis();
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (dciTime - startTime) + StringDecoder.decode(""));

        // If the native library failed to load, a decoded fixed value is returned at once.
        // Caching, the manager resets and the sensor restart are all skipped.
        if (SensorDataBuilder.isLoadLibraryFailure) {
            return StringDecoder.decode("");
        }
        String sensorData = SensorDataBuilder.getInstance().buildN(inputPairs);

        // Cache a second build when either sensor has at least 16 events
        boolean orientationHas16Events = !(orientationSensorTriple == null || (Long) orientationSensorTriple.third < 16);
        // A null triple counts as under 16. For example, orientation 20 with motion 5 still
        // caches.
        boolean motionHas16Events = !(motionSensorTriple == null || (Long) motionSensorTriple.third < 16);

        if (orientationHas16Events || motionHas16Events) {
            // The cached build uses dataMap2, which holds updateKeysTimes, with the same header,
            // JS signals and order as the returned build.
            ArrayList<Pair<String, String>> inputPairs2 = new ArrayList<>();
            inputPairs2.add(new Pair<>(emptyStringA, StringDecoder.decode("")));
            if (dciManager != null && dciManager.getJsSignals() != null) {
                inputPairs2.add(new Pair<>(StringDecoder.decode(""), dciManager.getJsSignals()));
            }

            if (order != null) {
                for (String s : order) {
                    if (dataMap2.containsKey(s) && dataMap2.get(s) != null)
                        inputPairs2.add(dataMap2.get(s));
                }
            } else {
                for (Pair<String, String> value : dataMap2.values())
                    inputPairs2.add(value);
            }
            String sensorData2 = null;
            if (!SensorDataBuilder.isLoadLibraryFailure) {
                sensorData2 = SensorDataBuilder.getInstance().buildN(inputPairs2);
            }
            // The server-side signal is stored with the build. The cache path reads a signal back
            // through getServerSignal.
            PowStorage.getInstance().put(sensorData2, serverSideSignalResult);
        }

        // The native build, the PoW client's data, the challenge token and the server-side signal,
        // joined the same way as on the cache path.
        finalOutput = sensorData + emptyStringB + PowClient.getInstance().getSensorData() + emptyStringB
                + CryptoChallenge.getInstance().getToken() + emptyStringB + serverSideSignalResult;

        // Reset counters and managers
        resetAllManagers();
        // Orientation and motion reset only when either running count reaches 128. Below that, the
        // counts keep accumulating across builds, which is how they eventually reach the 16 needed
        // for caching.
        if ((Long) orientationSensorTriple.third >= RESET_EVENT_THRESHOLD || (Long) motionSensorTriple.third >= RESET_EVENT_THRESHOLD)
            resetDataManagers();

        // Runs on both return paths, so the sensors restart after cached and fresh builds alike.
        restartSensorsIfVisible();

        return finalOutput;
    }

    /**
     * Restarts the motion and orientation sensors on the main thread while the activity is visible.
     */
    private void restartSensorsIfVisible() {
        // Posted to the main-thread handler. Each sensor is stopped before it is started, and the
        // every-fifth encryption runs between the two steps. Visibility is checked when the
        // runnable runs, not when it is posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only restart sensors if the host Activity is still visible
                if (CYFMonitor.isActivityVisible()) {
                    stopMotionListener();
                    stopOrientationListener();
                    encryptEveryFifth();
                    startMotionListener();
                    startOrientationListener();
                }
            }
        });
    }

    /**
     * Schedules one getSensorData() call after five seconds unless one is already pending.
     */
    private void scheduleSensorDataRefresh() {
        // compareAndSet lets only the first caller create the timer while no refresh is pending.
        // Later callers within the five seconds return at once. Each scheduled refresh creates a
        // new Timer.
        if (sensorTimerPending.compareAndSet(false, true)) {
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Waits for any build in progress, since getSensorData is synchronized. A
                    // cache hit during this call finds the pending flag still set and does not
                    // reschedule, so the chain stops until another caller hits the cache.
                    getSensorData();
                    sensorTimerPending.compareAndSet(true, false);
                }
            }, 5000);
        }
    }

    /**
     * Refreshes only PowStorage's cached build and returns nothing to the caller. It creates a new
     * single-thread executor on each call. Synchronization covers only submitting the task; the
     * task reads the managers without the lock, and unlike buildSensorData it resets no collector
     * and restarts no sensor.
     */
    public synchronized void updateSensorDataCache() {
        try {
            // Offload to background thread
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i(logTag, threadInfoPrefix + Thread.currentThread());
                        long startTime = SystemClock.uptimeMillis();

                        // Ensure performance is measured
                        if (DevicePerformanceStore.getDevicePerformance().equals(defaultPerformance)) {
                            DevicePerformanceStore.setDevicePerformance(PerformanceMeasurer.measurePerformance());
                        }

                        String baseUrlValue = emptyStringB;
                        if (CYFMonitor.listener != null) {
                            baseUrlValue = emptyStringB;
                        }

                        // Don't update cache if insufficient sensor events
                        if (motionManager.getTotalEventsCount() < 16 && orientationManager.getTotalEventsCount() < 16) {
                            return;
                        }

                        // Defaults stand in for every field a missing collector cannot provide.
                        String deviceInfo = noValue;
                        String androidSpecificDeviceInfo = noValue;
                        String commonDeviceInfo = noValue;
                        String newDeviceInfo = emptyStringB;

                        // Collect system info
                        String systemSensorData;
                        if (systemInfoManager != null) {
                            systemSensorData = systemInfoManager.getSensorData();
                            deviceInfo = systemInfoManager.getDeviceInfo();
                            newDeviceInfo = systemInfoManager.getNewDeviceInfo();
                        } else {
                            systemSensorData = noValue;
                        }

                        //Common and Android specific Device info
                        if (additionalDeviceInfoManager != null) {
                            try {
                                commonDeviceInfo = additionalDeviceInfoManager.getCommonDeviceInfo() != null
                                        ? additionalDeviceInfoManager.getCommonDeviceInfo() : emptyStringB;
                            } catch (Exception ignored) {}
                            try {
                                androidSpecificDeviceInfo = additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) != null
                                        ? additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) : emptyStringB;
                            } catch (Exception ignored) {}
                        }

                        String sensorInfo = systemSensorData + emptyStringB
                                + StringHashUtils.stringToInt(systemSensorData) + emptyStringB
                                + String.valueOf(new Random().nextInt()) + emptyStringB
                                + String.valueOf(SensorCounters.startTimestamp / 2L);

                        SensorTriple orientationSensorTriple = orientationManager.getSensorData();
                        SensorTriple motionSensorTriple = motionManager.getSensorData();

                        String orientationBS = orientationManager.getBackgroundEvent();
                        String motionBS = motionManager.getBackgroundEvent();

                        // Collect touch data
                        Pair<String, Long> touchPair = new Pair<>(emptyStringA, 0L);
                        if (touchManager != null) {
                            touchPair = touchManager.getSensorData();
                        }

                        // Collect text change data
                        Pair<String, Long> textChangeStringLongPair = new Pair<>(emptyStringA, 0L);
                        if (textChangeManager != null) {
                            textChangeStringLongPair = textChangeManager.getSensorData();
                        }

                        // These null checks allow for collectors that return no pair. A null
                        // leaves noValue in place.
                        String textChangeSensorData = noValue;
                        if (textChangeStringLongPair != null) {
                            textChangeSensorData = textChangeStringLongPair.first;
                        }

                        String touchChangeSensorData = noValue;
                        if (touchPair != null) {
                            touchChangeSensorData = touchPair.first;
                        }

                        // Collect additional data
                        String editFieldMetaData = noValue;
                        if (null != focusManager) {
                            editFieldMetaData = focusManager.getEditFieldMetaData();
                        }

                        String backgroundEvents = emptyStringB;
                        if (backgroundEventManager != null) {
                            backgroundEvents = backgroundEventManager.getEventString();
                        }

                        // Check orientation status with exception handling
                        String orientationStatus = orientationStatusTag;
                        // Here an exception maps to the unreliable value, the same as an
                        // unreliable reading.
                        try {
                            if (orientationManager.isDataUnreliable()) {
                                orientationStatus = orientationUnreliable;
                            } else if (!orientationManager.isDataAvailable()) {
                                orientationStatus = orientationUnavailable;
                            }
                        } catch (Exception e) {
                            orientationStatus = orientationUnreliable;
                        }

                        // Check motion status with exception handling
                        String motionStatus = motionStatusTag;
                        try {
                            if (motionManager.isDataUnreliable()) {
                                motionStatus = motionUnreliable;
                            } else if (!motionManager.isDataAvailable()) {
                                motionStatus = motionUnavailable;
                            }
                        } catch (Exception e) {
                            motionStatus = motionUnreliable;
                        }

                        // Biometric and Fingerprint information
                        String sensorStatusSuffix = statusSuffix;
                        String biometricEventForEventString = biometricSuffix;
                        String fingerprintEventForEventString = fingerprintSuffix;
                        boolean isBiometricEnabled = false;
                        boolean isFingerprintAvailableAndEnrolled = false;

                        if (systemInfoManager != null) {
                            isBiometricEnabled = systemInfoManager.isBiometricEnabled();
                            isFingerprintAvailableAndEnrolled = systemInfoManager.isFingerprintAvailableAndEnrolled();
                        }

                        // Same layout as in buildSensorData: both statuses and the suffix, plus
                        // the biometric and fingerprint markers when those features are reported.
                        String deviceCapabilityStatus = orientationStatus + "" + motionStatus + "" + sensorStatusSuffix;
                        if (isBiometricEnabled) {
                            deviceCapabilityStatus += "" + biometricEventForEventString;
                        }
                        if (isFingerprintAvailableAndEnrolled) {
                            deviceCapabilityStatus += "" + fingerprintEventForEventString;
                        }

                        long startTimeMillis = SystemClock.uptimeMillis();
                        // Elapsed uptime in microseconds, as in buildSensorData.
                        String D2Buildtime = emptyStringB + (startTimeMillis - startTime) * 1000L;

                        String isNonUiThreadStr = (Looper.myLooper() != Looper.getMainLooper()) ? "1" : "0";
                        String isInBackgroundStr = BackgroundStateTracker.isBackgroundProcess() ? "1" : "0";

                        // Sum the event counts of the available sources
                        long eventsCount = 0;
                        // Starts from the text count and adds each source that is present, so a
                        // missing triple adds nothing instead of throwing.
                        if (textChangeStringLongPair != null) {
                            eventsCount = (long)textChangeStringLongPair.second;
                        }
                        if (touchPair != null) {
                            eventsCount += (long)touchPair.second;
                        }
                        if (orientationSensorTriple != null) {
                            eventsCount += (Long) orientationSensorTriple.second;
                        }
                        if (motionSensorTriple != null) {
                            eventsCount += (Long) motionSensorTriple.second;
                        }

                        long ets = System.currentTimeMillis() - SensorCounters.startTimestamp;
                        long textEventsTotal = textChangeManager != null ? textChangeManager.getTotalEventsCount() : 0L;
                        long touchEventsTotal = touchManager != null ? touchManager.getTotalTouchEventsCount() : 0L;
                        // intValue narrows each running count before summing. A missing triple
                        // contributes 0.
                        int orientationThird = orientationSensorTriple != null && orientationSensorTriple.third != null
                                ? ((Long) orientationSensorTriple.third).intValue() : 0;
                        int motionThird = motionSensorTriple != null && motionSensorTriple.third != null
                                ? ((Long) motionSensorTriple.third).intValue() : 0;
                        int sensorCount = (int)(textEventsTotal + touchEventsTotal + orientationThird + motionThird);

                        long key = encodeCounts((int)eventsCount, sensorCount, (int) ets);

                        // Each count is rendered as text, or as noValue when its source or count
                        // is missing.
                        String texChangeKey = (textChangeStringLongPair != null && textChangeStringLongPair.second != null) ?
                            textChangeStringLongPair.second.toString() : noValue;
                        String touchKey = (touchPair != null && touchPair.second != null) ?
                            touchPair.second.toString() : noValue;
                        String orienStringPairSecondKey = (orientationSensorTriple != null && orientationSensorTriple.second != null) ?
                            orientationSensorTriple.second.toString() : noValue;
                        String motionStringPairSecondKey = (motionSensorTriple != null && motionSensorTriple.second != null) ?
                            motionSensorTriple.second.toString() : noValue;
                        String orienThirdKey = (orientationSensorTriple != null && orientationSensorTriple.third != null) ?
                            orientationSensorTriple.third.toString() : noValue;
                        String motionThirdKey = (motionSensorTriple != null && motionSensorTriple.third != null) ?
                            motionSensorTriple.third.toString() : noValue;

                        // The same sequence as buildSensorData's updateKeys, with compositeSuffix
                        // at the end. Here it is stored only under compositeKey in dataMap2.
                        String updateKeys = texChangeKey +
                                emptyStringB + touchKey +
                                emptyStringB + orienStringPairSecondKey +
                                emptyStringB + motionStringPairSecondKey +
                                emptyStringB + eventsCount +
                                emptyStringB + ets +
                                emptyStringB + textEventsTotal +
                                emptyStringB + touchEventsTotal +
                                emptyStringB + orienThirdKey +
                                emptyStringB + motionThirdKey +
                                emptyStringB + (SensorCounters.initDuration * 1000L) +
                                emptyStringB + D2Buildtime +
                                emptyStringB + SensorCounters.timingValue +
                                emptyStringB + key + emptyStringB + SensorCounters.startTimestamp +
                                emptyStringB + getDciStatus() + compositeSuffix;

                        String status = isNonUiThreadStr + emptyStringB + isInBackgroundStr;

                        // Extract and ensure values are not null
                        String orientationSensitivity = null;
                        String orientationRotationInterval = null;

                        // These stay null when a triple or its Pair is missing, and are sent as
                        // null values.
                        if (orientationSensorTriple != null && orientationSensorTriple.first != null) {
                            orientationSensitivity = (String) ((Pair) orientationSensorTriple.first).first;
                            orientationRotationInterval = (String) ((Pair) orientationSensorTriple.first).second;
                        }

                        String motionAccelerometerInterval = null;
                        String motionRotationInterval = null;

                        if (motionSensorTriple != null && motionSensorTriple.first != null) {
                            motionAccelerometerInterval = (String) ((Pair) motionSensorTriple.first).first;
                            motionRotationInterval = (String) ((Pair) motionSensorTriple.first).second;
                        }

                        // Build sensor data
                        ArrayList<Pair<String, String>> inputPairs = new ArrayList<>();
                        inputPairs.add(new Pair<>(emptyStringA, headerValue));
                        if (dciManager != null && dciManager.getJsSignals() != null) {
                            inputPairs.add(new Pair<>(jsSignalsKey, dciManager.getJsSignals()));
                        }
                        String serverSideSignalResult = emptyStringB;
                        // Same hash comparison as in buildSensorData: a mismatch sets DCI status
                        // 12.
                        if (getDciManager() != null && getDciManager().getServerSideSignal() != null) {
                            serverSideSignalResult = getDciManager().getServerSideSignal();
                            String hashedSS = StringHashUtils.hashStringSHA256(serverSideSignalResult);
                            if (!hashedSS.equals(PowStorage.getInstance().getLastSSHash())) {
                                setDciStatus(12);
                            }
                        }
                        // Each pair repeats its map key as its first element, so the DCI order
                        // selects entries by the same names that are sent.
                        LinkedHashMap<String, Pair<String, String>> dataMap = new LinkedHashMap<>();
                        dataMap.put(keyPrefix1, new Pair<>(keyPrefix1, ""));
                        dataMap.put(keyPrefix2, new Pair<>(keyPrefix2, ""));
                        dataMap.put(keyPrefix3, new Pair<>(keyPrefix3, ""));
                        dataMap.put(sensorInfoKey, new Pair<>(sensorInfoKey, sensorInfo));
                        dataMap.put(capabilityKey, new Pair<>(capabilityKey, deviceCapabilityStatus));
                        dataMap.put(editFieldKey, new Pair<>(editFieldKey, editFieldMetaData));
                        dataMap.put(eventStringKey, new Pair<>(eventStringKey, backgroundEvents));
                        dataMap.put(newDeviceInfoKey, new Pair<>(newDeviceInfoKey, newDeviceInfo));
                        dataMap.put(textDataKey, new Pair<>(textDataKey, textChangeSensorData));
                        dataMap.put(performanceKey, new Pair<>(performanceKey, DevicePerformanceStore.getDevicePerformance()));
                        dataMap.put(touchDataKey, new Pair<>(touchDataKey, touchChangeSensorData));
                        dataMap.put(exceptionKey, new Pair<>(exceptionKey, DevicePerformanceStore.getExceptionInfo()));
                        dataMap.put(orientationSecondKey, new Pair<>(orientationSecondKey, orientationRotationInterval));
                        dataMap.put(backgroundEventKey, new Pair<>(backgroundEventKey, orientationBS));
                        dataMap.put(orientationFirstKey, new Pair<>(orientationFirstKey, orientationSensitivity));
                        dataMap.put(motionSecondKey, new Pair<>(motionSecondKey, motionRotationInterval));
                        dataMap.put(motionBackgroundEventKey, new Pair<>(motionBackgroundEventKey, motionBS));
                        dataMap.put(motionFirstKey, new Pair<>(motionFirstKey, motionAccelerometerInterval));
                        dataMap.put(flagsKey, new Pair<>(flagsKey, status));
                        dataMap.put(deviceInfoKey, new Pair<>(deviceInfoKey, deviceInfo));
                        dataMap.put(commonInfoKey, new Pair<>(commonInfoKey, commonDeviceInfo));
                        dataMap.put(androidInfoKey, new Pair<>(androidInfoKey, androidSpecificDeviceInfo));
                        dataMap.put(baseUrlKey, new Pair<>(baseUrlKey, (baseUrl != null) ? baseUrl : ""));
                        dataMap.put(listenerKey, new Pair<>(listenerKey, baseUrlValue));
                        dataMap.put(extraSensorKey, new Pair<>(extraSensorKey, ExtraSensorData.getInstance().getSensorData()));

                        // Only dataMap2 is built into anything here, because this task returns no
                        // build.
                        LinkedHashMap<String, Pair<String, String>> dataMap2 = new LinkedHashMap<>(dataMap);
                        dataMap2.put(compositeKey, new Pair<>(compositeKey, updateKeys));
                        String[] order = null;
                        if (dciManager != null && dciManager.getOrder() != null) {
                            order = dciManager.getOrder();
                        }

                        // Cache the build when either sensor has at least 16 events
                        if (orientationSensorTriple != null && motionSensorTriple != null
                                && ((Long) orientationSensorTriple.third >= 16 || (Long) motionSensorTriple.third >= 16)) {
                            // Both triples have to be non-null here, whereas buildSensorData
                            // treats a null one as under 16.
                            ArrayList<Pair<String, String>> inputPairs2 = new ArrayList<>();
                            inputPairs2.add(new Pair<>(emptyStringA, headerValue));
                            if (dciManager != null && dciManager.getJsSignals() != null) {
                                inputPairs2.add(new Pair<>(jsSignalsKey, dciManager.getJsSignals()));
                            }

                            if (order != null) {
                                for (String key2 : order) {
                                    if (dataMap2.containsKey(key2) && dataMap2.get(key2) != null)
                                        inputPairs2.add(dataMap2.get(key2));
                                }
                            } else {
                                for (Pair<String, String> value : dataMap2.values())
                                    inputPairs2.add(value);
                            }
                            String sensorData = null;
                            if (!SensorDataBuilder.isLoadLibraryFailure) {
                                sensorData = SensorDataBuilder.getInstance().buildN(inputPairs2);
                            }
                            // Receives null when the library-failure flag is set.
                            PowStorage.getInstance().put(sensorData, serverSideSignalResult);
                        }

                    } catch (Exception e) {
                        // Any failure is only printed, and this run leaves PowStorage untouched.
                        e.printStackTrace();
                    }
                }

                // Decoded once by the static initializer below, before the task's first run.
                static String orientationUnreliable;
                static String motionFirstKey;
                static String flagsKey;
                static String androidInfoKey;
                static String motionUnreliable;
                static String baseUrlKey;
                static String touchDataKey;
                static String noValue;
                static String extraSensorKey;
                static String exceptionKey;
                static String backgroundEventKey;
                static String statusSuffix;
                static String editFieldKey;
                static String threadInfoPrefix;
                static String motionSecondKey;
                static String keyPrefix1;
                static String motionStatusTag;
                static String compositeSuffix;
                static String sensorInfoKey;
                static String keyPrefix2;
                static String orientationUnavailable;
                static String fingerprintSuffix;
                static String capabilityKey;
                static String eventStringKey;
                static String motionBackgroundEventKey;
                static String compositeKey;
                static String biometricSuffix;
                static String headerValue;
                static String motionUnavailable;
                static String orientationSecondKey;
                static String defaultPerformance;
                static String orientationFirstKey;
                static String commonInfoKey;
                static String deviceInfoKey;
                static String newDeviceInfoKey;
                static String keyPrefix3;
                static String orientationStatusTag;
                static String jsSignalsKey;
                static String listenerKey;
                static String textDataKey;
                static String logTag;
                static String performanceKey;

                static {
                    intiStrings(false);
                }

                // The static block passes false, so each string is decoded once. With true the
                // whole set is decoded twice.
                public static void intiStrings(boolean z) {
                    if (z)
                        intiStrings(false);
                    orientationUnreliable = StringDecoder.decode("");
                    motionFirstKey = StringDecoder.decode("");
                    flagsKey = StringDecoder.decode("");
                    androidInfoKey = StringDecoder.decode("");
                    motionUnreliable = StringDecoder.decode("");
                    baseUrlKey = StringDecoder.decode("");
                    touchDataKey = StringDecoder.decode("");
                    noValue = StringDecoder.decode("");
                    extraSensorKey = StringDecoder.decode("");
                    exceptionKey = StringDecoder.decode("");
                    backgroundEventKey = StringDecoder.decode("");
                    statusSuffix = StringDecoder.decode("");
                    editFieldKey = StringDecoder.decode("");
                    threadInfoPrefix = StringDecoder.decode("");
                    motionSecondKey = StringDecoder.decode("");
                    keyPrefix1 = StringDecoder.decode("");
                    motionStatusTag = StringDecoder.decode("");
                    compositeSuffix = StringDecoder.decode("");
                    sensorInfoKey = StringDecoder.decode("");
                    keyPrefix2 = StringDecoder.decode("");
                    orientationUnavailable = StringDecoder.decode("");
                    fingerprintSuffix = StringDecoder.decode("");
                    capabilityKey = StringDecoder.decode("");
                    eventStringKey = StringDecoder.decode("");
                    motionBackgroundEventKey = StringDecoder.decode("");
                    compositeKey = StringDecoder.decode("");
                    biometricSuffix = StringDecoder.decode("");
                    headerValue = StringDecoder.decode("");
                    motionUnavailable = StringDecoder.decode("");
                    orientationSecondKey = StringDecoder.decode("");
                    defaultPerformance = StringDecoder.decode("");
                    orientationFirstKey = StringDecoder.decode("");
                    commonInfoKey = StringDecoder.decode("");
                    deviceInfoKey = StringDecoder.decode("");
                    newDeviceInfoKey = StringDecoder.decode("");
                    keyPrefix3 = StringDecoder.decode("");
                    orientationStatusTag = StringDecoder.decode("");
                    jsSignalsKey = StringDecoder.decode("");
                    listenerKey = StringDecoder.decode("");
                    textDataKey = StringDecoder.decode("");
                    logTag = StringDecoder.decode("");
                    performanceKey = StringDecoder.decode("");
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false while no DCI manager exists.
     */
    public synchronized Boolean isDCIAvailable() {
        return dciManager != null ? dciManager.isDCISignalAvailable() : false;
    }

    /**
     * Returns false until DCI has been configured once. A positive interval from the DCI manager
     * overrides the default, while zero or a negative value keeps 3600.
     */
    public synchronized Boolean canRefreshDSC() {
        if (this.lastDciConfigDate == null)
            return false;

        Date currentDate = new Date();
        int dciRefreshInterval = DSC_REFRESH_INTERVAL;
        if (dciManager != null && dciManager.getRefreshInterval() > 0)
            dciRefreshInterval = dciManager.getRefreshInterval();

        // The comparison is strict and milliseconds are truncated to whole seconds. With 3600, a
        // configuration 3601 s old is expired, while one 3600.9 s old counts as 3600 and is not.
        boolean isExpired = (((currentDate.getTime() - this.lastDciConfigDate.getTime()) / 1000) > dciRefreshInterval);
        return isExpired;
    }

    /**
     * Synchronized because the updateSensorDataCache worker reads and sets the status from its own
     * thread.
     */
    public synchronized int getDciStatus() {
        return dciStatus;
    }

    public synchronized void setDciStatus(int dciStatus) {
        this.dciStatus = dciStatus;
    }

    /**
     * Not synchronized. The next build reads whatever value is current.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

}
