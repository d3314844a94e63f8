package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置伪色模式
 */
suspend fun TS004Repository.setPseudoColor(mode: Int): Boolean = withContext(Dispatchers.IO) {
    try {
        val param = hashMapOf<String, Any>().apply {
            // enable is always sent as false alongside mode; mode is passed unchecked.
            this["enable"] = false
            this["mode"] = mode
        }
        getTS004Service().setPseudoColor(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
