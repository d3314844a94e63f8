package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设备面板参数
 */
suspend fun getPanelParam(): TS004Response<BrightnessBean>? = withContext(Dispatchers.IO) {
  // Any thrown exception returns null instead of reaching the caller.
  return@withContext try {
    TS004Repository.tS004Service.getPanelParam()
  } catch (e: java.lang.Exception) {
    null
  }
}
