/*
 * Room data access for the app_dc event table. Rows are added with insert, then selected, changed
 * or removed mostly by their integer status and their create_time. Upload queries pick rows by
 * status and time, updateStatus rewrites one row's status by id, and the deletes prune rows by id
 * list, by age, or by age and status.
 */
package com.dorritro.dc.lib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dorritro.dc.lib.db.entity.AppDC

@Dao
interface AppDCDao {
    /**
     * 添加事件数据
     */
    @Insert
    fun insert(appDC: AppDC): Long

    /**
     * Room matches the row by its id primary key and returns how many rows were deleted, or 0 if
     * none matched.
     */
    @Delete
    fun delete(user: AppDC): Int

    /**
     * 根据创建时间删除事件
     */
    @Query("DELETE FROM app_dc WHERE create_time < :createTime")
    fun deleteByCreateTime(createTime : Long): Int

    /**删除事件
     * @param status 0-已存在的 1-新增的
     * @param createTime 创建时间
     * @condition status <= 0 AND createTime
     */
    @Query("DELETE FROM app_dc WHERE status <= :status AND create_time < :createTime")
    fun deleteByStatus(status : Int,createTime : Long): Int

    //删除ID数据
    @Query("DELETE FROM app_dc WHERE id IN (:ids)")
    fun deleteByIds(ids: ArrayList<Long>): Int

    /**
     * Matches by id, writes every column of the given object, and returns the count of rows
     * changed.
     */
    @Update
    fun update(user: AppDC): Int

    @Query(
        "SELECT * FROM app_dc WHERE id = :id"
    )
    fun queryById(id: Long): AppDC

    /**
     * 根据状态查询
     */
    @Query("SELECT * FROM app_dc WHERE status = :status")
    fun queryStateLatestOne(status : Int): AppDC?

    /**
     * 查询现有数据最新的一条数据
     * @param status 0-已存在的 1-新增的
     * @param count 数据量
     * @condition status <= 0 AND createTime
     * @return 需要上传的列表
     */
    @Query(
        "SELECT * FROM app_dc WHERE status <= :status AND create_time <= :createTime ORDER BY id DESC LIMIT :count"
    )
    /**
     * Returns the newest rows first. With the defaults, status <= 1 takes rows of status 1, 0 or
     * lower, and create_time <= now excludes future stamps. At most 10 rows come back, and the
     * default time is read at each call.
     */
    fun queryUploadLatestList(
        status: Int = 1,
        count: Int = 10,
        createTime: Long = System.currentTimeMillis()
    ): List<AppDC>

    /**
     * 查询新增的数据
     * @param status -1  0-已删除的 1-新增的
     * @param count 数据量
     * @param createTime 最小创建时间
     * @condition createTime,status > 0
     * @return 需要上传的列表
     */
    @Query(
        "SELECT * FROM app_dc WHERE status = :status AND create_time >= :createTime ORDER BY id ASC LIMIT :count "
    )
    /**
     * Returns the oldest rows first, with an exact status match. The default createTime of 0
     * admits any non-negative create_time, so the defaults give the first 10 rows of status 1.
     */
    fun queryUploadList(status: Int = 1, count: Int = 10,createTime: Long = 0): List<AppDC>?

    /**
     * 删除创建时间之前的数据
     * @param status -1  0-已删除的 1-已存在的
     * @param createTime 创建时间
     * @return 删除数量
     */
    @Query(
        "DELETE FROM app_dc WHERE create_time < :createTime AND (status = -1 OR status <= :status) "
    )
    /**
     * With the default status 0, a row older than createTime is deleted if its status is -1 or 0.
     * Rows of status 1 are kept.
     */
    fun deleteTimeStatus(eventId: String,eventData : String,createTime : Long, status: Int = 0): Int

    /**
     * 根据事件ID获取多条
     */
    @Query(
        "SELECT * FROM app_dc WHERE event_public_id = :eventId ORDER BY id DESC limit 100"
    )
    /**
     * Returns at most the 100 most recently inserted rows for that event id.
     */
    fun queryByEventIdLast(eventId : String): List<AppDC>

    /**
     * 根据事件ID和数据获取多条
     */
    @Query(
        "SELECT * FROM app_dc WHERE event_public_id = :eventId AND event_public_data = :eventData ORDER BY id DESC limit 100"
    )
    fun queryByEventIdDataLast(eventId : String,eventData : String): List<AppDC>

    /**
     * 查询事件数据的总长度
     */
    @Query("SELECT SUM(length(event_public_data_base) + length(event_public_data) + length(event_public_id) + length(event_public_name) + length(event_public_data_type)) FROM app_dc")
    fun deleteBiggerData(len : Long = 512 * 1000) : Int

    //获取需要上传数据的数量
    @Query("SELECT COUNT(*) FROM app_dc WHERE status = :status")
    fun queryStatusCount(status: Int = 1) : Int

    /**
     * For each listed event id, only the row with the smallest id is returned.
     */
    @Query("SELECT * FROM app_dc WHERE id IN (SELECT MIN(id) FROM app_dc WHERE event_public_id IN (:ids) GROUP BY event_public_id)")
    fun queryByIds(ids: LongArray): List<AppDC>

    @Query("SELECT * FROM app_dc ORDER BY event_public_name ASC limit 50000")
    fun queryByName(): List<AppDC>

    //获取列表Top数据
    @Query("SELECT * FROM app_dc WHERE event_public_id != '' AND (event_public_data = '正常' OR event_public_data = 'Normal') limit :count")
    fun queryLimitFirst(count: Int = 100): AppDC?

    //全部事件数据列表
    @Query("SELECT * FROM app_dc WHERE event_public_data != '' AND (event_public_data != '正常' AND event_public_data != 'Normal') limit 100000")
    fun queryList(): List<AppDC>

    //根据ID修改状态
    @Query("UPDATE app_dc SET status = :status WHERE id = :id")
    fun updateStatus(id : Long,status: Int): Int
}
