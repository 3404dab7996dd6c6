package com.tortazo.threatmetrix;

/** Per-profile options: the session the profile is made for. */
public class TMXProfilingOptions {
    private String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }
}
