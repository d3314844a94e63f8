package com.dorritro.lib.core.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeTool {

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss" (the time a watermark shows).
     */
    fun getNowTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    /**
     * Now, to the second, as "yyyyMMddHHmmss": an id for a capture.
     */
    fun showDateSecond(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())

    /**
     * A recording length as "mm:ss", e.g. 65000 gives "01:05".
     */
    fun showVideoTime(timeMillis: Long): String {
        val second = timeMillis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d", second / 60, second % 60)
    }

    /**
     * A recording length as "HH:mm:ss", e.g. 3725000 gives "01:02:05".
     */
    fun showVideoLongTime(timeMillis: Long): String {
        val second = timeMillis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60)
    }
}
