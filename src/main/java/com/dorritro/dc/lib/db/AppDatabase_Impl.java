/*
 * Builds the Room open helper for the event database and the data-access objects that read and
 * write it. A new file gets both tables and a stored schema identity, and a destructive migration
 * drops both tables. Before the file is used, the on-disk tables are checked against what the
 * entities expect. Opening the file starts change tracking on both tables. Each DAO is created
 * lazily, once per database object. clearAllTables empties both tables together and then compacts
 * the file.
 */
package com.dorritro.dc.lib.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This implements the event database (app_event.db) over two tables: app_dc, the collected events,
 * and app_dc_run, the program runs. The run table is named as AppDCRunDao_Impl reads it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that skips the lock in appDcDao still sees an instance that another
  // thread finished building under the lock.
  private volatile AppDCDao _appDCDao;

  // Volatile for the same reason as _appDCDao, and guarded by the same lock.
  private volatile AppDCRunDao _appDCRunDao;

  // Wraps the delegate below in a RoomOpenHelper and hands it to the configured helper factory.
  // The two strings after the delegate are the schema identity hashes Room checks against
  // room_master_table. The first must match the value written there in createAllTables.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The schema version is 6, as declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs only when the file is new. Every column is NOT NULL, so an insert that lacks a value
      // fails instead of storing null. IF NOT EXISTS makes a repeated run harmless.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_dc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `device_sn` TEXT NOT NULL, `event_public_id` TEXT NOT NULL, `event_public_name` TEXT NOT NULL, `event_public_key` TEXT NOT NULL, `event_public_data` TEXT NOT NULL, `event_public_data_base` TEXT NOT NULL, `event_public_data_type` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `use_time` INTEGER NOT NULL, `canal_soft_code` TEXT NOT NULL, `product_model` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_dc_run` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp_start` INTEGER NOT NULL, `timestamp_end` INTEGER NOT NULL, `describe` TEXT NOT NULL, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the schema identity in a single row with the fixed id 42. INSERT OR REPLACE
        // overwrites any earlier row, so there is never more than one. If this value stops
        // matching the hash passed to RoomOpenHelper, opening the file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f3c0e9d2b47c58e4f1a7b3c9d0e21')");
      }

      // Used for destructive migration. It drops both data tables but keeps room_master_table,
      // then notifies each registered callback in the order they were added.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `app_dc`");
        db.execSQL("DROP TABLE IF EXISTS `app_dc_run`");
        // The callback list may be null, so it is checked before this loop and the ones below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The database must be stored before the invalidation tracker starts, because the tracker
      // sets up its change tracking on that connection. User callbacks run last, so they see a
      // database whose tracking is already wired.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before any migration step runs.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be done after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each expected table with what TableInfo.read finds in the file. The first
      // mismatch stops the check and returns both descriptions, expected and found, and Room
      // reports that as an error.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppDc = new HashMap<String, TableInfo.Column>(16);
        // Argument order is: type, true for NOT NULL, position in the primary key (1 makes id the
        // only key column, 0 means not a key column), then null for no default value.
        _columnsAppDc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("device_sn", new TableInfo.Column("device_sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_id", new TableInfo.Column("event_public_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_name", new TableInfo.Column("event_public_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_key", new TableInfo.Column("event_public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_data", new TableInfo.Column("event_public_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_data_base", new TableInfo.Column("event_public_data_base", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("event_public_data_type", new TableInfo.Column("event_public_data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("time_start", new TableInfo.Column("time_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("time_end", new TableInfo.Column("time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("canal_soft_code", new TableInfo.Column("canal_soft_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("product_model", new TableInfo.Column("product_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDc.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table in the file must have no foreign keys or indices
        // either for the check to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDc = new TableInfo("app_dc", _columnsAppDc, _foreignKeysAppDc, _indicesAppDc);
        final TableInfo _existingAppDc = TableInfo.read(db, "app_dc");
        if (!_infoAppDc.equals(_existingAppDc)) {
          return new RoomOpenHelper.ValidationResult(false, "app_dc(com.dorritro.dc.lib.db.entity.AppDC).\n"
                  + " Expected:\n" + _infoAppDc + "\n"
                  + " Found:\n" + _existingAppDc);
        }
        // The run table is checked the same way, but only after app_dc has passed.
        final HashMap<String, TableInfo.Column> _columnsAppDcRun = new HashMap<String, TableInfo.Column>(6);
        _columnsAppDcRun.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDcRun.put("timestamp_start", new TableInfo.Column("timestamp_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDcRun.put("timestamp_end", new TableInfo.Column("timestamp_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDcRun.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDcRun.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDcRun.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDcRun = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDcRun = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDcRun = new TableInfo("app_dc_run", _columnsAppDcRun, _foreignKeysAppDcRun, _indicesAppDcRun);
        final TableInfo _existingAppDcRun = TableInfo.read(db, "app_dc_run");
        if (!_infoAppDcRun.equals(_existingAppDcRun)) {
          return new RoomOpenHelper.ValidationResult(false, "app_dc_run(com.dorritro.dc.lib.db.entity.AppDCRun).\n"
                  + " Expected:\n" + _infoAppDcRun + "\n"
                  + " Found:\n" + _existingAppDcRun);
        }
        // Both tables matched, so no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1f3c0e9d2b47c58e4f1a7b3c9d0e21", "b7d2e0c4a91f3e6d58c2a0f4e7b19d63");
    // The helper opens the file named config.name, and the callback above drives its create,
    // upgrade and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers both tables for change tracking, so queries observing either table are run again
  // after writes. There are no full-text shadow tables or views to map.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_dc","app_dc_run");
  }

  // Deletes every row but keeps the tables and the schema. Because both deletes run in one
  // transaction, either both tables end up empty or neither does.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_dc`");
      _db.execSQL("DELETE FROM `app_dc_run`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or not. The full write-ahead-log
      // checkpoint copies the logged pages back into the main file, so that VACUUM can then
      // reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this to
  // check that each converter was supplied to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDCDao.class, AppDCDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDCRunDao.class, AppDCRunDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so a schema change needs a migration added to the builder, or else
  // falls back to destructive migration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the DAO exists, the fast path returns it without locking.
  // The second null check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public AppDCDao appDcDao() {
    if (_appDCDao != null) {
      return _appDCDao;
    } else {
      synchronized(this) {
        if(_appDCDao == null) {
          _appDCDao = new AppDCDao_Impl(this);
        }
        return _appDCDao;
      }
    }
  }

  @Override
  public AppDCRunDao appDCRunDao() {
    // Same lazy creation as appDcDao, locking on the same database object.
    if (_appDCRunDao != null) {
      return _appDCRunDao;
    } else {
      synchronized(this) {
        if(_appDCRunDao == null) {
          _appDCRunDao = new AppDCRunDao_Impl(this);
        }
        return _appDCRunDao;
      }
    }
  }
}
