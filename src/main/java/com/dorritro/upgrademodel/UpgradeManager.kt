package com.dorritro.upgrademodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.FileUtils
import com.dorritro.lms.sdk.utils.SPUtils
import com.dorritro.upgrademodel.activity.FirmwareUpgradeTcActivity
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.FilePathType
import com.dorritro.upgrademodel.utils.FirmwareConstants
import com.dorritro.upgrademodel.utils.ULog
import com.dorritro.upgrademodel.utils.UpgradeState
import com.dorritro.upgrademodel.utils.VCIUtils
import com.dorritro.upgrademodel.utils.VersionUtils
import com.dorritro.upgrademodel.zip.ZipCallback
import com.dorritro.upgrademodel.zip.ZipUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Entry of the upgrade module. A TC host (USB line cameras) calls init with its UpgradeTCPoxy; a
 * VCI/Bluetooth host with its UpgradePoxy, to which the device members are handed.
 */
object UpgradeManager {

    lateinit var mDeviceType: DeviceType

    lateinit var mTcPoxy: UpgradeTCPoxy

    private var mPoxy: UpgradePoxy? = null

    private var isDebug = false

    /** Whether the TC device is connected and ready. */
    var tcDeviceState = false

    private var onUpgradeProgressListener: ((Float, UpgradeState, String) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * TC host: the bundled package (the asset named getFirmwareName()) is unzipped into
     * getFirmwarePath() off the main thread; the result goes to unZipFirmwareResult on the main
     * thread.
     */
    fun init(deviceType: DeviceType, isDebug: Boolean, tcPoxy: UpgradeTCPoxy) {
        mDeviceType = deviceType
        this.isDebug = isDebug
        mTcPoxy = tcPoxy
        val context = tcPoxy.getApplicationContext()
        val name = tcPoxy.getFirmwareName()
        val target = tcPoxy.getFirmwarePath()
        Thread {
            var ok = false
            try {
                context.assets.open(name).use { input ->
                    File(target).mkdirs()
                    ZipUtils.unzip(input, 0, target, object : ZipCallback {
                        override fun onStart() {}
                        override fun onProgress(percentDone: Int) {}
                        override fun onFinish(zipFileSuccess: Boolean) {
                            ok = zipFileSuccess
                        }
                    })
                }
            } catch (e: Exception) {
                ULog.w("UpgradeManager", "bundled firmware $name not unzipped: ${e.message}")
            }
            mainHandler.post { tcPoxy.unZipFirmwareResult(ok) }
        }.start()
    }

    /**
     * VCI/Bluetooth host.
     */
    fun init(deviceType: DeviceType, isDebug: Boolean, poxy: UpgradePoxy) {
        mDeviceType = deviceType
        this.isDebug = isDebug
        mPoxy = poxy
    }

    /**
     * The TC device was connected (ready) or disconnected. When ready, the red point of a newer
     * bundled firmware is shown or hidden; a disconnect is posted to an open upgrade page.
     */
    fun onDeviceState(state: Boolean) {
        val wasConnected = tcDeviceState
        tcDeviceState = state
        if (state) {
            mTcPoxy.showNewFirmware(hasNewFirmware())
        } else if (wasConnected) {
            EventBus.getDefault().post(FirmwareConstants(3086))
        }
    }

    /**
     * Whether the bundled package for this device is valid (ini MD5) and newer than the device.
     */
    private fun hasNewFirmware(): Boolean {
        var result = false
        VCIUtils.fileIsExist { code, file ->
            if (code == 0) {
                val fwVersion = mTcPoxy.getFwVersion()
                val localVersion = fwVersion.substring(fwVersion.lastIndexOf("V") + 1)
                val firmwarever = VCIUtils.getVersion(file.name, "firmwarever")
                val md5 = VCIUtils.getVersion(file.name, "md5")
                if (firmwarever.isNotEmpty() && md5.isNotEmpty()) {
                    val ownVersion = firmwarever.split("//")[0].replace("V", "").trim()
                    result = VersionUtils.compareVersions(ownVersion, localVersion) &&
                            FileUtils.getFileMD5ToString(file).equals(md5.split("//")[0].trim(), true)
                }
            }
        }
        return result
    }

    fun onUpgradeProgress(progress: Float, state: UpgradeState, info: String) {
        onUpgradeProgressListener?.invoke(progress, state, info)
    }

    fun setOnUpgradeProgressListener(listener: (Float, UpgradeState, String) -> Unit) {
        onUpgradeProgressListener = listener
    }

    fun startTcFirmware() {
        FirmwareUpgradeTcActivity.startActivity(getApplicationContext())
    }

    fun getApplicationContext(): Context =
        if (mDeviceType == DeviceType.TC) mTcPoxy.getApplicationContext() else mPoxy!!.getApplicationContext()

    /**
     * Folders of the packages. TC keeps its firmware in the host's folder, the backup and the
     * downloads beside it.
     */
    fun getFirmwarePath(type: FilePathType): String {
        if (mDeviceType != DeviceType.TC) {
            return mPoxy!!.getFirmwarePath(type)
        }
        val path = mTcPoxy.getFirmwarePath()
        return when (type) {
            FilePathType.FIRMWARE_PATH -> path
            FilePathType.FIRMWARE_PATH_BACK -> path + "_back"
            FilePathType.BLUETOOTH_FIRMWARE_PATH -> path + "_bluetooth"
            FilePathType.BLUETOOTH_FIRMWARE_PATH_BACK -> path + "_bluetooth_back"
            FilePathType.DOWNLOAD_PATH -> path + "_download/"
        }
    }

    fun getFwVersion(): String =
        if (mDeviceType == DeviceType.TC) mTcPoxy.getFwVersion() else mPoxy!!.getFwVersion()

    /** Hardware type of the firmware (TC: the host's hardware type; a VCI: the type it reported, saved by CheckVersionService). */
    fun getFwType(): String =
        if (mDeviceType == DeviceType.TC) mTcPoxy.getHwType() else SPUtils.getInstance(getApplicationContext()).get("FwType", "").toString()

    fun showNewFirmware(result: Boolean) {
        if (mDeviceType == DeviceType.TC) mTcPoxy.showNewFirmware(result) else mPoxy?.showNewFirmware(result)
    }

    fun showUpdateDialog(fw: String) {
        if (mDeviceType == DeviceType.TC) mTcPoxy.showUpdateDialog(fw) else mPoxy?.showUpdateDialog(fw)
    }

    /** SN of the connected device (the one of this module's type). */
    fun getConnectionSn(): String = mPoxy?.getSn(mDeviceType.ordinal) ?: ""

    /** SN of the VCI. */
    fun getVciSn(): String = mPoxy?.getSn(DeviceType.DIAGNOSIS.ordinal) ?: ""

    var connectDevice: ConnectDevice?
        get() = mPoxy?.connectDevice
        set(value) {
            mPoxy?.connectDevice = value
        }

    fun sendMsg(jsonStr: JSONObject) {
        mPoxy?.sendMsg(jsonStr)
    }

    /** Analytics event of the upgrade; logged. */
    fun setDCEvent(event: String, json: String) {
        ULog.i("UpgradeManager", "$event $json")
    }

    fun getFirmwareSoftCode(): String = mPoxy?.getFirmwareSoftCode() ?: ""

    fun getBleSoftCode(): String = mPoxy?.getBleSoftCode() ?: ""

    fun getSpaceLength(): Int = mPoxy?.getSpaceLength() ?: 0

    fun getBluetoothMac(): String = mPoxy?.getBluetoothMac() ?: ""

    fun saveFwVersion(fw: String) {
        mPoxy?.saveFwVersion(fw)
    }

    fun startLog(deviceType: Int) {
        mPoxy?.startLog(deviceType)
    }

    fun endLog() {
        mPoxy?.endLog()
    }

    fun sendDiagLog() {
        mPoxy?.sendDiagLog()
    }

    fun showNewBleFirmware(isCfgFileExists: Boolean) {
        mPoxy?.showNewBleFirmware(isCfgFileExists)
    }

    fun showBleUpdateDialog(fw: String) {
        mPoxy?.showBleUpdateDialog(fw)
    }

    fun saveVciBootState(startUpgradeState: Boolean) {
        mPoxy?.saveVciBootState(startUpgradeState)
    }

    fun supportBleFirmware(): Boolean = mPoxy?.supportBleFirmware() ?: false

    fun bleFirmwareOperate(position: Int) {
        mPoxy?.bleFirmwareOperate(position)
    }

    fun connectVci() {
        mPoxy?.connectVci()
    }

    /** Asks the VCI for its Bluetooth module version; the reply is the message of TYPE 11113. */
    fun btVersion() {
        sendFirmwareCmd("BtVersion")
    }

    fun btEnterUpdate() {
        sendFirmwareCmd("BtEnterUpdate")
    }

    fun btExitUpdate() {
        sendFirmwareCmd("BtExitUpdate")
    }

    fun startLogBle() {
        sendFirmwareCmd("StartBleLog")
    }

    fun stopLogBle() {
        sendFirmwareCmd("StopBleLog")
    }

    private fun sendFirmwareCmd(cmd: String) {
        val obj = JSONObject()
        obj["Firmware"] = cmd
        sendMsg(obj)
    }
}
