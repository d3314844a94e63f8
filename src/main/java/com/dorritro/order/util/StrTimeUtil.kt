/*
 * Converts times to text in the device's current zone, including daylight saving. A UTC text time
 * is parsed to epoch millis, and the millis are then formatted in a fixed GMT offset zone built
 * from the default zone.
 */
package com.dorritro.order.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

object StrTimeUtil {

    /**
     * 将 GMT 时间字符串转换为当前时区下的时间字符串，解析失败时使用当前时间.
     *
     * @param dateString 格式为 yyyy-MM-dd HH:mm:ss 的 GMT 时间
     */
    fun format(dateString: String?):String{
        if (dateString.isNullOrEmpty()) {
            return ""
        }
        // The text is read as UTC, and a failed parse falls back to the current time, so bad input
        // yields now rather than an error.
        val timeMillis = try {
            var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
            val formatDate = sdf.parse(dateString)
            formatDate?.time ?: System.currentTimeMillis()
        } catch (e: ParseException) {
            System.currentTimeMillis()
        }
        return format(timeMillis)
    }

    /**
     * 返回时间戳在当前时区下的 yyyy-MM-dd HH:mm:ss 格式字符串.
     *
     * @param time 时间戳
     */
    fun format(time: Long): String {
        val timeZone = TimeZone.getDefault()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // The time is formatted once with the raw offset alone and once with the full default
        // zone, and the two texts differ only when daylight saving applies at this instant.
        sdf.timeZone = SimpleTimeZone(timeZone.rawOffset, timeZone.id)
        val refTime1 = sdf.format(Date(time))
        sdf.timeZone = TimeZone.getDefault()
        val refTime2 = sdf.format(Date(time))
        //over time
        if (refTime1 != refTime2) {
            // The saving is added to the offset so the GMT id built below matches local wall time;
            // a raw offset of 3600000 plus 3600000 savings gives GMT+02:00.
            timeZone.rawOffset = timeZone.rawOffset + timeZone.dstSavings
        }

        //set timezone
        var offsetTime = timeZone.rawOffset / 60000
        if (offsetTime < 0) {
            offsetTime = -offsetTime
        }
        //translate ref time
        val strDateTime = StringBuilder()
        // The id is built from whole minutes: 330 gives 330/60=5 and 330%60=30, so GMT+05:30,
        // while -300 is printed through its absolute value as GMT-05:00.
        strDateTime.append("GMT")
            .append(if (timeZone.rawOffset / 60000 < 0) "-" else "+")
            //value
            .append(String.format(Locale.ENGLISH, "%02d", offsetTime / 60))
            .append(":")
            .append(String.format(Locale.ENGLISH, "%02d", offsetTime % 60))

        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        sdf1.timeZone = TimeZone.getTimeZone(strDateTime.toString())
        return sdf1.format(Date(time))
    }
}
