package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 伪彩参数
 */
suspend fun getPseudoColor(): TS004Response<PseudoColorBean>? = withContext(Dispatchers.IO) {
  // Any thrown exception is caught here and turned into null.
  return@withContext try {
    TS004Repository.tS004Service.getPseudoColor()
  } catch (e: Exception) {
    null
  }
}
