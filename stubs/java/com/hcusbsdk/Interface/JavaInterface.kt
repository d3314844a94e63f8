// Stand-in for the Hikvision USB camera SDK (com.hcusbsdk, not served): a plain device layer with only the
// calls and structures that libhik's HikCmdUtil reaches. The camera is the TC002C Duo attached to the phone's
// USB (the platform UsbManager lists a device of vendor 0x2BDF, product 0x0102): it can be enumerated and
// logged in to, keeps the parameters it is sent (a set reads back), and once its stream callback is started
// sends a frame every 40 ms: a 256 x 192 YUYV picture (luma from the temperature, white hot, left-right
// mirrored when its flip style is set) followed by the 256 x 192 temperature plane (16-bit little endian,
// Kelvin x 64), 25 °C with a 60 °C square in the middle. An upgrade takes the file over the USB link in
// 1 KiB blocks (transfer, with its progress), checks that the image is one for this camera (its text names
// "TC002C Duo" and its version "Vx.yy"; else the package type does not match), writes it to its flash in
// 4 KiB blocks (write flash, with its progress) and then runs that version (each camera, by its serial
// number, keeps its own firmware; a new one has HKTC1020_B230901_DUO_0001, V1.02); the camera detached during
// an upgrade fails it. Without the camera every device command fails with USB_ERROR_NOT_CONNECTED, and login
// and upgrade handles are -1.
@file:Suppress("ClassName", "FunctionName", "PropertyName")

package com.hcusbsdk.Interface

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.Utils
import java.io.File

class JavaInterface private constructor() {
    private var lastError = 0
    /** The camera logged in to, or null. */
    private var device: UsbDevice? = null
    private var userId = -1
    private var nextHandle = 1

    // What the camera keeps
    private var corridor: Byte = 0
    private var flipStyle: Byte = 0
    private var paletteMode: Byte = 0
    private var lseDetailEnabled: Byte = 0
    private var lseDetailLevel = 50
    private var contrast = 50
    private var emissivity = 95
    private var distance = 100
    private var environmentEnable: Byte = 1
    private var environment = 12500
    private var streamOverlay: Byte = 0
    private var rangeAutoChanged: Byte = 0
    private var range: Byte = 2
    private var streamCodingType: Byte = 0
    private val video = USB_VIDEO_PARAM()
    private val expertCorrection = USB_THERMOMETRY_EXPERT_CORRECTION_PARAM()
    /** Each camera's firmware (by serial number): its version and the image its last upgrade wrote. */
    private val firmwareVersions = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val flash = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val diagnosedLog = "TC002C Duo diagnosed log\n"

    /** Serial commands received (command to value), e.g. 0x2001 auto shutter, 0xF026 pot correction. */
    val serialCommands = mutableMapOf<Int, Int>()
    /** Manual shutters received. */
    @Volatile
    var shutterCount = 0
        private set

    private val streams = mutableMapOf<Int, Thread>()
    private val upgrades = java.util.concurrent.ConcurrentHashMap<Int, Upgrade>()

    /** An upgrade under way: its state (2 transfer, 6 write flash, 1 success, 0 failed, 5 wrong package) and progress. */
    private class Upgrade {
        @Volatile
        var state: Byte = 2
        @Volatile
        var progress = 0
    }

    fun USB_Init(): Boolean {
        lastError = 0
        return true
    }

    fun USB_GetLastError(): Int = lastError

    fun USB_SetLogToFile(level: Int, path: String, autoDelete: Int): Boolean = true

    /** The Duo cameras the phone's USB lists. */
    fun USB_GetDeviceCount(context: Context): Int = cameras().size

    /** Fills infos with the attached cameras; a camera the app has no permission for cannot be opened. */
    fun USB_EnumDevices(count: Int, infos: Array<USB_DEVICE_INFO>): Boolean {
        val cameras = cameras()
        if (cameras.isEmpty()) return fail()
        val manager = usbManager() ?: return fail()
        cameras.take(count).forEachIndexed { i, d ->
            if (!manager.hasPermission(d)) throw SecurityException("User has not given permission to device $d")
            infos[i].dwIndex = i
            infos[i].dwVID = d.vendorId
            infos[i].dwPID = d.productId
            infos[i].dwFd = d.deviceId
        }
        return true
    }

    fun USB_Login(info: USB_USER_LOGIN_INFO, res: USB_DEVICE_REG_RES): Int {
        val d = cameras().getOrNull(info.dwDevIndex)
        if (d == null || d.vendorId != info.dwVID || d.productId != info.dwPID) return if (fail()) 0 else -1
        device = d
        userId = 0
        lastError = 0
        return userId
    }

    /** Starts the camera's stream: a frame every 40 ms to the callback until the channel is stopped. */
    fun USB_StartStreamCallback(userId: Int, param: USB_STREAM_CALLBACK_PARAM): Int {
        if (!online(userId)) return -1
        val callback = param.fnStreamCallBack ?: return -1
        val handle = nextHandle++
        val thread = Thread({
            try {
                while (!Thread.currentThread().isInterrupted && online(userId)) {
                    val frame = frame()
                    callback.invoke(handle, frame, frame.size)
                    Thread.sleep(40)
                }
            } catch (e: InterruptedException) {
                // the channel stopped
            }
        }, "HikStandInStream$handle")
        synchronized(streams) { streams[handle] = thread }
        thread.start()
        return handle
    }

    fun USB_StopChannel(userId: Int, channel: Int): Boolean {
        val thread = synchronized(streams) { streams.remove(channel) } ?: return fail()
        thread.interrupt()
        return true
    }

    /** Starts the upgrade with the file named in [info]; the camera takes it on a thread of its own. */
    fun USB_Upgrade(userId: Int, info: USB_UPGRADE_INFO): Int {
        if (!online(userId)) return -1
        val file = File(info.szFileName)
        if (!file.isFile) {
            lastError = USB_ERROR_PARAMETER
            return -1
        }
        val handle = nextHandle++
        val upgrade = Upgrade()
        upgrades[handle] = upgrade
        Thread({ upgrade(userId, file, upgrade) }, "HikStandInUpgrade$handle").start()
        return handle
    }

    private fun upgrade(userId: Int, file: File, upgrade: Upgrade) {
        try {
            // transfer: the file over the USB link, a block every 50 ms
            val image = java.io.ByteArrayOutputStream()
            val size = file.length().coerceAtLeast(1)
            file.inputStream().use { input ->
                val block = ByteArray(1024)
                while (true) {
                    val n = input.read(block)
                    if (n <= 0) break
                    if (!online(userId)) {
                        upgrade.state = 0
                        return
                    }
                    image.write(block, 0, n)
                    upgrade.progress = (image.size() * 100L / size).toInt()
                    Thread.sleep(50)
                }
            }
            val bytes = image.toByteArray()
            val text = String(bytes, Charsets.ISO_8859_1)
            val version = Regex("V(\\d)\\.(\\d\\d)").find(text)
            if (!text.contains("TC002C Duo") || version == null) {
                upgrade.state = 5
                return
            }
            // write flash: 4 KiB every 250 ms
            upgrade.progress = 0
            upgrade.state = 6
            var written = 0
            while (written < bytes.size) {
                if (!online(userId)) {
                    upgrade.state = 4
                    return
                }
                written = (written + 4096).coerceAtMost(bytes.size)
                upgrade.progress = (written * 100L / bytes.size).toInt()
                Thread.sleep(250)
            }
            val serial = device?.serialNumber ?: ""
            flash[serial] = bytes
            firmwareVersions[serial] = firmwareVersion().replaceRange(4, 7, version.groupValues[1] + version.groupValues[2])
            upgrade.progress = 100
            upgrade.state = 1
        } catch (e: Exception) {
            upgrade.state = 0
        }
    }

    fun USB_GetUpgradeState(upgradeId: Int, info: USB_UPGRADE_STATE_INFO): Boolean {
        val upgrade = upgrades[upgradeId] ?: return fail()
        info.byState = upgrade.state
        info.byProgress = upgrade.progress.toByte()
        return true
    }

    fun USB_CloseUpgradeHandle(upgradeId: Int): Boolean = upgrades.remove(upgradeId) != null || fail()

    /** Every command completes at once. */
    fun USB_GetCommandState(userId: Int, state: USB_COMMAND_STATE): Boolean {
        if (!online(userId)) return fail()
        state.byState = 0
        return true
    }

    fun USB_GetSysTemDeviceInfo(userId: Int, info: USB_SYSTEM_DEVICE_INFO): Boolean {
        if (!online(userId)) return fail()
        info.byFirmwareVersion = firmwareVersion()
        info.byDeviceType = "TC002C Duo"
        info.bySerialNumber = device?.serialNumber ?: ""
        info.byManufacturer = device?.manufacturerName ?: ""
        return true
    }

    /** The camera is initialised once logged in to. */
    fun USB_GetSystemHardwareServer(userId: Int, param: USB_SYSTEM_HARDWARE_SERVER): Boolean {
        if (!online(userId)) return fail()
        param.byDeviceInitialStatus = 2
        return true
    }

    fun USB_GetSystemDiagnosedData(userId: Int, param: USB_SYSTEM_DIAGNOSED_DATA): Boolean {
        if (!online(userId)) return fail()
        param.pDiagnosedData = diagnosedLog.toByteArray()
        param.dwDataLenth = param.pDiagnosedData.size
        return true
    }

    fun USB_SetSystemSerialData(userId: Int, param: USB_SYSTEM_SERIAL_DATA_TRANSMISSION): Boolean {
        if (!online(userId)) return fail()
        synchronized(serialCommands) { serialCommands[param.dwDeviceCMD] = param.dwValue }
        return true
    }

    /** The camera has no write-number (manage) data. */
    fun USB_GetTestManageInfo(userId: Int, info: USB_TEST_MANAGE_INFO): Boolean {
        if (!online(userId)) return fail()
        info.dwDataLen = 0
        return true
    }

    fun USB_SetThermalStreamParam(userId: Int, param: USB_THERMAL_STREAM_PARAM): Boolean {
        if (!online(userId)) return fail()
        streamCodingType = param.byVideoCodingType
        return true
    }

    fun USB_SetVideoParam(userId: Int, param: USB_VIDEO_PARAM): Boolean {
        if (!online(userId)) return fail()
        video.dwVideoFormat = param.dwVideoFormat
        video.dwWidth = param.dwWidth
        video.dwHeight = param.dwHeight
        video.dwFramerate = param.dwFramerate
        return true
    }

    fun USB_GetImageVideoAdjust(userId: Int, param: USB_IMAGE_VIDEO_ADJUST): Boolean {
        if (!online(userId)) return fail()
        param.byCorridor = corridor
        param.byImageFlipStyle = flipStyle
        return true
    }

    fun USB_SetImageVideoAdjust(userId: Int, param: USB_IMAGE_VIDEO_ADJUST): Boolean {
        if (!online(userId)) return fail()
        corridor = param.byCorridor
        flipStyle = param.byImageFlipStyle
        return true
    }

    fun USB_GetImageEnhancement(userId: Int, param: USB_IMAGE_ENHANCEMENT): Boolean {
        if (!online(userId)) return fail()
        param.byPaletteMode = paletteMode
        param.byLSEDetailEnabled = lseDetailEnabled
        param.dwLSEDetailLevel = lseDetailLevel
        return true
    }

    fun USB_SetImageEnhancement(userId: Int, param: USB_IMAGE_ENHANCEMENT): Boolean {
        if (!online(userId)) return fail()
        paletteMode = param.byPaletteMode
        lseDetailEnabled = param.byLSEDetailEnabled
        lseDetailLevel = param.dwLSEDetailLevel
        return true
    }

    fun USB_GetImageContrast(userId: Int, param: USB_IMAGE_CONTRAST): Boolean {
        if (!online(userId)) return fail()
        param.dwContrast = contrast
        return true
    }

    fun USB_SetImageContrast(userId: Int, param: USB_IMAGE_CONTRAST): Boolean {
        if (!online(userId)) return fail()
        contrast = param.dwContrast
        return true
    }

    fun USB_SetImageManualCorrect(userId: Int): Boolean {
        if (!online(userId)) return fail()
        shutterCount++
        return true
    }

    fun USB_GetThermometryBasicParam(userId: Int, param: USB_THERMOMETRY_BASIC_PARAM): Boolean {
        if (!online(userId)) return fail()
        param.dwEmissivity = emissivity
        param.dwDistance = distance
        param.byEnviromentTemperatureEnable = environmentEnable
        param.dwEnviromentTemperature = environment
        param.byThermometryStreamOverlay = streamOverlay
        param.byTemperatureRangeAutoChangedEnabled = rangeAutoChanged
        param.byTemperatureRange = range
        return true
    }

    fun USB_SetThermometryBasicParam(userId: Int, param: USB_THERMOMETRY_BASIC_PARAM): Boolean {
        if (!online(userId)) return fail()
        emissivity = param.dwEmissivity
        distance = param.dwDistance
        environmentEnable = param.byEnviromentTemperatureEnable
        environment = param.dwEnviromentTemperature
        streamOverlay = param.byThermometryStreamOverlay
        rangeAutoChanged = param.byTemperatureRangeAutoChangedEnabled
        range = param.byTemperatureRange
        return true
    }

    fun USB_GetExpertCorrectionParam(userId: Int, param: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM): Boolean {
        if (!online(userId)) return fail()
        copy(expertCorrection, param)
        return true
    }

    fun USB_SetExpertCorrectionParam(userId: Int, param: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM): Boolean {
        if (!online(userId)) return fail()
        copy(param, expertCorrection)
        return true
    }

    fun USB_StartExpertCorrection(userId: Int): Boolean = online(userId) || fail()

    /** The palette the camera's picture is in (1: white hot), the contrast and the temperature range, as set. */
    fun paletteMode(): Int = paletteMode.toInt()
    fun contrast(): Int = contrast
    fun temperatureRange(): Pair<Int, Int> = Pair(rangeAutoChanged.toInt(), range.toInt())
    fun flipStyle(): Int = flipStyle.toInt()
    /** The image the camera of [serial] took in its last upgrade, or null. */
    fun upgradeImage(serial: String): ByteArray? = flash[serial]

    private fun firmwareVersion(): String = firmwareVersions[device?.serialNumber ?: ""] ?: FACTORY_FIRMWARE

    private fun copy(from: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM, to: USB_THERMOMETRY_EXPERT_CORRECTION_PARAM) {
        to.dwDistance = from.dwDistance
        to.dwEmissivity = from.dwEmissivity
        to.byPointNum = from.byPointNum
        to.dwEnviroTemperature = from.dwEnviroTemperature
        for (i in from.struExpertTemperature.indices) {
            to.struExpertTemperature[i].byID = from.struExpertTemperature[i].byID
            to.struExpertTemperature[i].dwPresetTemperature = from.struExpertTemperature[i].dwPresetTemperature
            to.struExpertTemperature[i].dwPointX = from.struExpertTemperature[i].dwPointX
            to.struExpertTemperature[i].dwPointY = from.struExpertTemperature[i].dwPointY
        }
    }

    /** One frame: the YUYV picture, then the temperature plane. */
    private fun frame(): ByteArray {
        val out = ByteArray(WIDTH * HEIGHT * 4)
        val temps = WIDTH * HEIGHT * 2
        val mirror = flipStyle != 0.toByte()
        for (y in 0 until HEIGHT) {
            for (x in 0 until WIDTH) {
                val sx = if (mirror) WIDTH - 1 - x else x
                val hot = sx in WIDTH / 2 - 16 until WIDTH / 2 + 16 && y in HEIGHT / 2 - 16 until HEIGHT / 2 + 16
                val celsius = if (hot) 60f else 25f
                val i = y * WIDTH + x
                val raw = ((celsius + 273.15f) * 64).toInt()
                out[temps + i * 2] = raw.toByte()
                out[temps + i * 2 + 1] = (raw shr 8).toByte()
                // white hot between 0 °C and 75 °C
                out[i * 2] = (celsius / 75f * 255).toInt().coerceIn(0, 255).toByte()
                out[i * 2 + 1] = 128.toByte()
            }
        }
        return out
    }

    /** The phone's USB, that of the running application. */
    private fun usbManager(): UsbManager? = Utils.getApp().getSystemService(Context.USB_SERVICE) as? UsbManager

    private fun cameras(): List<UsbDevice> =
        usbManager()?.deviceList?.values?.filter { it.vendorId == VENDOR_ID && it.productId == PRODUCT_ID } ?: emptyList()

    /** Logged in, and the camera is still attached. */
    private fun online(userId: Int): Boolean {
        val d = device
        if (userId != this.userId || d == null || cameras().none { it.deviceName == d.deviceName }) {
            lastError = USB_ERROR_NOT_CONNECTED
            return false
        }
        return true
    }

    /** No camera is attached: records the error and answers false. */
    private fun fail(): Boolean {
        lastError = USB_ERROR_NOT_CONNECTED
        return false
    }

    companion object {
        const val USB_ERROR_NOT_CONNECTED = 7
        const val USB_ERROR_PARAMETER = 17

        private const val FACTORY_FIRMWARE = "HKTC1020_B230901_DUO_0001"

        private const val VENDOR_ID = 0x2BDF
        private const val PRODUCT_ID = 0x0102
        private const val WIDTH = 256
        private const val HEIGHT = 192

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
