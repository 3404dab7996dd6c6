/*
 * Defines the on-disk schema of a two-table SQLite store, AmNotifications and AmChannel, and the
 * hooks Room calls around it. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops
 * and validates both tables, writes a schema hash into room_master_table and passes open, create
 * and destructive-migration events on to any registered callbacks. createInvalidationTracker
 * watches the same two tables, clearAllTables empties both in one transaction before checkpointing
 * and vacuuming, and notificationsDao shares one DAO built on first use. Each statement goes
 * through an instrumentation wrapper when the handle is a platform SQLiteDatabase and through
 * plain execSQL otherwise.
 */
package com.peltatro.data.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peltatro.data.database.dao.AmNotificationsDao;
import com.peltatro.data.database.dao.AmNotificationsDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NotificationsDb_Impl extends NotificationsDb {
  /**
   * Volatile so the unlocked read in notificationsDao sees a DAO that is fully built once another
   * thread has published it.
   */
  private volatile AmNotificationsDao _amNotificationsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash string passed at the end of this call is the same value
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // A handle that is a platform SQLiteDatabase goes through the instrumentation wrapper, and
        // any other SupportSQLiteDatabase gets the same SQL through execSQL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `AmNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNotification` INTEGER NOT NULL, `statusNotification` TEXT NOT NULL)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `AmNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNotification` INTEGER NOT NULL, `statusNotification` TEXT NOT NULL)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `AmChannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idChannel` TEXT NOT NULL, `nameChannel` TEXT NOT NULL, `descriptionChannel` TEXT NOT NULL)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `AmChannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idChannel` TEXT NOT NULL, `nameChannel` TEXT NOT NULL, `descriptionChannel` TEXT NOT NULL)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // Row 42 holds the schema hash, and INSERT OR REPLACE keeps it to a single row however
        // many times the tables are created.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13069985b99fd1781248a3c94ec9ce02')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13069985b99fd1781248a3c94ec9ce02')");
        }
      }

      // Drops only the two entity tables and leaves room_master_table alone, then tells each
      // callback that a destructive migration took place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `AmNotifications`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `AmNotifications`");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `AmChannel`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `AmChannel`");
        }
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the invalidation tracker is initialised on it, and before
        // callbacks run, so both see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step, clearing FTS sync triggers so they do not interfere
        // while the schema changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because nothing needs to be restored after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds on disk. The result reports the first table that differs, giving its expected and
      // found forms. Column arguments are name, type, notNull, primary-key position, default and
      // origin, so id is nullable with key position 1, while every other column has notNull true
      // and key position 0.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAmNotifications = new HashMap<String, TableInfo.Column>(3);
        _columnsAmNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmNotifications.put("idNotification", new TableInfo.Column("idNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmNotifications.put("statusNotification", new TableInfo.Column("statusNotification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmNotifications = new TableInfo("AmNotifications", _columnsAmNotifications, _foreignKeysAmNotifications, _indicesAmNotifications);
        final TableInfo _existingAmNotifications = TableInfo.read(db, "AmNotifications");
        // Any difference, such as statusNotification stored as nullable on disk while notNull is
        // true here, returns a failure right away, and AmChannel is then never checked.
        if (! _infoAmNotifications.equals(_existingAmNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "AmNotifications(com.peltatro.data.database.entities.AmNotifications).\n"
                  + " Expected:\n" + _infoAmNotifications + "\n"
                  + " Found:\n" + _existingAmNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsAmChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsAmChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmChannel.put("idChannel", new TableInfo.Column("idChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmChannel.put("nameChannel", new TableInfo.Column("nameChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmChannel.put("descriptionChannel", new TableInfo.Column("descriptionChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmChannel = new TableInfo("AmChannel", _columnsAmChannel, _foreignKeysAmChannel, _indicesAmChannel);
        final TableInfo _existingAmChannel = TableInfo.read(db, "AmChannel");
        if (! _infoAmChannel.equals(_existingAmChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "AmChannel(com.peltatro.data.database.entities.AmChannel).\n"
                  + " Expected:\n" + _infoAmChannel + "\n"
                  + " Found:\n" + _existingAmChannel);
        }
        // Reached only when both tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13069985b99fd1781248a3c94ec9ce02", "ac68cfbc19a688786c52f9c4833d3a7d");
    // The open helper reuses the database name and context from the Room configuration, with the
    // RoomOpenHelper above as its lifecycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty and only the two entity
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AmNotifications","AmChannel");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a statement
      // throws, neither is.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `AmNotifications`");
      } else {
        _db.execSQL("DELETE FROM `AmNotifications`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `AmChannel`");
      } else {
        _db.execSQL("DELETE FROM `AmChannel`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction whether or not the deletes succeeded.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log pages into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  public AmNotificationsDao notificationsDao() {
    // Fast path with no lock once the DAO has been created.
    if (_amNotificationsDao != null) {
      return _amNotificationsDao;
    } else {
      // Double-checked locking on this database: the second null test stops two racing threads
      // from each building a DAO, so all callers get the same instance.
      synchronized(this) {
        if(_amNotificationsDao == null) {
          _amNotificationsDao = new AmNotificationsDao_Impl(this);
        }
        return _amNotificationsDao;
      }
    }
  }
}
