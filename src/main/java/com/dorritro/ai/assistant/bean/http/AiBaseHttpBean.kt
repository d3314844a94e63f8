package com.dorritro.ai.assistant.bean.http

/**
 * 类说明：Ai 底层请求返回结果
 */
abstract class AiBaseHttpBean {
    var remainingTimes: String? = null // 剩余次数
    /**
     * Defaults to 0, which is the value when the response omits it.
     */
    var unlimitedExpirationTime: Long = 0L // 有效时间戳
    /**
     * Defaults to 1, so a response without this field counts as limited.
     */
    var limited: Int = 1 // 次数是否有限 1 有限 0 无限
}
