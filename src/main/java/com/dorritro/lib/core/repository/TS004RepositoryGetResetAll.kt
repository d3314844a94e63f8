package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 一键重置
 */
suspend fun getResetAll():Boolean = withContext(Dispatchers.IO) {
  return@withContext try {
    val any = TS004Repository.tS004Service.resetAll()
    // Only a status of exactly 100 counts as success; anything else is false.
    any.status == 100
  }catch (e:Exception){
    false
  }
}
