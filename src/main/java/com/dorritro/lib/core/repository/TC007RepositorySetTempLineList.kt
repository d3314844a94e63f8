package com.dorritro.lib.core.repository

import android.graphics.Point

/**
 * 详情: 同时设置所有线条测温框
 */
suspend fun setTempLineList(lineList: List<Point>): Boolean {
    return try {
        val list: MutableList<TempLineParam> = ArrayList(3)
        for (i in 0..2) {
            val startFromList = if (i*2 < lineList.size) lineList[i*2] else null
            val endFromList = if (i*2+1 < lineList.size) lineList[i*2+1] else null
            list.add(TempLineParam(i + 1, startFromList, endFromList))
        }
        val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempLine(TC007Repository.toBody(list))
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
