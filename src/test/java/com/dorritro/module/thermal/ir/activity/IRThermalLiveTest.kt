package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.gartelor.irutilslibrary.LibIRTemp
import com.gartelor.iruvc.utils.DualCameraParams
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.menu.MenuFirstTabView
import com.dorritro.menu.MenuSecondView
import com.dorritro.module.thermal.ir.frame.FrameStruct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The IR live screens as the hub opens them ("/ir/frame" and "/ir/frame/plush": a plain intent of
 * the route's activity) with the USB camera attached: the camera SDK's device stand-in streams
 * 25 °C with a 60 °C square in the middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IRThermalLiveTest {

    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<out IRThermalNightActivity<*>>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun attach(vendorId: Int, productId: Int, name: String) {
        val device = UsbDevice.Builder("/dev/bus/usb/001/0${productId % 90 + 10}", vendorId, productId, 0xEF, 2, 1,
            "maker", name, "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** Lets the stream and the screen run until the condition holds (at most 10 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <A : IRThermalNightActivity<*>> open(cls: Class<A>): A {
        val c = Robolectric.buildActivity(cls).setup()
        controller = c
        idle()
        return c.get()
    }

    private fun menu(activity: IRThermalNightActivity<*>) = activity.commonViews.thermal_recycler_night

    private fun tab(activity: IRThermalNightActivity<*>, position: Int) {
        (activity.commonViews.view_menu_first as MenuFirstTabView).getChildAt(position).performClick()
    }

    private fun tap(activity: IRThermalNightActivity<*>, text: String) {
        val items = menu(activity).findViewById<LinearLayout>(com.dorritro.menu.R.id.menu_group_container)!!
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick()
    }

    private fun centrePixel(activity: IRThermalNightActivity<*>): Int {
        val bitmap: Bitmap = activity.commonViews.cameraView.bitmap!!
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    private fun openTs01(): IRThermalTS01Activity {
        attach(0x0BDA, 0x5840, "TS001")
        val activity = open(IRThermalTS01Activity::class.java)
        waitFor("a frame measured") { !activity.commonViews.temperatureView.centerTemp.isNaN() && activity.commonViews.cameraView.bitmap != null }
        return activity
    }

    @Test
    fun ts01ShowsTheCameraFrameWithItsCentreTemperature() {
        val activity = openTs01()
        assertEquals(60f, activity.commonViews.temperatureView.centerTemp, 0.1f)
        assertEquals(25f, activity.commonViews.temperatureView.minTemp, 0.1f)
        waitFor("the centre temperature shown") { activity.commonViews.thermal_text.text.toString().startsWith("60.0") }
        val bitmap = activity.commonViews.cameraView.bitmap!!
        // the hot middle and the cool corner are drawn in different colours of the palette
        assertNotEquals(bitmap.getPixel(2, 2), centrePixel(activity))
        assertEquals(View.GONE, activity.commonViews.tv_type_ind.visibility)
    }

    @Test
    fun aPhotoIsSavedToTheGalleryAsAnIrFileThatLoadsBack() {
        val activity = openTs01()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        waitFor("the photo saved") { activity.lastPhoto != null }
        val jpg = activity.lastPhoto!!
        assertEquals(FileConfig.lineGalleryDir.absolutePath, jpg.parentFile!!.absolutePath)
        val ir = File(jpg.parentFile, jpg.name.replace(".JPG", ".ir"))
        assertTrue(ir.exists())

        val bytes = ir.readBytes()
        val frame = FrameStruct(bytes)
        assertEquals("TS001", frame.name)
        assertEquals(SaveSettingUtil.pseudoColorMode, frame.pseudo)
        // the raw frame follows the header: image plane, then the temperature plane
        val raw = bytes.copyOfRange(FrameStruct.HEADER_SIZE, bytes.size)
        assertEquals(256 * 192 * 4, raw.size)
        val temp = LibIRTemp(256, 192).apply { setTempData(raw.copyOfRange(256 * 192 * 2, raw.size)) }
        assertEquals(60f, temp.getTemperatureOfPoint(Point(128, 96)).maxTemperature, 0.1f)
        assertEquals(25f, temp.getTemperatureOfPoint(Point(2, 2)).maxTemperature, 0.1f)
    }

    @Test
    fun thePseudoColourMenuAppliesAPaletteToTheFrame() {
        val activity = openTs01()
        val before = centrePixel(activity)
        tab(activity, MenuSecondView.POSITION_COLOR)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_color_p1))
        assertEquals(1, SaveSettingUtil.pseudoColorMode)
        waitFor("a frame in the new palette") { centrePixel(activity) != before }
        // white hot: the hot middle is a grey as bright as its luma (204)
        val c = centrePixel(activity)
        assertEquals(android.graphics.Color.red(c), android.graphics.Color.blue(c))
        assertEquals(204f, android.graphics.Color.red(c).toFloat(), 2f)
    }

    @Test
    fun aVideoRecordsAndStopsIntoAFile() {
        val activity = openTs01()
        val before = FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".mp4") }?.toSet() ?: emptySet()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!.performClick()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        assertTrue(activity.isVideo)
        waitFor("a second recorded") { activity.commonViews.pop_time_text.text.isNotEmpty() }
        Thread.sleep(1000)
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        waitFor("the video written") {
            val videos = FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".mp4") }?.toSet() ?: emptySet()
            (videos - before).any { it.length() > 0 }
        }
        assertEquals(false, activity.isVideo)
    }

    @Test
    fun thePlusViewSwitchesItsFusionMode() {
        attach(0x0BDA, 22576, "TC001 Plus IR")
        attach(0x0BDA, 12337, "TC001 Plus visible")
        val activity = open(IRThermalPlusActivity::class.java)
        waitFor("a fused frame") {
            try {
                activity.getCameraViewBitmap().getPixel(240, 320) != 0
            } catch (e: NullPointerException) {
                false
            }
        }
        tab(activity, MenuSecondView.POSITION_TWO_LIGHT)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_two_light_ir))
        assertEquals(DualCameraParams.FusionType.IROnly.value, SaveSettingUtil.fusionType)
        waitFor("an IR-only frame") { Thread.sleep(100); true }
        val ir = activity.getCameraViewBitmap().getPixel(240, 320)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_two_light_light))
        assertEquals(DualCameraParams.FusionType.VLOnly.value, SaveSettingUtil.fusionType)
        waitFor("a visible-light frame") { activity.getCameraViewBitmap().getPixel(240, 320) != ir }
        val temperatureView = activity.commonViews.temperatureView
        assertEquals(DualCameraParams.FusionType.VLOnly, temperatureView.currentFusionType)
        assertNotNull(temperatureView.temperature)
    }

    @Test
    fun aTC001OpenedForCarDetectionShowsThePartCheckedAndPicksAnother() {
        attach(0x0BDA, 0x5830, "TC001")
        val hub = Robolectric.buildActivity(IRMainActivity::class.java,
            android.content.Intent(app, IRMainActivity::class.java).putExtra("IS_CAR_DETECT_ENTER", true)).setup()
        val intent = shadowOf(hub.get()).nextStartedActivity
        hub.pause().stop().destroy()
        val c = Robolectric.buildActivity(IRThermalTS01Activity::class.java, intent).setup()
        controller = c
        val views = c.get().commonViews
        assertEquals(View.VISIBLE, views.ll_car_detect.visibility)
        views.tv_car_detect.performClick()
        idle()
        val parts = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.dorritro.lib.core.dialog.CarDetectDialog).window!!.decorView
            .let { v -> ArrayList<View>().also { v.findViewsWithText(it, "°C", View.FIND_VIEWS_WITH_TEXT) } }
        (parts[1].parent as View).performClick()
        assertEquals((parts[1] as TextView).text, views.tv_car_detect.text)
        assertEquals(views.tv_car_detect.text, com.dorritro.lib.core.common.SharedManager.getCarDetectInfo().buildString())
        views.iv_car_detect.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.dorritro.lib.core.dialog.LongTextDialog)
    }
}
