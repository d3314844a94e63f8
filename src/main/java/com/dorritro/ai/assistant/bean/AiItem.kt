package com.dorritro.ai.assistant.bean

import com.dorritro.ai.assistant.bean.http.AnswerSpecial
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.FileConfig
import com.dorritro.ai.assistant.constant.ItemType
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.db.entity.AiImEntity
import java.io.File

/**
 * One chat message. Which groups of fields apply depends on itemType: question, answer, or
 * guide/special data.
 */
class AiItem(
    /**
     * item 的类型.
     */
    var itemType: ItemType,
    /**
     * 这条 item 所属的开始时间.
     */
    val startTime: Long,
) {

    /**
     * item 的生成日期.
     */
    internal var createTime: Long = System.currentTimeMillis()

    /**
     * UI 上显示的日期.
     */
    internal var timeStr: String = ""

    //region 提问

    /**
     * 图片路径.
     */
    internal var imagePath: String = ""

    /**
     * 提问的文字内容.
     */
    internal var askText: String = ""

    //endregion

    //region 回答-整体

    /**
     * 回答内容图片.
     */
    internal var imageUrl: String = ""

    /**
     * 回复的唯一标识.
     */
    internal var recordId: Long = 0

    /**
     * 用户点赞状态.
     */
    internal var answerGoodState: Int = 0

    /**
     * 回答的文字内容.
     */
    internal var answerText: String = ""

    //endregion

    //region 回答-引导 & 特色

    /**
     * 问题描述的唯一标识.
     */
    internal var descriptionId: String = ""

    /**
     * 猜测问题列表.
     */
    internal var questionList: MutableList<GuideAndBasic.QuestionBean> = mutableListOf()

    /**
     * 条件限定列表.
     */
    internal var basicList: MutableList<GuideAndBasic.BasicBean> = mutableListOf()

    /**
     * 底包问题列表.
     */
    internal var specialList: MutableList<AnswerSpecial> = mutableListOf()

    //endregion

    //region 回答-引导 & 特色 - 加载状态

    /**
     * item 加载情况. 默认为成功.
     */
    internal var loadStatus: LoadStatus = LoadStatus.SUCCESS

    //endregion

    //region 回答-引导

    /**
     * 用户在回答中的点按选择是否生效. 初始为 true.
     */
    internal var isEnabled: Boolean = true

    //endregion

    //region 回答-引导 - 翻译

    /**
     * 翻译后的猜测问题列表.
     */
    internal var transQuestionList: MutableList<GuideAndBasic.QuestionBean> = mutableListOf()

    //endregion

    //region 构造 1 - 由数据库实体类还原

    /**
     * 构造方法 1, 由数据库实体类还原.
     */
    constructor(entity: AiImEntity) : this(
        itemType = if (entity.itemType == 0) ItemType.ASK else ItemType.ANSWER_NORMAL,
        startTime = entity.startTime,
    ) {
        // In Kotlin, property initializers run inside the primary constructor, before this body.
        // So the entity values set here are not reset by the "= 0" or "" defaults declared later
        // in the class.
        this.createTime = entity.createTime
        this.timeStr = entity.timeStr

        this.imageWidth = entity.imageWidth
        this.imageHeight = entity.imageHeight
        // The database stores only the file name; the full path is rebuilt under
        // FileConfig.aiImageDir. An empty name keeps imagePath empty instead of pointing at the
        // directory itself.
        this.imagePath =
            if (entity.imageName.isEmpty()) "" else File(FileConfig.aiImageDir, entity.imageName).absolutePath
        this.askText = entity.askText

        this.recordId = entity.recordId
        this.answerGoodState = entity.answerGoodState
        this.answerText = entity.answerText
    }

    //endregion

    //region 其他字段

    /**
     * 是否为特色展示形式.
     */
    internal var isSpecial: Boolean = false

    /**
     * 是否已展开历史记录.
     */
    internal var isShowHistory: Boolean = false

    /**
     * 翻译后的回答文字内容.
     */
    internal var transAnswerText: String? = null

    /**
     * 图片显示的宽高.
     */
    internal var imageWidth = 0
    internal var imageHeight = 0

    //endregion
}
