/*
 * Runs the hub-to-upgrade path for a USB device named "TC002C Duo". openUpgradePage attaches the
 * device under a given serial with battery capacity set to 50, opens IRMainActivity's clIconMine
 * tab, waits for MoreLineFragment's new-firmware point, and follows cl_firmware to
 * FirmwareUpgradeTcActivity, checking the version offered. One test steps the main looper task by
 * task during the upgrade while sampling the dialog's progress, then checks the image
 * JavaInterface holds for the serial, HikHelper's version and the success page. The other test
 * unplugs the device mid-upgrade and expects a retry button and no stored image. Each test uses
 * its own serial, so one test's recorded image is not looked up by the other.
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
import android.widget.Button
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * V1.02) is offered the bundled V1.03, which it takes through libhik's HikHelper (on the Hikvision
 * SDK's stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class MoreLineDuoFirmwareTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Skips activities that are already destroyed, so each one is torn down only once.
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

    /** Attaches a Duo of [serial] (firmware V1.02), opens the hub's "more" page and from it the upgrade page offering V1.03. */
    private fun openUpgradePage(serial: String): FirmwareUpgradeTcActivity {
        val duo = UsbDevice.Builder("/dev/bus/usb/001/022", 0x2BDF, 0x0102, 0xEF, 2, 1,
            "maker", "TC002C Duo", "1.0", arrayOf<UsbConfiguration>(), serial, false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = serial
            })
        // Permission is granted with the device, before the hub exists.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(duo, true)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)

        // IS_TC007 is passed as false when the hub is built.
        val hub = Robolectric.buildActivity(IRMainActivity::class.java, Intent(app, IRMainActivity::class.java).putExtra("IS_TC007", false))
            .setup().also { controllers += it }.get()
        hub.binding.clIconMine.performClick()
        // The "more" fragment is looked up by the tag "f2"; the cast fails if something else holds
        // that tag.
        val more = hub.supportFragmentManager.findFragmentByTag("f2") as MoreLineFragment
        // the camera is logged in to and the bundled V1.03 is offered
        waitFor("the new-firmware point") { more.requireView().findViewById<View>(R.id.view_firmware_point).visibility == View.VISIBLE }

        more.requireView().findViewById<View>(R.id.cl_firmware).performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity on the next
        // line still returns it.
        waitFor("the upgrade page") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FirmwareUpgradeTcActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FirmwareUpgradeTcActivity::class.java, intent).setup().also { controllers += it }.get()
        // Runs tasks posted during setup before the version text is read.
        idle()
        // endsWith checks only the version at the end of the text, whatever label comes before it.
        assertTrue(page.findViewById<TextView>(com.dorritro.upgrademodel.R.id.tv_firmware_version).text.endsWith("V1.03"))
        return page
    }

    /** The progress the page's upgrading dialog shows. */
    private fun shownProgress(): Int? =
        (ShadowDialog.getLatestDialog() as? FirmwareUpdatingDialog)?.findViewById<ProgressBar>(com.dorritro.upgrademodel.R.id.pb_loading)?.progress

    @Test
    fun theNewFirmwareIsOfferedAndInstalledWithProgress() {
        val page = openUpgradePage("SN21")
        page.findViewById<View>(com.dorritro.upgrademodel.R.id.btn_upgrade).performClick()
        // the progress the page shows, from the camera's upgrade state
        val shown = mutableListOf<Int>()
        // Allows 15 s, more than waitFor's 10 s, for the whole upgrade.
        val end = System.currentTimeMillis() + 15_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            // runOneTask instead of idle lets the loop look at the dialog after each single task,
            // so progress values in between are caught. When nothing is queued, it sleeps 20 ms
            // for background work to post more.
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(20) else shadowOf(Looper.getMainLooper()).runOneTask()
            // A value is added only when it differs from the last one, so shown lists the distinct
            // steps in order.
            shownProgress()?.let { if (shown.lastOrNull() != it) shown += it }
        }
        assertTrue(page.isFinishing)
        val bin = File(FileConfig.getLineFirmwareDir(), "TC002CDuo_V1.03.bin")
        // The image recorded under SN21 must match the .bin file in getLineFirmwareDir() byte for
        // byte.
        assertArrayEquals(bin.readBytes(), JavaInterface.getInstance().upgradeImage("SN21"))
        assertEquals("V1.03", HikHelper.getFirmwareVer())
        // At least three distinct values, one of them strictly between 0 and 100, shows real
        // progress in between; on failure the list is printed.
        assertTrue(shown.toString(), shown.size >= 3 && shown.any { it in 1..99 })
        assertEquals(FirmwareUpgradeSuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCameraPulledOutDuringTheUpgradeFailsIt() {
        val page = openUpgradePage("SN22")
        val upgrade = page.findViewById<Button>(com.dorritro.upgrademodel.R.id.btn_upgrade)
        upgrade.performClick()
        // Waiting for progress above 0 makes the unplug happen during the upgrade; a missing
        // dialog counts as 0.
        waitFor("the upgrade under way") { (shownProgress() ?: 0) > 0 }
        // single() picks the only attached device, the one openUpgradePage added.
        val duo = (app.getSystemService(Context.USB_SERVICE) as UsbManager).deviceList.values.single()
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).removeUsbDevice(duo)
        // The device is removed from the shadow list and the detach broadcast is sent with it as
        // EXTRA_DEVICE, so listeners see both the event and the emptied list.
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, duo))

        // the page offers the upgrade again and the camera keeps its firmware
        waitFor("the failed upgrade") { upgrade.visibility == View.VISIBLE && upgrade.isEnabled }
        // The button comes back labelled firmware_update_retry.
        assertEquals(page.getString(com.dorritro.upgrademodel.R.string.firmware_update_retry), upgrade.text.toString())
        assertFalse(page.isFinishing)
        // No image is recorded for SN22.
        assertNull(JavaInterface.getInstance().upgradeImage("SN22"))
    }
}
