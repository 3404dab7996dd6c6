package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

/**
 * Collector for ADVERTISING_ID return it as result
 */

public class AdvertisingIdCollector extends Collector {
    private String advertisingId;

    public AdvertisingIdCollector(long timeout) {
        super(timeout);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_ADVERTISING_ID;
    }

    @Override
    public void fillParams(Map<String, String> params) {
        if (params == null) {
            //there are no params to fill
            return;
        }

        if (StringUtils.isNotEmpty(advertisingId)) {
            params.put(ParamKey.ADVERTISING_ID.getKey(), advertisingId);
        }
    }

    @Override
    public void collect(CollectionRequest collectionRequest, Map<String, String> map) throws
            InterruptedException {
        if (collectionRequest.getCollectorTask() == null) {
            //there is no collectorTask set to collect from
            return;
        }

        if (StringUtils.isNotEmpty(collectionRequest.getValue())) {
            //already got the advertising id value to use
            advertisingId = collectionRequest.getValue();
            return;
        }

        if (StringUtils.isEmpty(advertisingId)) {
            //only gets it if needed
            advertisingId = DeviceIdentifierReader.getDeviceIdentifier(collectionRequest.getCollectorTask());
        }
    }
}
