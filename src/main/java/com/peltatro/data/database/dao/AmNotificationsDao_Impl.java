/*
 * Implements AmNotificationsDao on a Room database. Each write goes through a prepared-statement
 * adapter built once in the constructor and runs inside its own transaction. Each read acquires a
 * RoomSQLiteQuery, runs it through DBUtil.query and turns cursor rows into entities with one of
 * the two private converters. The database handle and the adapters are the only state, all final
 * and set in the constructor, and every public method calls assertNotSuspendingTransaction before
 * touching the database.
 */
package com.peltatro.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltatro.data.database.entities.AmChannel;
import com.peltatro.data.database.entities.AmNotifications;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmNotificationsDao_Impl implements AmNotificationsDao {
  // Database handle that every adapter is bound to; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Plain insert with OR ABORT, so a conflicting row makes the statement fail instead of being
  // overwritten.
  private final EntityInsertionAdapter<AmNotifications> __insertionAdapterOfAmNotifications;

  // Insert with OR REPLACE, used by insertAll and insertById: a row that conflicts with an
  // existing one removes that row and takes its place.
  private final EntityInsertionAdapter<AmNotifications> __insertionAdapterOfAmNotifications_1;

  // Channel insert with OR REPLACE, used by insertChannel, so saving a conflicting channel
  // overwrites it.
  private final EntityInsertionAdapter<AmChannel> __insertionAdapterOfAmChannel;

  // Deletes by the id column alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<AmNotifications> __deletionAdapterOfAmNotifications;

  // Rewrites all three columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AmNotifications> __updateAdapterOfAmNotifications;

  private final EntityDeletionOrUpdateAdapter<AmChannel> __updateAdapterOfAmChannel;

  // Builds every statement adapter up front, each pairing an SQL string with a bind method that
  // fills its placeholders in column order.
  public AmNotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmNotifications = new EntityInsertionAdapter<AmNotifications>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AmNotifications` (`id`,`idNotification`,`statusNotification`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmNotifications value) {
        // getId returns a boxed value, so a missing id is bound as SQL NULL rather than a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // idNotification is a primitive, so it is always bound and never NULL.
        stmt.bindLong(2, value.getIdNotification());
        if (value.getStatusNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatusNotification());
        }
      }
    };
    this.__insertionAdapterOfAmNotifications_1 = new EntityInsertionAdapter<AmNotifications>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AmNotifications` (`id`,`idNotification`,`statusNotification`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmNotifications value) {
        // Same binding as the OR ABORT adapter; only the conflict clause differs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdNotification());
        if (value.getStatusNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatusNotification());
        }
      }
    };
    this.__insertionAdapterOfAmChannel = new EntityInsertionAdapter<AmChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AmChannel` (`id`,`idChannel`,`nameChannel`,`descriptionChannel`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmChannel value) {
        // Every channel column is boxed or a String, so each one is checked and bound as NULL when
        // absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdChannel());
        }
        if (value.getNameChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameChannel());
        }
        if (value.getDescriptionChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescriptionChannel());
        }
      }
    };
    this.__deletionAdapterOfAmNotifications = new EntityDeletionOrUpdateAdapter<AmNotifications>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AmNotifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmNotifications value) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAmNotifications = new EntityDeletionOrUpdateAdapter<AmNotifications>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in SET, where it writes the same value back, and once in
        // WHERE to pick the row.
        return "UPDATE OR ABORT `AmNotifications` SET `id` = ?,`idNotification` = ?,`statusNotification` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmNotifications value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdNotification());
        if (value.getStatusNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatusNotification());
        }
        // The fourth placeholder repeats the id for the WHERE clause; a null id matches no row, so
        // the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__updateAdapterOfAmChannel = new EntityDeletionOrUpdateAdapter<AmChannel>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: four SET values followed by the id again for the WHERE clause.
        return "UPDATE OR ABORT `AmChannel` SET `id` = ?,`idChannel` = ?,`nameChannel` = ?,`descriptionChannel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdChannel());
        }
        if (value.getNameChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameChannel());
        }
        if (value.getDescriptionChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescriptionChannel());
        }
        // Repeats the id for the WHERE clause; a null id leaves the table untouched.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<AmNotifications> amNotifications) {
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back. For example, with three items where the
    // second fails, none are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmNotifications_1.insert(amNotifications);
      // Marking success must be the last step in the try block; endTransaction in finally commits
      // only when this mark was set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertById(final AmNotifications amNotifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same replace adapter as insertAll, applied to a single entity.
      __insertionAdapterOfAmNotifications_1.insert(amNotifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChannel(final AmChannel amChannel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace semantics mean that saving a channel that conflicts with a stored one overwrites
      // it rather than failing.
      __insertionAdapterOfAmChannel.insert(amChannel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AmNotifications amNotifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-only delete statement inside a transaction, so a failure rolls back cleanly.
      __deletionAdapterOfAmNotifications.handle(amNotifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AmNotifications amNotifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR ABORT update, so a constraint violation fails the statement and the
      // transaction is rolled back.
      __updateAdapterOfAmNotifications.handle(amNotifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChannel(final AmChannel amChannel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAmChannel.handle(amChannel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AmNotifications> getAll() {
    final String _sql = "SELECT * FROM AmNotifications";
    // The statement takes zero arguments; it is taken from Room's pool and must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the row count; an empty table gives an empty list, never null.
      final List<AmNotifications> _result = new ArrayList<AmNotifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AmNotifications _item;
        _item = __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmNotifications(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled statement is released, on both the success
      // and exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AmNotifications getById(final int id) {
    // Returns the first row whose id equals the argument, or null when no row matches; the int is
    // bound as a long.
    final String _sql = "SELECT * FROM AmNotifications WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AmNotifications _result;
      // Only the first row is read; if several rows matched, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmNotifications(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmChannel> getAllChannel() {
    // Reads every channel row into a list in cursor order, empty when the table is empty.
    final String _sql = "SELECT * FROM AmChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AmChannel> _result = new ArrayList<AmChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AmChannel _item;
        _item = __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmChannel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AmChannel getIdChannel(final String channelId) {
    final String _sql = "SELECT * FROM AmChannel WHERE idChannel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelId is bound as NULL, and idChannel = NULL is never true, so the method then
    // returns null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AmChannel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmChannel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AmChannel getChannelByOrder() {
    // Sorting by id descending and reading only the first row yields the channel with the largest
    // id. For example, ids 1, 4 and 7 give the row with id 7. An empty table yields null.
    final String _sql = "SELECT * FROM AmChannel ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AmChannel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmChannel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column index by name on every call; an index of -1 means the result set lacks
  // that column and the field falls back to a default.
  private AmNotifications __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmNotifications(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIdNotification = cursor.getColumnIndex("idNotification");
    final int _cursorIndexOfStatusNotification = cursor.getColumnIndex("statusNotification");
    final Integer _tmpId;
    // The id becomes null when the column is missing or holds NULL; otherwise the stored value is
    // read as an int.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpIdNotification;
    // A missing idNotification column yields 0; there is no null check because the field is a
    // primitive.
    if (_cursorIndexOfIdNotification == -1) {
      _tmpIdNotification = 0;
    } else {
      _tmpIdNotification = cursor.getInt(_cursorIndexOfIdNotification);
    }
    final String _tmpStatusNotification;
    if (_cursorIndexOfStatusNotification == -1) {
      _tmpStatusNotification = null;
    } else {
      _tmpStatusNotification = cursor.getString(_cursorIndexOfStatusNotification);
    }
    // Constructor arguments follow the order id, idNotification, statusNotification.
    final AmNotifications _res = new com.peltatro.data.database.entities.AmNotifications(_tmpId,_tmpIdNotification,_tmpStatusNotification);
    return _res;
  }

  private AmChannel __entityCursorConverter_comPeltatroDataDatabaseEntitiesAmChannel(
      final Cursor cursor) {
    // Same approach as the notification converter: column indexes are resolved by name and a -1
    // falls back to a default.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIdChannel = cursor.getColumnIndex("idChannel");
    final int _cursorIndexOfNameChannel = cursor.getColumnIndex("nameChannel");
    final int _cursorIndexOfDescriptionChannel = cursor.getColumnIndex("descriptionChannel");
    final Integer _tmpId;
    // As with notifications, the id is null when the column is missing or stored as NULL.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpIdChannel;
    // Each string column becomes null when it is missing from the cursor.
    if (_cursorIndexOfIdChannel == -1) {
      _tmpIdChannel = null;
    } else {
      _tmpIdChannel = cursor.getString(_cursorIndexOfIdChannel);
    }
    final String _tmpNameChannel;
    if (_cursorIndexOfNameChannel == -1) {
      _tmpNameChannel = null;
    } else {
      _tmpNameChannel = cursor.getString(_cursorIndexOfNameChannel);
    }
    final String _tmpDescriptionChannel;
    if (_cursorIndexOfDescriptionChannel == -1) {
      _tmpDescriptionChannel = null;
    } else {
      _tmpDescriptionChannel = cursor.getString(_cursorIndexOfDescriptionChannel);
    }
    // Constructor arguments follow the order id, idChannel, nameChannel, descriptionChannel.
    final AmChannel _res = new com.peltatro.data.database.entities.AmChannel(_tmpId,_tmpIdChannel,_tmpNameChannel,_tmpDescriptionChannel);
    return _res;
  }
}
