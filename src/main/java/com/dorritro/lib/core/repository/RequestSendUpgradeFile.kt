package com.dorritro.lib.core.repository

import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 发送升级文件
 */
suspend fun requestSendUpgradeFile(file: File): Boolean {
    val fileInputStream = try {
        FileInputStream(file)
    } catch (ignored: Exception) { return false }

    try {
        val bytesMax = 10 * 1024 * 1024 //单次发送10M
        // Rounds up: a 25 MB file gives 2 full parts plus 1, so 3. An empty file gives 0, sends
        // nothing and returns true.
        val partCount = file.length() / bytesMax + if (file.length() % bytesMax > 0) 1 else 0
        var index = 0
        val fileMd5 = EncryptUtils.encryptMD5File2String(file).lowercase(Locale.ROOT)
        var allSuccess = true

        var byteArr = ByteArray(bytesMax)
        var count = fileInputStream.read(byteArr)
        var bytesSum = 0
        // A read may return fewer bytes than asked, so bytesSum fills the buffer until a full 10
        // MB part is ready.
        while (count != -1) {
            bytesSum += count
            if (bytesSum == bytesMax) {
                // Part numbers start at 1.
                index++
                //发送分段
                val body = byteArr.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("zipFile", "zipFile", body)
                val service = TC007Repository.getTC007Service(30L)
                val response = service.sendUpgradeFile(file.name, index, partCount.toInt(), fileMd5, part)
                if (response.code == 400805) {//回复400805时结束后续发送，视为成功
                    return true
                }
                // A failed part does not stop the upload; it only makes the final result false.
                if (response.code != 200) {
                    allSuccess = false
                }

                byteArr = ByteArray(bytesMax)
                bytesSum = 0
            }
            count = fileInputStream.read(byteArr, bytesSum, byteArr.size - bytesSum)
        }
        if (bytesSum > 0) {//最后一包
            // Trims the buffer so the last part holds only the bytes read.
            byteArr = byteArr.copyOf(bytesSum)
            index++
            //发送分段
            val body = byteArr.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("zipFile", "zipFile", body)
            val service = TC007Repository.getTC007Service(30L)
            val response = service.sendUpgradeFile(file.name, index, partCount.toInt(), fileMd5, part)
            if (response.code == 400805) {//回复400805时视为成功
                return true
            }
            if (response.code != 200) {
                allSuccess = false
            }
        }
        return allSuccess
    } catch (ignored: Exception) { return false }
    finally {
        // Runs on every exit, including the early returns.
        fileInputStream.close()
    }
}
