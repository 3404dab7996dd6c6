/*
 * Gets the alias set on the device for a profiling run and reports it under the DEVICE_NAME key.
 * collect looks the alias up through the request's context holder and stores it, and fillResults
 * later copies the stored value into the result map.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class DeviceNameCollector extends Collector {
    private String deviceName; // aka device alias set on the device

    public DeviceNameCollector(final long timeoutInMs) {
        super(timeoutInMs);
    }

    @Override
    public void collect(CollectionRequest request, Map<String, String> contentMap) {
        AppContextHolder contextHolder = request.getCollectorTask();
        if (contextHolder == null) {
            // With no context holder an empty string is stored, so fillResults still writes the
            // key with a non-null value.
            deviceName = "";
            return;
        }

        deviceName = DeviceAliasHelper.getDeviceAlias(contextHolder);
        // A null alias is turned into an empty string.
        if (deviceName == null) {
            deviceName = "";
        }
    }

    @Override
    public void fillResults(Map<String, String> dataMap) {
        if (dataMap == null) {
            return;
        }

        // If collect has not run yet, deviceName is still null and is put as null.
        dataMap.put(ProfileKey.DEVICE_NAME.getKey(), deviceName);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_NAME;
    }
}
