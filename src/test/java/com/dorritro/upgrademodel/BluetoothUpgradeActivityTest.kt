package com.dorritro.upgrademodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanSettings
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.FilePathType
import com.lanmenex.iton_ble_dfu.tool.ota.OTAManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * The Bluetooth module's OTA, resumed as BluetoothUpgradeManager.setRevertUpgrading opens it: the
 * page scans, finds the module (a peripheral stood in through Robolectric's Bluetooth shadows,
 * with the OTA service), connects and sends the firmware to its end.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothUpgradeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sn = "VCI20240001"

    /** The VCI host: its SN, and the folder of the downloaded Bluetooth firmware. */
    private inner class VciHost(val dir: File) : UpgradePoxy {
        override var connectDevice: ConnectDevice? = ConnectDevice(true, true, 1)
        override fun discoveryBlue(uniCode: Int) {}
        override fun sendMsg(jsonStr: JSONObject) {}
        override fun getBleSoftCode() = "TOPVCI_FirmwareSW_JB6321"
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
        override fun bleFirmwareOperate(position: Int) {}
        override fun showBleUpdateDialog(fw: String) {}
        override fun getFwVersion() = "V1.00"
        override fun getBluetoothMac() = ""
        override fun isVCIConnectDevice() = true
        override fun getApplicationContext(): Context = app
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pageScansFindsTheModuleAndRunsTheOtaToItsEnd() {
        val dir = File(app.cacheDir, "bt_firmware").apply { deleteRecursively(); mkdirs() }
        val firmware = ByteArray(3000) { (it * 7).toByte() }
        File(dir, "JB6321_V1.05.ufw").writeBytes(firmware)
        UpgradeManager.init(DeviceType.BT, false, VciHost(dir))
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)

        BluetoothUpgradeManager.getInstance().init(app).setRevertUpgrading("V1.05")
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(BluetoothUpgradeActivity::class.java, intent).setup().get()
        idle()

        // the module advertises with the VCI's name
        val module = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(module).setName(sn)
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(module, null, -50, 0))
        idle()

        // it has the OTA service, takes every write and connects
        val gatt = shadowOf(module).bluetoothGatts.single()
        val received = ByteArrayOutputStream()
        val write = object : BluetoothGattCharacteristic(OTAManager.OTA_WRITE_UUID, PROPERTY_WRITE, PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean {
                value?.let { received.write(it) }
                return super.setValue(value)
            }
        }
        val service = BluetoothGattService(OTAManager.OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(module).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // the page waits 2 s after the connection, then starts the OTA
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val success = page.findViewById<View>(R.id.cl_success)
        val deadline = System.currentTimeMillis() + 10_000
        while (success.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(View.VISIBLE, success.visibility)
        assertArrayEquals(firmware, received.toByteArray())
    }
}
