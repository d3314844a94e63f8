package com.dorritro.lib.core.repository

import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun TS004Repository.sendUpgradeFileStart(file: File) : Boolean = withContext(Dispatchers.IO) {
    try {
        val param = hashMapOf<String, Any>().apply {
            this["saveAsFile"] = true
            this["MD5"] = EncryptUtils.encryptMD5File2String(file).lowercase()
            // Total byte count, equal to the sum of the parts sendUpgradeFile sends for the same
            // file.
            this["length"] = file.length()
        }
        getTS004Service().sendUpgradeFileStart(toBody(param)).isSuccess()
    } catch (e: Exception) {
        false
    }
}
