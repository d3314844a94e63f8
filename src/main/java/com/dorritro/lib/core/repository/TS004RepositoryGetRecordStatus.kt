package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 录像状态
 */
suspend fun getRecordStatus(): TS004Response<RecordStatusBean>? = withContext(Dispatchers.IO) {
  // The status is read through getVRecord; any exception returns null.
  return@withContext try {
    TS004Repository.tS004Service.getVRecord()
  } catch (e: Exception) {
    null
  }
}
