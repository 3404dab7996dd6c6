package com.tortazo.threatmetrix.tmxprofiling;

public class ApiLevelGate {
    private ApiLevelGate() {
    }

    public static class Clock {
        public static long now() {
            return System.currentTimeMillis();
        }

        public static long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
