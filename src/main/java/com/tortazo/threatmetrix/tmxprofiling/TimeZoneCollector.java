/*
 * Gathers the device's GMT and DST offsets and its default time zone ID, then writes them into a
 * result map under the fixed time zone keys. collect must run before fillResults: until it does,
 * the offsets are 0 and the name is null.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;
import java.util.TimeZone;

public class TimeZoneCollector extends Collector {
    private int gmtOffset;
    private int dstOffset;
    private String timeZoneName;

    public TimeZoneCollector(long timeout) {
        super(timeout);
    }

    @Override
    public void collect(CollectionRequest request, Map<String, String> requestParams) {
        // Resetting first means a failed read leaves zeros rather than values from an earlier run.
        gmtOffset = 0;
        dstOffset = 0;
        timeZoneName = null;
        TimeZoneReader.TimeZoneInfo coreInfo;
        coreInfo = new TimeZoneReader.TimeZoneInfo();
        // The offsets are copied only when the reader reports success; the zone ID is read in
        // either case.
        if (TimeZoneReader.fillTimeZoneInfo(coreInfo)) {
            dstOffset = coreInfo.dstOffset;
            gmtOffset = coreInfo.gmtOffset;
        }
        timeZoneName = TimeZone.getDefault().getID();
    }

    @Override
    public void fillResults(Map<String, String> destination) {
        // A null destination is ignored rather than raising an error.
        if (destination == null) {
            return;
        }
        DeviceInfoField deviceInfoFields = DeviceInfoField.TIMEZONE_GMT_OFFSET;
        // Offsets are written as decimal strings, for example "0" when the reader failed.
        destination.put(deviceInfoFields.key(), String.valueOf(gmtOffset));
        deviceInfoFields = DeviceInfoField.TIMEZONE_DST_DIFF;
        destination.put(deviceInfoFields.key(), String.valueOf(dstOffset));
        deviceInfoFields = DeviceInfoField.TIMEZONE_NAME;
        destination.put(deviceInfoFields.key(), timeZoneName);
    }

    @Override
    public Collector.CollectorType getCollectorType() {
        return Collector.CollectorType.COLLECTOR_TYPE_TIMEZONE_INFO;
    }
}
