// Stand-in for the New Relic agent (not the real library), written for this project: calls pass through to the plain Android/Java call.
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    public static void execSQL(SQLiteDatabase db, String sql) { db.execSQL(sql); }
}
