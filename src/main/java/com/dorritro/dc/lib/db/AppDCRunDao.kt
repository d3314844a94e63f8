/*
 * Room data access for the dc_run table of run records. It inserts and updates rows, returns the
 * runs that lie wholly inside a time window with the newest first, reads the latest row, and
 * prunes rows whose start time is before a cutoff.
 */
package com.dorritro.dc.lib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dorritro.dc.lib.db.entity.AppDCRun

@Dao
interface AppDCRunDao {
    /**
     * 添加
     */
    @Insert
    fun insert(bean: AppDCRun): Long

    /**
     * Delete and update match the row by its id primary key and return the number of rows
     * affected.
     */
    @Delete
    fun delete(bean: AppDCRun): Int

    /**
     * 根据时间删除
     */
    @Query("DELETE FROM dc_run WHERE timestamp_start < :createTime")
    fun deleteByTime(createTime : Long): Int

    @Update
    fun update(bean: AppDCRun): Int

    /**
     * 根据时间区间查询
     */
    @Query("SELECT * FROM dc_run WHERE timestamp_start >= :startTime AND timestamp_end <= :endTime ORDER BY id DESC")
    fun queryInterval(startTime: Long,endTime : Long): List<AppDCRun>

    /**
     * 最新一条
     */
    @Query("SELECT * FROM dc_run ORDER BY id DESC LIMIT 1")
    fun queryLatestOne(): List<AppDCRun>
}
