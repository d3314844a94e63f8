package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 测距参数
 */
suspend fun getRangeFind(): TS004Response<RangeBean>? = withContext(Dispatchers.IO) {
  // Failures return null, so callers must null-check the result.
  return@withContext try {
    TS004Repository.tS004Service.getRangeFind()
  } catch (e: Exception) {
    null
  }
}
