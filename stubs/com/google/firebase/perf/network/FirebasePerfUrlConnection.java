// Stand-in for Firebase Performance (not the real library), written for this project: passes the connection through.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) { return connection; }
}
