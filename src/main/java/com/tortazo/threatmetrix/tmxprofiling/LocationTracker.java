/*
 * Drives a location provider through a small state machine held in an atomic integer and forwards
 * each received Location to the configured receiver. start creates the provider, and its
 * connection callback moves the tracker to connected; from then on updateState requests updates
 * when not paused and removes them when paused. Provider results arrive through InvocationHandler
 * objects, which move the state forward on success or roll it back on failure. Transitions use
 * compareAndSet, so a callback that arrives after stop, or in an unexpected state, changes
 * nothing.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Connects to a location provider, requests and removes location updates
 * and forwards received locations to the receiver.
 */
public class LocationTracker implements DeviceHelpers.ServiceCallback {
    private static final String TAG = LogHelper.getTag(LocationTracker.class);

    /**
     * States run from INITIAL to CONNECTED to REQUESTING to ACTIVE, then through STOPPING back to
     * CONNECTED; FAILED is set by a failed connection or by stop and is left only by a new start.
     */
    private static final int STATE_INITIAL = 0;
    private static final int STATE_FAILED = -1;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_REQUESTING = 2;
    private static final int STATE_ACTIVE = 3;
    private static final int STATE_STOPPING = 4;

    private Context context;
    private HandlerThread handlerThread = null;
    private DeviceHelpers.LocationProvider provider;
    /**
     * Volatile because setPaused writes it and updateState reads it, and updateState also runs
     * inside result callbacks.
     */
    private volatile boolean paused = false;
    private final AtomicInteger state = new AtomicInteger(STATE_INITIAL);
    private LocationReceiver config;
    private LocationStateListener listener;

    private class LocationChangeHandler implements InvocationHandler {
        @Nullable
        @Override
        public Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            Object result = null;

            switch(method.getName()) {
                case "onLocationChanged":
                    // Locations are dropped before start has set the receiver and listener, and
                    // after stop has cleared the provider.
                    if (checkReady()) {
                        if (args != null && args.length > 0) {
                            final Location location = (Location) args[0];
                            config.onLocationChanged(location);
                        }
                    }
                    break;

                default:
                    // Any other method called on the proxy is delegated to
                    // DeviceHelpers.invokeDefault, and its result is returned.
                    result = DeviceHelpers.invokeDefault(this, method, args);
                    break;
            }

            return result;
        }
    }

    private class PermissionResultHandler implements InvocationHandler {
        /**
         * True when this handler answers a request for updates and false when it answers a
         * removal; it chooses which transition a result applies.
         */
        public final boolean requesting;

        public PermissionResultHandler(boolean requesting) {
            this.requesting = requesting;
        }

        @Nullable
        @Override
        public Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            Object result = null;

            switch(method.getName()) {
                case "onResult":
                    if (args != null && args.length > 0) {
                        if (DeviceHelpers.isSuccess(args[0])) {
                            handleGranted(requesting);
                        } else {
                            advanceState(requesting);
                        }
                    }
                    break;

                default:
                    result = DeviceHelpers.invokeDefault(this, method, args);
                    break;
            }

            return result;
        }

        /**
         * Failure undoes the pending move: a failed request returns REQUESTING to CONNECTED, and a
         * failed removal returns STOPPING to ACTIVE, so a later setPaused call can try again.
         */
        private void advanceState(boolean requesting) {
            if (!checkReady()) {
                return;
            }

            if (requesting) {
                state.compareAndSet(STATE_REQUESTING, STATE_CONNECTED);
            } else {
                state.compareAndSet(STATE_STOPPING, STATE_ACTIVE);
            }
        }

        private void handleGranted(boolean requesting) {
            if (!checkReady()) {
                return;
            }

            if (requesting) {
                // The listener is told only when this call wins the move from REQUESTING to
                // ACTIVE.
                if (state.compareAndSet(STATE_REQUESTING, STATE_ACTIVE)) {
                    listener.onLocationStarted();
                }
            } else {
                state.compareAndSet(STATE_STOPPING, STATE_CONNECTED);
            }

            // Applies any pause change made while the call was pending. For example, if
            // setPaused(true) ran during REQUESTING, stopLocation did nothing then; here the state
            // is ACTIVE, so the updates are removed at once.
            updateState();
        }
    }

    @Override
    public void onServiceConnected() {
        // Only the first connection from INITIAL counts; a tracker that is already connected or
        // FAILED ignores the callback.
        if (state.compareAndSet(STATE_INITIAL, STATE_CONNECTED)) {
            updateState();
        }
    }

    @Override
    public void onConnectionFailed() {
        state.set(STATE_FAILED);
    }

    public void setPaused(boolean value) {
        paused = value;
        updateState();
    }

    public void stop() {
        if (provider != null) {
            // FAILED is set before disconnecting so that pending results match no compareAndSet,
            // and clearing the provider makes checkReady false for any later callback.
            state.set(STATE_FAILED);
            provider.disconnect();
            provider = null;
        }
    }

    public boolean isActive() {
        // True for CONNECTED through STOPPING; false for INITIAL and for FAILED, which is -1.
        return state.get() > STATE_INITIAL;
    }

    public boolean start(Context context,
                         long timeoutPeriodMs,
                         long timeoutPeriodCycleS,
                         int minTimeInterval,
                         LocationReceiver config,
                         LocationStateListener listener,
                         HandlerThread handlerThread) {
        if(context == null) {
            LogHelper.log(TAG, "Null context");
            return false;
        }
        this.listener = listener;
        this.config = config;
        this.handlerThread = handlerThread;
        this.context = context;
        // Resetting to INITIAL lets a tracker that was stopped or failed earlier connect again.
        this.state.set(STATE_INITIAL);
        // handlerThread must be non-null here, because its looper backs the Handler passed to the
        // provider.
        provider = DeviceHelpers.createLocationProvider(context,
                timeoutPeriodMs,
                timeoutPeriodCycleS,
                minTimeInterval,
                this,
                new LocationChangeHandler(),
                new LocationChangeHandler(),
                new Handler(handlerThread.getLooper()));

        return (provider != null);
    }

    private boolean checkReady() {
        return provider != null && config != null && listener != null;
    }

    private void updateState() {
        if (paused) {
            stopLocation();
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        if (!checkReady()) {
            return;
        }
        ApiLevelGate.PermissionChecker permissionChecker = new ApiLevelGate.PermissionChecker(context);
        boolean useFine = permissionChecker.hasPermission(
                "android.permission.ACCESS_FINE_LOCATION",
                context.getPackageName()
        );

        boolean useCoarse = permissionChecker.hasPermission(
                "android.permission.ACCESS_COARSE_LOCATION",
                context.getPackageName()
        );

        // Updates are requested only when fine or coarse location permission is held; without
        // either, the state stays CONNECTED.
        if (useFine || useCoarse) {
            // The compareAndSet lets only one request start from CONNECTED, so repeated
            // updateState calls do not send duplicate requests.
            if (state.compareAndSet(STATE_CONNECTED, STATE_REQUESTING)) {
                provider.requestLocationUpdates(new PermissionResultHandler(true), handlerThread.getLooper());
            }
        }
    }

    private void stopLocation() {
        if (!checkReady()) {
            return;
        }

        // Removal starts only from ACTIVE; a pause made while REQUESTING is applied later, when
        // handleGranted calls updateState.
        if (state.compareAndSet(STATE_ACTIVE, STATE_STOPPING)) {
            provider.removeLocationUpdates(new PermissionResultHandler(false));
        }
    }
}
