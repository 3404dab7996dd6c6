package com.tortazo.threatmetrix.tmxprofiling;

import java.util.TimeZone;

/** Reads the offsets of the default time zone in minutes. */
public class TimeZoneReader {
    private TimeZoneReader() {
    }

    public static boolean fillTimeZoneInfo(TimeZoneInfo info) {
        TimeZone zone = TimeZone.getDefault();
        info.gmtOffset = zone.getRawOffset() / 60000;
        info.dstOffset = zone.getDSTSavings() / 60000;
        return true;
    }

    public static class TimeZoneInfo {
        public int gmtOffset;
        public int dstOffset;
    }
}
