/*
 * Stores app-wide flags and settings as key/value pairs in the preferences file named by SP_NAME.
 * Every read and write goes through sp(), so nothing is held in memory between calls. Tips, units,
 * per-device-type flags and firmware strings each use a single key. The car-detect item, watermark
 * and continuous-capture settings are stored as Gson JSON and read back through fromJson, which
 * turns an absent or unparsable value into the bean's defaults. Several settings can be reached
 * both as a Kotlin property and as a pair of functions, and both forms share one key.
 */
package com.dorritro.lib.core.common

import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.bean.CarDetectChildBean
import com.dorritro.lib.core.bean.ContinuousBean
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.device.DeviceAllType
import com.google.gson.Gson
import com.dorritro.libcom.bean.SaveSettingBean

/**
 * App-wide settings and one-time tips, kept in one preferences file.
 *
 * The tips are shown until the user ticks "don't show again", so each isTipX defaults to true.
 * The code asks them both as properties and as functions: each form reads and writes the same key.
 */
object SharedManager {

    /**
     * Every key below lives in this file. Renaming it leaves the stored values behind, and every
     * getter then returns its default.
     */
    private const val SP_NAME = "SharedManager"

    private fun sp(): SPUtils = SPUtils.getInstance(SP_NAME)

    /* ---------------------------------------- tips ---------------------------------------- */

    /** 快门提示：手动快门时首次打快门的提示 */
    var isTipShutter: Boolean
        get() = sp().getBoolean("isTipShutter", true)
        set(value) = sp().put("isTipShutter", value)

    /**
     * The property's own accessors already take the JVM names isTipShutter() and
     * setTipShutter(Boolean), so the function and setter are given other JVM names to avoid a
     * signature clash. Kotlin callers can use either form. The tip and temperature pairs below
     * follow the same pattern.
     */
    @JvmName("isTipShutterValue")
    fun isTipShutter(): Boolean = isTipShutter

    @JvmName("setTipShutterValue")
    fun setTipShutter(value: Boolean) {
        isTipShutter = value
    }

    /** 切换为高温档的提示 */
    var isTipHighTemp: Boolean
        get() = sp().getBoolean("isTipHighTemp", true)
        set(value) = sp().put("isTipHighTemp", value)

    @JvmName("isTipHighTempValue")
    fun isTipHighTemp(): Boolean = isTipHighTemp

    @JvmName("setTipHighTempValue")
    fun setTipHighTemp(value: Boolean) {
        isTipHighTemp = value
    }

    /** 画中画提示 */
    var isTipPinP: Boolean
        get() = sp().getBoolean("isTipPinP", true)
        set(value) = sp().put("isTipPinP", value)

    @JvmName("isTipPinPValue")
    fun isTipPinP(): Boolean = isTipPinP

    @JvmName("setTipPinPValue")
    fun setTipPinP(value: Boolean) {
        isTipPinP = value
    }

    /** 趋势图提示 */
    var isNeedShowTrendTips: Boolean
        get() = sp().getBoolean("isNeedShowTrendTips", true)
        set(value) = sp().put("isNeedShowTrendTips", value)

    @JvmName("isNeedShowTrendTipsValue")
    fun isNeedShowTrendTips(): Boolean = isNeedShowTrendTips

    @JvmName("setNeedShowTrendTipsValue")
    fun setNeedShowTrendTips(value: Boolean) {
        isNeedShowTrendTips = value
    }

    /** 隐藏发射率提示（有线机） */
    var isHideEmissivityTips: Boolean
        get() = sp().getBoolean("isHideEmissivityTips", false)
        set(value) = sp().put("isHideEmissivityTips", value)

    /**
     * Unlike the isTip flags, which read true until set, this key reads false until set.
     */
    @JvmName("isHideEmissivityTipsValue")
    fun isHideEmissivityTips(): Boolean = isHideEmissivityTips

    @JvmName("setHideEmissivityTipsValue")
    fun setHideEmissivityTips(value: Boolean) {
        isHideEmissivityTips = value
    }

    /** 隐藏发射率提示（TC007） */
    fun set07HideEmissivityTips(value: Boolean) = sp().put("is07HideEmissivityTips", value)

    /** 观测模式拍照提示 */
    fun setTipObservePhoto(value: Boolean) = sp().put("isTipObservePhoto", value)

    /** 坐标提示 */
    fun setTipCoordinate(value: Boolean) = sp().put("isTipCoordinate", value)

    /** AI 识别提示 */
    fun setTipAIRecognition(value: Boolean) = sp().put("isTipAIRecognition", value)

    /**
     * Reads true until setTipAIRecognition(false) has stored a value.
     */
    fun isTipAIRecognition(): Boolean = sp().getBoolean("isTipAIRecognition", true)

    /** 是否点击过冬季入口 */
    fun setHasClickWinter(value: Boolean) = sp().put("hasClickWinter", value)

    /** 是否连接过该类型的设备 */
    fun hasDevice(type: DeviceAllType): Boolean = sp().getBoolean("hasDevice_${type.name}", false)

    /**
     * The key embeds type.name, so each device type keeps its own flag. hasDevice reads false for
     * any type that was never stored.
     */
    fun setHasDevice(type: DeviceAllType, value: Boolean) = sp().put("hasDevice_${type.name}", value)

    /* -------------------------------------- settings -------------------------------------- */

    /** 插入 USB 设备时是否自动打开测温界面 */
    fun isConnectAutoOpen(): Boolean = sp().getBoolean("isConnectAutoOpen", false)

    fun setConnectAutoOpen(value: Boolean) = sp().put("isConnectAutoOpen", value)

    /** 温度单位：1 摄氏度，0 华氏度，2 开尔文 */
    var temperature: Int
        get() = sp().getInt("temperature", 1)
        set(value) = sp().put("temperature", value)

    /**
     * temperature reads 1 until a value is stored, so with nothing stored the unit is Celsius by
     * the code list above.
     */
    @JvmName("getTemperatureValue")
    fun getTemperature(): Int = temperature

    @JvmName("setTemperatureValue")
    fun setTemperature(value: Int) {
        temperature = value
    }

    /** 距离单位：0 米，1 英尺 */
    fun getUnitDistance(): Int = sp().getInt("unitDistance", 0)

    fun setUnitDistance(value: Int) = sp().put("unitDistance", value)

    /** 测温配置引导的步骤：1、2 为待显示的步骤，0 为已完成 */
    fun getConfigGuideStep(): Int = sp().getInt("configGuideStep", 1)

    /**
     * The value is stored as given, with no range check. getConfigGuideStep reads 1 until the
     * first call.
     */
    fun setConfigGuideStep(step: Int) = sp().put("configGuideStep", step)

    /** 测温参数配置（JSON），TC007 与其他设备各一份 */
    fun getIrConfigJsonTC007(): String = sp().getString("irConfigJsonTC007", "")

    /**
     * TC007 and the other devices use two separate keys, so saving one config never overwrites the
     * other. Both keys read "" until set.
     */
    fun setIrConfigJsonTC007(json: String) = sp().put("irConfigJsonTC007", json)

    fun getIrConfigJsonElse(): String = sp().getString("irConfigJsonElse", "")

    fun setIrConfigJsonElse(json: String) = sp().put("irConfigJsonElse", json)

    /** 当前登录用户 id，未登录时为空串 */
    fun getUserId(): String = sp().getString("userId", "")

    /** TS004 超分开关 */
    fun is04TISR(): Boolean = sp().getBoolean("is04TISR", false)

    fun set04TISR(value: Boolean) = sp().put("is04TISR", value)

    /** TS004 自动同步开关 */
    fun is04AutoSync(): Boolean = sp().getBoolean("is04AutoSync", false)

    fun set04AutoSync(value: Boolean) = sp().put("is04AutoSync", value)

    /** 汽车检测：当前选中的检测项（JSON）；未选过时为空的检测项 */
    fun getCarDetectInfo(): CarDetectChildBean =
        fromJson(sp().getString("carDetectInfo", ""), CarDetectChildBean::class.java) ?: CarDetectChildBean()

    /**
     * A new Gson serializes the whole bean. getCarDetectInfo parses it back through fromJson.
     */
    fun setCarDetectInfo(bean: CarDetectChildBean) = sp().put("carDetectInfo", Gson().toJson(bean))

    /** 水印设置（JSON）；未设置过时为默认水印（关闭） */
    fun getWatermarkBean(): WatermarkBean =
        fromJson(sp().getString("watermarkBean", ""), WatermarkBean::class.java) ?: WatermarkBean()

    fun setWatermarkBean(bean: WatermarkBean) = sp().put("watermarkBean", Gson().toJson(bean))

    /** 连续拍照设置（JSON）；未设置过时为默认（关闭） */
    val continuousBean: ContinuousBean
        /**
         * Here the getter itself is renamed to continuousBean(), so the explicit
         * getContinuousBean() keeps its JVM name. Each read parses the stored JSON afresh, so
         * edits to a returned bean are not kept until they are passed to setContinuousBean.
         */
        @JvmName("continuousBean") get() =
            fromJson(sp().getString("continuousBean", ""), ContinuousBean::class.java) ?: ContinuousBean()

    fun getContinuousBean(): ContinuousBean = continuousBean

    fun setContinuousBean(bean: ContinuousBean) = sp().put("continuousBean", Gson().toJson(bean))

    /** A stored JSON that no longer parses reads as not set. */
    private fun <T> fromJson(json: String, type: Class<T>): T? = try {
        // An empty string is what the getters read when nothing is stored. It returns null at
        // once, without calling Gson.
        if (json.isEmpty()) null else Gson().fromJson(json, type)
    } catch (e: Exception) {
        // Any parse failure becomes null. The callers' elvis operator then falls back to a default
        // bean instead of throwing.
        null
    }

    /* -------------------------------------- versions -------------------------------------- */

    /** 设备固件版本信息（JSON），按设备类型保存 */
    fun getLocalVersion(deviceType: String?): String = sp().getString("localVersion_$deviceType", "")

    /**
     * deviceType is put into the key through a string template: "TC007" gives localVersion_TC007,
     * and null gives localVersion_null. Reading back needs the same value.
     */
    fun saveLocalVersion(deviceType: String?, json: String) = sp().put("localVersion_$deviceType", json)

    /** 从网络下载的固件信息（JSON），按设备类型保存 */
    fun saveLocalFirmwareFromNet(deviceType: String?, json: String) = sp().put("localFirmwareFromNet_$deviceType", json)

    /**
     * Uses its own key prefix, so a firmware record from the network never overwrites the
     * localVersion entry for the same type.
     */
    fun getLocalFirmwareFromNet(deviceType: String?): String = sp().getString("localFirmwareFromNet_$deviceType", "")

    /* ------------------------------------ thermal screen ---------------------------------- */

    /** 热成像界面的设置；各产品共用 SaveSettingUtil 中保存的一份 */
    fun getSaveSetBean(item: Any?): SaveSettingBean = SaveSettingBean()
}
