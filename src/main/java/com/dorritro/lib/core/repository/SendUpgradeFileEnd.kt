package com.dorritro.lib.core.repository

import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun TS004Repository.sendUpgradeFileEnd(file: File) : Boolean = withContext(Dispatchers.IO) {
    try {
        val param = hashMapOf<String, Any>().apply {
            // Lowercase MD5 of the whole local file, computed the same way as in
            // sendUpgradeFileStart.
            this["MD5"] = EncryptUtils.encryptMD5File2String(file).lowercase()
        }
        getTS004Service().sendUpgradeFileEnd(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
