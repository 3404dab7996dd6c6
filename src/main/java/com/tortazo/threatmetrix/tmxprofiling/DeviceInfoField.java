package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Locale;

/** Names of time zone attributes in the profile sent to the fingerprint server. */
public enum DeviceInfoField {
    TIMEZONE_GMT_OFFSET,
    TIMEZONE_DST_DIFF,
    TIMEZONE_NAME;

    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}
