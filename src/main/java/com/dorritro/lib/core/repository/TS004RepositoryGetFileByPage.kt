package com.dorritro.lib.core.repository

/**
 * 分页获取文件列表
 * @param pageNum 当前页码
 * @param pageCount 当前页文件数量
 * @param fileType 文件类型
 * @return 文件对象列表，为 null 时表示通讯出错
 */
private suspend fun getFileByPage(pageNum: Int, pageCount: Int, fileType: Int): List<FileBean>? {
    return try {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageCount"] = pageCount
        params["fileType"] = fileType
        val response = TS004Repository.ts004Service.getFileList(TS004Repository.toBody(params))
        // Missing data gives an empty list, so null only ever means a thrown exception.
        response.data?.filelist ?: arrayListOf()
    } catch (e: Exception) {
        null
    }
}
