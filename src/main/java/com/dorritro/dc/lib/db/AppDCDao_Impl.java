/*
 * Implements AppDCDao over a RoomDatabase. Writes use statement objects built in the constructor,
 * and reads copy each cursor row, column by column, into a new AppDC. Every write binds its
 * arguments, then runs inside a transaction that is marked successful only after the statement
 * returns, and ends that transaction in finally, so an exception rolls it back. Fixed-text writes
 * reuse one compiled statement each, taken with acquire and handed back with release. The two
 * IN-list methods build their SQL on every call, because the number of placeholders follows the
 * list size. Reads take a pooled RoomSQLiteQuery and always close the cursor and release the query
 * in finally.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorritro.dc.lib.db.entity.AppDC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the collected events (table app_dc). Every value reaches SQLite as a bound parameter.
 */
@SuppressWarnings("unchecked")
public final class AppDCDao_Impl implements AppDCDao {
  /**
   * The database every method runs on; the adapters and shared statements below compile their SQL
   * against it and join its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one AppDC; the column list in its SQL and the bind positions must stay in the same
   * order, because values are matched to placeholders by number alone.
   */
  private final EntityInsertionAdapter<AppDC> __insertionAdapterOfAppDC;

  /**
   * Removes a row by its id only; every other field of the passed AppDC is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppDC> __deletionAdapterOfAppDC;

  /**
   * Overwrites all sixteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<AppDC> __updateAdapterOfAppDC;

  /**
   * Compiled once and reused by deleteByCreateTime, which removes rows older than a cutoff
   * whatever their status.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreateTime;

  /**
   * Shared statement for deleteByStatus, where a row must pass both the status bound and the age
   * bound to be removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  /**
   * Shared statement for deleteTimeStatus; it uses the same age test as deleteByStatus, plus an
   * explicit match on status -1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeStatus;

  /**
   * Shared statement for updateStatus, which changes one column of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Only creates the adapter and statement objects; none of them compiles its SQL until it is
   * first acquired, so nothing runs against the database here.
   */
  public AppDCDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; insertAndReturnId in insert acquires it, binds one AppDC, executes it and
    // releases it again.
    this.__insertionAdapterOfAppDC = new EntityInsertionAdapter<AppDC>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL by nullif, so SQLite assigns a fresh key.
        return "INSERT OR ABORT INTO `app_dc` (`id`,`user_id`,`device_sn`,`event_public_id`,`event_public_name`,`event_public_key`,`event_public_data`,`event_public_data_base`,`event_public_data_type`,`time_start`,`time_end`,`use_time`,`canal_soft_code`,`product_model`,`create_time`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the sixteen placeholders in column order. Nullable strings are checked first because
      // a null cannot go through bindString; such values are stored as SQL NULL. Numeric fields
      // are bound as long directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppDC value) {
        // Position 1 feeds nullif(?, 0); any non-zero id is written as given rather than assigned
        // by SQLite.
        stmt.bindLong(1, value.getId());
        // The same null check and bindNull pattern repeats for each String column below.
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getDevice_sn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_sn());
        }
        if (value.getEvent_public_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent_public_id());
        }
        if (value.getEvent_public_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent_public_name());
        }
        if (value.getEvent_public_key() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEvent_public_key());
        }
        // Position 7 carries the event data text, which DCApp.save fills with Gson JSON;
        // queryByEventIdDataLast, queryLimitFirst and queryList later compare it as a whole
        // string.
        if (value.getEvent_public_data() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEvent_public_data());
        }
        // Data base and data type are nullable text, stored as NULL when unset; deleteBiggerData's
        // length sum then leaves such a row out entirely.
        if (value.getEvent_public_data_base() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvent_public_data_base());
        }
        if (value.getEvent_public_data_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEvent_public_data_type());
        }
        // Positions 10 to 12 hold start, end and duration; DCApp.save sets use_time to end minus
        // start, and this bind stores it unchanged.
        stmt.bindLong(10, value.getTime_start());
        stmt.bindLong(11, value.getTime_end());
        stmt.bindLong(12, value.getUse_time());
        // canal_soft_code sits at position 13, between the timing columns and product_model, in
        // both the SQL and the binds.
        if (value.getCanal_soft_code() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCanal_soft_code());
        }
        // product_model is bound as an integer, unlike the text columns around it.
        stmt.bindLong(14, value.getProduct_model());
        stmt.bindLong(15, value.getCreate_time());
        // status is the last position; DCApp.save writes 1 here, and the deletes, updateStatus and
        // the upload queries below all select rows on this column.
        stmt.bindLong(16, value.getStatus());
      }
    };
    // Deletion adapter used by delete; handle binds the entity and returns the number of rows
    // removed.
    this.__deletionAdapterOfAppDC = new EntityDeletionOrUpdateAdapter<AppDC>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes, so an entity whose other fields are out of date
        // still deletes the row.
        return "DELETE FROM `app_dc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDC value) {
        // The single placeholder is the id; an id with no row deletes nothing, and handle then
        // yields 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter used by update; it binds seventeen values, sixteen for SET and one for WHERE.
    this.__updateAdapterOfAppDC = new EntityDeletionOrUpdateAdapter<AppDC>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict instead of skipping the row. id appears
        // both in SET and in WHERE, each bound from the same getter, so the id written back equals
        // the id searched.
        return "UPDATE OR ABORT `app_dc` SET `id` = ?,`user_id` = ?,`device_sn` = ?,`event_public_id` = ?,`event_public_name` = ?,`event_public_key` = ?,`event_public_data` = ?,`event_public_data_base` = ?,`event_public_data_type` = ?,`time_start` = ?,`time_end` = ?,`use_time` = ?,`canal_soft_code` = ?,`product_model` = ?,`create_time` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDC value) {
        // Positions 1 to 16 follow the insert's order, but here id is bound plainly, with no
        // nullif, because it has to name an existing row.
        stmt.bindLong(1, value.getId());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getDevice_sn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_sn());
        }
        if (value.getEvent_public_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent_public_id());
        }
        if (value.getEvent_public_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent_public_name());
        }
        if (value.getEvent_public_key() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEvent_public_key());
        }
        if (value.getEvent_public_data() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEvent_public_data());
        }
        if (value.getEvent_public_data_base() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvent_public_data_base());
        }
        if (value.getEvent_public_data_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEvent_public_data_type());
        }
        // The timing columns at 10 to 12 are overwritten too, so an entity carrying old times puts
        // those old times back into the row.
        stmt.bindLong(10, value.getTime_start());
        stmt.bindLong(11, value.getTime_end());
        stmt.bindLong(12, value.getUse_time());
        if (value.getCanal_soft_code() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCanal_soft_code());
        }
        stmt.bindLong(14, value.getProduct_model());
        stmt.bindLong(15, value.getCreate_time());
        // status at 16 is written along with everything else; updateStatus is the way to change it
        // without rewriting the other columns.
        stmt.bindLong(16, value.getStatus());
        // Position 17 is the WHERE id; when no row has it, nothing changes and update returns 0.
        stmt.bindLong(17, value.getId());
      }
    };
    // Backs deleteByCreateTime, with one placeholder for the cutoff.
    this.__preparedStmtOfDeleteByCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with a cutoff of 1000, a row created at 999 is deleted and a row
        // created at 1000 stays.
        final String _query = "DELETE FROM app_dc WHERE create_time < ?";
        return _query;
      }
    };
    // Backs deleteByStatus; placeholder 1 is the status bound and placeholder 2 the cutoff.
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With status 1 and cutoff 1000, rows with status 1, 0 or any negative value that were
        // created before 1000 are removed; a row with status 2 stays at any age.
        final String _query = "DELETE FROM app_dc WHERE status <= ? AND create_time < ?";
        return _query;
      }
    };
    // Backs deleteTimeStatus; the age test comes first in this SQL, so its bind order is the
    // reverse of deleteByStatus.
    this.__preparedStmtOfDeleteTimeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status = -1 test only widens the match when the bound status is below -1. With -2,
        // rows at -1 and rows at -2 or lower are removed; with 0, the -1 test adds nothing,
        // because -1 <= 0 already holds.
        final String _query = "DELETE FROM app_dc WHERE create_time < ? AND (status = -1 OR status <= ?) ";
        return _query;
      }
    };
    // Backs updateStatus; placeholder 1 is the new status and placeholder 2 the row id.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the status column, so the row's timestamps and data are kept.
        final String _query = "UPDATE app_dc SET status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Called by DCApp.save on its single background thread, which ignores the result. Returns the
   * row id that SQLite reports for the new row.
   */
  @Override
  public long insert(final AppDC appDC) {
    // Room throws here if this is called from a coroutine context inherited from a suspending
    // transaction, where this blocking call could not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Opened before the insert so that a throw inside insertAndReturnId leaves nothing behind:
    // without setTransactionSuccessful, endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Acquires the shared insert statement, binds appDC, executes it and releases the statement;
      // a conflict under INSERT OR ABORT comes out of this call as an exception.
      final long _result = __insertionAdapterOfAppDC.insertAndReturnId(appDC);
      // Reached only when the insert returned normally, and only then does endTransaction commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is never left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row carrying user's id and returns the number of rows removed.
   */
  @Override
  public int delete(final AppDC user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires, binds, runs and releases the shared delete statement in one call.
      final int _total = __deletionAdapterOfAppDC.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every field of user over the row with the same id and returns how many rows changed, 0
   * when that id is absent.
   */
  @Override
  public int update(final AppDC user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict raised by UPDATE OR ABORT escapes from here, and the finally block
      // rolls the transaction back.
      final int _total = __updateAdapterOfAppDC.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row created strictly before createTime, of any status, and returns how many were
   * removed.
   */
  @Override
  public int deleteByCreateTime(final long createTime) {
    // The same coroutine transaction guard as in the other blocking calls.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; if another call still holds it, a fresh one is compiled
    // instead of waiting. Room refuses this on the main thread unless the database allows
    // main-thread queries.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreateTime.acquire();
    // Binding happens outside the transaction; only the execute runs inside it.
    _stmt.bindLong(1, createTime);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, 0 when no row is old enough.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handed back after the transaction ends, even after a throw; a statement that is never
      // released stays marked in use, and every later call would then compile a new one.
      __preparedStmtOfDeleteByCreateTime.release(_stmt);
    }
  }

  /**
   * Deletes rows whose status is at most status and that were created before createTime, and
   * returns the count.
   */
  @Override
  public int deleteByStatus(final int status, final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    // Placeholder order is status, then createTime, which matches this method's parameter order.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, createTime);
    __db.beginTransaction();
    try {
      // For example, status 1 and createTime 1000 count the removed rows with status 1 or lower
      // that were created before 1000.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally like the other shared statements, so the next deleteByStatus can reuse
      // it.
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  /**
   * eventId and eventData take no part in the statement; only createTime and status are bound.
   */
  @Override
  public int deleteTimeStatus(final String eventId, final String eventData, final long createTime, final int status) {
    // The guard comes before acquire, so a call from the wrong coroutine context throws before it
    // takes the shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeStatus.acquire();
    // createTime goes to placeholder 1 and status to 2, the reverse of this method's parameter
    // order, because the SQL tests age first.
    _stmt.bindLong(1, createTime);
    _stmt.bindLong(2, status);
    __db.beginTransaction();
    try {
      // For example, createTime 1000 and status 0 delete rows created before 1000 whose status is
      // -1 or at most 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeStatus.release(_stmt);
    }
  }

  /**
   * Sets one row's status and returns the number of rows changed, 0 when no row has this id.
   */
  @Override
  public int updateStatus(final long id, final int status) {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared statement in the same way as in deleteByCreateTime, so a concurrent
    // call gets its own compiled copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // status fills the SET placeholder and id the WHERE placeholder; swapping these binds would
    // write the id into status.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // 0 here means no row had this id, and nothing was written.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose ids are in the list, in one statement and one transaction, and returns
   * how many rows were removed.
   */
  @Override
  public int deleteByIds(final ArrayList<Long> ids) {
    // The guard runs before the SQL is built, so a call from the wrong context fails before
    // anything is compiled.
    __db.assertNotSuspendingTransaction();
    // One placeholder per id, each bound below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For three ids, the text becomes DELETE FROM app_dc WHERE id IN (?,?,?).
    _stringBuilder.append("DELETE FROM app_dc WHERE id IN (");
    final int _inputSize = ids.size();
    // An empty list appends no placeholder, which leaves IN () with nothing to bind.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on each call rather than through a shared statement, since the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions start at 1 and advance once per list element, in list order.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL; in SQL, id never equals NULL, so that element removes
      // nothing while the other ids still match.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after every id is bound, so a failure while binding never opens
    // it.
    __db.beginTransaction();
    try {
      // A duplicated id deletes its row once; the returned count is the number of rows removed,
      // not the list length.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public AppDC queryById(final long id) {
    final String _sql = "SELECT * FROM app_dc WHERE id = ?";
    // Takes a pooled query object sized for one argument; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; Room refuses it on the main thread unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read; the lookup throws if
      // a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Declared final and assigned on exactly one branch, so every path returns either a filled
      // AppDC or null.
      final AppDC _result;
      // Only the first row is read; any later rows stay in the cursor and are closed with it.
      if (_cursor.moveToFirst()) {
        _result = new AppDC();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        // Text columns go through isNull first, so an SQL NULL becomes a Java null; the same check
        // repeats for each text column below.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _result.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _result.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _result.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _result.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _result.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _result.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _result.setEvent_public_data_type(_tmpEventPublicDataType);
        // The long columns are read with getLong and no isNull check, unlike the text columns.
        _result.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _result.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _result.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _result.setCanal_soft_code(_tmpCanalSoftCode);
        // product_model is read back as a long, the type it is bound with on insert.
        _result.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        // status comes back through getInt, the same width that updateStatus binds.
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run whether the mapping succeeded or threw: closing frees the cursor, and
      // releasing returns the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The first row with this status, or null.
   */
  @Override
  public AppDC queryStateLatestOne(final int status) {
    // There is no ORDER BY, so the row returned is whichever matching row SQLite yields first, not
    // one chosen by id or create_time.
    final String _sql = "SELECT * FROM app_dc WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // status is the only bound value, so rows with any other status never reach the mapping.
    _statement.bindLong(1, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final AppDC _result;
      // Only the first matching row becomes an AppDC; the rest are never read.
      if (_cursor.moveToFirst()) {
        _result = new AppDC();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _result.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _result.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _result.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _result.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _result.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _result.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _result.setEvent_public_data_type(_tmpEventPublicDataType);
        _result.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _result.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _result.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _result.setCanal_soft_code(_tmpCanalSoftCode);
        _result.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        // null when no row has this status, just as queryById returns null for a missing id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to count rows with status at most status, created at or before createTime, highest
   * id first. Example: status 1, count 2 and createTime 1000, with row 4 (status 1, created 900),
   * row 5 (status 0, created 950) and row 6 (status 1, created 1100), give rows 5 then 4; row 6 is
   * too new.
   */
  @Override
  public List<AppDC> queryUploadLatestList(final int status, final int count, final long createTime) {
    // The age bound here is inclusive, create_time <= ?, unlike the strict < in the deletes, so a
    // row created exactly at createTime is returned.
    final String _sql = "SELECT * FROM app_dc WHERE status <= ? AND create_time <= ? ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows placeholder order (status, createTime, count), which differs from the
    // parameter order (status, count, createTime); putting count at position 2 would filter on the
    // wrong column.
    _statement.bindLong(1, status);
    _statement.bindLong(2, createTime);
    // In SQLite a negative LIMIT means no upper bound, and 0 returns no rows.
    _statement.bindLong(3, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per call and reused for every row in the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the cursor's count; the list is empty, never null, when nothing matches.
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      // Walks each row once, starting from before the first; the ORDER BY decides the list order.
      while (_cursor.moveToNext()) {
        final AppDC _item;
        // A fresh AppDC for each row, so no object is shared between list items.
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The oldest-first counterpart of queryUploadLatestList: exactly one status, create_time at or
   * after createTime, ascending id, at most count rows. Example: status 1, createTime 1000 and
   * count 50 return the first 50 status-1 rows created from 1000 on, lowest id first.
   */
  @Override
  public List<AppDC> queryUploadList(final int status, final int count, final long createTime) {
    // status is compared with = here, so rows with any other status, lower ones included, are left
    // out, unlike the <= in queryUploadLatestList.
    final String _sql = "SELECT * FROM app_dc WHERE status = ? AND create_time >= ? ORDER BY id ASC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bound in placeholder order (status, createTime, count), while the parameters arrive as
    // status, count, createTime.
    _statement.bindLong(1, status);
    _statement.bindLong(2, createTime);
    _statement.bindLong(3, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        // Each row's id is read back, so the caller can later pass it to updateStatus or
        // deleteByIds.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most the 100 newest rows for one event id, highest id first.
   */
  @Override
  public List<AppDC> queryByEventIdLast(final String eventId) {
    // The limit of 100 is fixed in the SQL, not taken as a parameter.
    final String _sql = "SELECT * FROM app_dc WHERE event_public_id = ? ORDER BY id DESC limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null eventId is bound as NULL; event_public_id = NULL is never true, so the result is then
    // an empty list rather than the rows that have a null event id.
    if (eventId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      // At most 100 iterations, because of the fixed limit.
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like queryByEventIdLast, but the data text must also match exactly. For rows saved by DCApp
   * this text is the Gson JSON of the event's map, so an event with no key/value pair is found
   * with eventData {}.
   */
  @Override
  public List<AppDC> queryByEventIdDataLast(final String eventId, final String eventData) {
    final String _sql = "SELECT * FROM app_dc WHERE event_public_id = ? AND event_public_data = ? ORDER BY id DESC limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Each of the two values is bound as NULL when null; a null in either one makes the result
    // empty, since = NULL never matches.
    if (eventId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventId);
    }
    if (eventData == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, eventData);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      // Every row found already has event_public_id and event_public_data equal to the arguments;
      // the loop still reads both back from the cursor.
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the SELECT SUM of the text lengths and returns it (0 for an empty table); len is not part
   * of the statement.
   */
  @Override
  public int deleteBiggerData(final long len) {
    // length() of a NULL column is NULL, which makes that row's whole sum NULL, and SUM skips NULL
    // values. Example: a row with id ab, name ab, data {}, data base x and type y adds 8; the same
    // row with a NULL type adds nothing.
    final String _sql = "SELECT SUM(length(event_public_data_base) + length(event_public_data) + length(event_public_id) + length(event_public_name) + length(event_public_data_type)) FROM app_dc";
    // No arguments: the statement is fixed text with no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so this branch is the one taken.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that have exactly this status.
   */
  @Override
  public int queryStatusCount(final int status) {
    // COUNT(*) always returns one row, so a status with no rows yields 0 from getInt, not from the
    // else branch.
    final String _sql = "SELECT COUNT(*) FROM app_dc WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For the listed values, returns one row per distinct event id: the row with the lowest id among
   * those that share it.
   */
  @Override
  public List<AppDC> queryByIds(final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner SELECT groups the matches by event_public_id and keeps the MIN(id) of each group;
    // the outer SELECT fetches those rows. Example: rows 3 and 7 share one event id and row 5 has
    // another; listing both event ids returns rows 3 and 5.
    _stringBuilder.append("SELECT * FROM app_dc WHERE id IN (SELECT MIN(id) FROM app_dc WHERE event_public_id IN (");
    final int _inputSize = ids.length;
    // One placeholder per array element; for two values, the text ends in IN (?,?) GROUP BY
    // event_public_id).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY event_public_id)");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the array length, so it has exactly as many argument slots as
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Each element is bound as a long at positions 1, 2 and onward, and compared with
    // event_public_id in the inner query.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list follows whatever order SQLite returns the outer rows in, since the outer SELECT
      // has no ORDER BY.
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      // One iteration per distinct event id that matched, since the outer query returns one row
      // per group.
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, up to 50,000, sorted by event_public_name in ascending order.
   */
  @Override
  public List<AppDC> queryByName() {
    // Rows with a NULL name sort first, because SQLite treats NULL as smaller than any value in
    // ascending order.
    final String _sql = "SELECT * FROM app_dc ORDER BY event_public_name ASC limit 50000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The whole result is built in memory at once, up to the 50,000-row cap.
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only the first of at most count rows is mapped, so a count of 0 yields null and any other
   * count yields at most one AppDC.
   */
  @Override
  public AppDC queryLimitFirst(final int count) {
    // Matches rows whose event id is neither empty nor NULL (a NULL fails the != test) and whose
    // data equals one of the two literal values exactly.
    final String _sql = "SELECT * FROM app_dc WHERE event_public_id != '' AND (event_public_data = '正常' OR event_public_data = 'Normal') limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final AppDC _result;
      // There is no ORDER BY, so which matching row comes first is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new AppDC();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _result.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _result.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _result.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _result.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _result.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _result.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _result.setEvent_public_data_type(_tmpEventPublicDataType);
        _result.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _result.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _result.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _result.setCanal_soft_code(_tmpCanalSoftCode);
        _result.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        // null both when nothing matches and when count is 0.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 100,000 rows whose data is set and is neither of the two literal values that
   * queryLimitFirst selects on.
   */
  @Override
  public List<AppDC> queryList() {
    // A NULL data value fails every != test, so rows with NULL data are left out along with the
    // empty ones.
    final String _sql = "SELECT * FROM app_dc WHERE event_public_data != '' AND (event_public_data != '正常' AND event_public_data != 'Normal') limit 100000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfEventPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_id");
      final int _cursorIndexOfEventPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_name");
      final int _cursorIndexOfEventPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_key");
      final int _cursorIndexOfEventPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data");
      final int _cursorIndexOfEventPublicDataBase = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_base");
      final int _cursorIndexOfEventPublicDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_public_data_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfCanalSoftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "canal_soft_code");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "product_model");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the cursor count and filled in cursor order; with no ORDER BY, that order is up
      // to SQLite.
      final List<AppDC> _result = new ArrayList<AppDC>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppDC _item;
        _item = new AppDC();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDevice_sn(_tmpDeviceSn);
        final String _tmpEventPublicId;
        if (_cursor.isNull(_cursorIndexOfEventPublicId)) {
          _tmpEventPublicId = null;
        } else {
          _tmpEventPublicId = _cursor.getString(_cursorIndexOfEventPublicId);
        }
        _item.setEvent_public_id(_tmpEventPublicId);
        final String _tmpEventPublicName;
        if (_cursor.isNull(_cursorIndexOfEventPublicName)) {
          _tmpEventPublicName = null;
        } else {
          _tmpEventPublicName = _cursor.getString(_cursorIndexOfEventPublicName);
        }
        _item.setEvent_public_name(_tmpEventPublicName);
        final String _tmpEventPublicKey;
        if (_cursor.isNull(_cursorIndexOfEventPublicKey)) {
          _tmpEventPublicKey = null;
        } else {
          _tmpEventPublicKey = _cursor.getString(_cursorIndexOfEventPublicKey);
        }
        _item.setEvent_public_key(_tmpEventPublicKey);
        final String _tmpEventPublicData;
        if (_cursor.isNull(_cursorIndexOfEventPublicData)) {
          _tmpEventPublicData = null;
        } else {
          _tmpEventPublicData = _cursor.getString(_cursorIndexOfEventPublicData);
        }
        _item.setEvent_public_data(_tmpEventPublicData);
        final String _tmpEventPublicDataBase;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataBase)) {
          _tmpEventPublicDataBase = null;
        } else {
          _tmpEventPublicDataBase = _cursor.getString(_cursorIndexOfEventPublicDataBase);
        }
        _item.setEvent_public_data_base(_tmpEventPublicDataBase);
        final String _tmpEventPublicDataType;
        if (_cursor.isNull(_cursorIndexOfEventPublicDataType)) {
          _tmpEventPublicDataType = null;
        } else {
          _tmpEventPublicDataType = _cursor.getString(_cursorIndexOfEventPublicDataType);
        }
        _item.setEvent_public_data_type(_tmpEventPublicDataType);
        _item.setTime_start(_cursor.getLong(_cursorIndexOfTimeStart));
        _item.setTime_end(_cursor.getLong(_cursorIndexOfTimeEnd));
        _item.setUse_time(_cursor.getLong(_cursorIndexOfUseTime));
        final String _tmpCanalSoftCode;
        if (_cursor.isNull(_cursorIndexOfCanalSoftCode)) {
          _tmpCanalSoftCode = null;
        } else {
          _tmpCanalSoftCode = _cursor.getString(_cursorIndexOfCanalSoftCode);
        }
        _item.setCanal_soft_code(_tmpCanalSoftCode);
        _item.setProduct_model(_cursor.getLong(_cursorIndexOfProductModel));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cleanup runs even if building one of the AppDC objects throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
