package com.tortazo.threatmetrix.tmxprofiling;

import android.util.Log;

/** Log tags and messages of the profiling code, on Android's log. */
public class LoggerFactory {
    private LoggerFactory() {
    }

    public static String getLogger(Class<?> type) {
        return "TMX/" + type.getSimpleName();
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static class Logger {
        /** Logs the message with {} replaced by the argument. */
        public static void warn(String tag, String format, Object arg) {
            Log.w(tag, format.replace("{}", String.valueOf(arg)));
        }
    }
}
