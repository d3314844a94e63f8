package com.dorritro.lib.core.comm

/**
 * Keys for the adjustable display and measurement settings of the infrared view.
 */
enum class IrParam {
    ParamLevel,//色阶
    ParamAlarm,//温度告警
    ParamSharpness,//细节增强
    ParamTempFont,//文字
    ParamRotate,//旋转

    ParamColor,//伪彩
    ParamMirror,//镜像
    ParamCompass,//指南针显示
    ParamPColor,//伪彩色条设置
    ParamTemperature, //温度模式
}
