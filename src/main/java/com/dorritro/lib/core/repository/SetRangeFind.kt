package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置范围查找状态
 */
suspend fun TS004Repository.setRangeFind(state: Int): Boolean = withContext(Dispatchers.IO) {
    try {
        // state goes out unchecked; any exception becomes false instead of reaching the caller.
        val param = hashMapOf<String, Any>().apply { this["state"] = state }
        getTS004Service().setRangeFind(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
