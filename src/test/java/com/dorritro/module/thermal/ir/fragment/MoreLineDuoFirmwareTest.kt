package com.dorritro.module.thermal.ir.fragment

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.libhik.util.HikHelper
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRMainActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeSuccessActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeTcActivity
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog
import com.hcusbsdk.Interface.JavaInterface
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The firmware entry of the IR hub's "more" page with a TC002C Duo on USB: the camera (firmware
 * V1.02) is offered the bundled V1.03, which the Hikvision SDK's stand-in takes through libhik's
 * HikHelper.
 */
@RunWith(RobolectricTestRunner::class)
class MoreLineDuoFirmwareTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the device and the screens run until the condition holds (at most 10 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theNewFirmwareIsOfferedAndInstalledWithProgress() {
        val duo = UsbDevice.Builder("/dev/bus/usb/001/022", 0x2BDF, 0x0102, 0xEF, 2, 1,
            "maker", "TC002C Duo", "1.0", arrayOf<UsbConfiguration>(), "SN2", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN2"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(duo, true)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)

        val hub = Robolectric.buildActivity(IRMainActivity::class.java, Intent(app, IRMainActivity::class.java).putExtra("IS_TC007", false))
            .setup().also { controllers += it }.get()
        hub.binding.clIconMine.performClick()
        val more = hub.supportFragmentManager.findFragmentByTag("f2") as MoreLineFragment
        // the camera (firmware V1.02) is logged in to and the bundled V1.03 is offered
        waitFor("the new-firmware point") { more.requireView().findViewById<View>(R.id.view_firmware_point).visibility == View.VISIBLE }

        more.requireView().findViewById<View>(R.id.cl_firmware).performClick()
        waitFor("the upgrade page") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FirmwareUpgradeTcActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FirmwareUpgradeTcActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        assertTrue(page.findViewById<TextView>(com.dorritro.upgrademodel.R.id.tv_firmware_version).text.endsWith("V1.03"))

        page.findViewById<View>(com.dorritro.upgrademodel.R.id.btn_upgrade).performClick()
        // the progress the page shows, from the camera's upgrade state
        val shown = mutableListOf<Int>()
        val end = System.currentTimeMillis() + 15_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(20) else shadowOf(Looper.getMainLooper()).runOneTask()
            (ShadowDialog.getLatestDialog() as? FirmwareUpdatingDialog)?.findViewById<ProgressBar>(com.dorritro.upgrademodel.R.id.pb_loading)?.progress?.let {
                if (shown.lastOrNull() != it) shown += it
            }
        }
        assertTrue(page.isFinishing)
        val bin = File(FileConfig.getLineFirmwareDir(), "TC002CDuo_V1.03.bin")
        assertArrayEquals(bin.readBytes(), JavaInterface.getInstance().upgradeImage())
        assertEquals("V1.03", HikHelper.getFirmwareVer())
        assertTrue(shown.toString(), shown.size >= 3 && shown.any { it in 1..99 })
        assertEquals(FirmwareUpgradeSuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
