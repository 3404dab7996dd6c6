/*
 * Looks up the device locale string once and writes it into the result map under the agent-locale
 * key.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class LocaleCollector extends Collector {
    private String locale;

    public LocaleCollector(long collectorInterval) {
        super(collectorInterval);
    }

    @Override
    public void collect(CollectionRequest collectionRequest, Map<String, String> transactionHeader) {
        // The locale is cached after the first non-null lookup, so later collect calls reuse it.
        if (locale == null) {
            locale = DeviceInfo.getLocaleString();
        }
    }

    @Override
    public void fillResults(Map<String, String> ch) {
        // Nothing is written until a locale has been collected.
        if (ch == null || locale == null) {
            return;
        }

        ch.put(ProfileKey.AGENT_LOCALE.getKey(), locale);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_LOCALE_INFO;
    }
}
