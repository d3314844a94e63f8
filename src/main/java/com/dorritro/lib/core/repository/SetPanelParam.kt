package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TS004Repository.setPanelParam(brightness : Int) : Boolean = withContext(Dispatchers.IO) {
    try {
        val param = hashMapOf<String, Any>().apply {
            this["brightness"] = brightness
        }
        // brightness is sent as given with no range check; any exception returns false.
        getTS004Service().setPanelParam(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
