package app.challenge;

import common.Log;
import common.SensorTriple;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import com.lormeto.cyfsecurity.CYFMonitor;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import encoding.FloatEncoder;
import encoding.MathUtils;

/**
 * Manages the orientation sensor events.
 *
 * It manages
 *      1) collection of the data,
 *      2) encoding of the collected data.
 */
public class OrientationManager implements Observer {

    private static final int MAX_MEASUREMENTS = 128;
    private static final int MIN_MEASUREMENTS = 16;
    private static final String emptyText = "";
    static String startMessage;
    static String missingDataWarning;
    static String sensorDataErrorMessage;
    static String interruptedMessagePrefix;
    static String sizeLogPrefix;
    static String collectErrorMessage;
    static String registerFailMessage;
    static String durationLogSuffix;
    static String durationLogPrefix;
    static String backgroundErrorMessage;
    static String logTag;
    static String updateErrorMessage;


    private final SensorListener sensorListener;
    private final SdkInitListener callback;
    private ArrayList<SensorSample> events = new ArrayList<>();
    private ArrayList<Pair<Integer, Long>> backgroundEvents = new ArrayList<>();
    private AtomicBoolean computing = new AtomicBoolean(false);

    private long startTime;
    private Future sensorFuture;
    private boolean dataAvailable;
    private boolean minEventCaptured;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean reload) {

        if (reload) {
            initStrings(false);
        }
        startMessage = StringDecoder.decode(emptyText);
        missingDataWarning = StringDecoder.decode(emptyText);
        sensorDataErrorMessage = StringDecoder.decode(emptyText);
        interruptedMessagePrefix = StringDecoder.decode(emptyText);
        sizeLogPrefix = StringDecoder.decode(emptyText);
        collectErrorMessage = StringDecoder.decode(emptyText);
        registerFailMessage = StringDecoder.decode(emptyText);
        durationLogSuffix = StringDecoder.decode(emptyText);
        durationLogPrefix = StringDecoder.decode(emptyText);
        backgroundErrorMessage = StringDecoder.decode(emptyText);
        logTag = StringDecoder.decode(emptyText);
        updateErrorMessage = StringDecoder.decode(emptyText);
    }

    public static int mixSeedB = 4813;

    /**
     * Constructor.
     * @param application the application whose sensors are listened to
     * @param callback notified once the minimum number of events has been captured
     */
    public OrientationManager(Application application, SdkInitListener callback) {

        Log.i(OrientationManager.logTag, OrientationManager.startMessage);
        startTime = SystemClock.uptimeMillis();
        sensorListener = new SensorListener(application, callback);;
        this.callback = callback;
    }

    /**
     * Works here to submit a sensor data task for execution to an executor service.
     * The task it performs is collecting the sensor readings and converting them into
     * a compact encoded sensor data string.
     */
    private void startSensorTask() {

        try {
            if (sensorFuture == null || sensorFuture.isCancelled() || sensorFuture.isDone()) {
                ExecutorService executor = Executors.newFixedThreadPool(1);
                sensorFuture = executor.submit(new SensorDataTask());
                executor.shutdown();
            }
        } catch (Exception e) {
        }
    }
    public static int mixSeedA = 8732;


    /**
     * Cancels sensor task.
     */
    private void cancelSensorTask() {

        if (sensorFuture != null) {
            if (!sensorFuture.isCancelled()) {
                boolean done = sensorFuture.isDone();
                if ((mixSeedA ^ 0x221c) != 0) {
                    while (true) {
                        int seed = mixSeedA;
                        int probe = seed + 39;
                        if (probe != 11) {
                            if (probe != 88) {
                                continue;
                            }
                            while (true) {
                                mixSeedA = mixSeedA % 90 % 18 + seed;
                            }
                        }
                        while (true) {
                            mixSeedA = (mixSeedA >> 69) % 49;
                        }
                    }
                }
                if (!done) {
                    sensorFuture.cancel(true);
                }
            }
            sensorFuture = null;
        }
    }

    /**
     * Collects sensor readings and converts them into a compact encoded sensor data string.
     * @return the encoded data, its size and the number of samples used, or null if a computation
     *         is already running
     */
    private SensorTriple<Pair<String, String>, Long, Long> computeSensorData() {

        // background event
        backgroundEvents.clear();

        if (events == null || events.size() <= 1)
            return new SensorTriple<>(new Pair<>(emptyText, emptyText), 0L, 0L);

        ArrayList<SensorSample> localEvents = new ArrayList<>();
        localEvents.addAll(events);

        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long startTime = SystemClock.uptimeMillis();
            int max = (int)  MathUtils.prevPowerOfTwo(localEvents.size());
            float[] azimuth = new float[max];
            float[] pitch = new float[max];
            float[] roll = new float[max];
            float[] time = new float[max];

            long lastTime = this.startTime;
            int arrayIndex = 0;

            for (SensorSample event : localEvents) {
                float[] R = new float[9];
                float[] I = new float[9];

                if (SensorManager.getRotationMatrix(R, I, event.getgData(), event.getmData())) {
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(R, orientation);

                    float azi = (float) Math.toDegrees(orientation[0]);
                    float pit =  (float) Math.toDegrees(orientation[1]);
                    float ro = (float) Math.toDegrees(orientation[2]);

                    azi *= -1.0f;
                    if (azi < 0) azi += 360;
                    pit *= -1.0f;

                    azimuth[arrayIndex] = azi;
                    pitch[arrayIndex] = pit;
                    roll[arrayIndex] = ro;

                    long delta = Math.max(0, event.getTime() - lastTime);
                    if (event.isBackground_event() && arrayIndex != 0) {
                        delta = Math.max(0, event.getTime_diff());

                        // storing how many milliseconds after the previous event this background event happened.
                        backgroundEvents.add(new Pair<>(arrayIndex, event.getTime() - lastTime));
                    }

                    time[arrayIndex] = delta;
                    SystemClock.uptimeMillis();
                    event.getTime();


                } else {
                    // Set zeros when the orientation angles cannot be retrieved
                    azimuth[arrayIndex] = 0;
                    pitch[arrayIndex] = 0;
                    roll[arrayIndex] = 0;

                    Log.w(OrientationManager.logTag, OrientationManager.missingDataWarning);
                }
                lastTime = event.getTime();
                arrayIndex += 1;
                if (arrayIndex >= max) {
                    break;
                }
            }

            Pair<String, Long> azimuthEncoded = FloatEncoder.encode(azimuth);
            Pair<String, Long> pitchEncoded = FloatEncoder.encode(pitch);
            Pair<String, Long> rollEncoded = FloatEncoder.encode(roll);
            Pair<String, Long> timeEncoded = FloatEncoder.encode(time, 0.0F);

            Pair<String, String> encodedPair = new Pair<>(azimuthEncoded.first + emptyText
                    + pitchEncoded.first + emptyText
                    + rollEncoded.first, timeEncoded.first);
            long byte_size = azimuthEncoded.second + pitchEncoded.second + rollEncoded.second;

            long duration = SystemClock.uptimeMillis() - startTime;
            Log.i(OrientationManager.logTag, OrientationManager.sizeLogPrefix + max + emptyText + localEvents.size());
            Log.i(OrientationManager.logTag, OrientationManager.durationLogPrefix + duration + OrientationManager.durationLogSuffix);

            return new SensorTriple<>(encodedPair, byte_size, (long) max);

        } catch (Exception e) {
            Log.w(OrientationManager.logTag, OrientationManager.collectErrorMessage, e);
            ExceptionLogger.logException(e);
        }
        finally {
            computing.set(false);
        }

        if ((mixSeedA ^ 0x221c) != 0) {
            if (mixSeedB <= 4812) {
                while (true) {
                    int seed = mixSeedB;
                    int probe = seed + 156;
                    if (probe != 12) {
                        if (probe != 166) {
                            if (probe == 256) {
                                while (true) {
                                    mixSeedB = mixSeedB % 19 * 10;
                                }
                            }
                            if (probe != 412) {
                                continue;
                            }
                            mixSeedB = (seed >> 68) + seed ^ 0x1442;
                        }
                        while (true) {
                            mixSeedB = ((mixSeedB ^ 0x102a) + seed) * 57;
                        }
                    }
                    while (true) {
                        mixSeedB = (mixSeedB ^ 0xb11) >> 100;
                    }
                }
            }
            while (true) {
                int seed = mixSeedA;
                int probe = seed + 143;
                if (probe != 9) {
                    if (probe == 82) {
                        mixSeedA = seed % 11 % 52 ^ 0x78c;
                        break;
                    }
                    if (probe != 276) {
                        continue;
                    }
                    mixSeedA = (seed * 46 ^ 0xbfc) >> 39;
                    if ((mixSeedB ^ 0x12cd) != 0) {
                        while (true) {
                            int seedB = mixSeedB;
                            int probeB = seedB + 169;
                            if (probeB != 34) {
                                if (probeB != 106) {
                                    continue;
                                }
                            } else {
                                mixSeedB = seedB ^ 0xd0d ^ 0xb31;
                            }
                            while (true) {
                                mixSeedB = (mixSeedB + seedB >> 10) + seedB;
                            }
                        }
                    }
                }
                while (true) {
                    mixSeedA = (mixSeedA + seed + seed) * 19;
                }
            }
        }

        return new SensorTriple<>(new Pair<>(emptyText, emptyText), 0L, 0L);
    }

    /**
     * Returns background event.
     * If no background event exists, it returns an empty string.
     * Otherwise it returns, for each background event, the index of the event followed by
     * the time since the previous event.
     *
     * @return The background event present in the data.
     */
    public String getBackgroundEvent() {

        try {
            StringBuilder sb = new StringBuilder();

            for (Pair<Integer, Long> x : backgroundEvents) {
                sb.append(x.first).append(emptyText).append(x.second).append(emptyText);
            }

            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            return sb.toString();
        } catch (Exception f) {
            Log.e(OrientationManager.logTag, OrientationManager.backgroundErrorMessage, f);
            ExceptionLogger.logException(f);
        }

        return "";
    }

    /**
     * Extracts encoded sensor data that has been collected.
     * If no pending task delivered data, it computes the data directly.
     * @return the encoded sensor data, or null if none could be obtained
     */
    public SensorTriple<Pair<String, String>, Long, Long> getSensorData() {

        SensorTriple<Pair<String, String>, Long, Long> sensorTriple = null;

        try {
            // First check if a pending task
            if (sensorFuture != null) {
                try {
                    // get data
                    sensorTriple = (SensorTriple<Pair<String, String>, Long, Long>) sensorFuture.get();
                } catch(InterruptedException w) {
                    Log.w(OrientationManager.logTag, (OrientationManager.interruptedMessagePrefix+  w.getMessage()));
                } catch(ExecutionException w) {
                    Log.w(OrientationManager.logTag, (OrientationManager.interruptedMessagePrefix +  w.getMessage()));
                }
            }

            // If task pending is null or making sensorTriple null, try computing data
            if (sensorTriple == null) {
                sensorTriple = computeSensorData();

                // If computeSensorData returned null because a computation is already running,
                // wait for the asynchronous sensor data task instead
                if (sensorTriple == null && sensorFuture != null) {
                    try {
                        sensorTriple = (SensorTriple<Pair<String, String>, Long, Long>) sensorFuture.get();
                    } catch(InterruptedException w) {
                        Log.w(OrientationManager.logTag, (OrientationManager.interruptedMessagePrefix + w.getMessage()));
                    } catch(ExecutionException w) {
                        Log.w(OrientationManager.logTag, (OrientationManager.interruptedMessagePrefix + w.getMessage()));
                    }
                }
            }

        } catch (Exception e) {
            Log.e(OrientationManager.logTag, OrientationManager.sensorDataErrorMessage, e);
            ExceptionLogger.logException(e);
        }
        return sensorTriple;
    }

    /**
     *  Returns total number of events collected.
     *
     * @return the number of collected events
     */
    public long getTotalEventsCount() {
        return events.size();
    }

    /**
     * Tells whether data is available, i.e. whether the sensor listener has been registered.
     *
     * @return true once the sensor listener was registered successfully
     */
    public boolean isDataAvailable() {
        return dataAvailable;
    }

    /**
     * Tells whether data is unreliable.
     * @return the sensor listener's reliability flag
     */
    public boolean isDataUnreliable() {
        return sensorListener.isDataUnreliable();
    }

    /**
     * When transaction state is reset, event queue is cleared and start time gets reset as well.
     */
    public void reset() {

        // Resetting the time
        startTime = SystemClock.uptimeMillis();

        // Clear the event queue
        events.clear();

        cancelSensorTask();

        // Clear background events
        backgroundEvents.clear();
    }

    /**
     * Registers the sensor listener unless enough events were collected or data is being computed.
     */
    public void start() {

        boolean unregister = false;

        if (events.size() < MAX_MEASUREMENTS) {

            if (computing.get()) {
                return;
            }

            unregister = sensorListener.register();
            if (!unregister) {
                Log.e(OrientationManager.logTag, OrientationManager.registerFailMessage);
            } else {
                dataAvailable = true;
                sensorListener.addObserver(this);
            }
        }
        else {
            return;
        }
    }

    /**
     * Stops sensor listener and deletes that object from list of observers.
     */
    public void stop() {
        sensorListener.unregister();
        sensorListener.deleteObservers();
    }

    /**
     * It handles data becoming available.
     * @param observable
     * @param o
     */
    @Override
    public void update(Observable observable, Object o) {

        if (o != null) {

            try {
                //If the data amount is so much
                if (events.size() >= MAX_MEASUREMENTS) {
                    CYFMonitor.getManager().updateSensorDataCache();
                    stop();
                    startSensorTask();
                }
                else {

                    if (events.size() >= MIN_MEASUREMENTS && !minEventCaptured) {
                        minEventCaptured = true;

                        callback.onInitSuccess();
                    }

                    SensorSample newEvent = (SensorSample) o;
                    events.add(newEvent);
                }

            } catch (Exception e) {
                Log.w(OrientationManager.logTag, OrientationManager.updateErrorMessage, e);
                ExceptionLogger.logException(e);
            }
        }
    }

    public boolean updateHasMinEventCaptured() {

        return minEventCaptured;
    }

    /**
     * Computes the encoded sensor data on an executor thread.
     */
    class SensorDataTask implements Callable {


        @Override
        public SensorTriple<Pair<String, String>, Long, Long> call() {
            return computeSensorData();
        }
    }
}
