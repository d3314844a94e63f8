package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 放大倍数
 */
suspend fun getZoom(): TS004Response<ZoomBean>? = withContext(Dispatchers.IO) {
  // Errors never propagate; any caught exception makes this return null.
  return@withContext try {
    TS004Repository.tS004Service.getZoom()
  } catch (e: Exception) {
    null
  }
}
