/*
 * Checks that the image-pick screen returns a saved picture to whoever opened it for a result. A
 * USB device is registered with the shadow UsbManager, a plain host activity opens the route with
 * a request code, and the intent Robolectric recorded is then built into the real activity. The
 * test clicks img_pick until image_edit_view shows, clicks the title bar's save text, and expects
 * RESULT_OK with a path to a file that BitmapFactory can read. The controller field hands the
 * launched activity to close(), which tears it down and empties SPUtils' static instance map.
 */
package com.dorritro.module.thermal.ir.activity

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.ktbase.BasePickImgActivity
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
import java.io.File

/** Picking a picture from the attached USB IR camera ("/ir/ImagePickIRActivity"). */
@RunWith(RobolectricTestRunner::class)
class ImagePickIRActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null when the test fails before launching; the safe calls in close() then skip the
     * teardown.
     */
    private var controller: ActivityController<ImagePickIRActivity>? = null

    @After
    fun close() {
        // Runs the lifecycle back down in order and drains the main looper so tasks posted during
        // destroy run before the next test starts.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Checks the condition, then drains the main looper and sleeps 50 ms, for at most 10 s. On
     * timeout it returns without throwing, so the caller's next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun thePictureTakenComesBackAsTheResult() {
        // Builds the device with the platform's builder. The serial reader passed to build()
        // answers the same serial, "SN1", that is given to the builder.
        val device = UsbDevice.Builder("/dev/bus/usb/001/010", 0x0BDA, 0x5840, 0xEF, 2, 1,
            "maker", "TS001", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        // The true argument grants permission, so the activity can open the device without a
        // permission prompt.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        // opened for a result through its route
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Starting the route with request code 1 only records the intent on the host; Robolectric
        // does not launch the target.
        ARouter.getInstance().build("/ir/ImagePickIRActivity").navigation(host, 1)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(ImagePickIRActivity::class.java.name, intent.component!!.className)
        // Building the activity from the recorded intent passes on whatever extras the router
        // added.
        val c = Robolectric.buildActivity(ImagePickIRActivity::class.java, intent).setup()
        controller = c
        val activity = c.get()
        val editView = activity.findViewById<View>(com.dorritro.lib.core.R.id.image_edit_view)
        // the shutter takes the camera's picture once its first frame is in
        waitFor {
            // Clicks again on each poll while the edit view is still hidden, so a click made
            // before the picture could be taken is simply retried.
            if (editView.visibility != View.VISIBLE) activity.findViewById<View>(com.dorritro.lib.core.R.id.img_pick).performClick()
            editView.visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, editView.visibility)
        val found = ArrayList<View>()
        // Finds the save action by its visible text in the title view; single() fails if no view
        // or more than one view matches.
        activity.binding.titleView.findViewsWithText(found, activity.getString(com.dorritro.lib.core.R.string.app_save_image), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The !! turns a missing RESULT_IMAGE_PATH extra into a test failure at this point.
        val file = File(shadowOf(activity).resultIntent.getStringExtra(BasePickImgActivity.RESULT_IMAGE_PATH)!!)
        assertTrue(file.isFile)
        // inJustDecodeBounds reads only the image header. A positive outWidth shows the file
        // decodes as an image without loading its pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        assertTrue(options.outWidth > 0)
    }
}
