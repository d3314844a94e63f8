package com.dorritro.lib.core.repository

import java.util.TimeZone

/**
 * 同步时区.
 * @return true 成功
 */
internal suspend fun TS004Repository.syncTimeZone(): Boolean {
    return try {
        // Integer division truncates: UTC+5:30 sends 5, UTC-3:30 sends -3. rawOffset excludes
        // daylight saving.
        val requestParam =
            hashMapOf<String, Any>(
                // raw offset in whole hours
                "timezone" to TimeZone.getDefault().rawOffset / 1000 / 60 / 60
            )
        val responseData = TS004Repository.tS004Service.syncTimeZone(requestParam.toBody())
        responseData.isSuccess()
    } catch (e: Exception) {
        false
    }
}
