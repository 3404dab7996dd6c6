package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Locale;

/** Names of display attributes in the profile sent to the fingerprint server. */
public enum ParamKey {
    DEVICE_DISPLAY_WIDTH_IN_PIXEL,
    DEVICE_DISPLAY_HEIGHT_IN_PIXEL,
    DEVICE_DISPLAY_NATIVE_BOUND_X,
    DEVICE_DISPLAY_NATIVE_BOUND_Y,
    DEVICE_DISPLAY_XDPI,
    DEVICE_DISPLAY_YDPI,
    DEVICE_DISPLAY_RESOLUTION;

    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
