/*
 * Stores and reads temperature samples in the thermal table through a RoomDatabase. An insert
 * binds every field of one ThermalEntity in a fixed order and runs in its own transaction, then
 * returns the row id. Each query binds one string argument and runs a SELECT ordered by
 * create_time. It looks up the column positions by name once, then turns each cursor row into a
 * new ThermalEntity. The database and the insertion adapter are set once in the constructor and
 * shared by every call, while the query statements are taken per call and released when the cursor
 * is closed.
 */
package com.dorritro.lib.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorritro.lib.core.db.entity.ThermalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the samples of monitor recordings, one row per sample in the thermal table.
 */
public final class ThermalDao_Impl implements ThermalDao {
  /**
   * Database every method runs against; it supplies both the transactions and the cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding of an entity's fields to its twelve placeholders; only
   * insert uses it.
   */
  private final EntityInsertionAdapter<ThermalEntity> __insertionAdapterOfThermalEntity;

  public ThermalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermalEntity = new EntityInsertionAdapter<ThermalEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite assigns the key of a new sample.
        return "INSERT OR ABORT INTO `thermal` (`id`,`thermal_id`,`user_id`,`thermal`,`thermal_max`,`thermal_min`,`sn`,`info`,`type`,`start_time`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list of createQuery: 1 id, 2 thermal_id, 3 user_id,
      // 4 to 6 the three temperatures, 7 sn, 8 info, 9 type, 10 to 12 the times. Reordering one
      // side without the other writes values into the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ThermalEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getThermalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThermalId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        // The float temperatures widen to double for binding, and the widening is exact, so
        // getFloat in the queries gives back the same float: 36.6f binds as 36.599998474121094 and
        // reads back as 36.6f.
        stmt.bindDouble(4, value.getThermal());
        stmt.bindDouble(5, value.getThermalMax());
        stmt.bindDouble(6, value.getThermalMin());
        if (value.getSn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSn());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfo());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // Times are bound as plain longs; create_time is the column both queries sort on.
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getUpdateTime());
      }
    };
  }

  /**
   * On success the transaction is marked successful before endTransaction commits it. If
   * insertAndReturnId throws, for example on a constraint hit under INSERT OR ABORT,
   * endTransaction in finally rolls back and the exception reaches the caller. The result is the
   * row id SQLite gave the new row, which is a fresh key when the entity's id was 0.
   */
  @Override
  public long insert(ThermalEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfThermalEntity.insertAndReturnId(entity);
      // Must come before endTransaction, or the insert is rolled back even though it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the samples of one recording by create_time, oldest first. An unknown thermalId gives
   * an empty list.
   */
  @Override
  public List<ThermalEntity> queryByThermalId(final String thermalId) {
    final String _sql = "SELECT * FROM thermal WHERE thermal_id = ? ORDER BY create_time";
    // Takes a one-argument statement from Room's pool; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since thermal_id = NULL is never true in SQL, the result is then
    // an empty list.
    if (thermalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thermalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once before the loop, so a missing column throws before any row is
      // read, and each row then reads by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThermalId = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfThermal = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal");
      final int _cursorIndexOfThermalMax = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_max");
      final int _cursorIndexOfThermalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_min");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized to the row count; rows with equal create_time come back in an order SQLite does
      // not fix.
      final List<ThermalEntity> _result = new ArrayList<ThermalEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThermalEntity _item;
        _item = new ThermalEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpThermalId;
        // String columns are checked for NULL first and passed on as null; the float and long
        // columns are read directly.
        if (_cursor.isNull(_cursorIndexOfThermalId)) {
          _tmpThermalId = null;
        } else {
          _tmpThermalId = _cursor.getString(_cursorIndexOfThermalId);
        }
        _item.setThermalId(_tmpThermalId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _item.setThermal(_cursor.getFloat(_cursorIndexOfThermal));
        _item.setThermalMax(_cursor.getFloat(_cursorIndexOfThermalMax));
        _item.setThermalMin(_cursor.getFloat(_cursorIndexOfThermalMin));
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item.setInfo(_tmpInfo);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same binding, column lookup and row mapping as queryByThermalId, but filtered on user_id.
   * Samples of all that user's recordings come back mixed, sorted only by create_time; grouping on
   * thermalId separates them by recording. A null userId likewise gives an empty list.
   */
  @Override
  public List<ThermalEntity> queryByUserId(final String userId) {
    final String _sql = "SELECT * FROM thermal WHERE user_id = ? ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThermalId = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfThermal = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal");
      final int _cursorIndexOfThermalMax = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_max");
      final int _cursorIndexOfThermalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "thermal_min");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ThermalEntity> _result = new ArrayList<ThermalEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThermalEntity _item;
        _item = new ThermalEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpThermalId;
        if (_cursor.isNull(_cursorIndexOfThermalId)) {
          _tmpThermalId = null;
        } else {
          _tmpThermalId = _cursor.getString(_cursorIndexOfThermalId);
        }
        _item.setThermalId(_tmpThermalId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _item.setThermal(_cursor.getFloat(_cursorIndexOfThermal));
        _item.setThermalMax(_cursor.getFloat(_cursorIndexOfThermalMax));
        _item.setThermalMin(_cursor.getFloat(_cursorIndexOfThermalMin));
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item.setInfo(_tmpInfo);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed: every column is a string, a float or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
