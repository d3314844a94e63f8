package com.dorritro.lib.core.repository

import java.util.Calendar
import java.util.HashMap

/**
 * 详情: 同步系统时间至设备
 */
suspend fun syncTime(): Boolean {
    return try {
        val calendar = Calendar.getInstance()
        val map: MutableMap<String?, Int?> = HashMap()
        map["Year"] = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January is sent as 1.
        map["Month"] = calendar[Calendar.MONTH] + 1
        map["Day"] = calendar[Calendar.DAY_OF_MONTH]
        // Uses the 24-hour clock, 0 to 23, read in this device's default time zone.
        map["Hour"] = calendar[Calendar.HOUR_OF_DAY]
        map["Minute"] = calendar[Calendar.MINUTE]
        map["Second"] = calendar[Calendar.SECOND]
        val response: TC007Response<Any> = TC007Repository.getTC007Service().syncTime(TC007Repository.toBody(map))
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
