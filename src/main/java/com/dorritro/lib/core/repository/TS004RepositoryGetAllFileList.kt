package com.dorritro.lib.core.repository

/**
 * 获取所有文件列表，先查询文件总数量，再一次性获取该类型的全部文件
 * @param fileType 文件类型
 */
private suspend fun getAllFileList(fileType: Int): List<FileBean> {
    return try {
        val fileCount = TS004Repository.getFileCount(fileType)
        // A null count (communication error) and a zero count both give an empty list, just as any
        // exception does.
        if (fileCount == null || fileCount < 1) {
            return arrayListOf()
        }
        val params = HashMap<String, Any>()
        params["pageNum"] = 1
        // A single page sized to the total count fetches every file at once.
        params["pageCount"] = fileCount
        params["fileType"] = fileType
        val response = TS004Repository.ts004Service.getFileList(TS004Repository.toBody(params))
        response.data?.filelist ?: arrayListOf()
    } catch (e: Exception) {
        arrayListOf()
    }
}
