/*
 * Runs the four-step image correction for both camera kinds. `start` builds a screen and records
 * its controller, `next` taps `tv_next` and builds the screen that tap started, and `runToTheEnd`
 * walks all four with the `IS_TC007` flag and taps the last step's button. `awaitResult` polls
 * until a `TipDialog` reports the outcome. The network path uses the `device` object; the USB path
 * attaches a camera and counts its shutter commands. `close` destroys the screens, stops the
 * device and clears SPUtils' cache.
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
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.module.thermal.ir.R
import com.dorritro.standin.wifi.TC007StandIn
import com.infisense.usbdual.camera.USBMonitorManager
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

/** The image correction the settings page's correction row opens ("/ir/correction" with IS_TC007). */
@RunWith(RobolectricTestRunner::class)
class IRCorrectionActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Started only in the first test, though `close` stops it after every test.
     */
    private val device = TC007StandIn("TC007-SN-7")

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        device.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** Taps the step's button and opens the step it starts. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        from.findViewById<View>(R.id.tv_next).performClick()
        val intent = shadowOf(from).nextStartedActivity
        // Fails if the tap started a screen other than the expected step.
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /** The result dialog once the correction has answered. */
    private fun awaitResult(): TipDialog {
        // Checks up to 100 times, 50 ms apart, about five seconds in all. Each round idles the
        // main looper and returns the first `TipDialog` found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as? TipDialog)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no result")
    }

    private fun runToTheEnd(isTC007: Boolean): List<Activity> {
        val first = start(IRCorrectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), IRCorrectionActivity::class.java).putExtra("IS_TC007", isTC007))
        val two = next(first, IRCorrectionTwoActivity::class.java)
        val three = next(two, IRCorrectionThreeActivity::class.java)
        val four = next(three, IRCorrectionFourActivity::class.java)
        // The last step's button starts the correction itself instead of another screen, so no
        // Intent is followed here.
        four.findViewById<View>(R.id.tv_next).performClick()
        return listOf(first, two, three, four)
    }

    @Test
    fun aTC007CorrectionRunsThroughItsStepsAndClosesThemAll() {
        device.start()
        val steps = runToTheEnd(isTC007 = true)
        val dialog = awaitResult()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.correction_complete),
            dialog.findViewById<TextView>(com.dorritro.lib.core.R.id.dialog_tip_msg_text).text.toString())
        dialog.findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the result dialog closes all four step screens, not just the last one.
        assertTrue(steps.all { it.isFinishing })
    }

    @Test
    fun aCameraThatDoesNotAnswerFails() {
        // the TC007's address leads to a local port nobody listens on
        System.setProperty("device.address.192.168.40.1:63206", "127.0.0.1:1")
        // The address property is set only around this run and cleared in `finally`, so later
        // tests connect normally. With nothing answering, the result is the failure message.
        val dialog = try {
            runToTheEnd(isTC007 = true)
            awaitResult()
        } finally {
            System.clearProperty("device.address.192.168.40.1:63206")
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.correction_fail),
            dialog.findViewById<TextView>(com.dorritro.lib.core.R.id.dialog_tip_msg_text).text.toString())
    }

    @Test
    fun aTC001CorrectionIsTheCameraTakingItsShutterCommand() {
        // A USB camera is attached with permission already granted. No network device is started
        // in this test.
        val tc001 = UsbDevice.Builder("/dev/bus/usb/001/010", 0x0BDA, 0x5830, 0xEF, 2, 1, "maker", "TC001", "1.0",
            arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(tc001, true)
        runToTheEnd(isTC007 = false)
        val dialog = awaitResult()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.correction_complete),
            dialog.findViewById<TextView>(com.dorritro.lib.core.R.id.dialog_tip_msg_text).text.toString())
        // Exactly one shutter command reached the camera during the correction.
        assertEquals(1, USBMonitorManager.getInstance().ircmd.shutterCount)
    }
}
