/*
 * Tests the measurement settings and the live USB view that measures with them. `openConfig` hosts
 * `MoreLineFragment` in a bare `AppCompatActivity`, taps its settings row, checks that the Intent
 * targets `IRConfigActivity` with `IS_TC007` false, and builds that screen. The test steps through
 * the first-visit guide and enters emissivity and distance through `TipInputDialog`. It then
 * attaches a USB camera to the shadow `UsbManager`, starts `IRThermalTS01Activity`, waits for a
 * frame and a photo, and parses the `.ir` file saved beside the photo with `FrameStruct`. A second
 * visit shows the saved values and no guide. `close` destroys every screen, idles the main looper
 * and clears SPUtils' cached instances.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.dialog.TipInputDialog
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.dialog.ConfigGuideDialog
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.fragment.MoreLineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The measurement settings ("/ir/setting", as the USB hub's settings row opens it) and
 * the live view that measures with them.
 */
@RunWith(RobolectricTestRunner::class)
class IRConfigActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        // Runs anything the destroyed screens posted before the preferences cache is cleared.
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Runs every task queued on the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the settings from the USB hub's "more" tab, as a user does. */
    private fun openConfig(): IRConfigActivity {
        val hub = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controllers += it }.get()
        // `commitNow` attaches the fragment synchronously, so `tvIrConfig` can be found straight
        // away.
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreLineFragment()).commitNow()
        hub.findViewById<View>(R.id.tvIrConfig).performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(IRConfigActivity::class.java.name, intent.component!!.className)
        // The default of true makes a missing extra fail this check.
        assertFalse(intent.getBooleanExtra("IS_TC007", true))
        // Idling after `setup` lets the guide dialog appear, since the test reads it right after
        // this returns.
        return Robolectric.buildActivity(IRConfigActivity::class.java, intent).setup().also { controllers += it }.get().also { idle() }
    }

    /** Taps a value and types the new one into the input dialog it opens. */
    private fun enter(activity: IRConfigActivity, id: Int, value: String) {
        activity.findViewById<View>(id).performClick()
        // The cast fails if the tap opened no dialog or a dialog of another type.
        val dialog = ShadowDialog.getLatestDialog() as TipInputDialog
        dialog.findViewById<EditText>(com.dorritro.lib.core.R.id.dialog_tip_input_edit).setText(value)
        dialog.findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_input_success_btn).performClick()
    }

    @Test
    fun theEmissivityAndDistanceSavedAreWhatTheLiveViewMeasuresWith() {
        val config = openConfig()
        // the first visit explains the screen in two steps; later visits do not
        val guide = ShadowDialog.getLatestDialog() as ConfigGuideDialog
        // Taps go to the parent of `cl_step1`. The first tap moves to step two and the second
        // closes the guide.
        val guideRoot = guide.findViewById<View>(R.id.cl_step1).parent as View
        guideRoot.performClick()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.cl_step2_top).visibility)
        guideRoot.performClick()
        assertFalse(guide.isShowing)
        // The guide step stored after the guide finishes is 0. The second visit below shows no
        // guide.
        assertEquals(0, SharedManager.getConfigGuideStep())

        enter(config, R.id.tv_default_em_value, "0.7")
        enter(config, R.id.tv_default_dis_value, "1.5")
        // Values are shown with two decimals, so 0.7 becomes "0.70".
        assertEquals("0.70", config.binding.tvDefaultEmValue.text.toString())
        assertEquals("1.50", config.binding.tvDefaultDisValue.text.toString())

        // the USB camera attached, its live view takes a photo: the IR file holds the settings it measured with
        val device = UsbDevice.Builder("/dev/bus/usb/001/010", 0x0BDA, 0x5840, 0xEF, 2, 1,
            "maker", "TS001", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        // Passing `true` registers the device with permission already granted.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        val live = Robolectric.buildActivity(IRThermalTS01Activity::class.java).setup().also { controllers += it }.get()
        // One 10-second deadline serves both waits below. If it runs out, the loop ends and the
        // `!!` or the assertion after it fails.
        val end = System.currentTimeMillis() + 10_000
        // Each round idles the main looper and then sleeps 50 ms so the camera's own threads can
        // deliver a frame.
        while (live.commonViews.cameraView.bitmap == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
        // The photo button sits in the second menu inside `thermal_recycler_night`, so its id
        // comes from the menu module's resources.
        live.commonViews.thermal_recycler_night.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        while (live.lastPhoto == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
        val jpg = live.lastPhoto!!
        // The raw frame is saved beside the photo under the same base name with `.ir`. Its header
        // carries the emissivity as `radiation`.
        val header = FrameStruct(File(jpg.parentFile, jpg.nameWithoutExtension + ".ir").readBytes())
        assertEquals(0.7f, header.radiation, 0.001f)
        assertEquals(1.5f, header.distance, 0.001f)
        // a second visit shows what was saved, without the guide
        ShadowDialog.reset()
        // The dialogs were reset just before, so a null latest dialog afterwards means this visit
        // opened none.
        val again = openConfig()
        assertEquals("0.70", again.binding.tvDefaultEmValue.text.toString())
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
