package com.tortazo.threatmetrix;

import android.content.Context;

import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

/** What TMXProfiling.init needs: the app's context, the org, the fingerprint server and the time limits. */
public class TMXConfig {
    Context context;
    String orgId;
    String fpServer;
    TMXProfilingConnections connections = new TMXProfilingConnections();
    long profileTimeoutMillis = TimeUnit.SECONDS.toMillis(30);

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /** A host name (reached over https) or a whole base URL such as http://localhost:8089. */
    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnections connections) {
        this.connections = connections;
        return this;
    }

    public TMXConfig setProfileTimeout(long timeout, TimeUnit unit) {
        profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
