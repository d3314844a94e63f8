/*
 * Stores per-device values through SPUtils in a preferences file named after the given serial
 * string, one key per value, with each getter paired to a setter for the same key. A null serial
 * makes getters return their defaults and setters do nothing. Byte arrays are kept as Base64 text
 * and decoded back on read.
 */
package com.dorritro.lib.core.common

import android.util.Base64
import com.blankj.utilcode.util.SPUtils

object SNSaveManager {

    /**
     * Fallback for getManualData: 24 bytes, returned as this same array whenever there is no
     * serial or no stored data.
     */
    private val DEFAULT_DUAL_MANUAL = byteArrayOf(
        0, 0, -128, 63,
        0, 0, 0, 0,
        0, 0, 0, 0,

        0, 0, 0, 0,
        0, 0, -128, 63,
        0, 0, 0, 0,
    )

    /**
     * 双光融合下点距修正的偏移量
     */
    fun getCurDisparity(sn: String?): Int? {
        sn ?: return null
        // -1 marks an unset key and becomes null, so a disparity of -1 stored by setCurDisparity
        // also reads back as null.
        val value = SPUtils.getInstance(sn).getInt("curDisparity", -1)
        return if (value != -1) value else null
    }
    fun setCurDisparity(sn: String?, disparity: Int) {
        sn ?: return
        SPUtils.getInstance(sn).put("curDisparity", disparity)
    }

    /**
     * 双光融合 X 偏移量
     */
    fun getManualOffsetX(sn: String?): Int = sn?.let { SPUtils.getInstance(it).getInt("manualOffsetX", 0) } ?: 0
    fun setManualOffsetX(sn: String?, value: Int) {
        sn ?: return
        SPUtils.getInstance(sn).put("manualOffsetX", value)
    }

    /**
     * 双光融合 Y 偏移量
     */
    fun getManualOffsetY(sn: String?): Int = sn?.let { SPUtils.getInstance(it).getInt("manualOffsetY", 0) } ?: 0
    fun setManualOffsetY(sn: String?, value: Int) {
        sn ?: return
        SPUtils.getInstance(sn).put("manualOffsetY", value)
    }

    /**
     * 双光融合 旋转角度
     */
    fun getManualAngle(sn: String?): Int = sn?.let { SPUtils.getInstance(it).getInt("manualAngle", 1000) } ?: 1000
    fun setManualAngle(sn: String?, value: Int) {
        sn ?: return
        SPUtils.getInstance(sn).put("manualAngle", value)
    }

    /**
     * 双光融合 温度矫正更改参数
     */
    fun getManualData(sn: String?): ByteArray {
        sn ?: return DEFAULT_DUAL_MANUAL
        val data = SPUtils.getInstance(sn).getString("manualData")
        // A missing or empty string falls back to the default; Base64.DEFAULT decoding accepts the
        // line breaks that DEFAULT encoding in setManualData inserts.
        return if (data.isNullOrEmpty()) {
            DEFAULT_DUAL_MANUAL
        } else {
            Base64.decode(data.toByteArray(), Base64.DEFAULT)
        }
    }
    fun setManualData(sn: String?, value: ByteArray) {
        sn ?: return
        SPUtils.getInstance(sn).put("manualData", String(Base64.encode(value, Base64.DEFAULT)))
    }
}
