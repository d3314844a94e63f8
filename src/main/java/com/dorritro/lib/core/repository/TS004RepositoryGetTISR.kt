package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TISR参数
 */
suspend fun getTISR(): TS004Response<TISRBean>? = withContext(Dispatchers.IO) {
  return@withContext try {
    TS004Repository.tS004Service.getTISR()
  } catch (e: Exception) {
    null
  }
}
