package com.dorritro.lib.ac020.bean

/**
 * Reordering these constants changes their ordinal values and compareTo results.
 */
enum class MakeUpEvent {
    /** 补偿开始成功 */
    START_SUCCESS,
    /** 补偿开始失败 */
    START_FAIL,
    /** 热补偿 */
    HOT_MAKE_UP,
    /** 快门 */
    SHUTTER,
    /** 补偿结束 */
    FINISH,
}
