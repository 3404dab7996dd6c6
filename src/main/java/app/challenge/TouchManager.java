/*
 * Records touch events from an Android window and condenses them into one text and a numeric sum.
 * listen wraps the window's callback in a BackgroundStateTracker and observes it; update turns
 * each WindowTouchEvent into TouchEvent entries, keeping at most 50 move entries (type 1) and 50
 * others, and once both caps are reached starts computeSensorData on a one-thread executor.
 * getSensorData returns that result or computes on the calling thread. The buffer, counters and
 * computing flag are shared between the observer callback, the worker task and the getters, and
 * reset clears them.
 */
package app.challenge;

import util.Log;

import android.os.SystemClock;
import android.util.Pair;
import android.view.Window;

import com.fullstory.FS;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class TouchManager implements Observer
{
    /**
     * Captured entries in arrival order, bounded by the two 50-entry caps in update.
     */
    private ArrayList<TouchEvent> events;
    private AtomicBoolean computing;
    /**
     * Baseline for each entry's time difference; set by listen and reset, then advanced to each
     * accepted event's time.
     */
    private long lastEventTime;
    private int moveCount;
    private int upDownCount;
    /**
     * Counts every WindowTouchEvent received while not computing, including those dropped by the
     * caps.
     */
    private long touchCount;
    /**
     * Rebuilt from scratch on every computeSensorData run, together with accumulatedSum.
     */
    private String accumulatedEvents;
    private long accumulatedSum;
    private DecimalFormat decimalFormat;
    private Future computeFuture;
    private static final String emptyText = "";
    private static final String emptyValue = "";
    /**
     * Fixed to US so formatted coordinates use the same decimal symbols on every device locale,
     * keeping the text and the parsed sum consistent.
     */
    private static final Locale numberLocale;
    public static int guardCounter;
    static {
        numberLocale = Locale.US;
        TouchManager.guardCounter = 1483;
    }
    
    public TouchManager() {
        this.lastEventTime = 0L;
        this.touchCount = 0L;
        this.accumulatedEvents = "";
        this.events = new ArrayList<>();
        this.computing = new AtomicBoolean(false);
        this.decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TouchManager.numberLocale);
        this.decimalFormat.applyPattern("");
    }
    
    /**
     * Same single-run guard as the motion side, but submission failures are reported through
     * ExceptionLogger.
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
        catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }
    
    /**
     * Interrupts a running task and clears the reference so the next getSensorData recomputes.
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
     * Builds one entry per buffered event with type, time difference, formatted X and Y, pointer
     * count and tool type, and sums time difference, type and both formatted coordinates. Returns
     * an empty text with zero for an empty buffer or after an exception, and null when another run
     * holds the computing flag.
     */
    private Pair<String, Long> computeSensorData() {
        final Long zero = 0L;
        if (this.events.isEmpty()) {
            return new Pair<>("", zero);
        }
        if (!this.computing.compareAndSet(false, true)) {
            return null;
        }
        try {
            final long uptimeMillis = SystemClock.uptimeMillis();
            this.accumulatedEvents = "";
            this.accumulatedSum = 0L;
            // Iterates the live list rather than a copy; update checks the same flag before
            // appending.
            for (final TouchEvent touchEvent : this.events) {
                final String entry = touchEvent.getEventType() + "" + touchEvent.getDifferenceTime() + "" + this.decimalFormat.format(touchEvent.getEventX()) + "" + this.decimalFormat.format(touchEvent.getEventY()) + "" + touchEvent.getPointerCount() + StringDecoder.decode("") + touchEvent.getToolType() + StringDecoder.decode("");
                this.accumulatedEvents = this.accumulatedEvents + entry;
                // Coordinates are summed from their formatted text through
                // StringHashUtils.toNumber, so the sum uses the same rounded values that appear in
                // the text.
                this.accumulatedSum += touchEvent.getDifferenceTime() + touchEvent.getEventType() + StringHashUtils.toNumber(this.decimalFormat.format(touchEvent.getEventX())) + StringHashUtils.toNumber(this.decimalFormat.format(touchEvent.getEventY()));
            }
            final long elapsed = SystemClock.uptimeMillis() - uptimeMillis;
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + this.events.size() + StringDecoder.decode("") + this.moveCount + StringDecoder.decode("") + this.upDownCount + "");
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + elapsed + StringDecoder.decode(""));
            return new Pair<>(this.accumulatedEvents, this.accumulatedSum);
        }
        catch (Exception ex) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            ExceptionLogger.logException(ex);
        }
        finally {
            // Released in finally so a failed run does not block later computations.
            this.computing.set(false);
        }
        // guard that is never entered while the counter keeps its initial value
        if (TouchManager.guardCounter != 1483) {
            while (true) {
                final int counter = TouchManager.guardCounter;
                final int selector = counter + 65;
                int next = 0;
                int phase;
                if (selector != 26) {
                    if (selector != 42) {
                        continue;
                    }
                    next = (counter + counter + counter) * 116;
                    phase = 1;
                }
                else {
                    phase = 0;
                }
                while (true) {
                    if (phase != 0) {
                        TouchManager.guardCounter = next;
                        phase = 0;
                        continue;
                    }
                    next = ((TouchManager.guardCounter >> 94) + counter) % 32;
                    phase = 1;
                }
            }
        }
        // Reached only after an exception, giving the same empty result as an empty buffer.
        return new Pair<>("", zero);
    }
    
    public int getMoveEventsCount() {
        return this.moveCount;
    }
    
    /**
     * Synchronized so two callers cannot both run the fallback at once. Waits on the submitted
     * task first, computes inline when it gave nothing, and waits on a running task if the inline
     * call lost the flag. A cancelled future's CancellationException is not caught here and
     * reaches the caller; interrupted or failed waits leave null.
     */
    public Pair<String, Long> getSensorData() {
        synchronized (this) {
            Pair<String, Long> pair = null;
            final Future future = this.computeFuture;
            if (future != null) {
                try {
                    pair = (Pair<String, Long>)future.get();
                }
                catch (InterruptedException ex) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                    pair = null;
                }
                catch (ExecutionException ex) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                    pair = null;
                }
            }
            if (pair == null) {
                pair = this.computeSensorData();
                if (pair == null) {
                    final Future pending = this.computeFuture;
                    if (pending != null) {
                        try {
                            pair = (Pair<String, Long>)pending.get();
                        }
                        catch (InterruptedException ex) {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                        }
                        catch (ExecutionException ex) {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                        }
                    }
                }
            }
            return pair;
        }
    }
    
    /**
     * Includes events dropped by the caps.
     */
    public long getTotalTouchEventsCount() {
        return this.touchCount;
    }
    
    public int getUpDownEventsCount() {
        return this.upDownCount;
    }
    
    /**
     * Restarts the time baseline, wraps the window's current callback so dispatched events pass
     * through BackgroundStateTracker, then subscribes. Calling this twice wraps the existing
     * wrapper again.
     */
    public void listen(final Window window) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        this.lastEventTime = SystemClock.uptimeMillis();
        final Window.Callback callback = window.getCallback();
        final BackgroundStateTracker wrapper = new BackgroundStateTracker(callback);
        window.setCallback((Window.Callback)wrapper);
        FS.trackWindow(window);
        wrapper.addObserver((Observer)this);
    }
    
    /**
     * Clears counters, text, sum, buffer and pending task and restarts the baseline; the window
     * wrapper and its observer stay in place.
     */
    public void reset() {
        this.moveCount = 0;
        this.upDownCount = 0;
        this.touchCount = 0L;
        this.accumulatedEvents = "";
        this.accumulatedSum = 0L;
        this.lastEventTime = SystemClock.uptimeMillis();
        this.events.clear();
        this.cancelComputation();
    }
    
    /**
     * Removes the wrapper's observers but leaves it installed as the window callback; does nothing
     * when another callback has replaced it.
     */
    public void stopListening(final Window window) {
        final Window.Callback callback = window.getCallback();
        if (callback instanceof BackgroundStateTracker) {
            ((BackgroundStateTracker)callback).deleteObservers();
        }
    }
    
    @Override
    public void update(final Observable observable, final Object o) {
        try {
            // Notifications arriving while a computation runs are dropped entirely, without
            // counting toward touchCount.
            if (o == null || this.computing.get()) {
                return;
            }
            if (o instanceof WindowTouchEvent) {
                ++this.touchCount;
                final WindowTouchEvent windowEvent = (WindowTouchEvent)o;
                final int pointerCount = windowEvent.getEvent().getPointerCount();
                // Returns when the event's own category is full: a move (type 1) once moveCount is
                // 50, any other type once upDownCount is 50. Events of a still-open category pass.
                if (windowEvent.getType() != 1 || this.moveCount >= 50) {
                    if (windowEvent.getType() == 1 || this.upDownCount >= 50) {
                        return;
                    }
                }
                if (windowEvent.getType() == 1) {
                    // A move adds one entry per pointer, all sharing one time difference, until
                    // moveCount hits 50; a three-pointer move at moveCount 49 adds only its first
                    // pointer.
                    for (int i = 0; i < pointerCount; ++i) {
                        if (this.moveCount < 50) {
                            this.events.add(new TouchEvent(windowEvent.getEventType(), windowEvent.getEvent().getEventTime() - this.lastEventTime, windowEvent.getType(), pointerCount, windowEvent.getEvent().getY(i), windowEvent.getEvent().getX(i), windowEvent.getEvent().getToolType(i)));
                            ++this.moveCount;
                        }
                    }
                }
                if (windowEvent.getType() != 1) {
                    // Non-move events record the primary pointer's coordinates but the tool type
                    // of the pointer at the action index.
                    this.events.add(new TouchEvent(windowEvent.getEventType(), windowEvent.getEvent().getEventTime() - this.lastEventTime, windowEvent.getType(), pointerCount, windowEvent.getEvent().getY(), windowEvent.getEvent().getX(), windowEvent.getEvent().getToolType(windowEvent.getEvent().getActionIndex())));
                    ++this.upDownCount;
                }
                // startComputation ignores this call while an earlier run is still live.
                if (this.moveCount >= 50 && this.upDownCount >= 50) {
                    this.startComputation();
                }
                // Advanced only for accepted events, so the next difference is measured from the
                // last stored event rather than from dropped ones.
                this.lastEventTime = windowEvent.getEvent().getEventTime();
            }
        }
        catch (Exception ex) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            ExceptionLogger.logException(ex);
        }
    }
    
    /**
     * Runs computeSensorData on the executor thread against this manager's shared state.
     */
    class SensorDataTask implements Callable<Pair<String, Long>>
    {
        @Override
        public Pair<String, Long> call() {
            return TouchManager.this.computeSensorData();
        }
    }
}
