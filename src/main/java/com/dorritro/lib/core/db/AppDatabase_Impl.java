/*
 * Backs AppDatabase with a SQLite schema of seven tables on Room: a standalone thermal table and
 * two parallel three-level hierarchies, HouseDetect to DirDetect to ItemDetect and HouseReport to
 * DirReport to ItemReport. In each hierarchy a child row points at its parent through parentId,
 * with cascading updates and deletes. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates these tables for schema version 5, then passes that callback
 * to the configured helper factory. The invalidation tracker watches the same seven tables, and
 * clearAllTables empties them in one transaction. Three DAO accessors each build their DAO lazily,
 * once per database instance.
 */
package com.dorritro.lib.core.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorritro.lib.core.db.dao.HouseDetectDao;
import com.dorritro.lib.core.db.dao.HouseDetectDao_Impl;
import com.dorritro.lib.core.db.dao.HouseReportDao;
import com.dorritro.lib.core.db.dao.HouseReportDao_Impl;
import com.dorritro.lib.core.db.dao.ThermalDao;
import com.dorritro.lib.core.db.dao.ThermalDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the schema-specific parts of a Room database: the open helper and its delegate, the
 * invalidation tracker, table clearing, converter and auto-migration requirements, and the DAO
 * factories. It relies on RoomDatabase state such as mDatabase and mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on first call to thermalDao. The field is volatile so that a thread reading it as
  // non-null outside the lock sees a fully constructed DAO.
  private volatile ThermalDao _thermalDao;

  // Lazily created by houseDetectDao, under the same volatile and lock scheme as _thermalDao.
  private volatile HouseDetectDao _houseDetectDao;

  // Lazily created by houseReportDao, under the same volatile and lock scheme as _thermalDao.
  private volatile HouseReportDao _houseReportDao;

  // Room calls this while the database initialises. The returned helper opens the file named by
  // config.name through the builder's factory, and every lifecycle event of that file is routed
  // into the delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is the schema version that RoomOpenHelper compares with the file's stored version
    // to choose between creating, migrating or just opening. The two strings passed after the
    // delegate are the identity hash and legacy hash that it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS turns each CREATE into a no-op for a table that is already present.
        // thermal has no foreign key and no index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thermal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thermal_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `thermal` REAL NOT NULL, `thermal_max` REAL NOT NULL, `thermal_min` REAL NOT NULL, `sn` TEXT NOT NULL, `info` TEXT NOT NULL, `type` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // HouseDetect is the root of the detect hierarchy. year is its only nullable column; every
        // other column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HouseDetect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `inspectorName` TEXT NOT NULL, `address` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `year` INTEGER, `houseSpace` TEXT NOT NULL, `houseSpaceUnit` INTEGER NOT NULL, `cost` TEXT NOT NULL, `costUnit` INTEGER NOT NULL, `detectTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // HouseReport repeats every HouseDetect column and adds four path columns ahead of them.
        // It is a separate root, so report rows never reference detect rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HouseReport` (`inspectorWhitePath` TEXT NOT NULL, `inspectorBlackPath` TEXT NOT NULL, `houseOwnerWhitePath` TEXT NOT NULL, `houseOwnerBlackPath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `inspectorName` TEXT NOT NULL, `address` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `year` INTEGER, `houseSpace` TEXT NOT NULL, `houseSpaceUnit` INTEGER NOT NULL, `cost` TEXT NOT NULL, `costUnit` INTEGER NOT NULL, `detectTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DirDetect` (`parentId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `dirName` TEXT NOT NULL, `goodCount` INTEGER NOT NULL, `warnCount` INTEGER NOT NULL, `dangerCount` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `HouseDetect`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This non-unique index on the child key lets a house's dirs, and the cascade from a
        // parent row, be found without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DirDetect_parentId` ON `DirDetect` (`parentId`)");
        // DirReport mirrors DirDetect but hangs under HouseReport.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DirReport` (`parentId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `dirName` TEXT NOT NULL, `goodCount` INTEGER NOT NULL, `warnCount` INTEGER NOT NULL, `dangerCount` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `HouseReport`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DirReport_parentId` ON `DirReport` (`parentId`)");
        // ItemDetect hangs under DirDetect, so a delete cascades two levels. For example, deleting
        // HouseDetect id 3 removes its dirs, and each removed dir then removes its items.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemDetect` (`parentId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `itemName` TEXT NOT NULL, `state` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `image1` TEXT NOT NULL, `image2` TEXT NOT NULL, `image3` TEXT NOT NULL, `image4` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `DirDetect`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemDetect_parentId` ON `ItemDetect` (`parentId`)");
        // ItemReport mirrors ItemDetect under DirReport, completing the report chain HouseReport
        // to DirReport to ItemReport.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemReport` (`parentId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `itemName` TEXT NOT NULL, `state` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `image1` TEXT NOT NULL, `image2` TEXT NOT NULL, `image3` TEXT NOT NULL, `image4` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `DirReport`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemReport_parentId` ON `ItemReport` (`parentId`)");
        // Holds Room's bookkeeping row. The identity hash stored there is read on later opens to
        // detect a file whose schema no longer matches this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed key, even if createAllTables runs
        // again after a destructive drop.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04f2c4c61e6866e86ae4c2815e94e6be')");
      }

      // Room calls this to wipe the schema in a destructive migration. Each of the seven tables is
      // dropped, then every registered callback is notified through onDestructiveMigration.
      // room_master_table is left in place, and createAllTables later overwrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `thermal`");
        db.execSQL("DROP TABLE IF EXISTS `HouseDetect`");
        db.execSQL("DROP TABLE IF EXISTS `HouseReport`");
        db.execSQL("DROP TABLE IF EXISTS `DirDetect`");
        db.execSQL("DROP TABLE IF EXISTS `DirReport`");
        db.execSQL("DROP TABLE IF EXISTS `ItemDetect`");
        db.execSQL("DROP TABLE IF EXISTS `ItemReport`");
        // The null check skips notification when the base class holds no callback list. The same
        // guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a brand-new file, after createAllTables has built the tables, and only
      // forwards the event to registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished, so the steps below apply
      // to each connection the helper hands out.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the handle on the base class so that later queries and transactions go through
        // this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Initialises the invalidation tracker on this connection before user callbacks run, so
        // those callbacks run with tracking already in place.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS sync
      // triggers from the file. onPostMigrate below adds nothing afterwards.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each of the seven tables, builds the expected TableInfo, reads the live one from db
      // and compares the two in a fixed order. The first mismatch returns a failed result whose
      // message shows Expected and Found, and tables after it are not checked. RoomOpenHelper
      // treats a false result as a schema failure.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 12 matches the twelve columns put below. Each Column takes the name,
        // declared type, not-null flag, primary-key position (1 for id, 0 otherwise), default
        // value (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsThermal = new HashMap<String, TableInfo.Column>(12);
        _columnsThermal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("thermal_id", new TableInfo.Column("thermal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("thermal", new TableInfo.Column("thermal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("thermal_max", new TableInfo.Column("thermal_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("thermal_min", new TableInfo.Column("thermal_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermal.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the thermal CREATE declares no foreign key or index. The
        // live table must also have none for equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermal = new TableInfo("thermal", _columnsThermal, _foreignKeysThermal, _indicesThermal);
        // Reads the live columns, foreign keys and indices of the named table from the open
        // database.
        final TableInfo _existingThermal = TableInfo.read(db, "thermal");
        // Example: if the file's thermal table lacks update_time, the live map has 11 columns
        // against the 12 expected. equals is then false, and the method returns here before
        // HouseDetect is examined.
        if (!_infoThermal.equals(_existingThermal)) {
          return new RoomOpenHelper.ValidationResult(false, "thermal(com.dorritro.lib.core.db.entity.ThermalEntity).\n"
                  + " Expected:\n" + _infoThermal + "\n"
                  + " Found:\n" + _existingThermal);
        }
        final HashMap<String, TableInfo.Column> _columnsHouseDetect = new HashMap<String, TableInfo.Column>(13);
        _columnsHouseDetect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("inspectorName", new TableInfo.Column("inspectorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // year is built with notNull false, matching the one nullable column in the CREATE
        // statement. Changing nullability on only one side makes validation fail on every open.
        _columnsHouseDetect.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("houseSpace", new TableInfo.Column("houseSpace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("houseSpaceUnit", new TableInfo.Column("houseSpaceUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("costUnit", new TableInfo.Column("costUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("detectTime", new TableInfo.Column("detectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseDetect.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseDetect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseDetect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseDetect = new TableInfo("HouseDetect", _columnsHouseDetect, _foreignKeysHouseDetect, _indicesHouseDetect);
        final TableInfo _existingHouseDetect = TableInfo.read(db, "HouseDetect");
        if (!_infoHouseDetect.equals(_existingHouseDetect)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseDetect(com.dorritro.lib.core.db.entity.HouseDetect).\n"
                  + " Expected:\n" + _infoHouseDetect + "\n"
                  + " Found:\n" + _existingHouseDetect);
        }
        // Seventeen entries: the thirteen columns shared with HouseDetect plus the four path
        // columns listed first.
        final HashMap<String, TableInfo.Column> _columnsHouseReport = new HashMap<String, TableInfo.Column>(17);
        _columnsHouseReport.put("inspectorWhitePath", new TableInfo.Column("inspectorWhitePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("inspectorBlackPath", new TableInfo.Column("inspectorBlackPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("houseOwnerWhitePath", new TableInfo.Column("houseOwnerWhitePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("houseOwnerBlackPath", new TableInfo.Column("houseOwnerBlackPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("inspectorName", new TableInfo.Column("inspectorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("houseSpace", new TableInfo.Column("houseSpace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("houseSpaceUnit", new TableInfo.Column("houseSpaceUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("costUnit", new TableInfo.Column("costUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("detectTime", new TableInfo.Column("detectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseReport.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseReport = new TableInfo("HouseReport", _columnsHouseReport, _foreignKeysHouseReport, _indicesHouseReport);
        final TableInfo _existingHouseReport = TableInfo.read(db, "HouseReport");
        if (!_infoHouseReport.equals(_existingHouseReport)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseReport(com.dorritro.lib.core.db.entity.HouseReport).\n"
                  + " Expected:\n" + _infoHouseReport + "\n"
                  + " Found:\n" + _existingHouseReport);
        }
        final HashMap<String, TableInfo.Column> _columnsDirDetect = new HashMap<String, TableInfo.Column>(7);
        _columnsDirDetect.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("dirName", new TableInfo.Column("dirName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("goodCount", new TableInfo.Column("goodCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("warnCount", new TableInfo.Column("warnCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirDetect.put("dangerCount", new TableInfo.Column("dangerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirDetect = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // child columns and the parent columns. They must mirror the REFERENCES clause in
        // createAllTables exactly.
        _foreignKeysDirDetect.add(new TableInfo.ForeignKey("HouseDetect", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDirDetect = new HashSet<TableInfo.Index>(1);
        // The name, non-unique flag, column and ASC order must match index_DirDetect_parentId as
        // created, or the index sets differ and validation fails.
        _indicesDirDetect.add(new TableInfo.Index("index_DirDetect_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDirDetect = new TableInfo("DirDetect", _columnsDirDetect, _foreignKeysDirDetect, _indicesDirDetect);
        final TableInfo _existingDirDetect = TableInfo.read(db, "DirDetect");
        if (!_infoDirDetect.equals(_existingDirDetect)) {
          return new RoomOpenHelper.ValidationResult(false, "DirDetect(com.dorritro.lib.core.db.entity.DirDetect).\n"
                  + " Expected:\n" + _infoDirDetect + "\n"
                  + " Found:\n" + _existingDirDetect);
        }
        final HashMap<String, TableInfo.Column> _columnsDirReport = new HashMap<String, TableInfo.Column>(7);
        _columnsDirReport.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("dirName", new TableInfo.Column("dirName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("goodCount", new TableInfo.Column("goodCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("warnCount", new TableInfo.Column("warnCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirReport.put("dangerCount", new TableInfo.Column("dangerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirReport = new HashSet<TableInfo.ForeignKey>(1);
        // Expects DirReport.parentId to reference HouseReport.id with CASCADE on both update and
        // delete.
        _foreignKeysDirReport.add(new TableInfo.ForeignKey("HouseReport", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDirReport = new HashSet<TableInfo.Index>(1);
        _indicesDirReport.add(new TableInfo.Index("index_DirReport_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDirReport = new TableInfo("DirReport", _columnsDirReport, _foreignKeysDirReport, _indicesDirReport);
        final TableInfo _existingDirReport = TableInfo.read(db, "DirReport");
        if (!_infoDirReport.equals(_existingDirReport)) {
          return new RoomOpenHelper.ValidationResult(false, "DirReport(com.dorritro.lib.core.db.entity.DirReport).\n"
                  + " Expected:\n" + _infoDirReport + "\n"
                  + " Found:\n" + _existingDirReport);
        }
        final HashMap<String, TableInfo.Column> _columnsItemDetect = new HashMap<String, TableInfo.Column>(10);
        _columnsItemDetect.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("inputText", new TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("image1", new TableInfo.Column("image1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("image2", new TableInfo.Column("image2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("image3", new TableInfo.Column("image3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetect.put("image4", new TableInfo.Column("image4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemDetect = new HashSet<TableInfo.ForeignKey>(1);
        // Expects ItemDetect.parentId to reference DirDetect.id with CASCADE on both update and
        // delete.
        _foreignKeysItemDetect.add(new TableInfo.ForeignKey("DirDetect", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemDetect = new HashSet<TableInfo.Index>(1);
        _indicesItemDetect.add(new TableInfo.Index("index_ItemDetect_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoItemDetect = new TableInfo("ItemDetect", _columnsItemDetect, _foreignKeysItemDetect, _indicesItemDetect);
        final TableInfo _existingItemDetect = TableInfo.read(db, "ItemDetect");
        if (!_infoItemDetect.equals(_existingItemDetect)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemDetect(com.dorritro.lib.core.db.entity.ItemDetect).\n"
                  + " Expected:\n" + _infoItemDetect + "\n"
                  + " Found:\n" + _existingItemDetect);
        }
        final HashMap<String, TableInfo.Column> _columnsItemReport = new HashMap<String, TableInfo.Column>(10);
        _columnsItemReport.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("inputText", new TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("image1", new TableInfo.Column("image1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("image2", new TableInfo.Column("image2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("image3", new TableInfo.Column("image3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemReport.put("image4", new TableInfo.Column("image4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemReport = new HashSet<TableInfo.ForeignKey>(1);
        // Expects ItemReport.parentId to reference DirReport.id with CASCADE on both update and
        // delete.
        _foreignKeysItemReport.add(new TableInfo.ForeignKey("DirReport", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemReport = new HashSet<TableInfo.Index>(1);
        _indicesItemReport.add(new TableInfo.Index("index_ItemReport_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoItemReport = new TableInfo("ItemReport", _columnsItemReport, _foreignKeysItemReport, _indicesItemReport);
        final TableInfo _existingItemReport = TableInfo.read(db, "ItemReport");
        if (!_infoItemReport.equals(_existingItemReport)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemReport(com.dorritro.lib.core.db.entity.ItemReport).\n"
                  + " Expected:\n" + _infoItemReport + "\n"
                  + " Found:\n" + _existingItemReport);
        }
        // Reached only when all seven tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "04f2c4c61e6866e86ae4c2815e94e6be", "2ce8a71814f60e03843be065a61712ca");
    // Pairs the file name from config with the RoomOpenHelper callback, which then drives create,
    // migration and open for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen through the Room builder supplies the concrete helper that uses this
    // configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker lists all seven tables, so observers of any of them are told about writes. Both
  // maps are empty because the schema declares no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "thermal","HouseDetect","HouseReport","DirDetect","DirReport","ItemDetect","ItemReport");
  }

  // Deletes every row of every table but keeps the schema. assertNotMainThread rejects calls on
  // the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks until commit, so deleting the tables in the order listed
      // below cannot fail an intermediate constraint check. By commit every table is empty, so no
      // violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `thermal`");
      _db.execSQL("DELETE FROM `HouseDetect`");
      _db.execSQL("DELETE FROM `HouseReport`");
      _db.execSQL("DELETE FROM `DirDetect`");
      _db.execSQL("DELETE FROM `DirReport`");
      _db.execSQL("DELETE FROM `ItemDetect`");
      _db.execSQL("DELETE FROM `ItemReport`");
      // Without this flag, endTransaction rolls back and every delete is undone.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so that a failing DELETE still closes the transaction, which then rolls
      // back.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main database file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when clearAllTables was itself
      // called within an outer transaction that is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks
  // these against the converters supplied when the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ThermalDao.class, ThermalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HouseDetectDao.class, HouseDetectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HouseReportDao.class, HouseReportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec is required, so the map passed to getAutoMigrations can be empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so moving between schema versions relies only on migrations registered
  // through the builder configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns an existing DAO cheaply. On first use
  // the lock on this database is taken and the field is checked again, so two racing threads still
  // end up sharing one ThermalDao_Impl.
  @Override
  public ThermalDao thermalDao() {
    if (_thermalDao != null) {
      return _thermalDao;
    } else {
      synchronized(this) {
        if(_thermalDao == null) {
          _thermalDao = new ThermalDao_Impl(this);
        }
        return _thermalDao;
      }
    }
  }

  // Same scheme as thermalDao, locking on the same monitor, so the first callers of different DAOs
  // briefly wait on each other.
  @Override
  public HouseDetectDao houseDetectDao() {
    if (_houseDetectDao != null) {
      return _houseDetectDao;
    } else {
      synchronized(this) {
        if(_houseDetectDao == null) {
          _houseDetectDao = new HouseDetectDao_Impl(this);
        }
        return _houseDetectDao;
      }
    }
  }

  // Same scheme as thermalDao: at most one HouseReportDao_Impl is ever stored for this database
  // instance.
  @Override
  public HouseReportDao houseReportDao() {
    if (_houseReportDao != null) {
      return _houseReportDao;
    } else {
      synchronized(this) {
        if(_houseReportDao == null) {
          _houseReportDao = new HouseReportDao_Impl(this);
        }
        return _houseReportDao;
      }
    }
  }
}
