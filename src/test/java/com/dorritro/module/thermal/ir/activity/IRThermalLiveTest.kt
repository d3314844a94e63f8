/*
 * Robolectric tests of the live thermal screens, driven through the commonViews shared by
 * IRThermalNightActivity subclasses. Each test registers one or two USB devices with the shadow
 * UsbManager, opens IRThermalTS01Activity or IRThermalPlusActivity, and waits for a measured frame
 * before acting. Actions go through the bottom menu: tab() picks a tab by position and tap()
 * clicks the item whose label starts with a given string. The test then polls the frame bitmap,
 * the temperatures, the saved files or SaveSettingUtil until the effect shows. A single controller
 * field holds the screen under test; close() tears it down, resets RxJava's global hooks and
 * empties SPUtils' static instance map.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.gartelor.irutilslibrary.LibIRTemp
import com.gartelor.iruvc.utils.DualCameraParams
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.menu.MenuFirstTabView
import com.dorritro.menu.MenuSecondView
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.bean.EnvironConfig
import com.dorritro.thermal.base.repository.EnvironRepository
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The IR live screens as the hub opens them ("/ir/frame" and "/ir/frame/plush": a plain intent of
 * the route's activity) with the USB camera attached: the camera SDK's device stand-in streams
 * 25 °C with a 60 °C square in the middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IRThermalLiveTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The live screen under test. Only one is kept, so a test that opens another activity tears
     * that one down itself.
     */
    private var controller: ActivityController<out IRThermalNightActivity<*>>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        idle()
        // Removes the error handler that one test installs, so RxJava errors in later tests are
        // not silently collected.
        RxJavaPlugins.reset()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun attach(vendorId: Int, productId: Int, name: String) {
        // The device path ends in productId % 90 + 10, which is always two digits from 10 to 99.
        // For example, 0x5840 (22592) gives 12 and 12337 gives 17, so the two devices in the Plus
        // test get different paths.
        val device = UsbDevice.Builder("/dev/bus/usb/001/0${productId % 90 + 10}", vendorId, productId, 0xEF, 2, 1,
            "maker", name, "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        // Permission for the device is granted up front.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** Lets the stream and the screen run until the condition holds (at most 10 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // This only runs tasks that are due now and does not advance the looper clock; the
            // sleep below gives the camera threads real time to deliver frames.
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Uses a bare intent that names only the activity; setup() brings it to resumed, and the idle
     * runs its posted start-up work.
     */
    private fun <A : IRThermalNightActivity<*>> open(cls: Class<A>): A {
        val c = Robolectric.buildActivity(cls).setup()
        controller = c
        idle()
        return c.get()
    }

    /**
     * The night recycler view holds the bottom menu's item group and its action buttons.
     */
    private fun menu(activity: IRThermalNightActivity<*>) = activity.commonViews.thermal_recycler_night

    /**
     * Clicks the first-level tab child at the given position; the positions come from
     * MenuSecondView's constants.
     */
    private fun tab(activity: IRThermalNightActivity<*>, position: Int) {
        (activity.commonViews.view_menu_first as MenuFirstTabView).getChildAt(position).performClick()
    }

    /**
     * Matches each menu item's label by prefix and clicks the first match. first() throws if
     * nothing matches, and the cast throws if a child is not a TextView.
     */
    private fun tap(activity: IRThermalNightActivity<*>, text: String) {
        val items = menu(activity).findViewById<LinearLayout>(com.dorritro.menu.R.id.menu_group_container)!!
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick()
    }

    private fun centrePixel(activity: IRThermalNightActivity<*>): Int {
        // The !! throws until the camera view has drawn a frame, so callers wait for one first.
        val bitmap: Bitmap = activity.commonViews.cameraView.bitmap!!
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    private fun openTs01(): IRThermalTS01Activity {
        attach(0x0BDA, 0x5840, "TS001")
        val activity = open(IRThermalTS01Activity::class.java)
        // Requires both a measured centre temperature and a drawn bitmap, because the tests read
        // pixels as well as temperatures.
        waitFor("a frame measured") { !activity.commonViews.temperatureView.centerTemp.isNaN() && activity.commonViews.cameraView.bitmap != null }
        return activity
    }

    @Test
    fun ts01ShowsTheCameraFrameWithItsCentreTemperature() {
        val activity = openTs01()
        // These are the frame's hot middle at 60 °C and its background at 25 °C, each checked
        // within 0.1.
        assertEquals(60f, activity.commonViews.temperatureView.centerTemp, 0.1f)
        assertEquals(25f, activity.commonViews.temperatureView.minTemp, 0.1f)
        // The label is filled in after the measurement, so it is polled rather than read once.
        waitFor("the centre temperature shown") { activity.commonViews.thermal_text.text.toString().startsWith("60.0") }
        val bitmap = activity.commonViews.cameraView.bitmap!!
        // the hot middle and the cool corner are drawn in different colours of the palette
        assertNotEquals(bitmap.getPixel(2, 2), centrePixel(activity))
        assertEquals(View.GONE, activity.commonViews.tv_type_ind.visibility)
    }

    @Test
    fun aPhotoIsSavedToTheGalleryAsAnIrFileThatLoadsBackAndAnAiShotOpensTheAiScreen() {
        // Set before the screen opens, so the saved photo carries the address text that is looked
        // for below.
        SharedManager.setWatermarkBean(WatermarkBean(isOpen = true, address = "WWWWWWWWWWWWWWWWWWWW"))
        val activity = openTs01()
        // In the default photo mode the action button takes a picture.
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        waitFor("the photo saved") { activity.lastPhoto != null }
        val jpg = activity.lastPhoto!!
        assertEquals(FileConfig.lineGalleryDir.absolutePath, jpg.parentFile!!.absolutePath)
        // the watermark's white address at the bottom left of the picture, whose cool parts are dark
        val picture = BitmapFactory.decodeFile(jpg.absolutePath)
        // True when any pixel in the left half of the given rows has a blue channel above 150. The
        // bottom 20 rows must contain one, and the top 20 rows none.
        fun whiteIn(rows: IntRange) = rows.any { y -> (0 until picture.width / 2).any { x -> Color.blue(picture.getPixel(x, y)) > 150 } }
        assertTrue(whiteIn(picture.height - 20 until picture.height))
        assertTrue(!whiteIn(0 until 20))
        // The raw data sits beside the picture under the same name, with ".JPG" swapped for ".ir";
        // the replace is case-sensitive.
        val ir = File(jpg.parentFile, jpg.name.replace(".JPG", ".ir"))
        assertTrue(ir.exists())

        val bytes = ir.readBytes()
        // FrameStruct parses the header, which carries the device name and the palette mode.
        val frame = FrameStruct(bytes)
        assertEquals("TS001", frame.name)
        assertEquals(SaveSettingUtil.pseudoColorMode, frame.pseudo)
        // the raw frame follows the header: image plane, then the temperature plane
        val raw = bytes.copyOfRange(FrameStruct.HEADER_SIZE, bytes.size)
        // 256 × 192 pixels at two bytes each, in two planes: 98,304 bytes of image followed by
        // 98,304 bytes of temperature, 196,608 bytes in all.
        assertEquals(256 * 192 * 4, raw.size)
        // The temperature plane starts at byte 256 × 192 × 2 = 98,304 of the raw data.
        val temp = LibIRTemp(256, 192).apply { setTempData(raw.copyOfRange(256 * 192 * 2, raw.size)) }
        // (128, 96) is the centre of the 256 × 192 frame, and (2, 2) lies in the cool corner.
        assertEquals(60f, temp.getTemperatureOfPoint(Point(128, 96)).maxTemperature, 0.1f)
        assertEquals(25f, temp.getTemperatureOfPoint(Point(2, 2)).maxTemperature, 0.1f)

        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_tv_ai)!!.performClick()
        // With the AI item chosen, the same action button takes a shot for the AI screen.
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        // peek leaves the intent in place; the next line pops it.
        waitFor("the AI screen opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val ai = shadowOf(activity).nextStartedActivity
        assertEquals(AiPhotoActivity::class.java.name, ai.component!!.className)
        val shot = File(ai.getStringExtra("FILE_ABSOLUTE_PATH")!!)
        // The shot is written to the AI image cache, and its path is passed as FILE_ABSOLUTE_PATH.
        assertEquals(FileConfig.aiImageCacheDir.absolutePath, shot.parent)
        assertTrue(shot.exists())
    }

    @Test
    fun theSettingsMenuAndTheColourBarChangeThePicture() {
        val activity = openTs01()
        // the colour bar's editor: a custom palette of 50 to 70 °C colours the 60 °C middle with its middle colour
        activity.commonViews.temperature_iv_input.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The editor is built from the captured request intent, because Robolectric does not
        // launch it.
        val editor = Robolectric.buildActivity(PseudoSetActivity::class.java, request).setup().get()
        editor.findViewById<View>(com.dorritro.pseudo.R.id.clCustom).performClick()
        editor.binding.etMaxTemp.setText("70")
        editor.binding.etMinTemp.setText("50")
        // Reads the picker's colour at index 1 before confirming, so the check below can compare
        // the frame against it.
        val middle = editor.binding.pseudoPickView.getColors()[1]
        editor.findViewById<View>(com.dorritro.pseudo.R.id.tvConfirm).performClick()
        // Robolectric does not route results back, so the editor's result code and intent are
        // handed to the live screen by hand.
        shadowOf(activity).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("a frame in the custom palette") {
            val c = centrePixel(activity)
            // Compares red, green and blue (bits 16, 8 and 0), each within 11. For example,
            // 0x806040 against 0x88603A differs by 8, 0 and 6, so it passes.
            listOf(16, 8, 0).all { Math.abs((c shr it and 0xff) - (middle shr it and 0xff)) < 12 }
        }

        tab(activity, MenuSecondView.POSITION_SETTING)
        // an alarm above 50 °C marks the hot middle red (RGBA bytes, which the host's bitmap may read as BGRA: blue)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_setting_alarm))
        val dialog = ShadowDialog.getLatestDialog()
        // Turns the high alarm on at 50 °C and saves it, which puts the 60 °C middle above the
        // threshold.
        dialog.findViewById<CompoundButton>(com.dorritro.libcom.R.id.switch_alarm_high).isChecked = true
        dialog.findViewById<EditText>(com.dorritro.libcom.R.id.et_alarm_high).setText("50")
        dialog.findViewById<View>(com.dorritro.libcom.R.id.tv_save).performClick()
        waitFor("the alarm marked") { centrePixel(activity) in listOf(Color.RED, Color.BLUE) }
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_setting_mirror))
        // The mirror item toggles the mirror flag on the device command object.
        assertTrue(activity.ircmd!!.isMirror)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_setting_pseudo_bar))
        // The pseudo-bar item hides the colour bar's container.
        assertEquals(View.GONE, activity.commonViews.cl_seek_bar.visibility)
        // 270 -> 180: a landscape picture
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_setting_rotate))
        waitFor("a landscape frame") { activity.commonViews.cameraView.bitmap!!.width == 256 }
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_setting_contrast))
        // The contrast item opens a popup whose content holds the seek bar.
        val seekBar = activity.popupWindow!!.contentView.findViewById<SeekBar>(com.dorritro.module.thermal.ir.R.id.seek_bar)
        seekBar.progress = 40
        // Setting progress in code fires no stop-tracking callback, so the listener is called by
        // hand; the checks below show that this call applies the value.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(40, activity.ircmd!!.propImageContrast)
        // The device receives 40 while the stored setting is 102, which matches 40 × 255 / 100 in
        // integer arithmetic.
        assertEquals(102, SaveSettingUtil.contrastValue)
    }

    @Test
    fun theColourBarsLockUnlocksItAndADragSetsTheLiveRange() {
        val activity = openTs01()
        val bar = activity.commonViews.temperature_seekbar
        // The bar's ends first follow the frame, so the drag starts from a known 25 to 60 °C span.
        waitFor("the bar spanning the frame") { Math.abs(bar.leftValue - 25f) < 0.5f && Math.abs(bar.rightValue - 60f) < 0.5f }
        // The lock tap lets the bar accept the drag below.
        activity.commonViews.temperature_iv_lock.performClick()
        // the lower end dragged half way up (about 42 °C): the 25 °C around the hot middle turns grey
        val t = SystemClock.uptimeMillis()
        // DOWN lands a quarter of the bar's width above its bottom edge, on the lower end. UP at
        // mid-height moves that end there, with no MOVE events in between and one timestamp for
        // both.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height - bar.width / 4f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, 0))
        // Grey means equal red, green and blue. The corner turning grey while the middle does not
        // shows that the range now starts above 25 °C.
        fun isGrey(c: Int) = Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c)
        waitFor("the cool parts grey") { isGrey(activity.commonViews.cameraView.bitmap!!.getPixel(2, 2)) }
        assertFalse(isGrey(centrePixel(activity)))
    }

    @Test
    fun theIrConfigCorrectsTheLiveTemperatures() {
        // Saved before the screen opens, with emissivity 0.8, an ambient of 25 °C and use switched
        // on, so the correction applies from the first frame.
        EnvironRepository.update(false, EnvironConfig(EnvironBean(0, radiation = 0.8f, environment = 25f, use = true)))
        val activity = openTs01()
        // a lower emissivity than the default 0.95 reads the 60 °C middle hotter; the surroundings are at the ambient
        waitFor("the corrected temperature") { activity.commonViews.temperatureView.centerTemp > 62f }
        // The ambient equals the 25 °C background, so the minimum stays at 25 within 0.2.
        assertEquals(25f, activity.commonViews.temperatureView.minTemp, 0.2f)
    }

    @Test
    fun aVideoStopsWhenStorageRunsOut() {
        // Robolectric's external storage is not mounted: no free space
        val activity = openTs01()
        // Switches to video mode; the action button then starts a recording.
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!.performClick()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        // isVideo turns true as soon as the click is handled.
        assertTrue(activity.isVideo)
        waitFor("the recording stopped") { !activity.isVideo }
        // The recording timer's layout is hidden again once recording stops.
        assertEquals(View.GONE, activity.commonViews.pop_time_lay.visibility)
        // The latest dialog holds its context wrapped, and the base of that wrapper is this
        // activity, so the dialog was shown from this screen.
        assertEquals(activity, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }

    @Test
    fun thePseudoColourMenuAppliesAPaletteToTheFrame() {
        val activity = openTs01()
        val before = centrePixel(activity)
        tab(activity, MenuSecondView.POSITION_COLOR)
        // The first palette item sets pseudoColorMode to 1 at once, while the frame catches up
        // later.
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
        // External storage is mounted here, and StatFs reports 1,000,000 blocks total, free and
        // available, so the space check lets the recording run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        val errors = CopyOnWriteArrayList<Throwable>()
        // Errors that RxJava cannot deliver are collected here instead of thrown; the list must
        // stay empty to the end.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val activity = openTs01()
        // Videos already in the gallery folder are noted first, so only a new file counts.
        val before = FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".mp4") }?.toSet() ?: emptySet()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!.performClick()
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        assertTrue(activity.isVideo)
        val gallery = menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_gallery)!!
        // The gallery button is disabled while recording.
        assertFalse(gallery.isEnabled)
        waitFor("a second recorded") { activity.commonViews.pop_time_text.text.isNotEmpty() }
        // Adds another second of real time so the recorder receives frames before it is stopped.
        Thread.sleep(1000)
        // The second press of the action button stops the recording.
        menu(activity).findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        // the recorder's frame ticks go on while its cleanup waits for the main thread
        Thread.sleep(300)
        waitFor("the video written") {
            val videos = FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".mp4") }?.toSet() ?: emptySet()
            (videos - before).any { it.length() > 0 }
        }
        assertEquals(false, activity.isVideo)
        // Stopping also re-enables the gallery button.
        assertTrue(gallery.isEnabled)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun thePlusViewSwitchesItsFusionMode() {
        // Registers both devices named for the Plus screen, each at its own path.
        attach(0x0BDA, 22576, "TC001 Plus IR")
        attach(0x0BDA, 12337, "TC001 Plus visible")
        val activity = open(IRThermalPlusActivity::class.java)
        waitFor("a fused frame") {
            // getCameraViewBitmap throws NullPointerException until a frame exists, so that case
            // counts as not ready; a non-zero pixel at (240, 320) marks the first fused frame.
            try {
                activity.getCameraViewBitmap().getPixel(240, 320) != 0
            } catch (e: NullPointerException) {
                false
            }
        }
        tab(activity, MenuSecondView.POSITION_TWO_LIGHT)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_two_light_ir))
        assertEquals(DualCameraParams.FusionType.IROnly.value, SaveSettingUtil.fusionType)
        // The condition sleeps 100 ms and is always true, so this is one looper pass plus 100 ms
        // of real time before the IR-only pixel is sampled.
        waitFor("an IR-only frame") { Thread.sleep(100); true }
        val ir = activity.getCameraViewBitmap().getPixel(240, 320)
        tap(activity, app.getString(com.dorritro.menu.R.string.menu_two_light_light))
        assertEquals(DualCameraParams.FusionType.VLOnly.value, SaveSettingUtil.fusionType)
        // The visible-light frame has arrived once the same pixel differs from the IR-only one.
        waitFor("a visible-light frame") { activity.getCameraViewBitmap().getPixel(240, 320) != ir }
        val temperatureView = activity.commonViews.temperatureView
        // The temperature overlay follows the fusion type and still holds temperature data in
        // visible-only mode.
        assertEquals(DualCameraParams.FusionType.VLOnly, temperatureView.currentFusionType)
        assertNotNull(temperatureView.temperature)
    }

    @Test
    fun aTC001OpenedForCarDetectionShowsThePartCheckedAndPicksAnother() {
        attach(0x0BDA, 0x5830, "TC001")
        // With IS_CAR_DETECT_ENTER set, the hub starts the live screen during setup. Its intent is
        // captured, and the hub, which is not held in controller, is torn down here.
        val hub = Robolectric.buildActivity(IRMainActivity::class.java,
            android.content.Intent(app, IRMainActivity::class.java).putExtra("IS_CAR_DETECT_ENTER", true)).setup()
        val intent = shadowOf(hub.get()).nextStartedActivity
        hub.pause().stop().destroy()
        // The live screen gets the hub's intent, so it opens in car-detection mode; controller now
        // owns it for close().
        val c = Robolectric.buildActivity(IRThermalTS01Activity::class.java, intent).setup()
        controller = c
        val views = c.get().commonViews
        assertEquals(View.VISIBLE, views.ll_car_detect.visibility)
        views.tv_car_detect.performClick()
        idle()
        // Collects the views in the dialog's window whose text contains "°C"; clicking the parent
        // of the second one picks that part.
        val parts = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.dorritro.lib.core.dialog.CarDetectDialog).window!!.decorView
            .let { v -> ArrayList<View>().also { v.findViewsWithText(it, "°C", View.FIND_VIEWS_WITH_TEXT) } }
        (parts[1].parent as View).performClick()
        assertEquals((parts[1] as TextView).text, views.tv_car_detect.text)
        // The choice is also saved: the stored car-detect info renders to the same label text.
        assertEquals(views.tv_car_detect.text, com.dorritro.lib.core.common.SharedManager.getCarDetectInfo().buildString())
        views.iv_car_detect.performClick()
        // The info icon opens a LongTextDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.dorritro.lib.core.dialog.LongTextDialog)
    }
}
