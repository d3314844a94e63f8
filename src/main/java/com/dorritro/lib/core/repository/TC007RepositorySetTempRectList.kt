package com.dorritro.lib.core.repository

import android.graphics.Rect

/**
 * 详情: 同时设置全部矩形测温框
 */
suspend fun setTempRectList(rectList: List<Rect>): Boolean {
    return try {
        val list: MutableList<TempRectParam> = ArrayList(3)
        // Three rectangles numbered 1 to 3 are always sent; missing ones become null and extras
        // are dropped.
        for (i in 0..2) {
            val rectFromList = if (i < rectList.size) rectList[i] else null
            list.add(TempRectParam(i + 1, rectFromList))
        }
        val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempRect(TC007Repository.toBody(list))
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
