package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

/** One source of device attributes: collect reads them from the device, fillResults puts them into the profile. */
public abstract class Collector {

    /** @param optionBit the collector's bit in CollectionOptions, 0 for one that always runs */
    protected Collector(long optionBit) {
    }

    public abstract void collect(CollectionRequest request, Map<String, String> params) throws InterruptedException;

    public abstract void fillResults(Map<String, String> results);

    public abstract CollectorType getCollectorType();

    public enum CollectorType {
        COLLECTOR_TYPE_TIMEZONE_INFO,
        COLLECTOR_TYPE_DEVICE_NAME,
        COLLECTOR_TYPE_DISPLAY,
        COLLECTOR_TYPE_LOCALE_INFO,
        COLLECTOR_TYPE_PHONE_CALL,
        COLLECTOR_TYPE_COOKIE
    }
}
