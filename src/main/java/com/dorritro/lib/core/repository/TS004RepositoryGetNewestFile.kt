package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取最新[fileType]类型的文件列表
 */
suspend fun getNewestFile(fileType:Int): List<FileBean>? = withContext(Dispatchers.IO) {
  return@withContext try {
      val hashMap = hashMapOf<String, Any>()
      hashMap["pageNum"] = 1
      hashMap["pageCount"] = 1
      hashMap["fileType"] = fileType
      val fileListResponse = TS004Repository.tS004Service.getFileList(with(TS004Repository) { hashMap.toBody() })
      // A missing data or file list yields an empty list, while a thrown exception yields null, so
      // callers can tell the two apart.
      fileListResponse.data?.filelist ?: arrayListOf()
  } catch (e: Exception) {
    null
  }
}
