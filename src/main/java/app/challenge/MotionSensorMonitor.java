/*
 * Collects accelerometer and gyroscope readings on a background handler thread and passes them to
 * Observers as SensorSample2 objects, at most one per MOTION_INTERVAL milliseconds unless
 * SensorCounters.immediateMotionFlag forces an earlier one. register() must be called after
 * construction to look up the sensors, start the thread and reset timing state, and unregister()
 * undoes it. Accelerometer readings go through getLinearAcceleration, a low-pass filter whose
 * gravity estimate carries over between events, and then both the raw and the gravity-free vectors
 * are sign-inverted. Readiness flags hold each sample back until every registered sensor has
 * reported since the previous one.
 */
package app.challenge;

import logging.Log;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.lormeto.cyfsecurity.SDKInitFailure;

import java.util.Observable;

class MotionSensorMonitor extends Observable implements SensorEventListener {
    /**
     * Minimum gap in milliseconds, measured with SystemClock.uptimeMillis, between two
     * notifications.
     */
    public static final int MOTION_INTERVAL = 100;
    /**
     * Filter time constant in seconds, used as alpha = 0.18 / (0.18 + dt).
     */
    private static final float FILTER_ALPHA = 0.18f;
    public static int Q_T = 6131;
    private static final String emptyText = "";
    private static final int defaultSensorDelay = SensorManager.SENSOR_DELAY_GAME;
    private final SdkInitListener listener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor gyroscope;
    private long lastEventTime = 0;
    private boolean accelRegistered = false;
    private boolean gyroRegistered = false;
    /**
     * Set when a sensor delivers data and cleared after each notification; an unregistered
     * sensor's flag stays true so it never blocks output.
     */
    private boolean gyroDataReady = false;
    private boolean accelDataReady = false;
    /**
     * Latched on the first event marked SENSOR_STATUS_UNRELIABLE and cleared only by unregister().
     */
    private boolean dataUnreliable = false;
    private HandlerThread handlerThread;
    /**
     * These start at -1, so with only one sensor registered, the other sensor's values stay -1 in
     * every emitted sample.
     */
    private float accelX = -1, accelY = -1, accelZ = -1;
    private float linearAccelX = -1, linearAccelY = -1, linearAccelZ = -1;
    private float gyroX = -1, gyroY = -1, gyroZ = -1;

    // Lowpass Filter for motion sensors
    private float startNanos = 0f;
    /**
     * Running gravity estimate that starts at zero, so the first samples have only part of gravity
     * removed.
     */
    private final float[] gravity = {0f, 0f, 0f};
    private int sampleCount = 0;
    /**
     * True until the first sample after register() has been emitted.
     */
    private boolean firstSample = true;

    static String sensorServiceName;
    static String handlerThreadName;
    static String registerFailureMessage;
    static String registerStatusPrefix;
    static String registerStatusSeparator;
    static String unreliableDataMessage;
    static String sensorErrorMessage;
    static String errorMessage;
    static String initFailureKey;
    static String logTag;

    static {
        // Runs at class load, so the service name and log text are set before any constructor uses
        // them.
        initStrings(false);
    }

    public MotionSensorMonitor(Application app, SdkInitListener listener) {
        this.listener = listener;
        try {
            sensorManager = (SensorManager) app.getSystemService(sensorServiceName);
        } catch (Exception e) {
            Log.e(logTag, errorMessage, e);
            ExceptionLogger.logException(e);
        }
    }

    private float[] getLinearAcceleration(float[] accel) {
        final float timeInSecond = (System.nanoTime() - startNanos) / 1000000000f;
        // dt is elapsed time divided by sampleCount, the mean interval between samples;
        // sampleCount is incremented first so it is never zero, and if no time has passed count/0
        // is infinite and dt becomes 0.
        final float dt = 1 / (++sampleCount / timeInSecond);
        final float cutoffFrequency = (FILTER_ALPHA + (Float.isNaN(dt) || Float.isInfinite(dt) ? 0f : dt));

        // Example: 50 samples in 1 s gives dt 0.02 and alpha 0.18/0.20 = 0.9, so gravity moves 10%
        // toward each reading; with dt 0 alpha is 1 and gravity does not change.
        float alpha = FILTER_ALPHA / cutoffFrequency;

        gravity[0] = alpha * gravity[0] + (1 - alpha) * accel[0];
        gravity[1] = alpha * gravity[1] + (1 - alpha) * accel[1];
        gravity[2] = alpha * gravity[2] + (1 - alpha) * accel[2];

        float[] newAccel = {0f, 0f, 0f};

        newAccel[0] = accel[0] - gravity[0];
        newAccel[1] = accel[1] - gravity[1];
        newAccel[2] = accel[2] - gravity[2];

        // Non-finite components are replaced with zero so observers never receive NaN or infinity.
        if (Float.isNaN(newAccel[0]) || Float.isInfinite(newAccel[0]))
            newAccel[0] = 0f;
        if (Float.isNaN(newAccel[1]) || Float.isInfinite(newAccel[1]))
            newAccel[1] = 0f;
        if (Float.isNaN(newAccel[2]) || Float.isInfinite(newAccel[2]))
            newAccel[2] = 0f;

        return newAccel;
    }

	public static void initStrings(boolean dummy) {
		if (dummy) initStrings(false);
        registerStatusPrefix = StringDecoder.decode(emptyText);
        handlerThreadName = StringDecoder.decode(emptyText);
        registerStatusSeparator = StringDecoder.decode(emptyText);
        sensorErrorMessage = StringDecoder.decode(emptyText);
        initFailureKey = StringDecoder.decode(emptyText);
        registerFailureMessage = StringDecoder.decode(emptyText);
        logTag = StringDecoder.decode(emptyText);
        unreliableDataMessage = StringDecoder.decode(emptyText);
        sensorServiceName = StringDecoder.decode(emptyText);
        errorMessage = StringDecoder.decode(emptyText);
	}

    public boolean isDataUnreliable() {
        return dataUnreliable;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // unused
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            long thisEventTime = SystemClock.uptimeMillis();
            if (!dataUnreliable && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                Log.w(logTag, unreliableDataMessage);
                dataUnreliable = true;
            }

            switch (event.sensor.getType()) {
                case Sensor.TYPE_GYROSCOPE:
                    if (gyroRegistered) {
                        gyroX = event.values[0];
                        gyroY = event.values[1];
                        gyroZ = event.values[2];

                        gyroDataReady = true;
                    }
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    if (accelRegistered) {
                        accelX = event.values[0];
                        accelY = event.values[1];
                        accelZ = event.values[2];

                        // The filter receives the raw event values, so gravity keeps the sensor's
                        // sign convention; the negation below applies only to the stored copies.
                        float[] linearForce = getLinearAcceleration(event.values);

                        linearAccelX = linearForce[0];
                        linearAccelY = linearForce[1];
                        linearAccelZ = linearForce[2];

                        accelX *= -1;
                        accelY *= -1;
                        accelZ *= -1;

                        linearAccelX *= -1;
                        linearAccelY *= -1;
                        linearAccelZ *= -1;

                        accelDataReady = true;
                    }
                    break;
                default:
                    // unused
                    break;
            }

            // Example: with flag 1 and both sensors ready, a sample goes out even 20 ms after the
            // last one; any other nonzero flag waits for the interval but still marks the sample.
            if ((gyroDataReady && accelDataReady) && (thisEventTime - lastEventTime >= MOTION_INTERVAL || SensorCounters.immediateMotionFlag == 1)) {
                // Taken before lastEventTime is overwritten, so it is the time since the previous
                // sample, or since register() for the first one.
                long delta = thisEventTime - lastEventTime;
                lastEventTime = thisEventTime;

                // Any nonzero flag gives sample type 2, otherwise 1; clearing the flag makes each
                // trigger apply to one sample only.
                boolean magicCodeTrigger = SensorCounters.immediateMotionFlag != 0;
                SensorCounters.immediateMotionFlag = 0;

                // Without setChanged, notifyObservers would not call any observer.
                this.setChanged();
                SensorSample2 sample = new SensorSample2(accelX, accelY, accelZ,
                        linearAccelX, linearAccelY, linearAccelZ,
                        gyroX, gyroY, gyroZ, lastEventTime, magicCodeTrigger ? 2 : 1, firstSample, delta);
                this.notifyObservers(sample);

                // Only registered sensors must report again before the next sample.
                gyroDataReady = !gyroRegistered;
                accelDataReady = !accelRegistered;

                firstSample = false;
            }

        } catch (Exception e) {
            Log.w(logTag, sensorErrorMessage, e);
            ExceptionLogger.logException(e);
        }
    }

    boolean register() {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        // Sensor callbacks are delivered on this thread's looper, not on the caller's thread.
        handlerThread = new HandlerThread(handlerThreadName);
        handlerThread.start();
        Handler sensorHandler = new Handler(handlerThread.getLooper());

        accelRegistered = sensorManager.registerListener(this, accelerometer, defaultSensorDelay, sensorHandler);
        gyroRegistered = sensorManager.registerListener(this, gyroscope,defaultSensorDelay, sensorHandler);

        Log.i(logTag, registerStatusPrefix + gyroRegistered + registerStatusSeparator + accelRegistered);

        // Failure is reported only when neither sensor registered; unregister() then stops the
        // thread that was just started.
        if (!accelRegistered && !gyroRegistered) {
            Log.e(logTag, registerFailureMessage);
            if (listener != null) {
                listener.onInitFailure(initFailureKey, SDKInitFailure.MOTION_SENSOR_FAILURE);
            }
            this.unregister();
            return false;
        }

        // we may pass if exactly one is registered
        accelDataReady = !accelRegistered;
        gyroDataReady = !gyroRegistered;

        // Resetting timing here makes the first delta and the filter's dt count from registration.
        lastEventTime = SystemClock.uptimeMillis();
        startNanos = System.nanoTime();
        sampleCount = 0;
        firstSample = true;
        return true;
    }

    public void unregister() {
        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
        }
        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
        }
        dataUnreliable = false;
        // quitSafely lets messages already due in the queue run before the looper stops.
        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quitSafely();
        }
    }
}
