package com.dorritro.upgrademodel

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.upgrademodel.activity.FirmwareUpgradeActivity
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.service.FirmwareDownloadService
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.FilePathType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The VCI firmware page as a diagnosis host opens it (the README's example): the host passes the
 * page's commands to the VCI (played here) and posts its replies on EventBus. Offline, the page
 * checks the built-in .bin against the VCI's version, then, on "upgrade", switches the VCI to its
 * boot mode and sends the image's first pack. Online, a newer package on the account server is
 * downloaded and sent instead. (Under Robolectric the page stops at the VCI's reply
 * to that pack: see the README, "Parts no screen of this app calls".)
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val main = Handler(Looper.getMainLooper())

    /** The host and its VCI (type JB01, at V1.00), which keeps the image it is sent. */
    private inner class VciHost(val dir: File) : UpgradePoxy {
        val received = ByteArrayOutputStream()
        val commands = ArrayList<String>()
        override var connectDevice: ConnectDevice? = ConnectDevice(true, false, 0)
        override fun sendMsg(jsonStr: JSONObject) {
            val cmd = jsonStr.getString("Firmware")
            synchronized(commands) { commands.add(cmd) }
            when (cmd) {
                "GetInfo" -> reply(9) { putString("Data", """{"ACTION":"GetInfo","Version":"VCI V1.00","FwVersion":"V1.00","FwType":"JB01","FwBoot":0}""") }
                "CheckBootMode" -> reply(11) { putInt("BootState", 1) }
                "UpdateFirmware" -> {
                    val hex = jsonStr.getString("Bytes")
                    for (i in hex.indices step 2) received.write(hex.substring(i, i + 2).toInt(16))
                    reply(10) { putInt("Data", 1); putInt("PackNo", jsonStr.getIntValue("PackNo")) }
                }
                "CheckSum" -> {
                    val image = received.toByteArray()
                    val sum = image.sumOf { (it.toInt() and 0xFF).toLong() }
                    val ok = jsonStr.getLongValue("TotalSize") == image.size.toLong() && jsonStr.getLongValue("CheckSum") == sum
                    reply(12) { putInt("CheckSum", if (ok) 1 else 0) }
                }
            }
        }

        private fun reply(type: Int, fill: Bundle.() -> Unit) {
            val msg = Message.obtain()
            msg.data = Bundle().apply { putInt("TYPE", type); fill() }
            main.post { EventBus.getDefault().post(msg) }
        }

        override fun discoveryBlue(uniCode: Int) {}
        override fun getBleSoftCode() = ""
        override fun getFirmwarePath(type: FilePathType) = File(dir, type.name).path + "/"
        override fun getSpaceLength() = 0x2000
        override fun getSn(deviceType: Int) = "VCI20240001"
        override fun startLog(deviceType: Int) {}
        override fun endLog() {}
        override fun sendDiagLog() {}
        override fun showNewFirmware(isCfgFileExists: Boolean) {}
        override fun showNewBleFirmware(isCfgFileExists: Boolean) {}
        override fun saveFwVersion(fw: String) {}
        override fun supportBleFirmware() = false
        override fun connectVci() {}
        override fun saveVciBootState(startUpgradeState: Boolean) {}
        override fun getFirmwareSoftCode() = "JB01_FirmwareSW"
        override fun showUpdateDialog(fw: String) {}
        override fun saveLastSn(s: String) {}
        override fun bleFirmwareOperate(position: Int) {}
        override fun showBleUpdateDialog(fw: String) {}
        override fun getFwVersion() = "V1.00"
        override fun getBluetoothMac() = ""
        override fun isVCIConnectDevice() = true
        override fun getApplicationContext(): Context = app
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            // the system runs the download the page starts
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(FirmwareDownloadService::class.java, it).create().startCommand(0, 1) }
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theBuiltInImageIsCheckedAndItsFirstPackSentInBootMode() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertArrayEquals(builtIn.copyOf(4096), firstPackSent("V1.05"))
    }

    @Test
    fun aNewerPackageOnTheServerIsDownloadedAndItsImageSent() {
        val image = ByteArray(6000) { (it * 13).toByte() }
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("JB01_V1.06.bin")); it.write("JB01\nVCI V1.06\n".toByteArray() + image) }
        val server = AccountStandIn()
        server.start()
        try {
            server.addSoft("JB01_FirmwareSW", "V1.06", zip.toByteArray())
            assertArrayEquals(image.copyOf(4096), firstPackSent("V1.06"))
        } finally {
            server.stop()
        }
    }

    private val builtIn = ByteArray(10000) { (it * 31).toByte() }

    /** The page opened with the built-in image JB01 V1.05 in the firmware folder: the first pack "Upgrade" sends once [version] is offered. */
    private fun firstPackSent(version: String): ByteArray {
        val host = VciHost(File(app.cacheDir, "vci_firmware").apply { deleteRecursively() })
        val firmware = File(host.getFirmwarePath(FilePathType.FIRMWARE_PATH)).apply { mkdirs() }
        File(firmware, "JB01_V1.05.bin").writeBytes("JB01\nVCI V1.05\n".toByteArray() + builtIn)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        UpgradeManager.init(DeviceType.DIAGNOSIS, false, host)
        Robolectric.buildActivity(Activity::class.java).setup()

        FirmwareUpgradeActivity.startActivity(app, 2, "V1.05", host.getSn(DeviceType.DIAGNOSIS.ordinal))
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(FirmwareUpgradeActivity::class.java, intent).setup()
        val page = screen.get()
        waitFor("$version offered") { page.findViewById<TextView>(R.id.tv_firmware_version).text.endsWith(version) }

        page.findViewById<View>(R.id.btn_upgrade).performClick()
        waitFor("the switch to boot mode") { synchronized(host.commands) { "OpenBootMode" in host.commands } }
        // the page asks for the boot mode 2 s later; in boot mode the first 4 KiB pack goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the first pack") { synchronized(host.commands) { "UpdateFirmware" in host.commands } }
        screen.destroy() // off EventBus, where the VCI's replies of the other test would reach it
        return host.received.toByteArray().copyOf(4096)
    }
}
