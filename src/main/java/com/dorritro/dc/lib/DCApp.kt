package com.dorritro.dc.lib

import android.content.Context
import com.dorritro.dc.lib.db.AppDatabase
import com.dorritro.dc.lib.db.entity.AppDC
import com.dorritro.dc.lib.tool.DCLog
import com.dorritro.dc.lib.tool.DCTool
import com.dorritro.dc.lib.type.DCEnumTime
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Collects the app's events into the event database (app_event.db), as new rows (status 1)
 * waiting to be uploaded. The writes run on one background thread, in the order collected.
 */
object DCApp {
    private const val TAG = "dc_log"
    private val executor = Executors.newSingleThreadExecutor()

    //BEGIN time of each timed event, by event id
    private val beginTimes = ConcurrentHashMap<String, Long>()

    /**
     * An event with at most one key/value pair.
     */
    fun collectEvent(context: Context, eventId: String, key: String? = null, value: String? = null) {
        val map = HashMap<String, String>()
        if (key != null) {
            map[key] = value ?: ""
        }
        collectMapEvent(context, eventId, map)
    }

    fun collectMapEvent(context: Context, eventId: String, map: Map<String, String>) {
        val now = System.currentTimeMillis()
        save(context, eventId, map, now, now)
    }

    /**
     * BEGIN notes the start; FINISH stores the event with the time since its BEGIN.
     */
    fun collectMapTimeEvent(context: Context, eventId: String, time: DCEnumTime, map: Map<String, String>) {
        val now = System.currentTimeMillis()
        when (time) {
            DCEnumTime.BEGIN -> beginTimes[eventId] = now
            DCEnumTime.FINISH -> save(context, eventId, map, beginTimes.remove(eventId) ?: now, now)
        }
    }

    private fun save(context: Context, eventId: String, map: Map<String, String>, start: Long, end: Long) {
        val appContext = context.applicationContext
        val data = Gson().toJson(map)
        val userId = if (DCTool.isLmsLogin()) DCConfig.dorritroId() else ""
        val deviceSn = DCConfig.selectSn(appContext)
        executor.execute {
            try {
                val appDC = AppDC().apply {
                    user_id = userId
                    device_sn = deviceSn
                    event_public_id = eventId
                    event_public_name = eventId
                    event_public_data = data
                    time_start = start
                    time_end = end
                    use_time = end - start
                    create_time = end
                    status = 1
                }
                AppDatabase.getInstance(appContext).appDcDao().insert(appDC)
            } catch (e: Exception) {
                DCLog.w(TAG, "埋点保存异常: ${e.message}")
            }
        }
    }
}
