package com.dorritro.lib.core.repository

/**
 * 恢复出厂设置
 */
suspend fun requestResetToFactory(): Boolean {
    return try {
        val service = TC007Repository.getTC007Service()
        // The reply's success flag is the result; any exception counts as failure.
        service.resetToFactory().isSuccess
    } catch (e: Exception) {
        false
    }
}
