package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Locale;

/** Reads device settings for the collectors. */
public class DeviceInfo {
    private DeviceInfo() {
    }

    /** The default locale, such as en_US. */
    public static String getLocaleString() {
        return Locale.getDefault().toString();
    }
}
