package com.dorritro.lib.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 版本号
 */
suspend fun getVersion():TS004Response<VersionBean>? = withContext(Dispatchers.IO) {
  // Any thrown exception is caught, and the caller gets null.
  return@withContext try {
    TS004Repository.tS004Service.getVersion()
  }catch (e:Exception){
    null
  }
}
