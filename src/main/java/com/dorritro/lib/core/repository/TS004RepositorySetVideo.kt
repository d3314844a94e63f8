package com.dorritro.lib.core.repository

/**
 * 录像.
 * @param enable true 开始, false 结束
 * @return true 成功
 */
internal suspend fun TS004Repository.setVideo(enable: Boolean): Boolean {
    return try {
        // One call serves both start and stop; enable picks which, false ends recording.
        val requestParam = hashMapOf<String, Any>(
            "enable" to enable
        )
        val responseData = TS004Repository.tS004Service.setVRecord(requestParam.toBody())
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
