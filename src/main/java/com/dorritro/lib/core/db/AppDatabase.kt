/*
 * Declares the Room database over seven entity tables at schema version 5 and hands out one shared
 * instance per process through getInstance.
 */
package com.dorritro.lib.core.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.dorritro.lib.core.db.dao.HouseDetectDao
import com.dorritro.lib.core.db.dao.HouseReportDao
import com.dorritro.lib.core.db.dao.ThermalDao
import com.dorritro.lib.core.db.entity.DirDetect
import com.dorritro.lib.core.db.entity.DirReport
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.db.entity.ItemDetect
import com.dorritro.lib.core.db.entity.ItemReport
import com.dorritro.lib.core.db.entity.ThermalEntity

/**
 * The app's database: monitor recordings (thermal) and house inspections with their reports.
 */
@Database(
    entities = [ThermalEntity::class, HouseDetect::class, HouseReport::class, DirDetect::class,
        DirReport::class, ItemDetect::class, ItemReport::class], version = 5
)
/**
 * Room generates the implementation and the three DAO getters. The builder adds no migration, so
 * opening an existing file from another schema version throws.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun thermalDao(): ThermalDao
    abstract fun houseDetectDao(): HouseDetectDao
    abstract fun houseReportDao(): HouseReportDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check under the lock stops two threads that both saw null from
                // building two databases. @Volatile makes the stored instance visible to threads
                // that skip the lock.
                INSTANCE ?: Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "app_database.db")
                    .build().also { INSTANCE = it }
            }
    }
}
