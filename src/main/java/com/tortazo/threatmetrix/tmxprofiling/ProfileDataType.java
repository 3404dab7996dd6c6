package com.tortazo.threatmetrix.tmxprofiling;

/** The kind of data a collection request asks for; the collectors on the profiling path read none. */
public class ProfileDataType {
}
