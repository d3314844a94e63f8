/*
 * Room database that holds the app_dc and dc_run tables in the file app_event.db. Through
 * getInstance it is built once and then shared, and each of its two DAOs is reached from that one
 * instance.
 */
package com.dorritro.dc.lib.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorritro.dc.lib.db.entity.AppDC
import com.dorritro.dc.lib.db.entity.AppDCRun

@Database(entities = [
    AppDC::class,
    AppDCRun::class
                     ], version = 6, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract fun appDcDao(): AppDCDao
    abstract fun appDCRunDao(): AppDCRunDao

    //单例
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside synchronized stops two threads that both saw null
                // from building two databases. @Volatile makes the stored instance visible to
                // other threads.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * 创建数据库实例
         */
        private fun buildDatabase(context: Context): AppDatabase {
            // The application context is used so the singleton does not keep a caller's Activity
            // alive.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, "app_event.db"
            ).build()
        }
    }
}
