/*
 * Supplies Room with the schema of the assistant database and its single AiDao. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates both tables and drops them on a destructive
 * migration. On open, the delegate checks each table's columns against the expected ones and
 * passes lifecycle events to registered callbacks. getAiDao creates the DAO on first use and
 * reuses it, and clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.dorritro.ai.assistant.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dorritro.ai.assistant.db.dao.AiDao
import com.dorritro.ai.assistant.db.dao.AiDao_Impl

/**
 * Room's implementation of the assistant's database (Ai.db) over two tables: ai_pages, the
 * conversations, and ai_im, their messages (written in Kotlin: getAiDao is internal to this module).
 */
class DatabaseUtil_Impl : DatabaseUtil() {

    @Volatile
    private var _aiDao: AiDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The schema version is 1, as declared on DatabaseUtil.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            // IF NOT EXISTS lets this run on a file that already has the tables. Each table's key
            // is a single timestamp, startTime or createTime, so two rows with equal timestamps
            // conflict.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ai_pages` (`startTime` INTEGER NOT NULL, `dorritroId` TEXT NOT NULL, PRIMARY KEY(`startTime`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ai_im` (`createTime` INTEGER NOT NULL, `dorritroId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `timeStr` TEXT NOT NULL, `askText` TEXT NOT NULL, `imageName` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `answerText` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `answerGoodState` INTEGER NOT NULL, PRIMARY KEY(`createTime`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the schema identity hash. Room reads it back on each open and compares it
                // with the hash given to RoomOpenHelper to detect a schema change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c8e1f0a6b2d4e7f9a1c5d8b0e2f4a61')")
            }

            // Used for destructive migration: dropping both tables discards every stored row, and
            // each callback is told through onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ai_pages`")
                db.execSQL("DROP TABLE IF EXISTS `ai_im`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // Order matters: the database is stored and the invalidation tracker is set up on it
            // before user callbacks run.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Each table is read back from the file and compared with the expected columns. The
            // first mismatch returns false with both descriptions, and opening fails.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAiPages = HashMap<String, TableInfo.Column>(2)
                // The fourth argument is the column's position in the primary key: 1 for the key
                // column, 0 for all others.
                _columnsAiPages["startTime"] = TableInfo.Column("startTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiPages["dorritroId"] = TableInfo.Column("dorritroId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAiPages = TableInfo("ai_pages", _columnsAiPages, HashSet(0), HashSet(0))
                val _existingAiPages = TableInfo.read(db, "ai_pages")
                if (_infoAiPages != _existingAiPages) {
                    return RoomOpenHelper.ValidationResult(false, "ai_pages(com.dorritro.ai.assistant.db.entity.AiPageEntity).\n Expected:\n$_infoAiPages\n Found:\n$_existingAiPages")
                }
                // Twelve columns, matching the CREATE TABLE for ai_im. Only createTime is in the
                // key, so startTime here is an ordinary column.
                val _columnsAiIm = HashMap<String, TableInfo.Column>(12)
                _columnsAiIm["createTime"] = TableInfo.Column("createTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["dorritroId"] = TableInfo.Column("dorritroId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["startTime"] = TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["timeStr"] = TableInfo.Column("timeStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["askText"] = TableInfo.Column("askText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["imageName"] = TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["imageWidth"] = TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["imageHeight"] = TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["answerText"] = TableInfo.Column("answerText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["itemType"] = TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["recordId"] = TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAiIm["answerGoodState"] = TableInfo.Column("answerGoodState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAiIm = TableInfo("ai_im", _columnsAiIm, HashSet(0), HashSet(0))
                val _existingAiIm = TableInfo.read(db, "ai_im")
                if (_infoAiIm != _existingAiIm) {
                    return RoomOpenHelper.ValidationResult(false, "ai_im(com.dorritro.ai.assistant.db.entity.AiImEntity).\n Expected:\n$_infoAiIm\n Found:\n$_existingAiIm")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "3c8e1f0a6b2d4e7f9a1c5d8b0e2f4a61", "9d4b2e7a1c6f3e8d0b5a2c9f7e1d4b36")
        // Uses the name and open-helper factory from the configuration, with the RoomOpenHelper
        // above as the callback that creates, migrates and validates the schema.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The empty maps mean no shadow tables and no views. Both tables are tracked, so observers
        // of either are notified of changes.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "ai_pages", "ai_im")
    }

    override fun clearAllTables() {
        // Refuses to run on the main thread, since the deletes and VACUUM below block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction. If one fails, the transaction is never marked
            // successful, so neither change is kept.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ai_pages`")
            _db.execSQL("DELETE FROM `ai_im`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The full WAL checkpoint copies logged pages into the main file so that VACUUM can
            // then shrink it. VACUUM is skipped while an outer transaction is still open, because
            // it cannot run inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        return hashMapOf(AiDao::class.java to AiDao_Impl.getRequiredConverters())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Double-checked locking: the lock is taken only while no DAO exists. The repeated check
     * inside the lock makes threads racing on the first call share one AiDao_Impl.
     */
    override fun getAiDao(): AiDao {
        return _aiDao ?: synchronized(this) {
            _aiDao ?: AiDao_Impl(this).also { _aiDao = it }
        }
    }
}
