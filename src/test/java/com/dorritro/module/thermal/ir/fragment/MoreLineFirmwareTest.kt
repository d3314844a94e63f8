/*
 * Follows the hub-to-upgrade path for a USB device named "TC001 Max". The device is attached with
 * permission and battery capacity is set to 50, then the hub opens on clIconMine. The
 * MoreLineFragment's new-firmware point leads through cl_firmware to FirmwareUpgradeTcActivity,
 * which offers V1.02.000, and the upgrade button is clicked. The main looper is then run one task
 * at a time so every progress value shown by FirmwareUpdatingDialog is captured. The test checks
 * that ShadowIrcamEngine received as many bytes as the .bin file holds, that 25, 50 and 75
 * appeared, and that the success page is started next.
 */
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
import com.gartelor.standin.ShadowIrcamEngine
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRMainActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeSuccessActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeTcActivity
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog
import org.junit.After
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
 * The firmware entry of the IR hub's "more" page with a TC001 Max on USB: the bundled package
 * (asset LineFirmwareV1.00.000.zip) is newer than the camera's firmware, and the camera SDK's
 * device stand-in takes it.
 */
@RunWith(RobolectricTestRunner::class)
class MoreLineFirmwareTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Covers both the hub and the upgrade page; close() destroys any that are not yet destroyed.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Called after the activities are destroyed and before the looper is drained.
        IrAc020Helper.release()
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the device and the screens run until the condition holds (at most 10 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Times out with an AssertionError naming the awaited step, unlike a silent poll.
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
        val max = UsbDevice.Builder("/dev/bus/usb/001/021", 0x3474, 0x4962, 0xEF, 2, 1,
            "maker", "TC001 Max", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(max, true)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)

        // The hub starts with IS_TC007 false after the device and battery are set up.
        val hub = Robolectric.buildActivity(IRMainActivity::class.java, Intent(app, IRMainActivity::class.java).putExtra("IS_TC007", false))
            .setup().also { controllers += it }.get()
        hub.binding.clIconMine.performClick()
        // The fragment under tag "f2" is cast to MoreLineFragment; any other fragment there fails
        // the cast.
        val more = hub.supportFragmentManager.findFragmentByTag("f2") as MoreLineFragment
        // the camera (firmware V1.0.0) is ready and the bundled V1.02.000 is offered
        waitFor("the new-firmware point") { more.requireView().findViewById<View>(R.id.view_firmware_point).visibility == View.VISIBLE }

        more.requireView().findViewById<View>(R.id.cl_firmware).performClick()
        // Peeking leaves the intent in place for nextStartedActivity on the next line.
        waitFor("the upgrade page") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FirmwareUpgradeTcActivity::class.java.name, intent.component!!.className)
        // The page is built from the hub's recorded intent, then idled so its version text is
        // filled before the check.
        val page = Robolectric.buildActivity(FirmwareUpgradeTcActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        assertTrue(page.findViewById<TextView>(com.dorritro.upgrademodel.R.id.tv_firmware_version).text.endsWith("V1.02.000"))

        page.findViewById<View>(com.dorritro.upgrademodel.R.id.btn_upgrade).performClick()
        // the progress the page shows, task by task
        val shown = mutableListOf<Int>()
        // Gives the upgrade 10 s; the loop stops as soon as the page finishes.
        val end = System.currentTimeMillis() + 10_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            // Single tasks rather than a full drain let progress be read between updates; the
            // sleep gives background work time to post more.
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(20) else shadowOf(Looper.getMainLooper()).runOneTask()
            (ShadowDialog.getLatestDialog() as? FirmwareUpdatingDialog)?.findViewById<ProgressBar>(com.dorritro.upgrademodel.R.id.pb_loading)?.progress?.let {
                // Repeated readings are dropped, so shown keeps each change once.
                if (shown.lastOrNull() != it) shown += it
            }
        }
        assertTrue(page.isFinishing)
        val bin = File(FileConfig.getLineFirmwareDir(), "TC001Max_V1.02.000.bin")
        // Only the byte count is compared: the engine's received total against the file's length.
        assertEquals(bin.length(), ShadowIrcamEngine.upgradeBytes)
        // containsAll ignores order and any other values; each quarter only has to appear at least
        // once.
        assertTrue(shown.toString(), shown.containsAll(listOf(25, 50, 75)))
        // The next intent started by the finished page must target the success page.
        assertEquals(FirmwareUpgradeSuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
