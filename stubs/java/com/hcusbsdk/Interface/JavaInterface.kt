// Stand-in for the Hikvision USB camera SDK (com.hcusbsdk, not served): a plain device layer with only the
// calls and structures that libhik's HikCmdUtil reaches. The SDK initialises, and no Hikvision camera is ever
// attached: the device count is 0, every device command fails with USB_ERROR_NOT_CONNECTED, login and upgrade
// handles are -1.
@file:Suppress("ClassName", "FunctionName", "PropertyName")

package com.hcusbsdk.Interface

import android.content.Context

class JavaInterface private constructor() {
    private var lastError = 0

    fun USB_Init(): Boolean {
        lastError = 0
        return true
    }

    fun USB_GetLastError(): Int = lastError

    fun USB_SetLogToFile(level: Int, path: String, autoDelete: Int): Boolean = true

    fun USB_GetDeviceCount(context: Context): Int = 0

    fun USB_EnumDevices(count: Int, infos: Array<USB_DEVICE_INFO>): Boolean = fail()

    fun USB_Login(info: USB_USER_LOGIN_INFO, res: USB_DEVICE_REG_RES): Int = if (fail()) 0 else -1

    fun USB_StartStreamCallback(userId: Int, param: USB_STREAM_CALLBACK_PARAM): Int = if (fail()) 0 else -1

    fun USB_StopChannel(userId: Int, channel: Int): Boolean = fail()

    fun USB_Upgrade(userId: Int, info: USB_UPGRADE_INFO): Int = if (fail()) 0 else -1

    fun USB_GetUpgradeState(upgradeId: Int, info: USB_UPGRADE_STATE_INFO): Boolean = fail()

    fun USB_CloseUpgradeHandle(upgradeId: Int): Boolean = fail()

    fun USB_GetCommandState(userId: Int, state: USB_COMMAND_STATE): Boolean = fail()

    fun USB_GetSysTemDeviceInfo(userId: Int, info: USB_SYSTEM_DEVICE_INFO): Boolean = fail()

    fun USB_GetSystemHardwareServer(userId: Int, param: USB_SYSTEM_HARDWARE_SERVER): Boolean = fail()

    fun USB_GetSystemDiagnosedData(userId: Int, param: USB_SYSTEM_DIAGNOSED_DATA): Boolean = fail()

    fun USB_SetSystemSerialData(userId: Int, param: USB_SYSTEM_SERIAL_DATA_TRANSMISSION): Boolean = fail()

    fun USB_GetTestManageInfo(userId: Int, info: USB_TEST_MANAGE_INFO): Boolean = fail()

    fun USB_SetThermalStreamParam(userId: Int, param: USB_THERMAL_STREAM_PARAM): Boolean = fail()

    fun USB_SetVideoParam(userId: Int, param: USB_VIDEO_PARAM): Boolean = fail()

    fun USB_GetImageVideoAdjust(userId: Int, param: USB_IMAGE_VIDEO_ADJUST): Boolean = fail()

    fun USB_SetImageVideoAdjust(userId: Int, param: USB_IMAGE_VIDEO_ADJUST): Boolean = fail()

    fun USB_GetImageEnhancement(userId: Int, param: USB_IMAGE_ENHANCEMENT): Boolean = fail()

    fun USB_SetImageEnhancement(userId: Int, param: USB_IMAGE_ENHANCEMENT): Boolean = fail()

    fun USB_GetImageContrast(userId: Int, param: USB_IMAGE_CONTRAST): Boolean = fail()

    fun USB_SetImageContrast(userId: Int, param: USB_IMAGE_CONTRAST): Boolean = fail()

    fun USB_SetImageManualCorrect(userId: Int): Boolean = fail()

    fun USB_GetThermometryBasicParam(userId: Int, param: USB_THERMOMETRY_BASIC_PARAM): Boolean = fail()

    fun USB_SetThermometryBasicParam(userId: Int, param: USB_THERMOMETRY_BASIC_PARAM): Boolean = fail()

    fun USB_GetExpertCorrectionParam(userId: Int, param: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM): Boolean = fail()

    fun USB_SetExpertCorrectionParam(userId: Int, param: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM): Boolean = fail()

    fun USB_StartExpertCorrection(userId: Int): Boolean = fail()

    /** No camera is attached: records the error and answers false. */
    private fun fail(): Boolean {
        lastError = USB_ERROR_NOT_CONNECTED
        return false
    }

    companion object {
        const val USB_ERROR_NOT_CONNECTED = 7

        private val instance = JavaInterface()

        @JvmStatic
        fun getInstance(): JavaInterface = instance
    }
}

fun interface FStreamCallBack {
    fun invoke(handle: Int, data: ByteArray?, length: Int)
}

class USB_DEVICE_INFO {
    var dwIndex = 0
    var dwVID = 0
    var dwPID = 0
    var dwFd = 0
}

class USB_USER_LOGIN_INFO {
    var dwTimeout = 0
    var dwDevIndex = 0
    var dwVID = 0
    var dwPID = 0
    var dwFd = 0
}

class USB_DEVICE_REG_RES

class USB_STREAM_CALLBACK_PARAM {
    var dwStreamType = 0
    var fnStreamCallBack: FStreamCallBack? = null
}

class USB_UPGRADE_INFO {
    var szFileName = ""
}

class USB_UPGRADE_STATE_INFO {
    var byState: Byte = 0
    var byProgress: Byte = 0
}

class USB_COMMAND_STATE {
    var byState: Byte = 0
}

class USB_SYSTEM_DEVICE_INFO {
    var byFirmwareVersion = ""
    var byEncoderVersion = ""
    var byHardwareVersion = ""
    var byDeviceType = ""
    var byProtocolVersion = ""
    var bySerialNumber = ""
    var bySecondHardwareVersion = ""
    var byModuleID = ""
    var byDeviceID = ""
    var byDeviceAssembleType: Byte = 0
    var byManufacturer = ""
    var byLanguageType: Byte = 0
    var byDeviceClass: Byte = 0
}

class USB_SYSTEM_HARDWARE_SERVER {
    var byDeviceInitialStatus: Byte = 0
}

class USB_SYSTEM_DIAGNOSED_DATA {
    var dwDataLenth = 0
    var pDiagnosedData = ByteArray(0)
}

class USB_SYSTEM_SERIAL_DATA_TRANSMISSION {
    var byMode: Byte = 0
    var wDeviceCMDFlag: Short = 0
    var dwDeviceCMD = 0
    var dwValue = 0
}

class USB_TEST_MANAGE_INFO {
    var dwDataLen = 0
    var pManageData = ByteArray(0)
}

class USB_THERMAL_STREAM_PARAM {
    var byVideoCodingType: Byte = 0
}

class USB_VIDEO_PARAM {
    var dwVideoFormat = 0
    var dwWidth = 0
    var dwHeight = 0
    var dwFramerate = 0
}

class USB_IMAGE_VIDEO_ADJUST {
    var byCorridor: Byte = 0
    var byImageFlipStyle: Byte = 0
}

class USB_IMAGE_ENHANCEMENT {
    var byPaletteMode: Byte = 0
    var byLSEDetailEnabled: Byte = 0
    var dwLSEDetailLevel = 0
}

class USB_IMAGE_CONTRAST {
    var dwContrast = 0
}

class USB_THERMOMETRY_BASIC_PARAM {
    var dwEmissivity = 0
    var dwDistance = 0
    var byEnviromentTemperatureEnable: Byte = 0
    var dwEnviromentTemperature = 0
    var byThermometryStreamOverlay: Byte = 0
    var byTemperatureRangeAutoChangedEnabled: Byte = 0
    var byTemperatureRange: Byte = 0
}

class USB_THERMOMETRY_EXPERT_CORRECTION_PARAM {
    var dwDistance = 0
    var dwEmissivity = 0
    var byPointNum: Byte = 0
    var dwEnviroTemperature = 0
    val struExpertTemperature = Array(4) { USB_EXPERT_TEMPERATURE() }
}

class USB_EXPERT_TEMPERATURE {
    var byID: Byte = 0
    var dwPresetTemperature = 0
    var dwPointX = 0
    var dwPointY = 0
}
