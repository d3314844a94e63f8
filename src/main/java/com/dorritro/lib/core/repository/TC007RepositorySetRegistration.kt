package com.dorritro.lib.core.repository

import com.elvishew.xlog.XLog

/**
 * 详情: 设置TC007注册信息
 */
suspend fun setRegistration(data: Any?): TC007Response<Any>? {
    if (data == null) {
        return null
    }
    // Request failures are logged and return null, the same as null data.
    return try {
        TC007Repository.getTC007Service().setRegistration(TC007Repository.toBody(data))
    } catch (e: Exception) {
        XLog.e("请求异常：${e.message}")
        null
    }
}
