/*
 * Names the click actions a message item reports: history loading, answer copy and rating,
 * recharge and reloads.
 */
package com.dorritro.ai.assistant.bean

/**
 * 消息项的点击操作行为
 */
enum class ClickAction {
    /**
     * 点击加载历史数据.
     */
    LOAD_HISTORY,

    DATA_SPECIAL,

    ANSWER_COPY,
    ANSWER_GOOD,
    ANSWER_BAD,

    RECHARGE,

    /** 重新加载引导消息 */
    RELOAD_GUIDE,

    /** 重新加载普通回复 */
    RELOAD_ANSWER_NORMAL,

    /** 重新加载特色回复 */
    RELOAD_ANSWER_SPECIAL
}
