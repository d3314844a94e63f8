/*
 * Wraps the USB thermal camera SDK singleton `JavaInterface` in plain and suspend helpers that log
 * each step and turn SDK results into Booleans, ids or (code, message) pairs. The call order is:
 * `init`, optionally `setLogPath`, then `login`, which returns the userId that every later device
 * call takes. Streaming starts with `startStream`, and the callbackId it returns is later passed
 * to `removeStreamCallback`. Most setters read the current struct, write it back only when a value
 * differs, and then poll `getCommandState` for the device's answer. The three pollers share
 * `TIMEOUT_MILLIS`, and every failure reads `USB_GetLastError` right after the failing call,
 * before any other SDK call.
 */
package com.dorritro.libhik.util

import android.content.Context
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hcusbsdk.Interface.FStreamCallBack
import com.hcusbsdk.Interface.JavaInterface
import com.hcusbsdk.Interface.USB_COMMAND_STATE
import com.hcusbsdk.Interface.USB_DEVICE_INFO
import com.hcusbsdk.Interface.USB_DEVICE_REG_RES
import com.hcusbsdk.Interface.USB_IMAGE_CONTRAST
import com.hcusbsdk.Interface.USB_IMAGE_ENHANCEMENT
import com.hcusbsdk.Interface.USB_IMAGE_VIDEO_ADJUST
import com.hcusbsdk.Interface.USB_STREAM_CALLBACK_PARAM
import com.hcusbsdk.Interface.USB_SYSTEM_DEVICE_INFO
import com.hcusbsdk.Interface.USB_SYSTEM_DIAGNOSED_DATA
import com.hcusbsdk.Interface.USB_SYSTEM_HARDWARE_SERVER
import com.hcusbsdk.Interface.USB_SYSTEM_SERIAL_DATA_TRANSMISSION
import com.hcusbsdk.Interface.USB_TEST_MANAGE_INFO
import com.hcusbsdk.Interface.USB_THERMAL_STREAM_PARAM
import com.hcusbsdk.Interface.USB_THERMOMETRY_BASIC_PARAM
import com.hcusbsdk.Interface.USB_THERMOMETRY_EXPERT_CORRECTION_PARAM
import com.hcusbsdk.Interface.USB_UPGRADE_INFO
import com.hcusbsdk.Interface.USB_UPGRADE_STATE_INFO
import com.hcusbsdk.Interface.USB_USER_LOGIN_INFO
import com.hcusbsdk.Interface.USB_VIDEO_PARAM
import com.dorritro.lib.ac020.bean.ManageInfo
import java.io.File
import kotlinx.coroutines.delay

/**
 * Stateless singleton: everything it knows about a session arrives as parameters (userId,
 * callbackId, upgradeId), so callers own those ids and must pass matching ones.
 */
object HikCmdUtil {
    private const val TAG = "HikCmd"

    /** 轮询设备初始化状态的超时时间 ms 。 */
    private const val TIMEOUT_MILLIS = 5000L

    /** 初始化 SDK。 */
    internal fun init(): Boolean {
        // Returns false with no further cleanup, and the error code is only logged, so a caller
        // must not go on to `login` after a false result.
        return if (JavaInterface.getInstance().USB_Init()) {
            XLog.i("$TAG init() 初始化成功")
            true
        } else {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG init() 初始化失败！错误码：${code}")
            false
        }
    }

    /** 设置 SDK 日志。 */
    internal fun setLogPath(logFile: File?) {
        // A null file simply leaves SDK file logging unconfigured; no error is reported either
        // way.
        if (logFile != null) {
            JavaInterface.getInstance().USB_SetLogToFile(3, logFile.absolutePath, 1)
        }
    }

    /** 获取设备并登录。 */
    internal fun login(context: Context): Pair<Int, String> {
        // A negative count and a zero count both end in (-1, message), but only the negative case
        // carries an SDK error code in the message.
        val count = JavaInterface.getInstance().USB_GetDeviceCount(context)
        if (count < 0) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG login() 获取设备数量失败！错误码：${code}")
            return Pair(-1, "获取设备数量失败！错误码：${code}")
        } else if (count == 0) {
            XLog.e("$TAG login() 目标设备未连接！")
            return Pair(-1, "目标设备未连接！")
        }
        // The buffer always holds 128 entries, whatever `count` is; only the first entry is used
        // for login below.
        val infos = Array(128) { USB_DEVICE_INFO() }
        try {
            if (!JavaInterface.getInstance().USB_EnumDevices(count, infos)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG login() 获取设备信息失败！错误码：${code}")
                return Pair(-1, "获取设备信息失败！错误码：${code}")
            }
        } catch (e : SecurityException){
            XLog.e("$TAG login() 获取设备信息抛出异常！" + e.message)
            return Pair(-1, "获取设备信息抛出异常！" + e.message)
        }

        val loginInfo = USB_USER_LOGIN_INFO()
        loginInfo.dwTimeout = 5000
        // Login always targets the first enumerated device, so with several cameras attached the
        // choice depends on SDK enumeration order.
        loginInfo.dwDevIndex = infos[0].dwIndex //获取索引
        loginInfo.dwVID = infos[0].dwVID
        loginInfo.dwPID = infos[0].dwPID
        loginInfo.dwFd = infos[0].dwFd

        // The registration result struct is created and discarded, so only the returned userId
        // matters; -1 means failure, and any other value is the id for all later calls.
        val userId = JavaInterface.getInstance().USB_Login(loginInfo, USB_DEVICE_REG_RES())
        return if (userId == -1) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG login() 登录失败！错误码：${code}")
            Pair(-1, "登录失败！错误码：${code}")
        } else {
            XLog.i("$TAG login() 登录成功")
            Pair(userId, "登录成功")
        }
    }

    /** 注册码流回调。 */
    internal suspend fun startStream(userId: Int, callback: FStreamCallBack?): Pair<Int, String> {
        // Waits up to `TIMEOUT_MILLIS` for the device to report status 2 or 3 before touching the
        // stream; a failed status query also lands here with the same timeout message.
        if (!checkCanStream(userId)) {
            return Pair(-1, "轮询设备初始化状态超时")
        }

        val sizeStr = "8x12578"
        XLog.i("$TAG startStream() 设置视频参数：$sizeStr")
        val param = USB_VIDEO_PARAM()
        param.dwVideoFormat = 103
        param.dwWidth = 0b1000
        param.dwHeight = 0b11000100100010
        param.dwFramerate = 0b11001
        // Video parameters must be applied before the stream callback is registered; the only
        // failure tolerated here is error code 82, and every other code aborts with (-1, message).
        if (!JavaInterface.getInstance().USB_SetVideoParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.w("$TAG startStream() 设置视频参数失败！错误码：${code}")
            // 错误码 82 时不中断，仍继续开启码流回调。
            if (code != 82) {
                return Pair(-1, "设置视频参数失败！错误码：${code}")
            }
        } else {
            // The command state is only logged; a nonzero state does not stop the stream from
            // starting.
            val comState = getCommandState(userId)
            XLog.d("$TAG startStream() 设置视频参数结果：${toComStateStr(comState)}")
        }

        XLog.i("$TAG startStream() 开启码流回调")
        val callBackParam = USB_STREAM_CALLBACK_PARAM()
        callBackParam.dwStreamType = 103
        callBackParam.fnStreamCallBack = callback
        // On success, the returned id is what `removeStreamCallback` needs to stop this stream;
        // the pair's first value is -1 on failure.
        val callbackId = JavaInterface.getInstance().USB_StartStreamCallback(userId, callBackParam)
        if (callbackId == -1) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.w("$TAG startStream() 添加码流回调失败！错误码：${code}")
            return Pair(-1, "添加码流回调失败！错误码：${code}")
        } else {
            XLog.v("$TAG startStream() 开启码流回调成功")
            return Pair(callbackId, "开启码流回调成功")
        }
    }

    /** 设置码流类型。 */
    internal suspend fun setStreamType(userId: Int, type: Int): Pair<Boolean, String> {
        XLog.i("$TAG setStreamType() 设置码流类型$type")
        val param = USB_THERMAL_STREAM_PARAM()
        // `toByte` keeps only the low 8 bits, so a type of 256 would be sent as 0.
        param.byVideoCodingType = type.toByte()
        if (!JavaInterface.getInstance().USB_SetThermalStreamParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.w("$TAG setStreamType() 设置码流类型${type}失败！错误码：${code}")
            return Pair(false, "设置码流类型${type}失败！错误码：${code}")
        } else {
            val comState = getCommandState(userId)
            val comStateStr = toComStateStr(comState)
            XLog.d("$TAG setStreamType() 设置码流类型${type}结果：${comStateStr}")
            // An accepted API call is not enough for success: the first value is true only when
            // the polled command state is 0x00, so a timeout (-1) or any device error code yields
            // false.
            return Pair(comState == 0, "设置码流类型${type} API 调用成功，State $comStateStr")
        }
    }

    /** 移除码流回调。 */
    internal fun removeStreamCallback(userId: Int, callbackId: Int) {
        // Failure is only logged, so callers cannot tell whether the callback was actually
        // removed.
        if (!JavaInterface.getInstance().USB_StopChannel(userId, callbackId)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.w("$TAG removeStreamCallback() 移除码流回调失败！错误码：${code}")
        }
    }

    /** 读设备写号信息。 */
    internal fun getManageInfo(userId: Int): ManageInfo? {
        val testManageInfo = USB_TEST_MANAGE_INFO()
        // Returns null in three cases: the SDK call fails, the data is empty up to its first zero
        // byte, or the text is not valid JSON for `ManageInfo`.
        return if (JavaInterface.getInstance().USB_GetTestManageInfo(userId, testManageInfo)) {
            val backLen = testManageInfo.dwDataLen
            val buffer = ByteArray(backLen)
            //数据截取到第一个 0 字节为止，没有 0 字节时取全部长度。
            System.arraycopy(testManageInfo.pManageData, 0, buffer, 0, buffer.size)
            // Example: with `dwDataLen` 8 and bytes 7B 22 61 22 00 …, realLen becomes 4 and only
            // those four bytes are parsed; a leading zero byte makes realLen 0.
            var realLen = buffer.size
            for (index in 0 until buffer.size) {
                if (buffer[index] == 0.toByte()) {
                    realLen = index
                    break
                }
            }
            if (realLen == 0) {
                XLog.e("$TAG 这个设备还没写号")
                return null
            }

            val realBuffer = ByteArray(realLen)
            System.arraycopy(buffer, 0, realBuffer, 0, realBuffer.size)
            try {
                // Bytes are decoded as US-ASCII before Gson parsing; only `JsonSyntaxException` is
                // caught, so other parsing exceptions propagate to the caller.
                val manageInfo =
                    Gson().fromJson(String(realBuffer, charset("US-ASCII")), ManageInfo::class.java)
                XLog.v("$TAG getManageInfo() 设备型号：${manageInfo.model}")
                return manageInfo
            } catch (e: JsonSyntaxException) {
                XLog.e("$TAG getManageInfo() 解析 json 异常: ${e.message}")
                return null
            }
        } else {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG getManageInfo() 获取写号信息失败！错误码：${code}")
            null
        }
    }

    /** 初始化时需要校正的各配置。 */
    internal suspend fun initConfig(userId: Int) {
        //先校正旋转角度与镜像
        val videoAdjust = USB_IMAGE_VIDEO_ADJUST()
        // Runs three independent steps in a fixed order: video adjust, enhancement, thermometry
        // overlay; a failure in one is only logged and the next step still runs.
        if (JavaInterface.getInstance().USB_GetImageVideoAdjust(userId, videoAdjust)) {
            val isCorridor = videoAdjust.byCorridor != 0.toByte() //竖屏
            val isFlip = videoAdjust.byImageFlipStyle != 0.toByte() //镜像已开启
            if (!isCorridor && !isFlip) {
                XLog.v("$TAG initConfig() 当前已是横屏、关闭镜像")
            } else {
                if (isCorridor) {
                    XLog.i("$TAG initConfig() 变更旋转角度 竖屏(192x256)->横屏(256x192)")
                }
                if (isFlip) {
                    XLog.i("$TAG initConfig() 变更镜像 开启->关闭")
                }
                // Both fields are cleared together even if only one was set, so a single write
                // covers both corrections.
                videoAdjust.byCorridor = 0.toByte()
                videoAdjust.byImageFlipStyle = 0.toByte()
                if (!JavaInterface.getInstance().USB_SetImageVideoAdjust(userId, videoAdjust)) {
                    val code = JavaInterface.getInstance().USB_GetLastError()
                    XLog.e("$TAG initConfig() 设置视频调整参数失败！错误码：${code}")
                } else {
                    val comState = getCommandState(userId)
                    XLog.d("$TAG initConfig() 设置视频调整参数结果：${toComStateStr(comState)}")
                }
            }
        } else {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG initConfig() 获取视频调整参数失败！错误码：${code}")
        }

        //然后是图像增强：伪彩白热、开启细节增强
        val enhancement = USB_IMAGE_ENHANCEMENT()
        if (JavaInterface.getInstance().USB_GetImageEnhancement(userId, enhancement)) {
            // Skips the write only when both the palette mode and the detail flag are already 1;
            // otherwise both are forced to 1 in one write.
            if (enhancement.byPaletteMode == 1.toByte() && enhancement.byLSEDetailEnabled == 1.toByte()) {
                XLog.v("$TAG initConfig() 当前伪彩已是白热，细节增强已开启")
            } else {
                if (enhancement.byPaletteMode != 1.toByte()) {
                    XLog.i("$TAG initConfig() 变更伪彩 ${enhancement.byPaletteMode}->白热")
                }
                if (enhancement.byLSEDetailEnabled != 1.toByte()) {
                    XLog.i("$TAG initConfig() 变更细节增强开关状态 关闭->开启")
                }
                // Other fields read from the device, such as `dwLSEDetailLevel`, are written back
                // unchanged.
                enhancement.byPaletteMode = 1.toByte()
                enhancement.byLSEDetailEnabled = 1.toByte()
                if (!JavaInterface.getInstance().USB_SetImageEnhancement(userId, enhancement)) {
                    val code = JavaInterface.getInstance().USB_GetLastError()
                    XLog.e("$TAG initConfig() 设置图像增强参数失败！错误码：${code}")
                } else {
                    val comState = getCommandState(userId)
                    XLog.d("$TAG initConfig() 设置图像增强参数结果：${toComStateStr(comState)}")
                }
            }
        } else {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG initConfig() 获取图像增强参数失败！错误码：${code}")
        }

        //最后设置码流不叠加温度图像
        val param = USB_THERMOMETRY_BASIC_PARAM()
        if (!JavaInterface.getInstance().USB_GetThermometryBasicParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG initConfig() 获取测温基本参数失败！错误码：${code}")
        } else {
            // The value 1 is treated here as "no temperature overlay"; the field is written only
            // when it differs, and nothing else in the struct is changed.
            if (param.byThermometryStreamOverlay == 1.toByte()) {
                XLog.v("$TAG initConfig() 当前码流已不叠加温度图像")
            } else {
                XLog.i("$TAG initConfig() 设置码流不叠加温度图像")
                param.byThermometryStreamOverlay = 1.toByte()
                if (!JavaInterface.getInstance().USB_SetThermometryBasicParam(userId, param)) {
                    val code = JavaInterface.getInstance().USB_GetLastError()
                    XLog.e("$TAG initConfig() 设置测温基本参数失败！错误码：${code}")
                } else {
                    val comState = getCommandState(userId)
                    XLog.d("$TAG initConfig() 设置测温基本参数结果：${toComStateStr(comState)}")
                }
            }
        }
    }

    /** 手动快门。 */
    internal fun shutter(userId: Int) {
        // Fire and forget: the return value and command state are neither checked nor logged.
        JavaInterface.getInstance().USB_SetImageManualCorrect(userId)
    }

    /** 自动快门。 */
    internal suspend fun setAutoShutter(userId: Int, isAutoShutter: Boolean) {
        XLog.i("$TAG setAutoShutter() ${if (isAutoShutter) "开启" else "关闭"} 自动快门")
        val param = USB_SYSTEM_SERIAL_DATA_TRANSMISSION()
        // Sends a raw device command through serial data transmission with mode 2; the result is
        // only logged, and nothing is returned to the caller.
        param.byMode = 2
        param.wDeviceCMDFlag = 0
        param.dwDeviceCMD = 0x2001
        param.dwValue = if (isAutoShutter) 1 else 0
        if (!JavaInterface.getInstance().USB_SetSystemSerialData(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setAutoShutter() 发送自定协议参数失败！错误码：${code}")
        } else {
            val comState = getCommandState(userId)
            XLog.d("$TAG setAutoShutter() 发送自定协议参数结果：${toComStateStr(comState)}")
        }
    }

    /** 锅盖矫正。 */
    internal suspend fun startCorrect(userId: Int) {
        XLog.i("$TAG startCorrect() 开始锅盖校正")
        val param = USB_SYSTEM_SERIAL_DATA_TRANSMISSION()
        param.byMode = 2
        param.wDeviceCMDFlag = 0
        param.dwDeviceCMD = 0xF026
        // Same transmission shape as `setAutoShutter` with a different command code and a fixed
        // value of 2; the outcome is only logged.
        param.dwValue = 2
        if (!JavaInterface.getInstance().USB_SetSystemSerialData(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG startCorrect() 发送自定协议参数失败！错误码：${code}")
        } else {
            val comState = getCommandState(userId)
            XLog.d("$TAG startCorrect() 发送自定协议参数结果：${toComStateStr(comState)}")
        }
    }

    /** 设置伪彩对比度 */
    internal suspend fun setContrast(userId: Int, contrast: Int) {
        val param = USB_IMAGE_CONTRAST()
        if (!JavaInterface.getInstance().USB_GetImageContrast(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setContrast() 获取对比度失败！错误码：${code}")
        } else {
            // Read, compare, then write: an equal value returns early without a write or a
            // command-state poll, and no value range is checked here.
            if (param.dwContrast == contrast) {
                XLog.v("$TAG setContrast() 当前对比度已是 $contrast")
                return
            }
            XLog.i("$TAG setContrast() 变更对比度 ${param.dwContrast}->$contrast")
            param.dwContrast = contrast
            if (!JavaInterface.getInstance().USB_SetImageContrast(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG setContrast() 设置对比度失败！错误码：${code}")
            } else {
                val comState = getCommandState(userId)
                XLog.d("$TAG setContrast() 设置对比度结果：${toComStateStr(comState)}")
            }
        }
    }

    /** 细节增强等级。 */
    internal suspend fun setEnhanceLevel(userId: Int, level: Int) {
        val param = USB_IMAGE_ENHANCEMENT()
        if (!JavaInterface.getInstance().USB_GetImageEnhancement(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setEnhanceLevel() 获取图像增强参数失败！错误码：${code}")
        } else {
            // Only `dwLSEDetailLevel` is changed, and the detail-enable flag keeps whatever value
            // the device reported.
            if (param.dwLSEDetailLevel == level) {
                XLog.v("$TAG setEnhanceLevel() 当前细节增强等级已是 $level")
                return
            }
            XLog.i("$TAG setEnhanceLevel() 变更细节增强等级 ${param.dwLSEDetailLevel}->$level")
            param.dwLSEDetailLevel = level
            if (!JavaInterface.getInstance().USB_SetImageEnhancement(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG setEnhanceLevel() 设置图像增强参数失败！错误码：${code}")
            } else {
                val comState = getCommandState(userId)
                XLog.d("$TAG setEnhanceLevel() 设置图像增强参数结果：${toComStateStr(comState)}")
            }
        }
    }

    /** 镜像 */
    internal suspend fun setMirror(userId: Int, rotateAngle: Int, isMirror: Boolean) {
        val param = USB_IMAGE_VIDEO_ADJUST()
        if (!JavaInterface.getInstance().USB_GetImageVideoAdjust(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setMirror() 获取视频调整参数失败！错误码：${code}")
        } else {
            //左右镜像时，0° 和 180° 取值 2，其余角度取值 3；关闭镜像取值 0。
            val style = if (isMirror) {
                // Example: mirroring at 90° gives style 3, at 180° gives 2; any angle other than 0
                // or 180, such as 45, also gives 3.
                if (rotateAngle == 0 || rotateAngle == 180) {
                    2
                } else {
                    3
                }
            } else {
                0
            }
            // The device byte is compared as a signed Int, so only styles 0, 2 and 3 can ever
            // match here.
            if (param.byImageFlipStyle.toInt() == style) {
                XLog.v("$TAG setMirror() 当前镜像已是 ${if (isMirror) "左右镜像" else "关闭"}")
                return
            }
            XLog.i("$TAG setMirror() 变更镜像 ${param.byImageFlipStyle}->$style")
            param.byImageFlipStyle = style.toByte()
            if (!JavaInterface.getInstance().USB_SetImageVideoAdjust(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG setMirror() 设置视频调整参数失败！错误码：${code}")
            } else {
                val comState = getCommandState(userId)
                XLog.d("$TAG setMirror() 设置视频调整参数结果：${toComStateStr(comState)}")
            }
        }
    }

    /** 镜头设置和环境温度。 */
    internal suspend fun setIrConfig(userId: Int, emissivity: Int, distance: Int, environment: Float) {
        val param = USB_THERMOMETRY_BASIC_PARAM()
        //环境温度以 (温度 + 100) * 100 的整数形式传给设备
        val environmentInt = ((environment + 100) * 100).toInt()
        // Example: 25.5 °C becomes (125.5 × 100) = 12550, and this label reads 12550 / 100 − 100 =
        // 25 and 12550 % 100 = 50, giving "25.50°C".
        val environmentStr = "${(environmentInt / 100) - 100}.${environmentInt % 100}°C"
        if (!JavaInterface.getInstance().USB_GetThermometryBasicParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setIrConfig() 获取测温基本参数失败！错误码：${code}")
        } else {
            val oldEnvStr = "${(param.dwEnviromentTemperature / 100) - 100}.${param.dwEnviromentTemperature % 100}°C"
            // The early return needs all four values to match, including the
            // environment-temperature switch being 2; if any one differs, the full struct is
            // written once after the per-field updates below.
            if (param.dwEmissivity == emissivity && param.dwDistance == distance && param.byEnviromentTemperatureEnable == 2.toByte() && param.dwEnviromentTemperature == environmentInt) {
                XLog.v("$TAG setIrConfig() 当前发射率已是 $emissivity，测温距离已是 ${distance}cm，环境温度已是 $oldEnvStr")
                return
            }
            if (param.dwEmissivity != emissivity) {
                XLog.i("$TAG setIrConfig() 变更发射率 ${param.dwEmissivity}->$emissivity")
                param.dwEmissivity = emissivity
            }
            if (param.dwDistance != distance) {
                XLog.i("$TAG setIrConfig() 变更测温距离 ${param.dwDistance}cm->${distance}cm")
                param.dwDistance = distance
            }
            // The environment temperature switch is always forced to 2, so calling this method
            // also turns the switch on.
            if (param.byEnviromentTemperatureEnable != 2.toByte()) {
                XLog.i("$TAG setIrConfig() 打开环境温度开关 关闭->开启")
                param.byEnviromentTemperatureEnable = 2.toByte()
            }
            if (param.dwEnviromentTemperature != environmentInt) {
                XLog.i("$TAG setIrConfig() 变更环境温度 $oldEnvStr->$environmentStr")
                param.dwEnviromentTemperature = environmentInt
            }
            if (!JavaInterface.getInstance().USB_SetThermometryBasicParam(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG setIrConfig() 设置测温基本参数失败！错误码：${code}")
            } else {
                val comState = getCommandState(userId)
                XLog.d("$TAG setIrConfig() 设置测温基本参数结果：${toComStateStr(comState)}")
            }
        }
    }

    /** 切换常温档/高温档/自动。 */
    internal suspend fun setTemperatureMode(userId: Int, mode: Int): Pair<Boolean, String> {
        //先获取
        val param = USB_THERMOMETRY_BASIC_PARAM()
        if (!JavaInterface.getInstance().USB_GetThermometryBasicParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setTemperatureMode() 获取测温基本参数失败！错误码：${code}")
            return Pair(false, "API 调用失败，code $code")
        }
        //再做调整
        val oldAutoEnable = param.byTemperatureRangeAutoChangedEnabled
        val oldRange = param.byTemperatureRange
        // Mapping: mode -1 gives auto 1 and range 3, mode 1 gives auto 0 and range 2, and any
        // other mode gives auto 0 and range 3.
        val newAutoEnable = if (mode == -1) 1.toByte() else 0.toByte()
        val newRange = if (mode == 1) 2.toByte() else 3.toByte()
        // In practice the no-change case needs both the auto flag and the range to match, since
        // `newRange` is only ever 2 or 3.
        if (oldAutoEnable == newAutoEnable && (oldRange == newRange || newRange == 1.toByte())) {
            XLog.v("$TAG setTemperatureMode() 当前测温档位已是 ${if(mode == -1) "自动" else if (mode == 1) "常温" else "高温"}")
            return Pair(true, "当前测温档位已是 ${if(mode == -1) "自动" else if (mode == 1) "常温" else "高温"}")
        }
        XLog.i("$TAG setTemperatureMode() 变更测温档位 ${getTempModeStr(oldAutoEnable, oldRange)}->${getTempModeStr(newAutoEnable, newRange)}")
        param.byTemperatureRangeAutoChangedEnabled = newAutoEnable
        param.byTemperatureRange = newRange
        //最后提交
        if (!JavaInterface.getInstance().USB_SetThermometryBasicParam(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG setTemperatureMode() 设置测温基本参数失败！错误码：${code}")
            return Pair(false, "API 调用失败，code $code")
        } else {
            // Polls every 100 ms instead of the 50 ms default; with the shared 5000 ms limit that
            // is at most 51 queries before the state becomes -1.
            val comState = getCommandState(userId, 100)
            val comStateStr = toComStateStr(comState)
            XLog.v("$TAG setTemperatureMode() 设置测温基本参数 Command State: $comStateStr")
            return Pair(comState == 0, "API 调用成功，State $comStateStr")
        }
    }

    private fun getTempModeStr(autoEnable: Byte, range: Byte): String {
        // An auto flag of 1 wins regardless of range; otherwise range 2 reads as 常温档 and every
        // other range value as 高温档.
        return if (autoEnable == 1.toByte()) "自动" else {
            if (range == 2.toByte()) {
                "常温档"
            } else {
                "高温档"
            }
        }
    }

    /** 获取当前固件版本。 */
    internal fun getFirmwareVer(userId: Int): String {
        val param = USB_SYSTEM_DEVICE_INFO()
        if (!JavaInterface.getInstance().USB_GetSysTemDeviceInfo(userId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG getFirmwareVer() 获取固件版本失败！错误码：${code}")
            return "V-.--"
        }
        // Example: for a 25-character version string, the character at index 4 and the characters
        // at indices 5 and 6 are joined as "V" + char + "." + two chars; any other length, or a
        // failed call, yields "V-.--".
        XLog.v("$TAG getFirmwareVer() 固件版本为 ${param.byFirmwareVersion}")
        //长度为 25 时，取第 5 个字符与第 6、7 个字符拼成版本号
        return if (param.byFirmwareVersion.length == 25) {
            "V${param.byFirmwareVersion[4]}.${param.byFirmwareVersion.substring(5, 7)}"
        } else {
            "V-.--"
        }
    }

    /** 开始固件升级。 */
    internal fun startFirmwareUp(userId: Int, file: File): Int {
        val param = USB_UPGRADE_INFO()
        param.szFileName = file.absolutePath
        // The returned handle is -1 on failure; otherwise it is the id that `getFirmwareUpState`
        // and `endFirmwareUp` expect. No error code is read here.
        val upgradeId = JavaInterface.getInstance().USB_Upgrade(userId, param)
        if (upgradeId == -1) {
            XLog.e("$TAG startFirmwareUp() 开启固件升级失败")
        } else {
            XLog.i("$TAG startFirmwareUp() 开启固件升级成功")
        }
        return upgradeId
    }

    /** 获取固件升级状态。 */
    internal fun getFirmwareUpState(upgradeId: Int): USB_UPGRADE_STATE_INFO? {
        val param = USB_UPGRADE_STATE_INFO()
        if (!JavaInterface.getInstance().USB_GetUpgradeState(upgradeId, param)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG getFirmwareUpState() 获取固件升级状态失败！错误码：${code}")
            return null
        } else {
            // Chooses only the log level (info for success, verbose for in-progress states 2 and
            // 6, error for all others); the filled struct is returned in every case so the caller
            // can read `byState` and `byProgress`.
            when (param.byState) {
                //升级成功
                1.toByte() -> XLog.i("HikCmd 固件升级状态: ${toUpState(param.byState)} ${param.byProgress.toInt()}%")
                //正在传输升级包、写 Flash
                2.toByte(), 6.toByte() -> XLog.v("HikCmd 固件升级状态: ${toUpState(param.byState)} ${param.byProgress.toInt()}%")
                //升级失败、其它
                else -> XLog.e("HikCmd 固件升级状态: ${toUpState(param.byState)} ${param.byProgress.toInt()}%")
            }
            return param
        }
    }

    /** 结束固件升级。 */
    internal suspend fun endFirmwareUp(userId: Int, upgradeId: Int) {
        // Closes the handle by upgradeId, but the command state afterwards is polled with userId,
        // so both ids must refer to the same session.
        if (!JavaInterface.getInstance().USB_CloseUpgradeHandle(upgradeId)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG endFirmwareUp() 结束固件升级失败！错误码：${code}")
        } else {
            val comState = getCommandState(userId)
            XLog.d("$TAG endFirmwareUp() 结束固件升级结果：${toComStateStr(comState)}")
        }
    }

    private fun toUpState(state: Byte): String {
        // States not listed here, such as 3, are shown as their signed decimal value.
        return when (state) {
            1.toByte() -> "升级成功"
            2.toByte() -> "正在传输升级包"
            6.toByte() -> "写 Flash"
            (-1).toByte() -> "升级句柄无效"
            0.toByte() -> "升级失败"
            4.toByte() -> "升级写 Flash 失败"
            5.toByte() -> "升级包类型不匹配"
            else -> state.toString()
        }
    }

    /**
     * 轮询获取设备初始化状态，直到已初始化或超时。
     *
     * @return true success, false fail.
     */
    internal suspend fun getDeviceInit(userId: Int): Boolean {
        var timeoutAccum = 0L
        val param = USB_SYSTEM_HARDWARE_SERVER()
        // The struct starts with the default `byDeviceInitialStatus`, so the loop queries at least
        // once unless that default already equals 2.
        while (param.byDeviceInitialStatus != 2.toByte()) {
            if (!JavaInterface.getInstance().USB_GetSystemHardwareServer(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG getDeviceInit() 获取设备初始化状态失败！错误码：${code}")
                return false
            } else {
                XLog.v("$TAG getDeviceInit() 设备初始化状态：${toDeviceInitState(param.byDeviceInitialStatus)}")
                if (param.byDeviceInitialStatus != 2.toByte()) {
                    delay(200)
                    timeoutAccum += 200
                    // Example: each round adds 200 ms, so after 25 not-ready polls the total
                    // reaches 5000, the loop breaks and the method returns false.
                    if (timeoutAccum >= TIMEOUT_MILLIS) {
                        break
                    }
                }
            }
        }
        // Success is judged by elapsed time, not by the status itself: reaching status 2 before
        // 5000 ms returns true, while a break at exactly 5000 returns false.
        return timeoutAccum < TIMEOUT_MILLIS
    }

    /** 轮询获取设备是否可以取流，超时或获取失败时返回 false。 */
    private suspend fun checkCanStream(userId: Int): Boolean {
        var timeoutAccum = 0L
        val param = USB_SYSTEM_HARDWARE_SERVER()
        // Unlike `getDeviceInit`, status 3 is also accepted, so the device counts as ready for
        // streaming before it reports full initialization.
        while (param.byDeviceInitialStatus != 2.toByte() && param.byDeviceInitialStatus != 3.toByte()) {
            if (!JavaInterface.getInstance().USB_GetSystemHardwareServer(userId, param)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG checkCanStream() 获取设备初始化状态失败！错误码：${code}")
                return false
            } else {
                XLog.v("$TAG checkCanStream() 设备初始化状态：${toDeviceInitState(param.byDeviceInitialStatus)}")
                XLog.v("$TAG checkCanStream() 设备初始化状态：${toDeviceInitState(param.byDeviceInitialStatus)}")
                if (param.byDeviceInitialStatus != 2.toByte() && param.byDeviceInitialStatus != 3.toByte()) {
                    delay(200)
                    timeoutAccum += 200
                    if (timeoutAccum >= TIMEOUT_MILLIS) {
                        break
                    }
                }
            }
        }
        return timeoutAccum < TIMEOUT_MILLIS
    }

    private fun toDeviceInitState(state: Byte): String {
        return when (state) {
            1.toByte() -> "未初始化"
            2.toByte() -> "已初始化"
            3.toByte() -> "可取流"
            else -> state.toString()
        }
    }

    /** 获取命令状态，状态为 0x01 时按 delayTime 间隔继续轮询。 */
    private suspend fun getCommandState(userId: Int, delayTime: Long = 50): Int {
        // Starts at 1 so the loop queries at least once. It keeps polling while the device reports
        // 0x01, and ends on another state, a failed query, or -1 once TIMEOUT_MILLIS has elapsed.
        var curState = 1
        var timeoutAccum = 0L
        // A fresh struct is made for each query, so a stale `byState` is never reread.
        while (curState == 1) {
            val comState = USB_COMMAND_STATE()
            if (!JavaInterface.getInstance().USB_GetCommandState(userId, comState)) {
                val code = JavaInterface.getInstance().USB_GetLastError()
                XLog.e("$TAG getCommandState() 获取命令状态失败！错误码：${code}")
                return -1
            } else {
                //按无符号数取值
                curState = comState.byState.toInt() and 0xFF
                // After masking, a device byte of -1 becomes 255 (0xFF, unknown error), which
                // keeps -1 free to mean timeout or a failed query.
                if (curState == 1) {
                    // The limit is checked before sleeping: with the default 50 ms there are at
                    // most 101 queries and 100 delays, and with 1000 ms at most 6 queries.
                    if (timeoutAccum >= TIMEOUT_MILLIS) {
                        return -1
                    }
                    delay(delayTime)
                    timeoutAccum += delayTime
                }
            }
        }
        // Any value other than 0x01 ends the loop and is returned as is; callers treat only 0 as
        // success.
        return curState
    }

    /** 命令状态码 */
    private fun toComStateStr(state: Int): String {
        // Expects the masked 0–255 values from `getCommandState`, plus -1; anything unlisted is
        // shown in lowercase hex, for example 0x0d.
        return when (state) {
            0x00 -> "0x00-正常"
            0x01 -> "0x01-设备端尚未完成先前的请求"
            0x02 -> "0x02-设备端不允许特定请求的状态"
            0x03 -> "0x03-设备端的实际电源模式不足以完成请求"
            0x04 -> "0x04-SET_CUR 请求设置的参数超出限定范围"
            0x05 -> "0x05-不支持的 Unint ID"
            0x06 -> "0x06-不支持的 CS ID"
            0x07 -> "0x07-不支持的请求命令类型"
            0x08 -> "0x08-SET_CUR 请求设置的参数在限定范围，但设置值无效"
            0x09 -> "0x09-不支持的子功能"
            0x0A -> "0x0a-设备端功能执行异常"
            0x0B -> "0x0b-设备端内部协议流程异常"
            0x0C -> "0x0c-大数据传输流程异常"
            0xFF -> "0xff-未知错误"
            -1 -> "超时"
            else -> "0x${state.toString(16)}-不在文档内的状态码"
        }
    }

    /** 测温矫正，设置矫正温度。 */
    internal suspend fun calibrateOne(userId: Int, temp: Int): Pair<Boolean, String> {
        //先获取
        val correctionParam = USB_THERMOMETRY_EXPERT_CORRECTION_PARAM()
        if (!JavaInterface.getInstance().USB_GetExpertCorrectionParam(userId, correctionParam)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG calibrateOne() 获取测温校正参数失败！错误码：${code}")
            return Pair(false, "API 调用失败，code $code")
        }
        //再做调整
        correctionParam.dwDistance = 30
        correctionParam.dwEmissivity = 100
        correctionParam.byPointNum = 1 //校正的点数 1
        correctionParam.dwEnviroTemperature = 3250
        correctionParam.struExpertTemperature[0].byID = 1
        // The temperature is sent offset by 100 and scaled by 10; for example, temp 36 becomes (36
        // + 100) × 10 = 1360.
        correctionParam.struExpertTemperature[0].dwPresetTemperature = (temp + 100) * 10
        correctionParam.struExpertTemperature[0].dwPointX = 500
        correctionParam.struExpertTemperature[0].dwPointY = 500
        //最后提交
        if (!JavaInterface.getInstance().USB_SetExpertCorrectionParam(userId, correctionParam)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG calibrateOne() 设置测温校正参数失败！错误码：${code}")
            return Pair(false, "API 调用失败，code $code")
        } else {
            // Polls every 1000 ms, so the result can take up to about 5 seconds, and it is
            // reported as success only when the state is 0x00.
            val comState = getCommandState(userId, 1000)
            val comStateStr = toComStateStr(comState)
            XLog.v("$TAG calibrateOne() 设置测温校正参数 Command State: $comStateStr")
            return Pair(comState == 0, "API 调用成功，State $comStateStr")
        }
    }

    /** 开始测温矫正。 */
    internal suspend fun startCalibrate(userId: Int): Pair<Boolean, String> {
        if (!JavaInterface.getInstance().USB_StartExpertCorrection(userId)) {
            val code = JavaInterface.getInstance().USB_GetLastError()
            XLog.e("$TAG startCalibrate() 开始测温校正失败！错误码：${code}")
            return Pair(false, "API 调用失败，code $code")
        } else {
            val comState = getCommandState(userId, 1000)
            val comStateStr = toComStateStr(comState)
            XLog.v("$TAG startCalibrate() 开始测温校正 Command State: $comStateStr")
            return Pair(comState == 0, "API 调用成功，State $comStateStr")
        }
    }

    /** 获取包含版本信息的设备详情。 */
    internal fun getSystemDeviceInfo(userId: Int): String {
        val param = USB_SYSTEM_DEVICE_INFO()
        return if (JavaInterface.getInstance().USB_GetSysTemDeviceInfo(userId, param)) {
            // Builds one "name:value" line per field, with no trailing newline after the last one;
            // a failed call returns a fixed message without an error code.
            StringBuilder().apply {
                append("byFirmwareVersion:" + param.byFirmwareVersion + "\n")
                append("byEncoderVersion:" + param.byEncoderVersion + "\n")
                append("byHardwareVersion:" + param.byHardwareVersion + "\n")
                append("byDeviceType:" + param.byDeviceType + "\n")
                append("byProtocolVersion:" + param.byProtocolVersion + "\n")
                append("bySerialNumber:" + param.bySerialNumber + "\n")
                append("bySecondHardwareVersion:" + param.bySecondHardwareVersion + "\n")
                append("byModuleID:" + param.byModuleID + "\n")
                append("byDeviceID:" + param.byDeviceID + "\n")
                append("byDeviceAssembleType:" + param.byDeviceAssembleType + "\n")
                append("byManufacturer:" + param.byManufacturer + "\n")
                append("byLanguageType:" + param.byLanguageType + "\n")
                append("byDeviceClass:" + param.byDeviceClass)
            }.toString()
        } else {
            "API 调用失败"
        }
    }

    /** 获取诊断日志。 */
    internal fun getDiagnosedLog(userId: Int): ByteArray? {
        val param = USB_SYSTEM_DIAGNOSED_DATA()
        return if (JavaInterface.getInstance().USB_GetSystemDiagnosedData(userId, param)) {
            // Copies exactly `dwDataLenth` bytes without trimming at zero bytes, unlike
            // `getManageInfo`; returns null only when the SDK call fails.
            val backLen = param.dwDataLenth
            val buffer = ByteArray(backLen)
            System.arraycopy(param.pDiagnosedData, 0, buffer, 0, buffer.size)
            buffer
        } else {
            null
        }
    }
}
