package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the device's software id in the app's private preferences, so that it stays across profiles and starts. */
public class SoftwareIdCookieStore {
    private static final String KEY = "software_id";
    private final SharedPreferences preferences;

    public SoftwareIdCookieStore(Context context) {
        preferences = context.getSharedPreferences("tmx_profiling", Context.MODE_PRIVATE);
    }

    public String read() {
        return preferences.getString(KEY, null);
    }

    public void write(String softwareId) {
        preferences.edit().putString(KEY, softwareId).apply();
    }
}
