package com.dorritro.lib.core.repository

import android.graphics.Point

/**
 * 详情: 同时设置所有点测温
 */
suspend fun setTempPointList(pointList: List<Point>): Boolean {
    return try {
        val list: MutableList<TempPointParam> = ArrayList(3)
        // Three slots numbered 1 to 3 are always sent; missing points become null and extra points
        // are ignored.
        for (i in 0..2) {
            val pointFromList = if (i < pointList.size) pointList[i] else null
            list.add(TempPointParam(i + 1, pointFromList))
        }
        val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempPoint(TC007Repository.toBody(list))
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
