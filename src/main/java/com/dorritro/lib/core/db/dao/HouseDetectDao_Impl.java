/*
 * Stores, reads, changes and removes the rows of three tables, HouseDetect, DirDetect and
 * ItemDetect, through Room. The constructor builds nine statement adapters once, and every write
 * method uses one of them inside a transaction of its own: beginTransaction, the adapter call,
 * setTransactionSuccessful, then endTransaction in a finally block. Each read builds a pooled
 * RoomSQLiteQuery, runs it through DBUtil, copies every cursor row into a new entity and then
 * closes the cursor and releases the statement. insert and queryById add no SQL of their own; they
 * run the superclass's methods inside a transaction. Keys come from SQLite, and the caller links
 * the tables by copying a returned key into a child's parentId.
 */
package com.dorritro.lib.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorritro.lib.core.db.entity.DirDetect;
import com.dorritro.lib.core.db.entity.HouseDetect;
import com.dorritro.lib.core.db.entity.ItemDetect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for house inspections in progress. A HouseDetect owns DirDetect rows through parentId, and
 * each DirDetect owns ItemDetect rows through parentId. No method here removes children when their
 * parent is deleted.
 */
public final class HouseDetectDao_Impl extends HouseDetectDao {
  /**
   * Every adapter, query and transaction in this class runs on this one database, so the
   * transactions below all nest on the same connection.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters for the three tables. Each one pairs the INSERT text in createQuery with a
   * bind method whose parameter order must match it.
   */
  private final EntityInsertionAdapter<HouseDetect> __insertionAdapterOfHouseDetect;

  private final EntityInsertionAdapter<DirDetect> __insertionAdapterOfDirDetect;

  private final EntityInsertionAdapter<ItemDetect> __insertionAdapterOfItemDetect;

  /**
   * Deletion adapters. They read only getId() from the entity, so every other field of the object
   * passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<HouseDetect> __deletionAdapterOfHouseDetect;

  private final EntityDeletionOrUpdateAdapter<DirDetect> __deletionAdapterOfDirDetect;

  private final EntityDeletionOrUpdateAdapter<ItemDetect> __deletionAdapterOfItemDetect;

  /**
   * Update adapters. Each one rewrites every column of the row whose id matches, including the id
   * itself, so a partly filled object overwrites the stored values with its blanks.
   */
  private final EntityDeletionOrUpdateAdapter<HouseDetect> __updateAdapterOfHouseDetect;

  private final EntityDeletionOrUpdateAdapter<DirDetect> __updateAdapterOfDirDetect;

  private final EntityDeletionOrUpdateAdapter<ItemDetect> __updateAdapterOfItemDetect;

  /**
   * Only the SQL text and bind logic are set up here. No statement touches the database until one
   * of the DAO methods below is called.
   */
  public HouseDetectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHouseDetect = new EntityInsertionAdapter<HouseDetect>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so a HouseDetect that has not been saved yet
        // gets its id chosen by SQLite instead of being stored under 0. Any other id is inserted
        // as given, and INSERT OR ABORT throws on a clash rather than overwriting the existing
        // row.
        return "INSERT OR ABORT INTO `HouseDetect` (`id`,`name`,`inspectorName`,`address`,`imagePath`,`year`,`houseSpace`,`houseSpaceUnit`,`cost`,`costUnit`,`detectTime`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HouseDetect value) {
        // Bind indexes are 1-based and must follow the column order in createQuery(). Reordering
        // either side without the other stores values in the wrong columns with no error.
        // A primitive long is never null, so it is always bound as a value. An id of 0 is turned
        // into NULL by nullif in the SQL, not here.
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL rather than as an empty string, and queryAll and
        // queryDetectById turn NULL back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getInspectorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectorName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        // year is a boxed Integer, so it needs the null check that the primitive fields skip. The
        // int is widened to long by bindLong and read back with getInt.
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getYear());
        }
        if (value.getHouseSpace() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHouseSpace());
        }
        // houseSpaceUnit is a primitive int, so it has no null case and is always stored, with 0
        // when it was never set.
        stmt.bindLong(8, value.getHouseSpaceUnit());
        if (value.getCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCost());
        }
        stmt.bindLong(10, value.getCostUnit());
        // The three times are primitive longs, stored exactly as given. queryAll orders by
        // createTime, so a 0 left here sorts that inspection last.
        stmt.bindLong(11, value.getDetectTime());
        stmt.bindLong(12, value.getCreateTime());
        stmt.bindLong(13, value.getUpdateTime());
      }
    };
    this.__insertionAdapterOfDirDetect = new EntityInsertionAdapter<DirDetect>(__db) {
      @Override
      protected String createQuery() {
        // As with HouseDetect, nullif turns an id of 0 into NULL so SQLite assigns the key. A
        // non-zero id that already exists aborts the insert with a constraint error.
        return "INSERT OR ABORT INTO `DirDetect` (`parentId`,`id`,`position`,`dirName`,`goodCount`,`warnCount`,`dangerCount`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirDetect value) {
        // Only id goes through nullif. A parentId of 0 is stored as 0, and queryDirList(0) would
        // then return this row.
        stmt.bindLong(1, value.getParentId());
        stmt.bindLong(2, value.getId());
        // position sets the order in queryDirList. Two directories with the same position are
        // allowed here, and they then come back in no fixed order.
        stmt.bindLong(3, value.getPosition());
        if (value.getDirName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDirName());
        }
        // The three counts are stored as given. No method here adds up the ItemDetect states to
        // keep them in step; they change only when the caller updates the DirDetect.
        stmt.bindLong(5, value.getGoodCount());
        stmt.bindLong(6, value.getWarnCount());
        stmt.bindLong(7, value.getDangerCount());
      }
    };
    this.__insertionAdapterOfItemDetect = new EntityInsertionAdapter<ItemDetect>(__db) {
      @Override
      protected String createQuery() {
        // An ItemDetect id of 0 is stored as NULL through nullif so SQLite picks the key. parentId
        // is bound as given, and nothing here checks that a DirDetect with that id exists.
        return "INSERT OR ABORT INTO `ItemDetect` (`parentId`,`id`,`position`,`itemName`,`state`,`inputText`,`image1`,`image2`,`image3`,`image4`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemDetect value) {
        // parentId is the DirDetect id that queryItemList looks for. An item with a wrong parentId
        // is stored without error and never shows up under the intended directory.
        stmt.bindLong(1, value.getParentId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPosition());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        // state is a primitive int and is always bound, with 0 when never set.
        stmt.bindLong(5, value.getState());
        if (value.getInputText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInputText());
        }
        // The four image paths are separate nullable columns, so an item holds at most four
        // pictures. An empty slot is stored as NULL.
        if (value.getImage1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage1());
        }
        if (value.getImage2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage2());
        }
        if (value.getImage3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage3());
        }
        if (value.getImage4() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage4());
        }
      }
    };
    // Removes one HouseDetect row by key. If no row has that id, nothing changes and no error is
    // raised.
    this.__deletionAdapterOfHouseDetect = new EntityDeletionOrUpdateAdapter<HouseDetect>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `HouseDetect` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HouseDetect value) {
        // An object whose id is still 0 deletes nothing, because nullif stored the row under the
        // key SQLite chose, not under 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes a DirDetect row by its key only. Its ItemDetect rows stay in their table, still
    // pointing at the removed id.
    this.__deletionAdapterOfDirDetect = new EntityDeletionOrUpdateAdapter<DirDetect>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DirDetect` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirDetect value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes one ItemDetect row by key. Its image paths are only column values, so no file is
    // removed with it.
    this.__deletionAdapterOfItemDetect = new EntityDeletionOrUpdateAdapter<ItemDetect>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ItemDetect` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemDetect value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // SET id = ? takes the same value as WHERE id = ?, so an update never changes a row's key. OR
    // ABORT throws on a constraint error and leaves the row unchanged.
    this.__updateAdapterOfHouseDetect = new EntityDeletionOrUpdateAdapter<HouseDetect>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `HouseDetect` SET `id` = ?,`name` = ?,`inspectorName` = ?,`address` = ?,`imagePath` = ?,`year` = ?,`houseSpace` = ?,`houseSpaceUnit` = ?,`cost` = ?,`costUnit` = ?,`detectTime` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HouseDetect value) {
        // This first parameter goes to the SET list. It gets the same getId() value as the 14th,
        // which is why the key stays the same.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getInspectorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectorName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getYear());
        }
        if (value.getHouseSpace() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHouseSpace());
        }
        stmt.bindLong(8, value.getHouseSpaceUnit());
        if (value.getCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCost());
        }
        stmt.bindLong(10, value.getCostUnit());
        stmt.bindLong(11, value.getDetectTime());
        stmt.bindLong(12, value.getCreateTime());
        stmt.bindLong(13, value.getUpdateTime());
        // The 14th parameter feeds the WHERE clause, not the SET list. Binding a different value
        // here would overwrite some other row.
        stmt.bindLong(14, value.getId());
      }
    };
    // parentId is part of the SET list, so a directory can be moved to another inspection by
    // changing its parentId and calling updateDir.
    this.__updateAdapterOfDirDetect = new EntityDeletionOrUpdateAdapter<DirDetect>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DirDetect` SET `parentId` = ?,`id` = ?,`position` = ?,`dirName` = ?,`goodCount` = ?,`warnCount` = ?,`dangerCount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirDetect value) {
        // The new parentId is not checked against HouseDetect. A key that matches no inspection
        // leaves the directory out of every queryDirList result.
        stmt.bindLong(1, value.getParentId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPosition());
        if (value.getDirName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDirName());
        }
        stmt.bindLong(5, value.getGoodCount());
        stmt.bindLong(6, value.getWarnCount());
        stmt.bindLong(7, value.getDangerCount());
        // This fills the WHERE id = ? parameter, so the row is matched by its current id. A
        // DirDetect whose id is still 0 matches no row and is silently left unchanged.
        stmt.bindLong(8, value.getId());
      }
    };
    // Rewrites every ItemDetect column, so to change one picture the caller must pass an object
    // whose other three image fields still hold their current values.
    this.__updateAdapterOfItemDetect = new EntityDeletionOrUpdateAdapter<ItemDetect>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ItemDetect` SET `parentId` = ?,`id` = ?,`position` = ?,`itemName` = ?,`state` = ?,`inputText` = ?,`image1` = ?,`image2` = ?,`image3` = ?,`image4` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemDetect value) {
        // Changing parentId moves the item to another directory in queryItemList, and no check is
        // made that this directory exists.
        stmt.bindLong(1, value.getParentId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPosition());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        stmt.bindLong(5, value.getState());
        if (value.getInputText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInputText());
        }
        if (value.getImage1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage1());
        }
        if (value.getImage2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage2());
        }
        if (value.getImage3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage3());
        }
        if (value.getImage4() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage4());
        }
        // This fills WHERE id = ?. An item whose id is still 0 matches no row, and the update is
        // skipped without error.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * Returns the rowid from insertAndReturnId. For an object with id 0 this is the key SQLite
   * chose. This method does not write it back into the object passed in, so a caller that later
   * updates, deletes or links children to that object must take the key from the returned value.
   */
  @Override
  public long insertDetect(HouseDetect home) {
    // Throws if called inside a suspending Room transaction, where this blocking call could run on
    // a connection other than that transaction's.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block rolls the work back unless setTransactionSuccessful was
    // reached. An aborted insert therefore throws and leaves nothing behind.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHouseDetect.insertAndReturnId(home);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The dir's parentId must already hold the key that insertDetect returned. So a house is
   * inserted before its directories, and the order is kept by the caller, since nothing here
   * checks it.
   */
  @Override
  public long insertDir(DirDetect home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a DirDetect with id 0, this return value is its new key, which is what its ItemDetect
      // children need as parentId.
      long _result = __insertionAdapterOfDirDetect.insertAndReturnId(home);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The item's parentId must be the key returned by insertDir for its directory, so a directory is
   * inserted before its items.
   */
  @Override
  public long insertItem(ItemDetect home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemDetect.insertAndReturnId(home);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the DELETE once for each object. Because all of them share this one
   * transaction, either all of them are removed or, if one throws, none are. An empty array
   * changes nothing.
   */
  @Override
  public void deleteDetect(HouseDetect... home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHouseDetect.handleMultiple(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting several directories at once shares one transaction in the same way. Their items have
   * to be removed through deleteItem.
   */
  @Override
  public void deleteDir(DirDetect... home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDirDetect.handleMultiple(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes any number of items in one transaction. Objects whose id matches no row are skipped
   * without error.
   */
  @Override
  public void deleteItem(ItemDetect... home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfItemDetect.handleMultiple(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs a single UPDATE. The int count of changed rows that Room returns is dropped here,
   * so the caller cannot tell a missed row from a changed one.
   */
  @Override
  public void updateDetect(HouseDetect home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHouseDetect.handle(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The DirDetect is matched by id. All seven columns are rewritten from the object, counts
   * included.
   */
  @Override
  public void updateDir(DirDetect home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDirDetect.handle(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one ItemDetect matched by its id, rewriting all ten columns. An object that was never
   * inserted changes nothing.
   */
  @Override
  public void updateItem(ItemDetect home) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemDetect.handle(home);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's insert inside a transaction. Any DAO write it makes opens a transaction
   * nested in this one, and SQLite commits those writes together only when this outer one
   * succeeds.
   */
  @Override
  public long insert(final HouseDetect houseDetect) {
    __db.beginTransaction();
    try {
      // The result is whatever the superclass method returns, passed through unchanged. If it
      // throws, setTransactionSuccessful is skipped and the whole transaction rolls back.
      long _result = HouseDetectDao_Impl.super.insert(houseDetect);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's queryById inside one transaction, so any reads it makes see the same
   * state of the database.
   */
  @Override
  public HouseDetect queryById(final long id) {
    __db.beginTransaction();
    try {
      HouseDetect _result = HouseDetectDao_Impl.super.queryById(id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every inspection, newest createTime first. An empty table gives an empty list, never null.
   */
  @Override
  public List<HouseDetect> queryAll() {
    // The SELECT names its columns explicitly because the loop below reads by fixed position (0 to
    // 12). Reordering this list without the getters shifts every field.
    final String _sql = "SELECT `HouseDetect`.`id` AS `id`, `HouseDetect`.`name` AS `name`, `HouseDetect`.`inspectorName` AS `inspectorName`, `HouseDetect`.`address` AS `address`, `HouseDetect`.`imagePath` AS `imagePath`, `HouseDetect`.`year` AS `year`, `HouseDetect`.`houseSpace` AS `houseSpace`, `HouseDetect`.`houseSpaceUnit` AS `houseSpaceUnit`, `HouseDetect`.`cost` AS `cost`, `HouseDetect`.`costUnit` AS `costUnit`, `HouseDetect`.`detectTime` AS `detectTime`, `HouseDetect`.`createTime` AS `createTime`, `HouseDetect`.`updateTime` AS `updateTime` FROM HouseDetect ORDER BY createTime DESC";
    // Takes a statement from Room's pool with 0 bind arguments. It must be given back through
    // release in the finally block, or the pool does not get it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first, so rows are read
    // straight from the database cursor and the cursor must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from getCount, which fixes its capacity before the loop. If there are no
      // rows, the loop does not run and the empty list is returned.
      final List<HouseDetect> _result = new ArrayList<HouseDetect>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HouseDetect _item;
        _item = new HouseDetect();
        final long _tmpId;
        // id is read without a null check because the key column cannot be NULL once SQLite has
        // assigned it.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item.setName(_tmpName);
        final String _tmpInspectorName;
        if (_cursor.isNull(2)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(2);
        }
        _item.setInspectorName(_tmpInspectorName);
        final String _tmpAddress;
        if (_cursor.isNull(3)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(3);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpImagePath;
        if (_cursor.isNull(4)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(4);
        }
        _item.setImagePath(_tmpImagePath);
        final Integer _tmpYear;
        // year is the one numeric column checked for NULL, which matches the nullable Integer it
        // was bound from.
        if (_cursor.isNull(5)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(5);
        }
        _item.setYear(_tmpYear);
        final String _tmpHouseSpace;
        if (_cursor.isNull(6)) {
          _tmpHouseSpace = null;
        } else {
          _tmpHouseSpace = _cursor.getString(6);
        }
        _item.setHouseSpace(_tmpHouseSpace);
        final int _tmpHouseSpaceUnit;
        // The unit columns are read without a null check because they were bound from primitive
        // ints and so were never stored as NULL.
        _tmpHouseSpaceUnit = _cursor.getInt(7);
        _item.setHouseSpaceUnit(_tmpHouseSpaceUnit);
        final String _tmpCost;
        if (_cursor.isNull(8)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getString(8);
        }
        _item.setCost(_tmpCost);
        final int _tmpCostUnit;
        _tmpCostUnit = _cursor.getInt(9);
        _item.setCostUnit(_tmpCostUnit);
        _item.setDetectTime(_cursor.getLong(10));
        _item.setCreateTime(_cursor.getLong(11));
        _item.setUpdateTime(_cursor.getLong(12));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and exception. The cursor is closed first, then the statement goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as queryAll, but SELECT * is read by column name through getColumnIndexOrThrow,
   * so the order of the table's columns does not matter. A renamed column makes it throw before
   * any row is read.
   */
  @Override
  public HouseDetect queryDetectById(final long id) {
    final String _sql = "SELECT * FROM HouseDetect WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind index 1 is the only placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectorName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHouseSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "houseSpace");
      final int _cursorIndexOfHouseSpaceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "houseSpaceUnit");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "costUnit");
      final int _cursorIndexOfDetectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detectTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final HouseDetect _result;
      // moveToFirst reads one row at most. Since id is the key, that row is the only match. When
      // no row has this id, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new HouseDetect();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _result.setInspectorName(_tmpInspectorName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _result.setYear(_tmpYear);
        final String _tmpHouseSpace;
        if (_cursor.isNull(_cursorIndexOfHouseSpace)) {
          _tmpHouseSpace = null;
        } else {
          _tmpHouseSpace = _cursor.getString(_cursorIndexOfHouseSpace);
        }
        _result.setHouseSpace(_tmpHouseSpace);
        final int _tmpHouseSpaceUnit;
        _tmpHouseSpaceUnit = _cursor.getInt(_cursorIndexOfHouseSpaceUnit);
        _result.setHouseSpaceUnit(_tmpHouseSpaceUnit);
        final String _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getString(_cursorIndexOfCost);
        }
        _result.setCost(_tmpCost);
        final int _tmpCostUnit;
        _tmpCostUnit = _cursor.getInt(_cursorIndexOfCostUnit);
        _result.setCostUnit(_tmpCostUnit);
        final long _tmpDetectTime;
        _tmpDetectTime = _cursor.getLong(_cursorIndexOfDetectTime);
        _result.setDetectTime(_tmpDetectTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        // Callers have to handle null here, for example after deleteDetect has removed the row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the directories of one inspection, ordered by position from lowest to highest. Rows with
   * the same position come back in no fixed order. An unknown detectId gives an empty list.
   */
  @Override
  public List<DirDetect> queryDirList(final long detectId) {
    // With ORDER BY position, a directory list with positions 2, 0, 1 comes back as 0, 1, 2.
    final String _sql = "SELECT * FROM DirDetect WHERE parentId = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, and then reused for every row.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dirName");
      final int _cursorIndexOfGoodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodCount");
      final int _cursorIndexOfWarnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warnCount");
      final int _cursorIndexOfDangerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dangerCount");
      final List<DirDetect> _result = new ArrayList<DirDetect>(_cursor.getCount());
      // Each row makes a new DirDetect. Changing the returned objects does not touch the database
      // until updateDir is called.
      while (_cursor.moveToNext()) {
        final DirDetect _item;
        _item = new DirDetect();
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        _item.setDirName(_tmpDirName);
        final int _tmpGoodCount;
        _tmpGoodCount = _cursor.getInt(_cursorIndexOfGoodCount);
        _item.setGoodCount(_tmpGoodCount);
        final int _tmpWarnCount;
        _tmpWarnCount = _cursor.getInt(_cursorIndexOfWarnCount);
        _item.setWarnCount(_tmpWarnCount);
        final int _tmpDangerCount;
        _tmpDangerCount = _cursor.getInt(_cursorIndexOfDangerCount);
        _item.setDangerCount(_tmpDangerCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the items whose parentId equals dirId, lowest position first. A directory with no
   * items, or an unknown dirId, gives an empty list.
   */
  @Override
  public List<ItemDetect> queryItemList(final long dirId) {
    // Rows that share a position have no set order, the same as in queryDirList.
    final String _sql = "SELECT * FROM ItemDetect WHERE parentId = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dirId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
      final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image1");
      final int _cursorIndexOfImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image2");
      final int _cursorIndexOfImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "image3");
      final int _cursorIndexOfImage4 = CursorUtil.getColumnIndexOrThrow(_cursor, "image4");
      // One new ItemDetect is made per row, and every image slot is copied, including those that
      // are null.
      final List<ItemDetect> _result = new ArrayList<ItemDetect>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetect _item;
        _item = new ItemDetect();
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _item.setItemName(_tmpItemName);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpInputText;
        if (_cursor.isNull(_cursorIndexOfInputText)) {
          _tmpInputText = null;
        } else {
          _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
        }
        _item.setInputText(_tmpInputText);
        final String _tmpImage1;
        if (_cursor.isNull(_cursorIndexOfImage1)) {
          _tmpImage1 = null;
        } else {
          _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        }
        _item.setImage1(_tmpImage1);
        final String _tmpImage2;
        if (_cursor.isNull(_cursorIndexOfImage2)) {
          _tmpImage2 = null;
        } else {
          _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        }
        _item.setImage2(_tmpImage2);
        final String _tmpImage3;
        if (_cursor.isNull(_cursorIndexOfImage3)) {
          _tmpImage3 = null;
        } else {
          _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        }
        _item.setImage3(_tmpImage3);
        final String _tmpImage4;
        if (_cursor.isNull(_cursorIndexOfImage4)) {
          _tmpImage4 = null;
        } else {
          _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        }
        _item.setImage4(_tmpImage4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter. Each field maps straight
   * to a long, int or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
