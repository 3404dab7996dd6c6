/*
 * Builds a software identifier through SoftwareIdFactory from an optional cookie store and reports
 * it under the DEVICE_SOFTWARE_ID key. collect creates the id at most once per instance and keeps
 * it in a field. fillResults copies it into the result map only when it is non-empty. The
 * collector reports itself as the cookie type.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DeviceSoftwareIdCollector extends Collector {
    /**
     * May be null; it is passed as is to SoftwareIdFactory.
     */
    @Nullable private final SoftwareIdCookieStore cookieStore;
    private String softwareId;

    public DeviceSoftwareIdCollector(final long timeoutInMs, SoftwareIdCookieStore cookieStore) {
        super(timeoutInMs);
        this.cookieStore = cookieStore;
    }

    @Override
    public void collect(final @Nonnull CollectionRequest request,
                        @SuppressWarnings("unused") final @Nonnull Map<String, String> contentMap) throws
            InterruptedException {
        AppContextHolder contextHolder = request.getCollectorTask();
        // Without a context holder no id is built, so fillResults adds nothing unless an earlier
        // call already built one.
        if (contextHolder == null) {
            return;
        }

        // The null check caches the id, so later collect calls on the same instance reuse the
        // first result.
        if (softwareId == null)
            softwareId = SoftwareIdFactory.createSoftwareId(this.cookieStore);
    }

    @Override
    public void fillResults(final @Nonnull Map<String, String> dataMap) {
        if (dataMap == null) {
            return;
        }

        if (!StringUtils.isNullOrEmpty(softwareId)) {
            dataMap.put(ProfileKey.DEVICE_SOFTWARE_ID.getKey(), softwareId);
        }
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_COOKIE;
    }
}
