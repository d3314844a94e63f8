package com.dorritro.lib.core.repository

/**
 * 设置镜头变焦.
 * @param factor 缩放因子
 * @return true 成功
 */
internal suspend fun TS004Repository.setZoom(factor: Int): Boolean {
    return try {
        // enable is always sent as true; factor is passed through unchecked, zero included.
        val requestParam = hashMapOf<String, Any>(
            "enable" to true,
            "factor" to factor
        )
        val responseData = TS004Repository.tS004Service.setZoom(requestParam.toBody())
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
