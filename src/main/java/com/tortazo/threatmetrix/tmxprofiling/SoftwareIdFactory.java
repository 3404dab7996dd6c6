package com.tortazo.threatmetrix.tmxprofiling;

import java.util.UUID;

import javax.annotation.Nullable;

/** Gives the device's software id: the stored one, or a new random one that is stored. */
public class SoftwareIdFactory {
    private SoftwareIdFactory() {
    }

    public static String createSoftwareId(@Nullable SoftwareIdCookieStore cookieStore) {
        String softwareId = cookieStore == null ? null : cookieStore.read();
        if (StringUtils.isNullOrEmpty(softwareId)) {
            softwareId = UUID.randomUUID().toString().replace("-", "");
            if (cookieStore != null) {
                cookieStore.write(softwareId);
            }
        }
        return softwareId;
    }
}
