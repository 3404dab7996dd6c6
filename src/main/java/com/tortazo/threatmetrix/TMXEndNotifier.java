package com.tortazo.threatmetrix;

/** Told once when a profile ends, on the profiling thread. */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
