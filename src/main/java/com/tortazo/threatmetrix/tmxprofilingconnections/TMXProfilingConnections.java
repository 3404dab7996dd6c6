package com.tortazo.threatmetrix.tmxprofilingconnections;

import java.util.concurrent.TimeUnit;

/** How the profile is sent: the time each connection attempt may take and how often a failed one is retried. */
public class TMXProfilingConnections {
    private long connectionTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
    private int retryTimes;

    public TMXProfilingConnections setConnectionTimeout(long timeout, TimeUnit unit) {
        connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public long getConnectionTimeoutMillis() {
        return connectionTimeoutMillis;
    }

    public int getRetryTimes() {
        return retryTimes;
    }
}
