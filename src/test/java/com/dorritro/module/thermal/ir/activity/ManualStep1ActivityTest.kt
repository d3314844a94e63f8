/*
 * Exercises the two-step manual registration flow. openStep1 puts a given "more" fragment in a
 * bare AppCompatActivity, clicks its tvCorrectDual row and builds ManualStep1Activity from the
 * recorded intent; openSteps then reaches ManualStep2Activity through tvManual. Each step-2 test
 * clicks tv_photo_or_confirm twice: after the first click it waits for the MoveImageView to become
 * enabled, and the second click confirms the offset. The tests then look for the offset in
 * TC007Repository and WifiSaveSettingUtil, or in the IRCMD injected into USBMonitorManager. Every
 * controller built is added to controllers so close() can destroy it, before the device is stopped
 * and shared helpers are reset.
 */
package com.dorritro.module.thermal.ir.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.fragment.MoreLineFragment
import com.dorritro.module.thermal.ir.fragment.MoreTC07Fragment
import com.dorritro.module.thermal.ir.utils.IRCmdTool
import com.dorritro.module.thermal.ir.view.MoveImageView
import com.dorritro.standin.wifi.TC007StandIn
import com.dorritro.tc01max.activity.TC01MaxManual2Activity
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import com.infisense.usbdual.camera.USBMonitorManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The dual-light manual registration, opened from the hub's "more" tab ("/calibrate/manual/first"): TC007, TC001 Max. */
@RunWith(RobolectricTestRunner::class)
class ManualStep1ActivityTest {

    /**
     * Holds hubs and steps alike, so close() destroys all of them even when an assertion fails
     * partway through.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Shared by every test but started only in the offset test; close() calls stop() after each
     * test either way.
     */
    private val device = TC007StandIn("TC007-SN-7")

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        device.stop()
        IrAc020Helper.release()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /**
     * Runs up to 100 rounds of draining the looper, checking, and sleeping 50 ms, about 5 s in
     * all. It returns quietly on timeout and leaves the verdict to the next assertion.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Step 1 opened from the hub's dual-light row (of this "more" tab). */
    private fun openStep1(more: androidx.fragment.app.Fragment): ManualStep1Activity {
        val hub = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controllers += it }.get()
        // commitNow attaches the fragment synchronously, so tvCorrectDual exists for the click on
        // the next line.
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, more).commitNow()
        hub.findViewById<View>(R.id.tvCorrectDual).performClick()
        // nextStartedActivity takes the intent the click recorded; the assertion checks it targets
        // step 1 before that step is built.
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ManualStep1Activity::class.java.name, intent.component!!.className)
        return start(ManualStep1Activity::class.java, intent)
    }

    /** Step 1 from the TC007 hub, then step 2 from its button. */
    private fun openSteps(): Pair<ManualStep1Activity, ManualStep2Activity> {
        val first = openStep1(MoreTC07Fragment())
        first.findViewById<View>(R.id.tvManual).performClick()
        // Step 2 is built from step 1's recorded intent, so anything step 1 put into it reaches
        // step 2.
        val second = start(ManualStep2Activity::class.java, shadowOf(first).nextStartedActivity)
        return first to second
    }

    @Test
    fun theOffsetDraggedIsTheTC007sRegistrationAndBothStepsClose() {
        device.start()
        val (first, second) = openSteps()
        // The first click makes the MoveImageView usable; the await below waits until it is
        // enabled.
        second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
        val move = second.findViewById<MoveImageView>(R.id.moveImageView)
        await { move.isEnabled }
        // The offset is set directly rather than dragged. 12 and -7 are the values the saved
        // registration must carry afterwards.
        move.moveX = 12
        move.moveY = -7
        second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
        await { second.isFinishing }
        // Confirming closes both steps, not only step 2.
        assertTrue(second.isFinishing && first.isFinishing)
        // Reads the registration back from the device, blocking on the suspend call; each !! makes
        // a missing response or payload fail here.
        val saved = runBlocking { TC007Repository.requestRegistration(false) }!!.data!!
        assertEquals(12, saved.x)
        assertEquals(-7, saved.y)
        // The same x is also kept locally by WifiSaveSettingUtil.
        assertEquals(12, WifiSaveSettingUtil.registrationX)
    }

    @Test
    fun aCameraThatDoesNotTakeItReportsTheFailureAndStays() {
        // the TC007's address leads to a local port nobody listens on
        System.setProperty("device.address.192.168.40.1:63206", "127.0.0.1:1")
        // finally clears the property even when an assertion fails, so the redirect cannot reach
        // later tests.
        try {
            val (first, second) = openSteps()
            second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
            await { second.findViewById<View>(R.id.moveImageView).isEnabled }
            second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
            // Waits for any toast, then compares its text with correction_fail.
            await { ShadowToast.getLatestToast() != null }
            assertEquals(second.getString(R.string.correction_fail), ShadowToast.getTextOfLatestToast())
            // On failure neither step finishes.
            assertFalse(second.isFinishing || first.isFinishing)
        } finally {
            System.clearProperty("device.address.192.168.40.1:63206")
        }
    }

    @Test
    fun aTC001MaxGoesOnToItsOwnStep2() {
        // The device is registered with permission before the hub opens, so MoreLineFragment's
        // step 1 already sees it when tvManual is clicked.
        val max = UsbDevice.Builder("/dev/bus/usb/001/021", 0x3474, 0x4962, 0xEF, 2, 1,
            "maker", "TC001 Max", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(max, true)
        val first = openStep1(MoreLineFragment())
        first.findViewById<View>(R.id.tvManual).performClick()
        // Only the target of the recorded intent is checked; TC01MaxManual2Activity itself is
        // never built.
        assertEquals(TC01MaxManual2Activity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTC001PlusOffsetReplacesTheLongerOneStoredBefore() {
        // A fresh IRCMD is seeded and then set by reflection into the private ircmd field of the
        // USBMonitorManager singleton, so step 2 works against it.
        val ircmd = IRCMD()
        // Copies the four characters "-123" into a 1024-byte block starting at index 194. This is
        // the longer value stored before, which the new offset must fully replace.
        ircmd.oemWrite(CommonParams.ProductType.P2, ByteArray(1024).also { "-123".toByteArray().copyInto(it, 194) })
        val field = USBMonitorManager::class.java.getDeclaredField("ircmd").apply { isAccessible = true }
        field.set(USBMonitorManager.getInstance(), ircmd)
        try {
            // Step 2 is started directly with a plain intent, without a hub or step 1.
            val second = start(ManualStep2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), ManualStep2Activity::class.java))
            second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
            val move = second.findViewById<MoveImageView>(R.id.moveImageView)
            await { move.isEnabled }
            // Only moveX is set; moveY keeps whatever MoveImageView holds.
            move.moveX = 5
            second.findViewById<View>(R.id.tv_photo_or_confirm).performClick()
            await { second.isFinishing }
            assertTrue(second.isFinishing)
            // dispNumber is read right after getDualBytes(ircmd), so it checks what the block now
            // holds: 5, with nothing left over from "-123".
            IRCmdTool.getDualBytes(ircmd)
            assertEquals(5, IRCmdTool.dispNumber)
        } finally {
            // Puts the singleton's field back to null so later tests do not see this IRCMD.
            field.set(USBMonitorManager.getInstance(), null)
        }
    }
}
