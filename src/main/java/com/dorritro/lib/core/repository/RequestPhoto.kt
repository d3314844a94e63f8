package com.dorritro.lib.core.repository

import com.elvishew.xlog.XLog

/**
 * 拍照
 */
suspend fun requestPhoto(): TC007Response<PhotoBean>? {
    // Any failure, including getting the service, is logged and returns null.
    return try {
        val service = TC007Repository.getTC007Service()
        service.getPhoto()
    } catch (e: Exception) {
        XLog.e("请求异常：${e.message}")
        null
    }
}
