// Stand-in for the New Relic agent (not the real library), written for this project: calls pass through to the plain Android/Java call.
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    public static ApplicationStateMonitor getInstance() { return INSTANCE; }

    public void activityStarted() {}

    public void activityStopped() {}
}
