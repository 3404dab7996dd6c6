/*
 * Reads network operator and cell location details through the request task and writes them to the
 * result map, using empty strings for missing values.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class SubscriberCellCollector extends Collector {
    private String networkOperatorInfo;
    private String cellLocationInfo;

    public SubscriberCellCollector(long collectorInterval) {
        super(collectorInterval);
    }

    @Override
    public void collect(CollectionRequest collectionRequest, Map<String, String> transactionHeader) throws InterruptedException {
        // Without a task nothing is read, and values from an earlier collect stay.
        if (collectionRequest.getCollectorTask() == null) {
            return;
        }
        networkOperatorInfo = DeviceInfo.getNetworkOperatorInfo(collectionRequest.getCollectorTask());
        cellLocationInfo = DeviceInfo.getCellLocationInfo(collectionRequest.getCollectorTask());
    }

    @Override
    public void fillResults(Map<String, String> ch) {
        if (ch == null) {
            return;
        }
        String value = networkOperatorInfo;
        // Operator info is capped at 2048 characters, and null becomes an empty string.
        ch.put(ProfileKey.SUBSCRIBER_CELL_INFO.getKey(), value == null ? "" : TextHelper.truncate(value, 2048));
        // The cell location value is written without truncation.
        value = cellLocationInfo != null ? cellLocationInfo : "";
        ch.put(ProfileKey.SUBSCRIBER_CELL_ID.getKey(), value);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SUBSCRIBER;
    }
}
