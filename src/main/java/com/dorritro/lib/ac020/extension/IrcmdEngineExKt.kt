/*
 * Wraps IrcmdEngine commands as extension functions. Each one turns a Boolean or level into a
 * CommonParams constant and passes back the IrcmdError from the engine. Getters give the engine a
 * one-element IntArray to fill and turn a failed call into null. Device-info reads fill a byte
 * buffer, cut it at the first zero byte and decode the rest as US-ASCII. Only shutter and
 * setIsHighGain are suspend functions, and they move the engine call onto Dispatchers.IO.
 * Calibration steps such as K-value collect, calculate, save and cancel are separate calls, and
 * nothing here checks the order in which callers use them.
 */
package com.dorritro.lib.ac020.extension

import com.elvishew.xlog.XLog
import com.gartelor.ac020library.IrcmdEngine
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.IrcmdError
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**读取固件版本号*/
fun IrcmdEngine.getFirmwareVersion(): String? {
    // The engine fills this 12-byte buffer, and the version text ends at the first zero byte or at
    // the end of the buffer.
    val data = ByteArray(12)
    val error = basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_FIRMWARE_VERSION, data)
    // On failure the error code is logged and null is returned, so null means the version could
    // not be read.
    if (error != IrcmdError.IRCMD_SUCCESS) {
        XLog.w("AC020 获取固件版本信失败！错误码：${error.code}")
        return null
    }
    // This stays 12 when no zero byte is found, so a full buffer is used as it is.
    var length = 12
    // For example, eight ASCII characters followed by zeros stop the scan at index 8, giving a
    // length of 8.
    for (i in 0 until 12) {
        if (data[i] == 0.toByte()) {
            length = i
            break
        }
    }
    // A zero in the first byte means the device sent an empty version.
    if (length == 0) {
        XLog.e("IrcmdEngine.getFirmwareVersion() 固件版本号为空")
        return null
    }
    val data2 = ByteArray(length)
    System.arraycopy(data, 0, data2, 0, length)
    // Only a version of exactly 8 characters is accepted and gets a "V" prefix; any other length
    // is logged and yields null.
    return if (length != 8) {
        XLog.e("IrcmdEngine.getFirmwareVersion() 无法识别的固件版本号：${String(data2, Charsets.US_ASCII)}")
        null
    } else {
        "V" + String(data2, Charsets.US_ASCII)
    }
}


/**打快门·通用IR*/
suspend fun IrcmdEngine.shutter(): IrcmdError = withContext(Dispatchers.IO) {
    // withContext runs the blocking engine call on the IO pool and hands its IrcmdError back to
    // the suspended caller.
    basicFFCUpdate()
}

/**设置自动快门·通用IR*/
fun IrcmdEngine.setAutoShutter(isEnable: Boolean): IrcmdError {
    return basicAutoFFCStatusSet(if (isEnable) CommonParams.AutoFFCStatus.AUTO_FFC_ENABLE else CommonParams.AutoFFCStatus.AUTO_FFC_DISABLED)
}

/**获取自动快门状态·通用IR
 * @return true-当前状态开启；false-当前状态关闭；null-获取状态失败
 */
fun IrcmdEngine.getAutoShutter(): Boolean? {
    val type = IntArray(1)
    return if (basicAutoFFCStatusGet(type) == IrcmdError.IRCMD_SUCCESS) {
        // Only a value of 1 reads as enabled, and any other value the engine writes gives false.
        type.first() == 1
    } else {
        null
    }
}

/**设置高低增益·通用IR*/
suspend fun IrcmdEngine.setIsHighGain(isHigh: Boolean): IrcmdError = withContext(Dispatchers.IO) {
    // Like shutter, this runs on Dispatchers.IO, so it must be called from a coroutine.
    basicGainSet(if (isHigh) CommonParams.GainStatus.HIGH_GAIN else CommonParams.GainStatus.LOW_GAIN)
}

/**获取高低增益·通用IR
 * @return true-当前高增益；false-当前低增益；null-获取失败
 */
fun IrcmdEngine.getIsHighGain(): Boolean? {
    val type = IntArray(1)
    return if (basicGainGet(type) == IrcmdError.IRCMD_SUCCESS) {
        // As in getAutoShutter, 1 means high gain and any other value means low gain.
        type.first() == 1
    } else {
        null
    }
}

/**设置快门fail
 * @param isOpen true-打开快门fail检查；false-关闭快门fail检查
 */
fun IrcmdEngine.setShutterCheckOpen(isOpen: Boolean): IrcmdError {
    // The native call takes the integers 1 for on and 0 for off rather than a CommonParams
    // constant.
    return nativeShutterExceptionCheckSet(if (isOpen) 1 else 0)
}

/**设置不均匀算法开关
 * @param isOpen true-打开；false-关闭
 */
fun IrcmdEngine.setUniformityCheckOpen(isOpen: Boolean): IrcmdError {
    return nativeUniformityAlgorithmSet(if (isOpen) 1 else 0)
}

/**设置是否镜像·通用IR
 * @param enable true-镜像；false-非镜像
 */
fun IrcmdEngine.setIsMirror(enable: Boolean): IrcmdError {
    // Disabling selects NO_MIRROR_OR_FLIP rather than a value that would keep some other flip
    // setting.
    return basicMirrorAndFlipStatusSet(if (enable) CommonParams.MirrorFlipType.ONLY_MIRROR else CommonParams.MirrorFlipType.NO_MIRROR_OR_FLIP)
}

/**设置是否是专业模式·通用IR
 * @param enable true-专业模式；false-普通模式
 */
fun IrcmdEngine.setIsProfessionMode(enable: Boolean) = advProfessionModeSet(
    if (enable) {
        CommonParams.ProfessionMode.ADV_PROFESSIONAL_MODE
    } else {
        CommonParams.ProfessionMode.ADV_NORMAL_MODE
    }
)

/**设置对比度·通用IR
 * @param level 对比度
 */
fun IrcmdEngine.setContrast(level: Int) = basicGlobalContrastLevelSet(level)

/**设置增强级别·通用IR
 * @param level 增强级别
 */
fun IrcmdEngine.setEnhanceLevel(level: Int) = basicImageDetailEnhanceLevelSet(level)

/**设置 NUC Bypass 状态·通用IR
* @param isEnable 是否开启 NUC Bypass
*/
fun IrcmdEngine.setNucPassEnable(isEnable: Boolean): IrcmdError = advNucByPassStatusSet(
    if (isEnable) {
        CommonParams.BasicEnableStatus.BASIC_ENABLE
    } else {
        CommonParams.BasicEnableStatus.BASIC_DISABLE
    }
)

/**
 * 获取SN
 */
fun IrcmdEngine?.getSupplierSN(): String {
    // The receiver may be null, and both a null engine and a failed read yield an empty string,
    // never null.
    val data = ByteArray(64)
    return if (this?.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_DEVICE_SN, data) == IrcmdError.IRCMD_SUCCESS) {
        // Unlike getFirmwareVersion there is no length check: with no zero byte all 64 bytes are
        // decoded, and a zero in the first byte gives an empty string.
        var length = data.size
        for (i in data.indices) {
            if (data[i] == 0.toByte()) {
                length = i
                break
            }
        }
        val data2 = ByteArray(length)
        System.arraycopy(data, 0, data2, 0, length)
        String(data2, Charsets.US_ASCII)
    } else {
        ""
    }
}

/**写入延迟链路·通用IR*/
fun IrcmdEngine.writeDelayChain(): IrcmdError = basicSaveData(CommonParams.DeviceDataSaveType.BASIC_SAVE_DELAY_CHAIN)

/**还原专业场景级别·通用IR*/
fun IrcmdEngine.sceneRestore(): IrcmdError =
    basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.BASIC_RESTORE_PROFESSION_SCENE_LEVEL)

/**读取探头温度·通用IR
 * @return  null-失败
 */
fun IrcmdEngine.getVTemp(): Int? {
    // The engine writes the reading into this one-element array, and the value is returned as it
    // is, with no unit conversion.
    val data = IntArray(1)
    val error = advDeviceRealtimeStatusGet(CommonParams.RealtimeStatusType.ADV_IR_SENSOR_VTEMP, data)
    if (error == IrcmdError.IRCMD_SUCCESS) {
        return data[0]
    }
    // Null stands for any non-success result, and the error code is not logged here.
    return null
}

/**设置TPD·通用IR*/
fun IrcmdEngine.setTPD(vTempEnd: Int) = advTpdParametersSet(
    CommonParams.GainStatus.HIGH_GAIN, 0,
    (-14319f).toInt().toShort(),
    (((-14319f) * (((8088.toShort()).toInt() - vTempEnd.toShort()) / 16384.0f)).toInt().toShort() + 10978).toShort(),
    2330.toShort()
)

/**设置DDR·通用IR*/
fun IrcmdEngine.setDDR(vTempEnd: Int) = advTpdParametersDdrSet(
    (-14319f).toInt().toShort(),
    (((-14319f) * (((8088.toShort()).toInt() - vTempEnd.toShort()) / 16384.0f)).toInt().toShort() + 10978).toShort(),
    2330.toShort()
)

/**计算OOC·通用IR*/
fun IrcmdEngine.calculateOOC() = advManualFFCUpdate(CommonParams.FFCShutterBehaviorMode.ONLY_OOC_UPDATE)

/**恢复K值·通用IR*/
fun IrcmdEngine.kValueRestore(): IrcmdError = basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.BASIC_RESTORE_K_VALUE)

/**收集K值·通用IR*/
fun IrcmdEngine.kValueCollect(isLow: Boolean): IrcmdError = advKValueCalibration(if (isLow) CommonParams.KCalibStattus.BASIC_LOW_TEMP_OBJECT else CommonParams.KCalibStattus.BASIC_HIGH_TEMP_OBJECT)

/**计值K值·通用IR*/
fun IrcmdEngine.kValueCalculate(): IrcmdError = advKValueCalibration(CommonParams.KCalibStattus.BASIC_CALCULATION)

/**保存K值·通用IR*/
fun IrcmdEngine.kValueSave(): IrcmdError = basicSaveData(CommonParams.DeviceDataSaveType.BASIC_SAVE_K_VALUE)

/**取消K值·通用IR*/
fun IrcmdEngine.kValueCancel(): IrcmdError = advKValueCalibrationCancel()

/**DP恢复·通用IR*/
fun IrcmdEngine.dpRestore(): IrcmdError = basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.BASIC_RESTROE_DPC_DATA)

/**DPC保存·通用IR*/
fun IrcmdEngine.dpcSave(): IrcmdError = basicSaveData(CommonParams.DeviceDataSaveType.BASIC_SAVE_DPC_DATA)

/**POT恢复·通用IR*/
fun IrcmdEngine.potRestore(): IrcmdError = basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.BASIC_RESTROE_RMCOVER_DATA)

/**POT自动开始·通用IR*/
fun IrcmdEngine.potAutoStart(): IrcmdError = advAutoRmcoverCali()

/**POT保存·通用IR*/
fun IrcmdEngine.potSave(): IrcmdError = basicSaveData(CommonParams.DeviceDataSaveType.BASIC_SAVE_RMCOVER_DATA)

/**POT取消·通用IR*/
fun IrcmdEngine.potCancel(): IrcmdError = advRmcoverCaliCancel()
