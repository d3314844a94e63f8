package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileInputStream

suspend fun TS004Repository.sendUpgradeFile(file: File): Boolean = withContext(Dispatchers.IO) {
    var isSuccess = true
    var inputStream: FileInputStream? = null
    try {
        inputStream = FileInputStream(file)
        // 按 5MB 分片发送，缓冲区填满即发送一片
        var temp = ByteArray(5 * 1024 * 1024)
        var len: Int
        var pos = 0
        // read can return fewer bytes than asked, so pos fills the buffer across reads; a 12 MB
        // file goes out as 5, 5, then 2 MB.
        while (inputStream.read(temp, pos, temp.size - pos).also { len = it } != -1) {
            pos += len
            if (pos == temp.size) {
                val body = temp.toRequestBody()
                getTS004Service().sendUpgradeFile(body)
                temp = ByteArray(5 * 1024 * 1024)
                pos = 0
            }
        }
        // The last part is trimmed to pos bytes; an empty file sends nothing and still returns
        // true.
        if (pos > 0) {
            val body = temp.copyOf(pos).toRequestBody()
            getTS004Service().sendUpgradeFile(body)
        }
    } catch (e: Exception) {
        isSuccess = false
    } finally {
        inputStream?.close()
    }
    isSuccess
}
