/*
 * Keeps camera and report UI settings in one preferences file, exposing each as a property whose
 * getter and setter go straight to SPUtils with no caching. The isSaveSetting flag gates every
 * other property: while it is false, getters return built-in defaults without reading storage, and
 * most setters drop the write. reset() pushes those same defaults through the setters, so it is
 * subject to the same gate. Each default appears in the getter's off branch, in the storage read
 * and in reset(), and all three must match.
 */
package com.dorritro.lib.core.common

import android.graphics.Color
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.utils.CommUtils

/**
 * 配置保存或重置
 */
object SaveSettingUtil {

    /**
     * Name of the SPUtils file holding every key in this object, including the isSaveSetting
     * switch itself.
     */
    private const val SP_NAME = "SaveSettingUtil"

    /**
     * Writes cameraSelectType as 1 only when saving is on; this object has no property for that
     * key, so reset() writes it through this helper.
     */
    private fun resetCameraSelectType() {
        if (isSaveSetting)
            SPUtils.getInstance(SP_NAME).put("cameraSelectType", 1)
    }


    /**
     * Restores every setting to the value its getter falls back to. Each assignment goes through a
     * setter, so with isSaveSetting false only isOpenAmplify and fusionType are written, because
     * their setters have no gate. The other stored values survive and show again once saving is
     * turned back on.
     */
    fun reset() {
        isMeasureTempMode = true
        resetCameraSelectType()
        isAutoShutter = true
        isRecordAudio = false
        isVideoMode = false
        isOpenMirror = false
        delayCaptureSecond = 0
        contrastValue = 128
        pseudoColorMode = 3
        rotateAngle = 270
        isOpenPseudoBar = true
        isOpenTwoLight = false
        twoLightAlpha = 50
        ddeConfig = 0X02
        tempTextColor = Color.WHITE
        // Converted from 14sp with the current display metrics, so the stored pixel count depends
        // on the device at reset time.
        tempTextSize = SizeUtils.sp2px(14f)
        temperatureMode = 0X01
        alarmBean = AlarmBean()
        isOpenCompass = false
        isOpenHighPoint = false
        isOpenLowPoint = false
        aiTraceType = -1
        isOpenTarget = false
        targetMeasureMode = 10
        targetType = 15
        targetColorType = 20
        // The app name is looked up now and stored as a fixed string; later reads return that
        // stored text rather than a fresh lookup.
        reportAuthorName = CommUtils.getAppName()
        reportWatermarkText = CommUtils.getAppName()
        reportHumidity = 500
        fusionType = 4
        isOpenAmplify = false
    }

    /**
     * Master switch, read from storage on every access to any other property and true when never
     * set; its own setter is not gated.
     */
    var isSaveSetting: Boolean
        get() = SPUtils.getInstance(SP_NAME).getBoolean("isSaveSetting", true)
        set(value) = SPUtils.getInstance(SP_NAME).put("isSaveSetting", value)

    /**
     * 界面是否为测温模式
     */
    var isMeasureTempMode: Boolean
        get() {
            // With saving off, the stored value is ignored as well as left unwritten, so
            // previously saved values are hidden until the switch returns to true.
            if (!isSaveSetting) {
                return true
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isMeasureTempMode", true)
        }
        set(value) {
            // The write is skipped, not queued, so a value set while saving is off is lost even
            // after the switch is turned back on.
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isMeasureTempMode", value)
        }

    /**
     * 双画面缩放状态
     */
    var isOpenAmplify: Boolean
        get() {
            // Unlike most properties, the setter here writes even when saving is off, while this
            // getter still returns false then. For example, with the switch off, setting true
            // stores true and reads give false; after isSaveSetting = true, reads give true.
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenAmplify", false)
        }
        set(value) = SPUtils.getInstance(SP_NAME).put("isOpenAmplify", value)
    
    
    
    /**
     * 自动快门
     */
    var isAutoShutter: Boolean
        get() {
            if (!isSaveSetting) {
                return true
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isAutoShutter", true)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isAutoShutter", value)
        }
    
    /**
     * 视频录音开关
     */
    var isRecordAudio: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isRecordAudio", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isRecordAudio", value)
        }
    
    /**
     * 拍照/录像模式: true when the camera menu was left in video mode
     */
    var isVideoMode: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isVideoMode", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isVideoMode", value)
        }

    /**
     * 延时拍照秒数
     */
    var delayCaptureSecond: Int
        get() {
            if (!isSaveSetting) {
                return 0
            }
            return SPUtils.getInstance(SP_NAME).getInt("delayCaptureSecond", 0)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("delayCaptureSecond", value)
        }
    
    /**
     * 融合参数
     */
    var fusionType: Int
        get() {
            // Same split as isOpenAmplify: reads fall back to 4 while saving is off, yet the
            // setter below always stores the value.
            if (!isSaveSetting) {
                return 4
            }
            return SPUtils.getInstance(SP_NAME).getInt("fusionType", 4)
        }
        set(value) = SPUtils.getInstance(SP_NAME).put("fusionType", value)
    
    /**
     * 双光连续模式是否开启了双光模式
     */
    var isOpenTwoLight: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenTwoLight", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenTwoLight", value)
        }

    /**
     * 双光连续模式切换模式的透明度
     */
    var twoLightAlpha: Int
        get() {
            // Alpha fallback of 50; any value is passed through unchanged, with no clamp to a
            // range.
            if (!isSaveSetting) {
                return 50
            }
            return SPUtils.getInstance(SP_NAME).getInt("twoLightAlpha", 50)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("twoLightAlpha", value)
        }
    
    /**
     * 伪彩模式
     */
    var pseudoColorMode: Int
        get() {
            if (!isSaveSetting) {
                return 3
            }
            return SPUtils.getInstance(SP_NAME).getInt("pseudoColorMode", 3)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("pseudoColorMode", value)
        }
    
    /**
     * 伪彩条
     */
    var isOpenPseudoBar: Boolean
        get() {
            if (!isSaveSetting) {
                return true
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenPseudoBar", true)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenPseudoBar", value)
        }
    
    /**
     * 对比度
     */
    var contrastValue: Int
        get() {
            // Falls back to 128 here, in storage and in reset(); any Int passed to the setter is
            // stored unchanged, with no range check.
            if (!isSaveSetting) {
                return 128
            }
            return SPUtils.getInstance(SP_NAME).getInt("contrastValue", 128)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("contrastValue", value)
        }
    
    /**
     * 细节增强
     */
    var ddeConfig: Int
        get() {
            // Kept as an Int code, with 0x02 as the fallback in all three places.
            if (!isSaveSetting) {
                return 0X02
            }
            return SPUtils.getInstance(SP_NAME).getInt("ddeConfig", 0X02)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("ddeConfig", value)
        }

    /**
     * 温差告警
     */
    var alarmBean: AlarmBean
        get() {
            if (!isSaveSetting) {
                return AlarmBean()
            }
            // An absent key yields the empty string, which maps to a fresh AlarmBean. A stored
            // string that is not valid AlarmBean JSON makes Gson throw out of this getter. A new
            // Gson is built on each access.
            val json = SPUtils.getInstance(SP_NAME).getString("alarmBean", "")
            return if (json.isNotEmpty()) Gson().fromJson(json, AlarmBean::class.java)
            else AlarmBean()
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            // The whole bean is stored as one JSON string, and the getter builds a new object on
            // every read. Changing a field of a returned bean is therefore not persisted unless
            // the bean is assigned back here.
            SPUtils.getInstance(SP_NAME).put("alarmBean", Gson().toJson(value))
        }

    /**
     * 预览左右旋转角
     */
    var rotateAngle: Int
        get() {
            if (!isSaveSetting) {
                return 270
            }
            // Any Int given is stored and returned as is; nothing here restricts it to multiples
            // of 90.
            return SPUtils.getInstance(SP_NAME).getInt("rotateAngle", 270)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("rotateAngle", value)
        }

    /**
     * 是否镜像模式
     */
    var isOpenMirror: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenMirror", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenMirror", value)
        }

    /**
     * 是否打开了指南针
     */
    var isOpenCompass: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenCompass", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenCompass", value)
        }

    /**
     * 温度字体颜色
     */
    var tempTextColor: Int
        get() {
            // Stored as a packed ARGB Int; the fallback Color.WHITE is opaque white, 0xFFFFFFFF,
            // which as a signed Int is -1.
            if (!isSaveSetting) {
                return Color.WHITE
            }
            return SPUtils.getInstance(SP_NAME).getInt("tempTextColor", Color.WHITE)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("tempTextColor", value)
        }
    
    
    /**
     * 温度字体大小
     */
    var tempTextSize: Int
        get() {
            // The fallback is recomputed from 14sp on each read, so with nothing stored it follows
            // the current font scale and density; once a value is stored, it is a fixed pixel
            // count.
            if (!isSaveSetting) {
                return SizeUtils.sp2px(14f)
            }
            return SPUtils.getInstance(SP_NAME).getInt("tempTextSize", SizeUtils.sp2px(14f))
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("tempTextSize", value)
        }

    /**
     * 温度模式
     */
    var temperatureMode: Int
        get() {
            if (!isSaveSetting) {
                return 0x01
            }
            return SPUtils.getInstance(SP_NAME).getInt("temperatureMode", 0x01)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("temperatureMode", value)
        }

    /**
     * 融合高点
     */
    var isOpenHighPoint: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenHighPoint", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenHighPoint", value)
        }

    /**
     * 低点
     */
    var isOpenLowPoint: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenLowPoint", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenLowPoint", value)
        }

    /**
     * AI 标定
     */
    var aiTraceType: Int
        get() {
            // -1 is the fallback when unset or when saving is off, and reset() writes it back.
            if (!isSaveSetting) {
                return -1
            }
            return SPUtils.getInstance(SP_NAME).getInt("aiTraceType", -1)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("aiTraceType", value)
        }

    /**
     * 目标
     */
    var isOpenTarget: Boolean
        get() {
            if (!isSaveSetting) {
                return false
            }
            return SPUtils.getInstance(SP_NAME).getBoolean("isOpenTarget", false)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("isOpenTarget", value)
        }
    
    /**
     * 目标测量模式
     */
    var targetMeasureMode: Int
        get() {
            // Each target setting has its own fallback (10, 15, 20), repeated in reset(); keep
            // them in step.
            if (!isSaveSetting) {
                return 10
            }
            return SPUtils.getInstance(SP_NAME).getInt("targetMeasureMode", 10)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("targetMeasureMode", value)
        }

    /**
     * 目标样式
     */
    var targetType: Int
        get() {
            if (!isSaveSetting) {
                return 15
            }
            return SPUtils.getInstance(SP_NAME).getInt("targetType", 15)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("targetType", value)
        }

    /**
     * 目标色彩
     */
    var targetColorType: Int
        get() {
            if (!isSaveSetting) {
                return 20
            }
            return SPUtils.getInstance(SP_NAME).getInt("targetColorType", 20)
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("targetColorType", value)
        }

    //报告作者
    var reportAuthorName: String
        get() {
            // The app name is fetched on each read while nothing is stored or saving is off;
            // otherwise SPUtils returns the stored text.
            if (!isSaveSetting) {
                return CommUtils.getAppName()
            }
            return SPUtils.getInstance(SP_NAME).getString("reportAuthorName", CommUtils.getAppName())
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("reportAuthorName", value)
        }

    //水印
    var reportWatermarkText: String
        get() {
            // Same fallback as reportAuthorName, so both show the app name until one is set.
            if (!isSaveSetting) {
                return CommUtils.getAppName()
            }
            return SPUtils.getInstance(SP_NAME).getString("reportWatermarkText", CommUtils.getAppName())
        }
        set(value) {
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("reportWatermarkText", value)
        }
    
    //湿度
    var reportHumidity: Int
        get() {
            // Stored as a plain Int; 500 is returned when unset and when saving is off, and it is
            // what reset() writes.
            if (!isSaveSetting) {
                return 500
            }
            return SPUtils.getInstance(SP_NAME).getInt("reportHumidity", 500)
        }
        set(value) {
            // Writes are dropped while saving is off, as for the other report fields.
            if (!isSaveSetting) {
                return
            }
            SPUtils.getInstance(SP_NAME).put("reportHumidity", value)
        }

}
