package com.dorritro.ai.assistant.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorritro.ai.assistant.db.entity.AiImEntity
import com.dorritro.ai.assistant.db.entity.AiPageEntity

/**
 * 会话记录与消息的读写. Every query is limited to one user's rows (dorritroId).
 */
@Dao
interface AiDao {

    /**
     * 保存会话, 已存在则覆盖.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPage(page: AiPageEntity)

    /**
     * 保存消息, 同一 createTime 的消息覆盖旧的 (如点赞状态变化).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIm(im: AiImEntity)

    /**
     * 该用户保存过的会话数.
     */
    @Query("SELECT COUNT(*) FROM ai_pages WHERE dorritroId = :dorritroId")
    fun queryPageCount(dorritroId: String): Int

    /**
     * startTime 之前最近的一次会话, 没有则为 null.
     */
    @Query("SELECT * FROM ai_pages WHERE dorritroId = :dorritroId AND startTime < :startTime ORDER BY startTime DESC LIMIT 1")
    fun queryPrePage(dorritroId: String, startTime: Long): AiPageEntity?

    /**
     * 一次会话的所有消息, 按创建时间排序.
     */
    @Query("SELECT * FROM ai_im WHERE dorritroId = :dorritroId AND startTime = :startTime ORDER BY createTime")
    fun queryImList(dorritroId: String, startTime: Long): List<AiImEntity>
}
