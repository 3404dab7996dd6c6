/*
 * Buffers motion sensor samples pushed by a MotionSensorMonitor and turns them into encoded
 * strings plus a checksum. start registers the monitor and subscribes this object as its Observer.
 * update appends each sample until 128 are held, then stops the monitor and launches
 * computeSensorData on a one-thread executor. getSensorData later returns that future's result, or
 * computes on the caller's thread when no usable result exists. The events list, the computing
 * flag and backgroundEvents are shared between the observer callback, the worker task and the
 * public getters, and reset clears them together for a new capture.
 */
package app.challenge;

import util.Log;
import util.SensorTriple;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import com.lormeto.cyfsecurity.CYFMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import signal.FloatEncoder;
import signal.MathUtils;

public class MotionManager implements Observer {

    static String sizePrefix;
    static String updateErrorMessage;
    static String computeErrorMessage;
    static String sensorDataErrorMessage;
    static String backgroundErrorMessage;
    static String constructedMessage;
    static String elapsedPrefix;
    static String registerFailedMessage;
    static String futureErrorPrefix;
    static String elapsedSuffix;
    public static int guardCounter;
    /**
     * Captured samples in arrival order; update stops adding once 128 are held, and reset is the
     * only method here that empties it.
     */
    private ArrayList<SensorSample2> events = new ArrayList<>();
    /**
     * Set while computeSensorData runs so only one computation proceeds at a time; start and the
     * compareAndSet in computeSensorData both consult it.
     */
    private AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Baseline for the first sample's time delta; set at construction and again on reset.
     */
    private long startTime;
    private MotionSensorMonitor sensorListener;
    /**
     * Becomes true after the first successful register in start and is never cleared, so
     * isDataAvailable stays true after stop.
     */
    private boolean registered;
    /**
     * Pending or finished background computation; null before the first full batch is submitted
     * and after reset.
     */
    private Future computeFuture;
    private SdkInitListener callback;
    private static final String emptyText = "";
    /**
     * Latches once the minimum sample count is reached, so onInitSuccess fires a single time per
     * manager.
     */
    private boolean minEventReached;
    /**
     * Pairs of sample index and real gap in milliseconds for background samples, rebuilt by every
     * computeSensorData call.
     */
    private ArrayList<Pair<Integer, Long>> backgroundEvents;
    static String logTag;
    static {
        MotionManager.initStrings(false);
        MotionManager.guardCounter = 8495;
    }
    
    public MotionManager(final Application application, final SdkInitListener callback) {
        this.backgroundEvents = new ArrayList<>();
        Log.i(MotionManager.logTag, MotionManager.constructedMessage);
        // Starting the baseline here means a capture that is never reset measures its first delta
        // from construction.
        this.startTime = SystemClock.uptimeMillis();
        this.sensorListener = new MotionSensorMonitor(application, callback);
        this.callback = callback;
    }
    
    /**
     * Interrupts a running task, then drops the reference either way so the next getSensorData
     * computes afresh instead of reusing an old result.
     */
    private void cancelComputation() {
        if (this.computeFuture != null) {
            if (!this.computeFuture.isCancelled() && !this.computeFuture.isDone()) {
                this.computeFuture.cancel(true);
            }
            this.computeFuture = null;
        }
    }
    
    /**
     * Copies the buffered samples, fills one float array per channel plus time deltas, encodes
     * each array and returns the joined channel strings with the encoded deltas, a checksum and
     * the sample count. Returns null when another computation holds the flag, and an empty triple
     * with zero values when fewer than two samples exist or encoding throws.
     */
    private SensorTriple<Pair<String, String>, Long, Long> computeSensorData() {
        // Cleared before anything else so the background list never mixes entries from an earlier
        // run, even when this call returns early.
        this.backgroundEvents.clear();
        final ArrayList<SensorSample2> list = this.events;
        final Long zero = 0L;
        if (list != null && list.size() > 1) {
            // The copy is taken so the loop below does not iterate the live list that update may
            // still append to.
            final ArrayList<SensorSample2> copy = new ArrayList<>();
            copy.addAll(this.events);
            // A caller that loses this race gets null; getSensorData then waits on computeFuture
            // instead.
            if (!this.computing.compareAndSet(false, true)) {
                return null;
            }
            try {
                final long uptimeMillis = SystemClock.uptimeMillis();
                // Arrays are sized by MathUtils.prevPowerOfTwo of the copy size, and the loop
                // stops after that many samples, so samples past that count are not encoded.
                final int sampleCount = (int) MathUtils.prevPowerOfTwo(copy.size());
                final float[] agx = new float[sampleCount];
                final float[] agy = new float[sampleCount];
                final float[] agz = new float[sampleCount];
                final float[] ax = new float[sampleCount];
                final float[] ay = new float[sampleCount];
                final float[] az = new float[sampleCount];
                final float[] gx = new float[sampleCount];
                final float[] gy = new float[sampleCount];
                final float[] gz = new float[sampleCount];
                final float[] timeDeltas = new float[sampleCount];
                // The first delta is measured from startTime, each later one from the previous
                // sample's time.
                long previousTime = this.startTime;
                final Iterator<SensorSample2> iterator = copy.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final SensorSample2 sample = iterator.next();
                    agx[index] = sample.getAgx();
                    agy[index] = sample.getAgy();
                    agz[index] = sample.getAgz();
                    ax[index] = sample.getAx();
                    ay[index] = sample.getAy();
                    az[index] = sample.getAz();
                    gx[index] = sample.getGx();
                    gy[index] = sample.getGy();
                    gz[index] = sample.getGz();
                    // Clamped at zero so an out-of-order timestamp cannot produce a negative
                    // delta.
                    long delta = Math.max(0L, sample.getTime() - previousTime);
                    // background samples carry their own time difference
                    if (sample.isBackground_event() && index != 0) {
                        // For example, with a previous time of 1000, a background sample at time
                        // 1500 with time_diff 20 stores 20 as its delta and records (index, 500).
                        // The first sample is never treated this way because index 0 is excluded.
                        delta = Math.max(0L, sample.getTime_diff());
                        this.backgroundEvents.add(new Pair<>(index, sample.getTime() - previousTime));
                    }
                    timeDeltas[index] = delta;
                    SystemClock.uptimeMillis();
                    sample.getTime();
                    // The previous time advances on every sample, background or not, so the next
                    // gap starts from this sample.
                    previousTime = sample.getTime();
                    index++;
                    if (index >= sampleCount) {
                        break;
                    }
                }
                final Pair encodedAgx = FloatEncoder.encode(agx);
                final Pair encodedAgy = FloatEncoder.encode(agy);
                final Pair encodedAgz = FloatEncoder.encode(agz);
                final Pair encodedAx = FloatEncoder.encode(ax);
                final Pair encodedAy = FloatEncoder.encode(ay);
                final Pair encodedAz = FloatEncoder.encode(az);
                final Pair encodedGx = FloatEncoder.encode(gx);
                final Pair encodedGy = FloatEncoder.encode(gy);
                final Pair encodedGz = FloatEncoder.encode(gz);
                // Time deltas use the two-argument encode with 0.0f, and their encoded second
                // value is left out of the checksum.
                final Pair encodedTimes = FloatEncoder.encode(timeDeltas, 0.0f);
                // Channel order in the joined string is gravity, then acceleration, then
                // gyroscope, each as x, y, z.
                final String s = ((String)encodedAgx.first) + MotionManager.emptyText + ((String)encodedAgy.first) + MotionManager.emptyText + ((String)encodedAgz.first) + MotionManager.emptyText + ((String)encodedAx.first) + MotionManager.emptyText + ((String)encodedAy.first) + MotionManager.emptyText + ((String)encodedAz.first) + MotionManager.emptyText + ((String)encodedGx.first) + MotionManager.emptyText + ((String)encodedGy.first) + MotionManager.emptyText + ((String)encodedGz.first);
                final Pair<String, String> pair = new Pair<>(s, (String)encodedTimes.first);
                // The checksum sums the second values of the nine channel encodings only.
                final long checksum = (Long)encodedAgx.second + (Long)encodedAgy.second + (Long)encodedAgz.second + (Long)encodedAx.second + (Long)encodedAy.second + (Long)encodedAz.second + (Long)encodedGx.second + (Long)encodedGy.second + (Long)encodedGz.second;
                final long elapsed = SystemClock.uptimeMillis() - uptimeMillis;
                Log.i(MotionManager.logTag, MotionManager.sizePrefix + sampleCount + MotionManager.emptyText + copy.size());
                Log.i(MotionManager.logTag, MotionManager.elapsedPrefix + elapsed + MotionManager.elapsedSuffix);
                // The third element is sampleCount, the array length, which can differ from the
                // number of buffered samples.
                return new SensorTriple<Pair<String, String>, Long, Long>(pair, checksum, (long)sampleCount);
            }
            catch (Exception ex) {
                // Errors are logged and reported, then control falls through to the empty-triple
                // return below.
                Log.w(MotionManager.logTag, MotionManager.computeErrorMessage, ex);
                ExceptionLogger.logException(ex);
            }
            finally {
                // Released in finally so a failed run does not block every later computation.
                this.computing.set(false);
            }
            // guard that is never entered while the counter keeps its initial value
            if (MotionManager.guardCounter <= 8494) {
                while (true) {
                    final int counter = MotionManager.guardCounter;
                    final int selector = counter + 104;
                    int next;
                    if (selector != 25) {
                        if (selector == 168) {
                            while (true) {
                                MotionManager.guardCounter = MotionManager.guardCounter >> 72 >> 33;
                            }
                        }
                        if (selector == 239) {
                            while (true) {
                                MotionManager.guardCounter = MotionManager.guardCounter * 86 % 66 >> 70;
                            }
                        }
                        if (selector != 288) {
                            continue;
                        }
                        next = counter + counter;
                    }
                    else {
                        next = MotionManager.guardCounter * 83 % 113;
                    }
                    while (true) {
                        MotionManager.guardCounter = next + counter;
                        next = MotionManager.guardCounter * 83 % 113;
                    }
                }
            }
            return new SensorTriple<Pair<String, String>, Long, Long>(new Pair<>("", ""), zero, zero);
        }
        // Fewer than two samples yields empty strings with zero checksum and zero count.
        return new SensorTriple<Pair<String, String>, Long, Long>(new Pair<>("", ""), zero, zero);
    }
    
    /**
     * Fills the log tag and message strings through StringDecoder; the static initializer calls it
     * before any instance exists. Passing true runs the assignments twice.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        sizePrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        updateErrorMessage = StringDecoder.decode("");
        computeErrorMessage = StringDecoder.decode("");
        sensorDataErrorMessage = StringDecoder.decode("");
        backgroundErrorMessage = StringDecoder.decode("");
        constructedMessage = StringDecoder.decode("");
        elapsedPrefix = StringDecoder.decode("");
        registerFailedMessage = StringDecoder.decode("");
        futureErrorPrefix = StringDecoder.decode("");
        elapsedSuffix = StringDecoder.decode("");
    }
    
    /**
     * Submits a computation only when no live future exists, so repeated calls from update after
     * the cap do not queue duplicate work. Each run gets its own single-thread pool; shutdown
     * right after submit lets the task finish and the thread end. Submission failures are
     * swallowed.
     */
    private void startComputation() {
        try {
            final Future future = this.computeFuture;
            if (future == null || future.isCancelled() || this.computeFuture.isDone()) {
                final ExecutorService service = Executors.newFixedThreadPool(1);
                this.computeFuture = service.submit(new SensorDataTask());
                service.shutdown();
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Joins the index and gap pairs from the most recent computeSensorData run and removes the
     * final character of the built text when it is not empty; before any run it returns an empty
     * string.
     */
    public String getBackgroundEvent() {
        try {
            final StringBuilder sb = new StringBuilder();
            for (final Pair<Integer, Long> pair : this.backgroundEvents) {
                sb.append(pair.first).append(MotionManager.emptyText).append(pair.second).append(MotionManager.emptyText);
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        catch (Exception ex) {
            Log.e(MotionManager.logTag, MotionManager.backgroundErrorMessage, ex);
            ExceptionLogger.logException(ex);
            return MotionManager.emptyText;
        }
    }
    
    /**
     * Blocks on the submitted background result if there is one. When there is none, or it failed
     * or returned null, computes on the calling thread; if that call loses the computing flag to a
     * running task, waits on that task. A cancelled future throws CancellationException, which the
     * outer catch logs. Can return null when a wait is interrupted or fails.
     */
    public SensorTriple<Pair<String, String>, Long, Long> getSensorData() {
        SensorTriple<Pair<String, String>, Long, Long> triple = null;
        try {
            final Future future = this.computeFuture;
            if (future != null) {
                try {
                    triple = (SensorTriple<Pair<String, String>, Long, Long>)future.get();
                }
                catch (InterruptedException ex) {
                    Log.w(MotionManager.logTag, MotionManager.futureErrorPrefix + ex.getMessage());
                }
                catch (ExecutionException ex) {
                    Log.w(MotionManager.logTag, MotionManager.futureErrorPrefix + ex.getMessage());
                }
            }
            if (triple == null) {
                triple = this.computeSensorData();
                if (triple == null) {
                    final Future pending = this.computeFuture;
                    if (pending != null) {
                        try {
                            triple = (SensorTriple<Pair<String, String>, Long, Long>)pending.get();
                        }
                        catch (InterruptedException ex) {
                            Log.w(MotionManager.logTag, MotionManager.futureErrorPrefix + ex.getMessage());
                        }
                        catch (ExecutionException ex) {
                            Log.w(MotionManager.logTag, MotionManager.futureErrorPrefix + ex.getMessage());
                        }
                    }
                }
            }
            return triple;
        }
        catch (Exception ex) {
            Log.e(MotionManager.logTag, MotionManager.sensorDataErrorMessage, ex);
            ExceptionLogger.logException(ex);
            return triple;
        }
    }
    
    /**
     * Counts buffered samples, not the sampleCount used for encoding.
     */
    public long getTotalEventsCount() {
        return this.events.size();
    }
    
    public boolean isDataAvailable() {
        return this.registered;
    }
    
    public boolean isDataUnreliable() {
        return this.sensorListener.isDataUnreliable();
    }
    
    /**
     * Clears the buffer, background list and pending task and restarts the time baseline;
     * minEventReached and registered keep their values and the monitor stays registered.
     */
    public void reset() {
        this.startTime = SystemClock.uptimeMillis();
        this.events.clear();
        this.cancelComputation();
        this.backgroundEvents.clear();
    }
    
    /**
     * Does nothing when the buffer is already full or a computation is running; otherwise
     * registers the monitor and subscribes this object.
     */
    public void start() {
        if (this.events.size() >= 128) {
            return;
        }
        if (this.computing.get()) {
            return;
        }
        // On a failed register, registered keeps its value and no observer is added.
        if (!this.sensorListener.register()) {
            Log.e(MotionManager.logTag, MotionManager.registerFailedMessage);
            return;
        }
        this.registered = true;
        this.sensorListener.addObserver((Observer)this);
    }
    
    public void stop() {
        // Unregisters and then removes every observer of the monitor, not only this manager.
        this.sensorListener.unregister();
        this.sensorListener.deleteObservers();
    }
    
    @Override
    public void update(final Observable observable, final Object o) {
        if (o == null) {
            return;
        }
        try {
            // Once 128 samples are buffered, the next notification triggers processing instead of
            // storing; startComputation ignores the call while a run is still live.
            if (this.events.size() >= 128) {
                CYFMonitor.getManager().updateSensorDataCache();
                this.stop();
                this.startComputation();
            }
            else {
                // The check runs before the add, so onInitSuccess fires on the 17th notification,
                // when 16 samples are already stored.
                if (this.events.size() >= 16 && !this.minEventReached) {
                    this.minEventReached = true;
                    this.callback.onInitSuccess();
                }
                // Non-null payloads are cast to SensorSample2; any other type throws
                // ClassCastException, which the catch below logs.
                this.events.add((SensorSample2)o);
            }
        }
        catch (Exception ex) {
            Log.w(MotionManager.logTag, MotionManager.updateErrorMessage, ex);
            ExceptionLogger.logException(ex);
        }
    }
    
    public boolean updateHasMinEventCaptured() {
        return this.minEventReached;
    }
    
    /**
     * Runs computeSensorData on the executor thread against this manager's shared state.
     */
    class SensorDataTask implements Callable<SensorTriple<Pair<String, String>, Long, Long>>
    {
        @Override
        public SensorTriple<Pair<String, String>, Long, Long> call() {
            return MotionManager.this.computeSensorData();
        }
    }
}
