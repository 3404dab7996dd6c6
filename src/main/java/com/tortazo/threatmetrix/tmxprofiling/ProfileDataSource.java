package com.tortazo.threatmetrix.tmxprofiling;

/** Server-given settings of a collection request; the collectors on the profiling path read none. */
public class ProfileDataSource {
}
