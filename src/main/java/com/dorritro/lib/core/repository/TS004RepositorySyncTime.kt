package com.dorritro.lib.core.repository

import java.util.Calendar

/**
 * 同步时间.
 * @return true 成功
 */
internal suspend fun TS004Repository.syncTime(): Boolean {
    return try {
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3. Fields use the default time
        // zone; usec carries milliseconds, 0 to 999.
        val calendar = Calendar.getInstance()
        val requestParam =
            hashMapOf<String, Any>(
                "year" to calendar.get(Calendar.YEAR),
                "month" to calendar.get(Calendar.MONTH) + 1,
                "day" to calendar.get(Calendar.DAY_OF_MONTH),
                "hour" to calendar.get(Calendar.HOUR_OF_DAY),
                "min" to calendar.get(Calendar.MINUTE),
                "sec" to calendar.get(Calendar.SECOND),
                "usec" to calendar.get(Calendar.MILLISECOND)
            )
        val responseData = TS004Repository.tS004Service.syncTime(requestParam.toBody())
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
