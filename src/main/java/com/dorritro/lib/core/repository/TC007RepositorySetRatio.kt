package com.dorritro.lib.core.repository

import com.elvishew.xlog.XLog

/**
 * 详情: 设置 Ratio，data 为 null 时不请求并返回 null
 */
suspend fun setRatio(data: Any?): TC007Response<Any>? {
    if (data == null) {
        return null
    }
    // Any request exception is logged and returns null, just as null data does.
    return try {
        TC007Repository.getTC007Service().setRatio(TC007Repository.toBody(data))
    } catch (e: Exception) {
        XLog.e("请求异常：${e.message}")
        null
    }
}
