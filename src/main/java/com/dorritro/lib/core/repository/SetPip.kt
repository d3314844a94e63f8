package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TS004Repository.setPip(enable: Boolean): Boolean = withContext(Dispatchers.IO) {
    try {
        val param = hashMapOf<String, Any>().apply { this["enable"] = enable }
        // Any exception becomes false rather than reaching the caller.
        getTS004Service().setPip(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
