package com.tortazo.threatmetrix.tmxprofiling;

import android.util.Log;

/** Reports an error that a collector caught, on Android's log. */
public class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Exception e) {
        Log.w("TMX", "collector error", e);
    }
}
