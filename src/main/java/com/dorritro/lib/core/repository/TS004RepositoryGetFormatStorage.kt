package com.dorritro.lib.core.repository

/**
 * 格式化存储
 * @return 是否格式化成功
 */
private suspend fun getFormatStorage(): Boolean {
    return try {
        // A thrown exception reads the same as a failed format: false.
        TS004Repository.ts004Service.formatStorage().isSuccess
    } catch (e: Exception) {
        false
    }
}
