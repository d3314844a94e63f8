/*
 * Room row for one chat session in table ai_pages, keyed by its start time and linked to a user
 * id.
 */
package com.dorritro.ai.assistant.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 数据库
 * 会话记录表
 */
@Entity(tableName = "ai_pages")
class AiPageEntity {

    /**
     * 会话开始的创建时间（通过这个进行聚合某一次会话的所有消息，同时作为会话主键）
     */
    @PrimaryKey
    internal var startTime: Long = System.currentTimeMillis()

    /**
     * 用户uid
     */
    internal var dorritroId: String = ""

    constructor()
    /**
     * startTime is the same value that AiImEntity rows store to group messages into this session.
     */
    constructor(startTime: Long, dorritroId: String) : this() {
        this.startTime = startTime
        this.dorritroId = dorritroId
    }


}
