package com.dorritro.lib.core.repository

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载列表文件，将下载结果通知给 listener
 */
private suspend fun CoroutineScope.downloadList(dataMap: Map<String, File>, listener: (remoteFilePath: String, localFile: File, isSuccess: Boolean) -> Unit): Int {
    var successCount = 0
    for (entry in dataMap.entries) {
        val result = TS004Repository.download(entry.key, entry.value)
        // Downloads run one after another, and each listener call is posted to the main thread
        // without waiting, so the count may return first.
        launch(Dispatchers.Main) {
            listener.invoke(entry.key, entry.value, result)
        }
        if (result) {
            successCount++
        }
    }
    return successCount
}
