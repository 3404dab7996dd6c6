/*
 * Carries the inputs of one collection pass to a collector. The fields are set only by the
 * constructor and have no setters, so they cannot change through this class.
 * AdvertisingIdCollector reads two of them: it stops when getCollectorTask is null, and it uses a
 * non-empty getValue as the advertising id without reading the device.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import com.tortazo.threatmetrix.TMXProfilingOptions;

import java.util.Map;

public class CollectionRequest {

    private String value;

    private LocationModels.GenericLocation location;

    private TMXProfilingOptions options;

    private Map<String, String> params;

    private ProfileDataSource source;

    private String sessionId;

    private ProfileDataType dataType;

    private AppContextHolder collectorTask;

    /**
     * Leaves every field null, so AdvertisingIdCollector returns without collecting because
     * getCollectorTask is null.
     */
    public CollectionRequest() {}

    /**
     * Stores each argument as given, without checks; params keeps the caller's map reference, so
     * later changes by the caller show through getParams.
     */
    public CollectionRequest(AppContextHolder collectorTask, String sessionId, String value, ProfileDataType dataType,
            ProfileDataSource source, LocationModels.GenericLocation location,
            Map<String, String> params, TMXProfilingOptions options) {
        this.collectorTask = collectorTask;
        this.sessionId = sessionId;
        this.value = value;
        this.dataType = dataType;
        this.source = source;
        this.location = location;
        this.params = params;
        this.options = options;
    }

    public String getValue() {
        return value;
    }

    public LocationModels.GenericLocation getLocation() {
        return location;
    }

    public TMXProfilingOptions getOptions() {
        return options;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public ProfileDataSource getSource() {
        return source;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ProfileDataType getDataType() {
        return dataType;
    }

    public AppContextHolder getCollectorTask() {
        return collectorTask;
    }
}
