/*
 * Room row for one chat message in table ai_im, keyed by its creation time and tied to a session
 * through startTime. The second constructor copies an AiItem for a given user and reduces it to
 * storable values: the item type becomes 0 or 1, the image path shrinks to a file name, and the
 * time label is rebuilt from createTime.
 */
package com.dorritro.ai.assistant.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.constant.ItemType
import com.dorritro.ai.assistant.extension.formatData
import java.io.File

/**
 * 数据库
 */
@Entity(tableName = "ai_im")
class AiImEntity {

    /**
     * 创建时间（消息的创建时间）
     */
    @PrimaryKey
    internal var createTime: Long = System.currentTimeMillis()

    /**
     * 用户uid
     */
    internal var dorritroId: String = ""

    /**
     * 会话开始的创建时间（通过这个进行聚合某一次会话的所有消息）
     */
    internal var startTime: Long = System.currentTimeMillis()

    /**
     * 时间文案
     */
    internal var timeStr: String = ""

    /**
     * 问题文案
     */
    internal var askText: String = ""

    /**
     * 图片展示名
     */
    internal var imageName: String = ""

    /**
     * 图片展示宽
     */
    internal var imageWidth: Int = 0

    /**
     * 图片展示高
     */
    internal var imageHeight: Int = 0

    /**
     * 答案文案
     */
    internal var answerText: String = ""

    /**
     * 问题类型 0, 问题  1，答案
     */
    internal var itemType: Int = 0

    /**
     * 这次请求的 recordId，点赞的时候用到
     */
    internal var recordId: Long = 0

    /**
     * 答案点赞状态
     */
    internal var answerGoodState: Int = 0

    constructor()

    constructor(aiItem: AiItem, dorritroId: String) : this() {
        this.createTime = aiItem.createTime
        this.startTime = aiItem.startTime
        this.dorritroId = dorritroId
        // Only ASK maps to 0; every other ItemType, such as GUIDE or RECHARGE, is stored as 1.
        this.itemType = if (aiItem.itemType == ItemType.ASK) 0 else 1
        // Keeps a label only when the item had one, and then rebuilds it from createTime with
        // formatData instead of copying timeStr.
        this.timeStr = if (aiItem.timeStr.isNotEmpty()) aiItem.createTime.formatData() else ""
        this.askText = aiItem.askText
        this.imageWidth = aiItem.imageWidth
        this.imageHeight = aiItem.imageHeight
        // Only the file name is kept, so a path ending in aiImage/a.jpg stores a.jpg and the
        // directory part is dropped.
        this.imageName = if (aiItem.imagePath.isNotEmpty()) {
            File(aiItem.imagePath).name
        } else {
            ""
        }
        this.recordId = aiItem.recordId
        this.answerText = aiItem.answerText
        this.answerGoodState = aiItem.answerGoodState
    }

}
