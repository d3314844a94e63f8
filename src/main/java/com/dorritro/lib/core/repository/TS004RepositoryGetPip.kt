package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 画中画参数
 */
suspend fun getPip(): TS004Response<PipBean>? = withContext(Dispatchers.IO) {
  // Failures are not thrown; any exception makes this return null.
  return@withContext try {
    TS004Repository.tS004Service.getPip()
  } catch (e: Exception) {
    null
  }
}
