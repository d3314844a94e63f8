/*
 * Runs BluetoothUpgradeActivity's Bluetooth-module OTA, with Robolectric's Bluetooth shadows as
 * the module and VciHost as the VCI side given to UpgradeManager. One test enters through
 * BluetoothUpgradeManager.setRevertUpgrading with firmware already on disk. The other opens the
 * page for an SN, lets it find a newer package on an AccountStandIn server and fetches it through
 * BluetoothFirmwareDownloadService. Both then call moduleReceives, which answers the page's scan,
 * connects a GATT carrying the OTA service and collects every write. The collected bytes are
 * compared with the firmware. waitFor drives the main looper and any started service meanwhile.
 */
package com.dorritro.upgrademodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanSettings
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.service.BluetoothFirmwareDownloadService
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.FilePathType
import com.lanmenex.iton_ble_dfu.tool.ota.OTAManager
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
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
 * The Bluetooth module's OTA, resumed as BluetoothUpgradeManager.setRevertUpgrading opens it: the
 * page scans, finds the module (a peripheral stood in through Robolectric's Bluetooth shadows,
 * with the OTA service), connects and sends the firmware to its end. Opened by the VCI host to check
 * the module, the page asks the account server for a newer package, downloads it and sends that.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothUpgradeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sn = "VCI20240001"

    /**
     * The VCI host: its SN, the folder of the downloaded Bluetooth firmware, and the VCI's answers
     * (its module at V1.00; the module switched to its update mode), posted on EventBus.
     */
    private inner class VciHost(val dir: File) : UpgradePoxy {
        /**
         * Latched true once bleFirmwareOperate reports position 1; the || keeps it true after
         * later positions.
         */
        var otaEnded = false
        override var connectDevice: ConnectDevice? = ConnectDevice(true, true, 1)
        override fun discoveryBlue(uniCode: Int) {}
        override fun sendMsg(jsonStr: JSONObject) {
            // Only BtVersion and BtEnterUpdate get a reply, each a Bundle tagged with its TYPE.
            // Any other Firmware value returns without replying.
            val reply = when (jsonStr.getString("Firmware")) {
                "BtVersion" -> Bundle().apply { putInt("TYPE", 11113); putString("BtVersion", "BT_V1.00") }
                "BtEnterUpdate" -> Bundle().apply { putInt("TYPE", 11114); putBoolean("result", true) }
                else -> return
            }
            // Posted to the main looper rather than sent at once, so the page receives the reply
            // on the main thread after its own call has returned.
            Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(Message.obtain().apply { data = reply }) }
        }
        override fun getBleSoftCode() = "TOPVCI_FirmwareSW_JB6321"
        /**
         * The folder given at construction for every type, with a trailing slash so file names
         * append directly.
         */
        override fun getFirmwarePath(type: FilePathType) = dir.absolutePath + "/"
        override fun getSpaceLength() = 2048
        override fun getSn(deviceType: Int) = sn
        override fun startLog(deviceType: Int) {}
        override fun endLog() {}
        override fun sendDiagLog() {}
        override fun showNewFirmware(isCfgFileExists: Boolean) {}
        override fun showNewBleFirmware(isCfgFileExists: Boolean) {}
        override fun saveFwVersion(fw: String) {}
        override fun supportBleFirmware() = true
        override fun connectVci() {}
        override fun saveVciBootState(startUpgradeState: Boolean) {}
        override fun getFirmwareSoftCode() = ""
        override fun showUpdateDialog(fw: String) {}
        override fun saveLastSn(s: String) {}
        override fun bleFirmwareOperate(position: Int) {
            otaEnded = otaEnded || position == 1
        }
        override fun showBleUpdateDialog(fw: String) {}
        override fun getFwVersion() = "V1.00"
        /**
         * The name is the SN, the same name the scanned module carries in moduleReceives.
         */
        override fun getBluetoothMac() = """{"name":"$sn"}"""
        override fun isVCIConnectDevice() = true
        override fun getApplicationContext(): Context = app
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms for up to 10 000 ms and throws an AssertionError naming what on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            // Robolectric records startService but runs no service. So the loop takes any started
            // intent and runs BluetoothFirmwareDownloadService with it: create, then startCommand
            // with flags 0 and startId 1.
            idle()
            // the system runs the download the page starts
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(BluetoothFirmwareDownloadService::class.java, it).create().startCommand(0, 1) }
        }
    }

    @Test
    fun pageScansFindsTheModuleAndRunsTheOtaToItsEnd() {
        // Wiped and recreated, so only the file written below is in the folder.
        val dir = File(app.cacheDir, "bt_firmware").apply { deleteRecursively(); mkdirs() }
        // Byte i is 7·i mod 256, e.g. index 40 gives 280 − 256 = 24. A dropped or reordered chunk
        // therefore shows in the comparison.
        val firmware = ByteArray(3000) { (it * 7).toByte() }
        // The file name carries V1.05, the version passed to setRevertUpgrading, while the host
        // reports V1.00.
        File(dir, "JB6321_V1.05.ufw").writeBytes(firmware)
        UpgradeManager.init(DeviceType.BT, false, VciHost(dir))
        // The default adapter is enabled so the page can scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        BluetoothUpgradeManager.getInstance().init(app).setRevertUpgrading("V1.05")
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(BluetoothUpgradeActivity::class.java, intent).setup().get()
        idle()
        val success = page.findViewById<View>(R.id.cl_success)
        // The OTA must deliver exactly the file's 3000 bytes by the time cl_success shows.
        assertArrayEquals(firmware, moduleReceives { success.visibility == View.VISIBLE })
    }

    @Test
    fun aNewerPackageOnTheServerIsDownloadedAndSentToTheModule() {
        // A different pattern, 11·i mod 256, zipped under a single JB6321_V1.06.ufw entry.
        val firmware = ByteArray(3000) { (it * 11).toByte() }
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("JB6321_V1.06.ufw")); it.write(firmware) }
        val server = AccountStandIn()
        server.start()
        try {
            // Filed under the host's getBleSoftCode value at V1.06, newer than the V1.00 the host
            // reports.
            server.addSoft("TOPVCI_FirmwareSW_JB6321", "V1.06", zip.toByteArray())
            // An empty folder, so the firmware can only come from the download.
            val host = VciHost(File(app.cacheDir, "bt_firmware").apply { deleteRecursively(); mkdirs() })
            UpgradeManager.init(DeviceType.BT, false, host)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

            BluetoothUpgradeActivity.startActivity(app, 0, sn)
            val screen = Robolectric.buildActivity(BluetoothUpgradeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val page = screen.get()
            waitFor("the package offered") { page.findViewById<View>(R.id.cl_upgrade).visibility == View.VISIBLE }
            // The zip is 3000 bytes of firmware plus headers, a few kilobytes. In megabytes to two
            // decimals, 3000 / 1 048 576 ≈ 0.0029, it reads 0.00MB.
            assertTrue(page.findViewById<android.widget.TextView>(R.id.tv_firmware_version_size).text.endsWith("：0.00MB"))
            // Fixed at 50 before the upgrade tap, so the shadow reports a known capacity.
            shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
            page.findViewById<View>(R.id.btn_upgrade).performClick()
            assertArrayEquals(firmware, moduleReceives { host.otaEnded })
            screen.destroy() // off EventBus, its timers stopped
        } finally {
            // Stopped in finally, so the server closes even when an assertion fails.
            server.stop()
        }
    }

    /** The module (advertising the VCI's SN, with the OTA service) found and connected: what it is sent, once [done]. */
    private fun moduleReceives(done: () -> Boolean): ByteArray {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The page must have registered its scan callback before a result can be delivered;
        // single() below fails on more than one.
        waitFor("the scan") { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        // the module advertises with the VCI's name
        val module = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(module).setName(sn)
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        // One match, with RSSI −50 and no scan record.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(module, null, -50, 0))
        idle()

        // it has the OTA service, takes every write and connects
        val gatt = shadowOf(module).bluetoothGatts.single()
        val received = ByteArrayOutputStream()
        // setValue appends each value the page writes to received in call order. The result is
        // those writes joined end to end, with no framing removed.
        val write = object : BluetoothGattCharacteristic(OTAManager.OTA_WRITE_UUID, PROPERTY_WRITE, PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean {
                value?.let { received.write(it) }
                return super.setValue(value)
            }
        }
        val service = BluetoothGattService(OTAManager.OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        // Made discoverable so the page's service discovery finds the OTA service and its write
        // characteristic.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(module).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // the page waits 2 s after the connection, then starts the OTA
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the OTA's end", done)
        return received.toByteArray()
    }
}
