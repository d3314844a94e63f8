/*
 * Implements the AppDCRun data-access interface over the Room database's app_dc_run table, turning
 * each call into SQL and copying rows to and from AppDCRun objects. The constructor builds an
 * insert, a delete and an update adapter plus one reusable delete-by-time statement, all tied to
 * the same database, and the methods reuse them on every call. Each write runs inside a
 * transaction that commits only once its statement has finished. Each read runs a one-off query
 * and copies every cursor row into a new AppDCRun. Rows are matched by id, while time filters and
 * ordering use create_time.
 */
package com.dorritro.dc.lib.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorritro.dc.lib.db.entity.AppDCRun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppDCRunDao_Impl implements AppDCRunDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert; the adapter takes care of compiling and
   * caching its statement.
   */
  private final EntityInsertionAdapter<AppDCRun> __insertionAdapterOfAppDCRun;

  private final EntityDeletionOrUpdateAdapter<AppDCRun> __deletionAdapterOfAppDCRun;

  private final EntityDeletionOrUpdateAdapter<AppDCRun> __updateAdapterOfAppDCRun;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  public AppDCRunDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all six columns in the same order as the column list in createQuery, so any new column
    // has to be added to both places in step.
    this.__insertionAdapterOfAppDCRun = new EntityInsertionAdapter<AppDCRun>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick a fresh rowid. Any other
        // id replaces the row that already has that id: id 0 inserts a new row, while id 5
        // overwrites row 5.
        return "INSERT OR REPLACE INTO `app_dc_run` (`id`,`timestamp_start`,`timestamp_end`,`describe`,`status`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDCRun value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp_start());
        stmt.bindLong(3, value.getTimestamp_end());
        // describe is the only column that may be null. A null is bound as SQL NULL here, and the
        // queries below read it back as null.
        if (value.getDescribe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescribe());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getCreate_time());
      }
    };
    // Only the id is bound, so the other fields of the bean passed in play no part in which row is
    // deleted.
    this.__deletionAdapterOfAppDCRun = new EntityDeletionOrUpdateAdapter<AppDCRun>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_dc_run` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDCRun value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppDCRun = new EntityDeletionOrUpdateAdapter<AppDCRun>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched against, and bind passes the same value to both places,
        // so the key itself never changes. If no row has that id, nothing is written and the call
        // returns 0.
        return "UPDATE OR ABORT `app_dc_run` SET `id` = ?,`timestamp_start` = ?,`timestamp_end` = ?,`describe` = ?,`status` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDCRun value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp_start());
        stmt.bindLong(3, value.getTimestamp_end());
        if (value.getDescribe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescribe());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getCreate_time());
        stmt.bindLong(7, value.getId());
      }
    };
    // The statement is compiled once and shared between calls; deleteByTime acquires it before use
    // and has to release it afterwards.
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive: with createTime 1000, rows whose create_time is 1000 or 999 are
        // deleted and a row at 1001 is kept.
        final String _query = "DELETE FROM app_dc_run WHERE create_time <= ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AppDCRun bean) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row that was written, which for an id of 0 is the newly assigned
      // one.
      final long _result = __insertionAdapterOfAppDCRun.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw before setTransactionSuccessful, ending the transaction here rolls it
      // back, so a failed insert leaves the table as it was.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final AppDCRun bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the statement affected: 1 when the id exists and 0 when it
      // does not.
      final int _total = __deletionAdapterOfAppDCRun.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AppDCRun bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the number of rows updated, so 0 tells the caller that no row with this id
      // exists.
      final int _total = __updateAdapterOfAppDCRun.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByTime(final long createTime) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. Because the statement is shared, it has
    // to reach the release in the finally block even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the shared statement is handed back only once the
      // commit or rollback is done.
      __preparedStmtOfDeleteByTime.release(_stmt);
    }
  }

  @Override
  public List<AppDCRun> queryLatestOne() {
    // Columns are listed explicitly, so their positions 0 to 5 are known in advance and the loop
    // below reads them by index. LIMIT 1 returns at most one row, and which one it is when several
    // share the newest create_time is left to SQLite.
    final String _sql = "SELECT `app_dc_run`.`id` AS `id`, `app_dc_run`.`timestamp_start` AS `timestamp_start`, `app_dc_run`.`timestamp_end` AS `timestamp_end`, `app_dc_run`.`describe` AS `describe`, `app_dc_run`.`status` AS `status`, `app_dc_run`.`create_time` AS `create_time` FROM app_dc_run ORDER BY create_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When the table is empty the cursor has no rows and the result is an empty list, never
      // null.
      final List<AppDCRun> _result = new ArrayList<AppDCRun>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppDCRun _item;
        _item = new AppDCRun();
        _item.setId(_cursor.getLong(0));
        _item.setTimestamp_start(_cursor.getLong(1));
        _item.setTimestamp_end(_cursor.getLong(2));
        final String _tmpDescribe;
        if (_cursor.isNull(3)) {
          _tmpDescribe = null;
        } else {
          _tmpDescribe = _cursor.getString(3);
        }
        _item.setDescribe(_tmpDescribe);
        _item.setStatus(_cursor.getInt(4));
        _item.setCreate_time(_cursor.getLong(5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppDCRun> queryInterval(final long startTime, final long endTime) {
    // Both ends are inclusive and rows come back oldest first. If startTime is greater than
    // endTime no row can match, so the list is empty.
    final String _sql = "SELECT * FROM app_dc_run where create_time >= ? AND create_time <= ? ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves the column order up to the table, so each index is looked up by name; a
      // missing column throws instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestampStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_start");
      final int _cursorIndexOfTimestampEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_end");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<AppDCRun> _result = new ArrayList<AppDCRun>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppDCRun _item;
        _item = new AppDCRun();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTimestamp_start(_cursor.getLong(_cursorIndexOfTimestampStart));
        _item.setTimestamp_end(_cursor.getLong(_cursorIndexOfTimestampEnd));
        final String _tmpDescribe;
        if (_cursor.isNull(_cursorIndexOfDescribe)) {
          _tmpDescribe = null;
        } else {
          _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        }
        _item.setDescribe(_tmpDescribe);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps straight to long, int or String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
