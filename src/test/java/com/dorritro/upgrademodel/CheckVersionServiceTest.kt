package com.dorritro.upgrademodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.service.CheckVersionService
import com.dorritro.upgrademodel.utils.ActivityUtil
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.FilePathType
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The VCI's firmware check as a VCI host runs it: the service hears the VCI's info (version, firmware type), asks
 * the server for a newer package (the account server offers none) and falls back to the bundled one.
 */
@RunWith(RobolectricTestRunner::class)
class CheckVersionServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = AccountStandIn()
    private var newFirmware: Boolean? = null
    private var service: CheckVersionService? = null

    /** The VCI host: its SN, its version, and the folder of the bundled firmware. */
    private inner class VciHost(val dir: File) : UpgradePoxy {
        override var connectDevice: ConnectDevice? = ConnectDevice(true, false, 1)
        override fun discoveryBlue(uniCode: Int) {}
        override fun sendMsg(jsonStr: JSONObject) {}
        override fun getBleSoftCode() = ""
        override fun getFirmwarePath(type: FilePathType) = dir.absolutePath + "/"
        override fun getSpaceLength() = 2048
        override fun getSn(deviceType: Int) = "VCI20240001"
        override fun startLog(deviceType: Int) {}
        override fun endLog() {}
        override fun sendDiagLog() {}
        override fun showNewFirmware(isCfgFileExists: Boolean) {
            newFirmware = isCfgFileExists
        }
        override fun showNewBleFirmware(isCfgFileExists: Boolean) {}
        override fun saveFwVersion(fw: String) {}
        override fun supportBleFirmware() = false
        override fun connectVci() {}
        override fun saveVciBootState(startUpgradeState: Boolean) {}
        override fun getFirmwareSoftCode() = "VCI_FirmwareSW"
        override fun showUpdateDialog(fw: String) {}
        override fun saveLastSn(s: String) {}
        override fun bleFirmwareOperate(position: Int) {}
        override fun showBleUpdateDialog(fw: String) {}
        override fun getFwVersion() = "V1.02"
        override fun getBluetoothMac() = ""
        override fun isVCIConnectDevice() = true
        override fun getApplicationContext(): Context = app
    }

    @After
    fun tearDown() {
        // the service stays subscribed to the VCI's messages until its host unsubscribes it
        EventBus.getDefault().unregister(service)
        server.stop()
    }

    @Test
    fun aBundledFirmwareOfTheVcisTypeIsOfferedWhenTheServerAnswersAnError() {
        server.start()
        val dir = File(app.cacheDir, "vci_firmware").apply { deleteRecursively(); mkdirs() }
        File(dir, "VCI200_V1.05.bin").writeText("VCI200\nV1.05\nfirmware")
        UpgradeManager.init(DeviceType.DIAGNOSIS, false, VciHost(dir))
        // an upgrade page another test of this JVM left open would make the service stand aside
        ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity::class.java)?.let { ActivityUtil.getInstance().removeActivity(it) }
        service = Robolectric.buildService(CheckVersionService::class.java, Intent().setAction("CheckVersionService")).create().startCommand(0, 1).get()
        // the service reads the VCI's SN on its worker thread
        val sn = CheckVersionService::class.java.getDeclaredField("sn").apply { isAccessible = true }
        waitUntil { sn.get(service) != null }

        val info = Message.obtain()
        info.data = Bundle().apply {
            putInt("TYPE", 9)
            putString("Data", """{"ACTION":"GetInfo","FwVersion":"V1.02","FwType":"VCI200","FwBoot":0}""")
        }
        EventBus.getDefault().post(info)
        waitUntil { newFirmware != null }
        assertEquals(true, newFirmware)
    }
}
