package com.tortazo.threatmetrix;

/** Holds the outcome type of a profile. */
public final class TMXProfilingHandle {
    private TMXProfilingHandle() {
    }

    /** The status of a finished profile and the session it was made for. */
    public static final class Result {
        private final TMXStatusCode status;
        private final String sessionID;

        Result(TMXStatusCode status, String sessionID) {
            this.status = status;
            this.sessionID = sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
