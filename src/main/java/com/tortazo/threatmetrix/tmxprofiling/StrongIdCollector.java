/*
 * Gathers a hardware key profile while a collection request runs, then copies that key's profile
 * data into a caller's map. collectInfo builds a seed from the push token in srcParams and the
 * strong auth status in the request params. It then asks the request's HardwareKeyManager for a
 * key, or uses KeystoreHelper when the manager is absent or not initialized. The key is kept in a
 * field, so putCollectedData only has data after collectInfo has stored one.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class StrongIdCollector extends Collector {

    private static final String logTag = SystemProps.get(StrongIdCollector.class);
    /**
     * Written by collectInfo and read by putCollectedData; it keeps its earlier value when a later
     * collectInfo call finds no usable key source.
     */
    private HardwareKey hardwareKey = null;

    public StrongIdCollector(long statsExpiryTime, boolean enableCollectorOnBackgroundThread, boolean runCollectorInBackground) {
        super(statsExpiryTime, enableCollectorOnBackgroundThread, runCollectorInBackground);
    }

    @Override
    public void collectInfo(CollectionRequest request, Map<String, String> srcParams) throws InterruptedException {
        // If any required input is missing, collection does nothing and leaves the current key
        // untouched.
        if (srcParams == null || request.getDataType() == null || request.getCollectorTask() == null || request.getSource() == null)
            return;

        //Build seed for hardware key
        String seed = "";

        String pushToken = srcParams.get(ParamKey.FIREBASE_PUSH_TOKEN.getKey());

        if (pushToken != null) {
            // The push token comes first and the status is appended after it, so token "abc" with
            // status "1" gives seed "abc1". Either part is skipped when absent.
            seed = seed.concat(pushToken);
        }

        if (request.getParams() != null) {
            String strongAuthStatus = request.getParams().get(ParamKey.STRONG_AUTH_STATUS.getKey());
            if (strongAuthStatus != null) {
                seed = seed.concat(strongAuthStatus);
            }
        }

        HardwareKeyManager hardwareKeyManager = request.getDataType().getHardwareKeyManager();

        // An initialized manager takes priority over the keystore fallback.
        if (hardwareKeyManager != null && hardwareKeyManager.isInitialized()) {
            hardwareKey = hardwareKeyManager.getHardwareKey(request.getSource().identifier, seed, request.getCollectorTask().context);
        } else if (KeystoreHelper.isAvailable(request.getCollectorTask().context)) { //If hardwareKeyManager is unusable, fall back to the default hardware key
            hardwareKey = KeystoreHelper.buildProfile(request.getSource().identifier, request.getCollectorTask(), seed);
            SystemProps.Log.d(logTag, "Hardware key is available");
        }
    }

    @Override
    public void putCollectedData(Map<String, String> destination) {
        // Nothing is written until a key exists.
        if (destination != null && hardwareKey != null) {
            destination.putAll(hardwareKey.getProfileData());
        }
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_STRONG_ID;
    }
}
