package com.tortazo.threatmetrix.tmxprofiling;

import android.provider.Settings;

/** The name the user gave the device in its settings. */
public class DeviceAliasHelper {
    private DeviceAliasHelper() {
    }

    public static String getDeviceAlias(AppContextHolder contextHolder) {
        return Settings.Global.getString(contextHolder.context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }
}
