/*
 * Room database holding the session table and the message table, both reached through AiDao; the
 * companion builds one instance named Ai.db on first use and hands it out afterward.
 */
package com.dorritro.ai.assistant.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorritro.ai.assistant.db.dao.AiDao
import com.dorritro.ai.assistant.db.entity.AiImEntity
import com.dorritro.ai.assistant.db.entity.AiPageEntity

/**
 * 定义数据库中的信息
 * 包含表信息和版本号
 */
@Database(entities = [AiPageEntity::class, AiImEntity::class], version = 1, exportSchema = false)
abstract class DatabaseUtil : RoomDatabase() {
    /**
     * 获取Dao对象
     */
    internal abstract fun getAiDao(): AiDao

    companion object{

        /**
         * Null until the first getInstance call, then reused for every later call.
         */
        private var instance: DatabaseUtil?=null

        /**
         * 实现单例模式
         */
        @JvmStatic
        fun getInstance(context: Context): DatabaseUtil {
            // Only the application context is passed to the builder, so giving an Activity here
            // does not keep that Activity alive.
            if (instance==null){
                //使用Room.databaseBuilder真正创建数据库database
                //第一个参数：应用的上下文
                //第二个参数：要创建的数据库类
                //第三个参数：创建的数据库名字
                instance=Room.databaseBuilder(
                    context.applicationContext,DatabaseUtil::class.java, "Ai.db")
                    .build()
            }
            return instance!!
        }
    }
}
