package com.dorritro.lib.core.common

import android.graphics.Color
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 配置保存: the settings of the Wi-Fi camera (TC007), kept apart from the USB cameras'
 * SaveSettingUtil in a preferences file of their own. Same rule: while SaveSettingUtil's
 * isSaveSetting is off, getters give the default and setters drop the value.
 */
object WifiSaveSettingUtil {

    private const val SP_NAME = "WifiSaveSettingUtil"

    private val isSaveSetting: Boolean
        get() = SaveSettingUtil.isSaveSetting

    private fun getInt(key: String, default: Int): Int =
        if (isSaveSetting) SPUtils.getInstance(SP_NAME).getInt(key, default) else default

    private fun getBoolean(key: String, default: Boolean): Boolean =
        if (isSaveSetting) SPUtils.getInstance(SP_NAME).getBoolean(key, default) else default

    private fun put(key: String, value: Int) {
        if (isSaveSetting) SPUtils.getInstance(SP_NAME).put(key, value)
    }

    private fun put(key: String, value: Boolean) {
        if (isSaveSetting) SPUtils.getInstance(SP_NAME).put(key, value)
    }

    /**
     * 自动快门
     */
    var isAutoShutter: Boolean
        get() = getBoolean("isAutoShutter", true)
        set(value) = put("isAutoShutter", value)

    /**
     * 拍照/录像模式
     */
    var isVideoMode: Boolean
        get() = getBoolean("isVideoMode", false)
        set(value) = put("isVideoMode", value)

    /**
     * 延时拍照秒数
     */
    var delayCaptureSecond: Int
        get() = getInt("delayCaptureSecond", 0)
        set(value) = put("delayCaptureSecond", value)

    /**
     * 融合参数
     */
    var fusionType: Int
        get() = getInt("fusionType", 4)
        set(value) = put("fusionType", value)

    /**
     * 双光连续模式切换模式的透明度
     */
    var twoLightAlpha: Int
        get() = getInt("twoLightAlpha", 50)
        set(value) = put("twoLightAlpha", value)

    /**
     * 对比度
     */
    var contrastValue: Int
        get() = getInt("contrastValue", 128)
        set(value) = put("contrastValue", value)

    /**
     * 细节增强
     */
    var ddeConfig: Int
        get() = getInt("ddeConfig", 0X02)
        set(value) = put("ddeConfig", value)

    /**
     * 温度字体颜色
     */
    var tempTextColor: Int
        get() = getInt("tempTextColor", Color.WHITE)
        set(value) = put("tempTextColor", value)

    /**
     * 温度字体大小
     */
    var tempTextSize: Int
        get() = getInt("tempTextSize", SizeUtils.sp2px(14f))
        set(value) = put("tempTextSize", value)

    /**
     * 双光配准: offsets of the visible image against the thermal one, in pixels
     */
    var registrationX: Int
        get() = getInt("registrationX", 0)
        set(value) = put("registrationX", value)

    var registrationY: Int
        get() = getInt("registrationY", 0)
        set(value) = put("registrationY", value)
}
