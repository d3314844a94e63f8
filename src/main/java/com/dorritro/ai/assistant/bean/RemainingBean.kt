/*
 * Holds the remaining ask count and unlimited-membership state, built from an HTTP response bean.
 */
package com.dorritro.ai.assistant.bean

import com.dorritro.ai.assistant.bean.http.AiBaseHttpBean

/**
 * 问答剩余的次数, 以及无限制会员的到期时间.
 */
data class RemainingBean(
    /**
     * 剩余可问次数.
     */
    val remainingTimes: Int,
    /**
     * 是否为无限制的会员.
     */
    val isUnlimited: Boolean,
    /**
     * 到期时间戳.
     */
    val expirationTime: Long
) {
    /**
     * Only a limited value of 2 counts as unlimited.
     */
    constructor(other: AiBaseHttpBean) : this(
        remainingTimes = try {
            // A null or non-numeric value becomes 0, e.g. "5" gives 5 and "abc" gives 0.
            other.remainingTimes?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        },
        isUnlimited = other.limited == 2,
        expirationTime = other.unlimitedExpirationTime
    )
}
