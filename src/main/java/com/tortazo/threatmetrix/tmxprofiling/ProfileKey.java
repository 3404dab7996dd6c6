package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Locale;

/** Names of device attributes in the profile sent to the fingerprint server. */
public enum ProfileKey {
    AGENT_LOCALE,
    DEVICE_NAME,
    DEVICE_SOFTWARE_ID,
    IN_CALL_STATUS;

    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
