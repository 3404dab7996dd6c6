/*
 * Reaches Google Play Services purely through reflection, so this code loads and runs whether or
 * not that library is present. A static ReflectionCache is built once when the class loads. If any
 * required class, field or method is missing, the cache stays null and every helper returns false
 * or null, or does nothing. With the cache in place, callers check service availability, read and
 * memoize the advertising ID, or build a LocationSession. That session is a Google API client
 * assembled through builder calls with dynamic proxies as callbacks, then connected and paired
 * with two location requests whose listeners are proxies over caller-supplied InvocationHandlers.
 * A null result from ReflectionHelper is treated as failure at every step.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DeviceHelpers
{
    /**
     * Exposed through getTag() so the nested proxy class logs under the same tag.
     */
    private static final String TAG = Logs.getTag(DeviceHelpers.class);
    /**
     * Names of static fields looked up on the location request class; they must match exactly or
     * the cache is not built.
     */
    private static final String PRIORITY_NO_POWER_FIELD = "PRIORITY_NO_POWER";
    private static final String PRIORITY_LOW_POWER_FIELD = "PRIORITY_LOW_POWER";
    private static final String PRIORITY_HIGH_ACCURACY_FIELD = "PRIORITY_HIGH_ACCURACY";
    private static final String PRIORITY_BALANCED_FIELD = "PRIORITY_BALANCED_POWER_ACCURACY";

    /**
     * Static fields read from the location services class: one is passed to addApi, the other
     * supplies the fused location object used by LocationSession.
     */
    private static final String API_FIELD = "API";
    private static final String FUSED_LOCATION_API_FIELD = "FusedLocationApi";

    /**
     * Method names resolved by ReflectionHelper.getMethod together with explicit parameter types;
     * a name or signature mismatch makes the whole cache null.
     */
    private static final String BUILD_METHOD = "build";
    private static final String CONNECT_METHOD = "connect";
    private static final String IS_SUCCESS_METHOD = "isSuccess";
    private static final String DISCONNECT_METHOD = "disconnect";
    private static final String ADD_API_METHOD = "addApi";
    private static final String SET_PRIORITY_METHOD = "setPriority";
    private static final String SET_INTERVAL_METHOD = "setInterval";
    private static final String SET_FASTEST_INTERVAL_METHOD = "setFastestInterval";
    private static final String ADD_CONNECTION_CALLBACKS_METHOD = "addConnectionCallbacks";
    private static final String ADD_ON_CONNECTION_FAILED_LISTENER_METHOD = "addOnConnectionFailedListener";
    private static final String SET_HANDLER_METHOD = "setHandler";
    private static final String SET_RESULT_CALLBACK_METHOD = "setResultCallback";
    private static final String GET_LAST_LOCATION_METHOD = "getLastLocation";
    private static final String REQUEST_LOCATION_UPDATES_METHOD = "requestLocationUpdates";
    private static final String REMOVE_LOCATION_UPDATES_METHOD = "removeLocationUpdates";

    /**
     * Public so caller-supplied InvocationHandlers can compare the invoked method's name against
     * these constants.
     */
    public static final String ON_LOCATION_CHANGED_METHOD = "onLocationChanged";
    public static final String ON_RESULT_METHOD = "onResult";
    private static final String IS_GOOGLE_PLAY_SERVICES_AVAILABLE_METHOD = "isGooglePlayServicesAvailable";
    private static final String GET_INSTANCE_METHOD = "getInstance";
    private static final String GET_ADVERTISING_ID_INFO_METHOD = "getAdvertisingIdInfo";
    private static final String GET_ID_METHOD = "getId";
    private static final String ON_CONNECTED_METHOD = "onConnected";
    private static final String ON_CONNECTION_SUSPENDED_METHOD = "onConnectionSuspended";
    private static final String ON_CONNECTION_FAILED_METHOD = "onConnectionFailed";

    /**
     * A single instance backs both the connection-callbacks proxy and the connection-failed proxy
     * built in createGoogleApiClient, so dispatch relies only on the method name and never on the
     * interface.
     */
    private static class ConnectionCallbackProxy implements InvocationHandler {
        @Nullable public final ConnectionListener listener;

        public ConnectionCallbackProxy(@Nullable ConnectionListener listener) {
            this.listener = listener;
        }

        @Override
        @Nullable
        public Object invoke(Object proxy, Method method, @Nullable Object[] args)
                throws Throwable {
            // Arguments to onConnected are ignored; the listener is told only that the service
            // connected.
            if (ON_CONNECTED_METHOD.equals(method.getName())) {
                if (listener != null) {
                    listener.onServiceConnected();
                }
                return null;
            } else if (ON_CONNECTION_SUSPENDED_METHOD.equals(method.getName())) {
                if (args != null && args.length > 0) {
                    Logs.error(DeviceHelpers.getTag(), "Connection to the Google Service is suspended, the error code is " + args[0]);
                }
                if (listener != null) {
                    listener.onConnectionFailed();
                }
                return null;
            } else if (ON_CONNECTION_FAILED_METHOD.equals(method.getName())) {
                if (args != null && args.length > 0) {
                    Logs.error(DeviceHelpers.getTag(), "Connection to the Google Service is failed. The error code is " + args[0]);
                }
                if (listener != null) {
                    listener.onConnectionFailed();
                }
                return null;
            } else {
                // Reached for Object methods such as toString, hashCode and equals that the proxy
                // forwards here, and for any other interface method, which gets null.
                return handleDefaultMethod(this, method, args);
            }
        }
    }

    /**
     * Memoized result of getAdvertisingId. Null means it was never fetched or the last attempt
     * failed, so later calls try again; once set, it is never cleared.
     */
    @Nullable private static String cachedAdvertisingId = null;

    @Nullable
    public static final ReflectionCache reflectionCache;

    static {
        // The constructor throws ReflectionException on the first missing piece. Catching it
        // leaves reflectionCache null for the life of the process, which every public helper
        // checks.
        ReflectionCache cache = null;
        try {
            cache = new ReflectionCache();
        } catch (ReflectionCache.ReflectionException exception) {
            Logs.Logger.error(TAG, "Can't get all requirements via reflection");
        }
        reflectionCache = cache;
    }

    public static class ReflectionCache {
        // Classes
        @Nonnull public final Class<?> apiBuilderClass;
        @Nonnull public final Class<?> connectionCallbacksClass;
        @Nonnull public final Class<?> connectionFailedClass;
        @Nonnull public final Class<?> locationServicesClass;
        @Nonnull public final Class<?> googleApiClass;
        @Nonnull public final Class<?> googleApiClientClass;
        @Nonnull public final Class<?> locationRequestClass;
        @Nonnull public final Class<?> locationListenerClass;
        @Nonnull public final Class<?> pendingResultClass;
        @Nonnull public final Class<?> statusClass;
        @Nonnull public final Class<?> resultCallbackClass;
        /**
         * Only one of these two classes has to load. The availability check uses whichever path
         * the constructor could resolve.
         */
        @Nullable public final Class<?> playUtilsClass;
        @Nullable public final Class<?> availabilityClass;

        // Methods
        @Nonnull public final Method buildMethod;
        @Nonnull public final Method connectMethod;
        @Nonnull public final Method addApiMethod;
        @Nonnull public final Method setHandlerMethod;
        @Nonnull public final Method setPriorityMethod;
        @Nonnull public final Method setIntervalMethod;
        @Nonnull public final Method setFastestIntervalMethod;
        @Nonnull public final Method addConnectionCallbacksMethod;
        @Nonnull public final Method addOnConnectionFailedListenerMethod;
        @Nonnull public final Method isSuccessMethod;
        @Nonnull public final Method disconnectMethod;
        @Nonnull public final Method setResultCallbackMethod;
        @Nonnull public final Method requestLocationUpdatesMethod;
        @Nonnull public final Method removeLocationUpdatesMethod;
        @Nonnull public final Method getLastLocationMethod;
        /**
         * Both may be null: getInstanceMethod when availabilityClass lacks it, and the
         * availability method depending on which lookup path applied.
         */
        @Nullable public final Method isGooglePlayServicesAvailableMethod;
        @Nullable public final Method getInstanceMethod;

        // Fields
        @Nonnull public final Field apiField;
        @Nonnull public final Field fusedLocationApiField;
        @Nonnull public final Field priorityNoPowerField;
        @Nonnull public final Field priorityLowPowerField;
        @Nonnull public final Field priorityHighAccuracyField;
        @Nonnull public final Field priorityBalancedPowerAccuracyField;

        // Field values
        @Nonnull public final Object priorityNoPower;
        @Nonnull public final Object priorityHighAccuracy;
        @Nonnull public final Object priorityBalancedPowerAccuracy;

        /**
         * Resolves in phases (classes, then fields, then methods, then constant values) and
         * validates each phase before the next uses it. For example,
         * fusedLocationApiField.getType() is needed for the method lookups, so the field must be
         * checked first.
         */
        public ReflectionCache() throws ReflectionException {
            Class<?> playUtilsClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_PLAY_UTILS);
            Class<?> availabilityClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_AVAILABILITY);

            Class<?> apiBuilderClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_API_BUILDER);
            Class<?> connectionCallbacksClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_CONNECTION_CALL_BACK);
            Class<?> connectionFailedClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_FAILED_CALL_BACK);
            Class<?> locationServicesClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_LOCATION_SERVICES);
            Class<?> googleApiClass = ReflectionHelper.loadClass(ReflectionHelper.GoogleClass.GOOGLE_API);
            Class<?> googleApiClientClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_API_CLIENT);
            Class<?> locationRequestClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_LOCATION_REQUEST);
            Class<?> locationListenerClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_LOCATION_LISTENER);
            Class<?> pendingResultClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_PENDING_RESULT);
            Class<?> statusClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_STATUS);
            Class<?> resultCallbackClass = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_RESULT_CALL_BACK);
            // Fails if both availability classes are missing or any single required class is
            // missing.
            if ((playUtilsClass == null && availabilityClass == null)
                    || apiBuilderClass == null || connectionCallbacksClass == null
                    || connectionFailedClass == null || locationServicesClass == null
                    || googleApiClass == null || googleApiClientClass == null
                    || locationRequestClass == null || locationListenerClass == null
                    || pendingResultClass == null || statusClass == null
                    || resultCallbackClass == null) {
                throw new ReflectionException();
            }
            this.playUtilsClass = playUtilsClass;
            this.availabilityClass = availabilityClass;
            this.apiBuilderClass = apiBuilderClass;
            this.connectionCallbacksClass = connectionCallbacksClass;
            this.connectionFailedClass = connectionFailedClass;
            this.locationServicesClass = locationServicesClass;
            this.googleApiClass = googleApiClass;
            this.googleApiClientClass = googleApiClientClass;
            this.locationRequestClass = locationRequestClass;
            this.locationListenerClass = locationListenerClass;
            this.pendingResultClass = pendingResultClass;
            this.statusClass = statusClass;
            this.resultCallbackClass = resultCallbackClass;

            // Static fields, read later with a null receiver.
            Field apiField =
                    ReflectionHelper.getField(locationServicesClass, API_FIELD);
            Field fusedLocationApiField = ReflectionHelper.getField(locationServicesClass,
                                                   FUSED_LOCATION_API_FIELD);
            Field priorityNoPowerField = ReflectionHelper.getField(locationRequestClass,
                                                  PRIORITY_NO_POWER_FIELD);
            Field priorityLowPowerField = ReflectionHelper.getField(locationRequestClass,
                                                   PRIORITY_LOW_POWER_FIELD);
            Field priorityHighAccuracyField = ReflectionHelper.getField(locationRequestClass,
                                                       PRIORITY_HIGH_ACCURACY_FIELD);
            // Its value becomes priorityBalancedPowerAccuracy, the default that toPriority maps
            // to.
            Field priorityBalancedFiled = ReflectionHelper.getField(locationRequestClass,
                                                   PRIORITY_BALANCED_FIELD);
            if (apiField == null || fusedLocationApiField == null || priorityNoPowerField == null
                    || priorityLowPowerField == null || priorityHighAccuracyField == null
                    || priorityBalancedFiled == null) {
                throw new ReflectionException();
            }
            this.apiField = apiField;
            this.fusedLocationApiField = fusedLocationApiField;
            this.priorityNoPowerField = priorityNoPowerField;
            this.priorityLowPowerField = priorityLowPowerField;
            this.priorityHighAccuracyField = priorityHighAccuracyField;
            this.priorityBalancedPowerAccuracyField = priorityBalancedFiled;

            // Builder methods each return a builder that becomes the receiver of the next call in
            // createGoogleApiClient.
            Method build = ReflectionHelper.getMethod(apiBuilderClass, BUILD_METHOD);
            Method addApi = ReflectionHelper.getMethod(apiBuilderClass, ADD_API_METHOD,
                    googleApiClass);
            Method addConnectionCallbacks = ReflectionHelper.getMethod(apiBuilderClass,
                                                      ADD_CONNECTION_CALLBACKS_METHOD, connectionCallbacksClass);
            Method addOnConnectionFailedListener = ReflectionHelper.getMethod(apiBuilderClass,
                                                             ADD_ON_CONNECTION_FAILED_LISTENER_METHOD, connectionFailedClass);
            Method setHandler = ReflectionHelper.getMethod(apiBuilderClass, SET_HANDLER_METHOD, Handler.class);
            Method connect = ReflectionHelper.getMethod(googleApiClientClass, CONNECT_METHOD);
            Method disconnect = ReflectionHelper.getMethod(googleApiClientClass, DISCONNECT_METHOD);
            Method isSuccess = ReflectionHelper.getMethod(statusClass, IS_SUCCESS_METHOD);
            Method setResultCallback = ReflectionHelper.getMethod(pendingResultClass,
                                                 SET_RESULT_CALLBACK_METHOD, resultCallbackClass);
            Method setPriority = ReflectionHelper.getMethod(locationRequestClass, SET_PRIORITY_METHOD, int.class);
            Method setInterval = ReflectionHelper.getMethod(locationRequestClass, SET_INTERVAL_METHOD, long.class);
            Method setFastestInterval = ReflectionHelper.getMethod(locationRequestClass,
                    SET_FASTEST_INTERVAL_METHOD, long.class);
            // Fused location methods are looked up on the declared type of the FusedLocationApi
            // field rather than on a fixed class, and with the exact parameter lists that
            // requestUpdates and removeUpdates pass.
            Method getLastLocation = ReflectionHelper.getMethod(fusedLocationApiField.getType(),
                                               GET_LAST_LOCATION_METHOD, googleApiClientClass);
            Method requestLocationUpdates = ReflectionHelper.getMethod(fusedLocationApiField.getType(),
                                                      REQUEST_LOCATION_UPDATES_METHOD, googleApiClientClass,
                                                      locationRequestClass, locationListenerClass, Looper.class);
            Method removeLocationUpdates = ReflectionHelper.getMethod(fusedLocationApiField.getType(),
                                                     REMOVE_LOCATION_UPDATES_METHOD, googleApiClientClass,
                                                     locationListenerClass);
            // All of these builder, client, status and location methods are mandatory.
            if (build == null || connect == null || isSuccess == null || disconnect == null
                    || addApi == null || setPriority == null || setInterval == null
                    || setFastestInterval == null || addConnectionCallbacks == null
                    || addOnConnectionFailedListener == null || setResultCallback == null
                    || getLastLocation == null || requestLocationUpdates == null
                    || removeLocationUpdates == null || setHandler == null) {
                throw new ReflectionException();
            }

            // The instance path is getInstance() followed by
            // isGooglePlayServicesAvailable(Context) on availabilityClass. If getInstance is
            // absent, the static method on playUtilsClass replaces the first lookup and becomes
            // mandatory.
            Method isGooglePlayServicesAvailable = ReflectionHelper.getMethod(availabilityClass,
                                                             IS_GOOGLE_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);
            Method getInstance = ReflectionHelper.getMethod(availabilityClass, GET_INSTANCE_METHOD);
            if (getInstance == null) {
                isGooglePlayServicesAvailable = ReflectionHelper.getMethod(playUtilsClass,
                                                          IS_GOOGLE_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);
                if (isGooglePlayServicesAvailable == null) {
                    throw new ReflectionException();
                }
            }

            this.buildMethod = build;
            this.connectMethod = connect;
            this.isSuccessMethod = isSuccess;
            this.disconnectMethod = disconnect;
            this.addApiMethod = addApi;
            this.setHandlerMethod = setHandler;
            this.setPriorityMethod = setPriority;
            this.setIntervalMethod = setInterval;
            this.setFastestIntervalMethod = setFastestInterval;
            this.addConnectionCallbacksMethod = addConnectionCallbacks;
            this.addOnConnectionFailedListenerMethod = addOnConnectionFailedListener;
            this.setResultCallbackMethod = setResultCallback;
            this.isGooglePlayServicesAvailableMethod = isGooglePlayServicesAvailable;
            this.getInstanceMethod = getInstance;
            this.requestLocationUpdatesMethod = requestLocationUpdates;
            this.removeLocationUpdatesMethod = removeLocationUpdates;
            this.getLastLocationMethod = getLastLocation;

            // Static constants, so the receiver is null. All four values must resolve for the
            // cache to be built.
            Object priorityNoPower = ReflectionHelper.getFieldValue(null, priorityNoPowerField);
            Object priorityLowPower = ReflectionHelper.getFieldValue(null, priorityLowPowerField);
            Object priorityHighAccuracy = ReflectionHelper.getFieldValue(null, priorityHighAccuracyField);
            Object priorityBalancedPower = ReflectionHelper.getFieldValue(null, priorityBalancedFiled);
            if (priorityNoPower == null || priorityLowPower == null || priorityHighAccuracy == null
                    || priorityBalancedPower == null) {
                throw new ReflectionException();
            }
            this.priorityNoPower = priorityNoPower;
            this.priorityHighAccuracy = priorityHighAccuracy;
            this.priorityBalancedPowerAccuracy = priorityBalancedPower;
        }

        /**
         * A non-static inner class, so it can only be created where a ReflectionCache instance is
         * in scope, as in the constructor above.
         */
        public class ReflectionException extends Exception {

        }
    }

    /**
     * True exactly when static initialization built the cache. The field is final, so the answer
     * never changes after class load.
     */
    public static boolean isReflectionReady() {
        return reflectionCache != null;
    }

    /**
     * Only an Integer result equal to 0 counts as available. The instance path is tried first; if
     * it yields no instance or a non-zero code, the same method is invoked again with a null
     * receiver, which serves the static playUtilsClass variant.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Captured once in a local so every use in this method sees the same reference.
        final ReflectionCache reflectCache = reflectionCache;
        if (context == null) {
            Logs.warning(TAG, "Null context");
            return false;
        }
        if (reflectCache == null) {
            return false;
        }
        // Static getInstance, hence the null receiver.
        Object instance = ReflectionHelper.invokeMethod(null,
                reflectCache.getInstanceMethod);
        if (instance != null) {
            Object result = ReflectionHelper.invokeMethod(instance,
                    reflectCache.isGooglePlayServicesAvailableMethod, context);
            if (result != null && result.equals(0)) {
                return true;
            }
        }
        // Second attempt through the static form. When it also fails or returns anything but 0,
        // the method returns false.
        Object result = ReflectionHelper.invokeMethod(null,
                reflectCache.isGooglePlayServicesAvailableMethod, context);
        return result != null && result.equals(0);
    }

    @Nullable
    public static String getAdvertisingId(Context context) {
        if (cachedAdvertisingId == null && DeviceHelpers.isGooglePlayServicesAvailable(context)) {
            // These classes are resolved per call and are not part of ReflectionCache, so their
            // absence disables only the advertising ID and leaves the location helpers working.
            Class<?> googleAdId = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_ADVERTISING_ID);
            Class<?> advertisingInfo = ReflectionHelper.loadClass(
                    ReflectionHelper.GoogleClass.GOOGLE_ADVERTISING_INFO);
            final Method getId =
                    ReflectionHelper.getMethod(advertisingInfo, GET_ID_METHOD);
            Method getAdvertisingInfoMethod =
                    ReflectionHelper.getMethod(googleAdId, GET_ADVERTISING_ID_INFO_METHOD, Context.class);
            // Any missing class or method returns null without caching, so the next call repeats
            // the lookup.
            if (googleAdId == null || advertisingInfo == null || getId == null
                    || getAdvertisingInfoMethod == null) {
                return null;
            }
            final Object advertisingIdInfo =
                    ReflectionHelper.invokeMethod(null, getAdvertisingInfoMethod, context);
            if (advertisingIdInfo != null) {
                Object adIdResult = ReflectionHelper.invokeMethod(advertisingIdInfo, getId);
                if (adIdResult != null) {
                    cachedAdvertisingId = String.valueOf(adIdResult);
                }
            }
        }
        return cachedAdvertisingId;
    }

    /**
     * Shared fallback for Object methods reaching a proxy handler. The caller passes its handler
     * rather than the proxy instance as the first argument, because calling hashCode on the proxy
     * itself would dispatch back into invoke. Given the handler, toString yields the literal
     * method name "toString". For equals with one argument, it returns true only when that
     * argument is the given object or a proxy backed by it. Otherwise it returns true when args is
     * null or does not hold exactly two elements, and compares the first two arguments when it does.
     */
    @Nullable
    public static Object handleDefaultMethod(@Nonnull Object proxy,
            @Nonnull Method method, @Nullable Object[] args) {
        if ("toString".equals(method.getName())) {
            return method.getName();
        } else if ("hashCode".equals(method.getName())) {
            return proxy.hashCode();
        } else if ("equals".equals(method.getName())) {
            if (args != null && args.length == 1) {
                return args[0] == proxy || (args[0] != null
                        && Proxy.isProxyClass(args[0].getClass())
                        && Proxy.getInvocationHandler(args[0]) == proxy);
            }
            return args == null || args.length != 2 || args[0].equals(args[1]);
        } else {
            return null;
        }
    }

    /**
     * status must be an instance of the Status class. Any result that is null or not a Boolean,
     * including the case where the cache is missing, counts as not successful.
     */
    public static boolean isResultSuccess(Object status) {
        final ReflectionCache reflectCache = reflectionCache;
        if (reflectCache == null) {
            return false;
        }
        Object success = ReflectionHelper.invokeMethod(status, reflectCache.isSuccessMethod);
        return success != null && success instanceof Boolean ? (Boolean) success : false;
    }

    /**
     * Callback for the Google API client connection. onServiceConnected follows onConnected, while
     * onConnectionFailed follows both a suspension and a failure, each possibly on the handler
     * given to createGoogleApiClient.
     */
    public interface ConnectionListener {
        void onServiceConnected();

        void onConnectionFailed();
    }

    /**
     * Builds the client in a fixed order: builder(Context), addConnectionCallbacks,
     * addOnConnectionFailedListener, addApi with the static API value, an optional setHandler,
     * then build and connect. Each builder call's return value is the next receiver, and a null at
     * any step returns null. The client is returned right after connect is invoked, and the
     * connection outcome arrives later through the listener.
     */
    private static Object createGoogleApiClient(Context context,
            @Nullable ConnectionListener listener, @Nullable Handler handler) {
        final ReflectionCache reflectCache = reflectionCache;
        if (reflectCache == null || !isGooglePlayServicesAvailable(context)) {
            return null;
        }
        ConnectionCallbackProxy proxy =
                new ConnectionCallbackProxy(listener);
        Object clientBuilder = ReflectionHelper.newInstance(reflectCache.apiBuilderClass,
                new Class[]{Context.class}, new Object[]{context});
        if (clientBuilder == null) {
            return null;
        }
        // Each proxy is created with its interface's own class loader; both wrap the same
        // ConnectionCallbackProxy.
        Object builder = ReflectionHelper.invokeMethod(clientBuilder,
                reflectCache.addConnectionCallbacksMethod,
                ReflectionHelper.createProxy(reflectCache.connectionCallbacksClass.getClassLoader(),
                        new Class[]{reflectCache.connectionCallbacksClass}, proxy));
        if (builder == null) {
            return null;
        }
        builder = ReflectionHelper.invokeMethod(builder,
                reflectCache.addOnConnectionFailedListenerMethod,
                ReflectionHelper.createProxy(reflectCache.connectionFailedClass.getClassLoader(),
                        new Class[]{reflectCache.connectionFailedClass}, proxy));
        if (builder == null) {
            return null;
        }
        builder = ReflectionHelper.invokeMethod(builder, reflectCache.addApiMethod,
                ReflectionHelper.getFieldValue(null, reflectCache.apiField));
        if (builder == null) {
            return null;
        }
        // Without a handler, the callback thread is whatever the client uses by default.
        if (handler != null) {
            builder = ReflectionHelper.invokeMethod(builder, reflectCache.setHandlerMethod, handler);
            if (builder == null) {
                return null;
            }
        }
        Object apiClient = ReflectionHelper.invokeMethod(builder, reflectCache.buildMethod);
        if (apiClient == null) {
            return null;
        }
        // The return value is ignored; success or failure is reported only through the
        // ConnectionListener.
        ReflectionHelper.invokeMethod(apiClient, reflectCache.connectMethod);
        return apiClient;
    }

    /**
     * Pairs one API client with two location requests: one at the caller's chosen priority and one
     * at the no-power priority. The listener fields are proxy objects implementing the location
     * listener interface, not the caller's InvocationHandlers.
     */
    public static class LocationSession {
        @Nonnull public final Object apiClient;
        @Nonnull public final Object locationRequest;
        @Nonnull public final Object noPowerLocationRequest;
        @Nullable public final Object locationListener;
        @Nullable public final Object noPowerLocationListener;

        public LocationSession(@Nonnull Object apiClient, @Nonnull Object locationRequest,
                @Nonnull Object noPowerLocationRequest, @Nullable Object locationListener,
                @Nullable Object noPowerLocationListener) {
            this.apiClient = apiClient;
            this.locationRequest = locationRequest;
            this.noPowerLocationRequest = noPowerLocationRequest;
            this.locationListener = locationListener;
            this.noPowerLocationListener = noPowerLocationListener;
        }

        /**
         * Fetches the static FusedLocationApi object on every call and registers the listener for
         * updates on the given looper. The returned pending result gets a result-callback proxy
         * wrapping handler, so handler receives that callback's invocations. If no pending result
         * is returned, no callback is attached and nothing is reported.
         */
        public void requestUpdates(Object locationRequest, Object locationListener,
                InvocationHandler handler, Looper looper) {
            final ReflectionCache reflectCache = reflectionCache;
            if (reflectCache == null) {
                return;
            }
            Object fluesLocationApi = ReflectionHelper.getFieldValue(null, reflectCache.fusedLocationApiField);
            Object pendingResult = ReflectionHelper.invokeMethod(fluesLocationApi,
                    reflectCache.requestLocationUpdatesMethod, apiClient, locationRequest,
                    locationListener, looper);
            if (pendingResult != null) {
                ReflectionHelper.invokeMethod(pendingResult,
                        reflectCache.setResultCallbackMethod,
                        ReflectionHelper.createProxy(reflectCache.resultCallbackClass.getClassLoader(),
                                new Class[]{reflectCache.resultCallbackClass}, handler));
            }
        }

        /**
         * Unregisters locationListener only. As in requestUpdates, handler receives the pending
         * result's callback when one is returned.
         */
        public void removeUpdates(InvocationHandler handler) {
            final ReflectionCache reflectCache = reflectionCache;
            if (reflectCache == null) {
                return;
            }
            Object fluesLocationApi = ReflectionHelper.getFieldValue(null, reflectCache.fusedLocationApiField);
            Object pendingResult = ReflectionHelper.invokeMethod(fluesLocationApi,
                    reflectCache.removeLocationUpdatesMethod, apiClient, locationListener);
            if (pendingResult != null) {
                ReflectionHelper.invokeMethod(pendingResult,
                        reflectCache.setResultCallbackMethod,
                        ReflectionHelper.createProxy(reflectCache.resultCallbackClass.getClassLoader(),
                                new Class[]{reflectCache.resultCallbackClass},
                                handler));
            }
        }

        /**
         * Registers both requests with the same handler and looper, so the handler receives result
         * callbacks for each registration in turn.
         */
        public void startUpdates(InvocationHandler handler, Looper looper) {
            requestUpdates(locationRequest, locationListener, handler, looper);
            requestUpdates(noPowerLocationRequest, noPowerLocationListener, handler, looper);
        }

        /**
         * Does nothing when the cache is missing; otherwise the disconnect return value is
         * ignored.
         */
        public void disconnect() {
            final ReflectionCache reflectCache = reflectionCache;
            if (reflectCache == null) {
                return;
            }
            ReflectionHelper.invokeMethod(apiClient, reflectCache.disconnectMethod);
        }
    }

    /**
     * Returns null when the cache is missing, Play Services is unavailable, or the client or
     * either request cannot be created. Both requests share interval and fastestInterval. For
     * example, interval 10000, fastestInterval 5000 and locationPower 3 produce a high-accuracy
     * request and a no-power request, both at 10000/5000.
     */
    @Nullable
    public static LocationSession createLocationSession(Context context, long interval,
            long fastestInterval, int locationPower,
            ConnectionListener listener, InvocationHandler locationListener,
            InvocationHandler noPowerLocationListener, Handler googleClientCallbackHandler) {
        final ReflectionCache reflectCache = reflectionCache;
        if (reflectCache == null) {
            return null;
        }
        Object apiClient = createGoogleApiClient(context, listener, googleClientCallbackHandler);
        if (apiClient == null) {
            return null;
        }
        // locationPower is translated by toPriority; the second request always uses the no-power
        // constant, whatever locationPower is.
        Object locationRequest = createLocationRequest(interval, fastestInterval,
                                                       toPriority(locationPower));
        Object noPowerLocationRequest =
                createLocationRequest(interval, fastestInterval, (Integer) reflectCache.priorityNoPower);
        if (locationRequest == null || noPowerLocationRequest == null) {
            return null;
        }
        // Both listener proxies implement the location listener interface and forward every call,
        // including onLocationChanged, to the matching InvocationHandler.
        Object locationListenerProxy =
                ReflectionHelper.createProxy(reflectCache.locationListenerClass.getClassLoader(),
                        new Class[]{reflectCache.locationListenerClass}, locationListener);
        Object noPowerLocationListenerProxy =
                ReflectionHelper.createProxy(reflectCache.locationListenerClass.getClassLoader(),
                        new Class[]{reflectCache.locationListenerClass},
                        noPowerLocationListener);
        return new LocationSession(apiClient, locationRequest, noPowerLocationRequest,
                locationListenerProxy, noPowerLocationListenerProxy);
    }

    /**
     * Uses the no-argument constructor (null parameter types and arguments) and then mutates that
     * instance through three setters whose return values are ignored. Returns null only when the
     * cache is missing or construction yields null.
     */
    private static Object createLocationRequest(long interval, long fastestInterval, int priority) {
        final ReflectionCache reflectCache = reflectionCache;
        Object locationRequest = null;
        if (reflectCache != null) {
            locationRequest = ReflectionHelper.newInstance(reflectCache.locationRequestClass, null, null);
            ReflectionHelper.invokeMethod(locationRequest, reflectCache.setIntervalMethod, interval);
            ReflectionHelper.invokeMethod(locationRequest, reflectCache.setFastestIntervalMethod, fastestInterval);
            ReflectionHelper.invokeMethod(locationRequest, reflectCache.setPriorityMethod, priority);
        }
        return locationRequest;
    }

    /**
     * Maps the caller's power level to a Play Services priority constant. 3 selects high accuracy;
     * 1, 2 and every other value fall into the default branch and select balanced power accuracy.
     * For example, 5 gives the balanced constant.
     */
    private static int toPriority(int priority) {
        final ReflectionCache reflectCache = reflectionCache;
        // Returned unchanged only when the cache is null; createLocationSession never reaches this
        // method in that case.
        int toPriority = 102;
        if (reflectCache != null) {
            switch (priority) {
            case 1:
            case 2:
            default:
                toPriority = (Integer) reflectCache.priorityBalancedPowerAccuracy;
                break;
            case 3:
                toPriority = (Integer) reflectCache.priorityHighAccuracy;
                break;
            }
        }
        return toPriority;
    }

    /**
     * Static accessor so the nested ConnectionCallbackProxy logs under the same tag as the outer
     * class.
     */
    public static String getTag() {
        return TAG;
    }
}
