package com.tortazo.threatmetrix.tmxprofiling;

/** Location types of a collection request; the collectors on the profiling path read none. */
public class LocationModels {
    private LocationModels() {
    }

    public static class GenericLocation {
    }
}
