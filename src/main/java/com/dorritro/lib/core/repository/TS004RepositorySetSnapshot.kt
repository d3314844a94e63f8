package com.dorritro.lib.core.repository

/**
 * 拍照.
 * @return true 成功
 */
internal suspend fun TS004Repository.setSnapshot(): Boolean {
    // Any exception is swallowed and reported as false, never thrown.
    return try {
        val responseData = TS004Repository.tS004Service.setSnapshot()
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
