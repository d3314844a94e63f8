package com.dorritro.lib.core.repository

/**
 * 设置 TISR 状态.
 * @param state 状态值
 * @return true 成功
 */
internal suspend fun TS004Repository.setTISR(state: Int): Boolean {
    return try {
        // The state value is sent unchecked under key "state"; no range is enforced here.
        val requestParam =
            hashMapOf<String, Any>(
                "state" to state
            )
        val responseData = TS004Repository.tS004Service.setTISR(requestParam.toBody())
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
