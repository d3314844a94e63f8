package com.dorritro.lib.core.repository

/**
 * 获取文件总数量，根据类型获取对应的总数量
 * @param fileType 文件类型
 * @return 文件总数量，为 null 时表示通讯出错
 */
private suspend fun getFileCount(fileType: Int): Int? {
    return try {
        val params = HashMap<String, Any>()
        params["fileType"] = fileType
        val response = TS004Repository.ts004Service.getFileCount(TS004Repository.toBody(params))
        // Missing data counts as zero, so null is kept for a thrown exception.
        response.data?.fileCount ?: 0
    } catch (e: Exception) {
        null
    }
}
