/*
 * Robolectric tests, with native graphics, of the TC002C Duo screens while a USB camera is
 * attached. They cover the live view and its temperatures, palette, mirror and saved settings
 * reaching the camera through JavaInterface, the custom palette editor, the delayed shutter,
 * correction steps 3 and 4, the image picker, and the error shown without a camera. attachDuo
 * registers the device with Robolectric's UsbManager. open records each screen's controller so
 * close can tear them down newest first. waitFor alternates idling the main looper with real
 * sleeps, and a frame counts as shown once the centre pixel differs from a corner pixel.
 */
package com.dorritro.hik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.hik.activity.TC02CDuoCorrect3Activity
import com.dorritro.hik.activity.TC02CDuoCorrect4Activity
import com.dorritro.hik.activity.TC02CDuoImagePickActivity
import com.dorritro.hik.activity.TC02CDuoThermalActivity
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.R as CoreR
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.dorritro.lib.core.view.TitleView
import com.dorritro.menu.MenuFirstTabView
import com.dorritro.menu.MenuSecondView
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.view.HikSurfaceView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.hcusbsdk.Interface.JavaInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.io.File
import java.time.Duration

/**
 * The TC002C Duo screens with the camera attached to the phone's USB: the Hikvision SDK's stand-in
 * streams 25 °C with a 60 °C square in the middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TC02CDuoTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()

    @After
    fun close() {
        // Controllers are torn down newest first; runCatching keeps one failing teardown from
        // skipping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Once the teardown work has run, SPUtils' private SP_UTILS_MAP cache is emptied by
        // reflection so the next test gets fresh instances.
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun attachDuo() {
        // The serial reader returns the same serial as the builder, and the device is added with
        // permission already granted, the true passed to addOrUpdateUsbDevice.
        val device = UsbDevice.Builder("/dev/bus/usb/001/021", 0x2BDF, 0x0102, 0xEF, 2, 1,
            "maker", "TC002C Duo", "1.0", arrayOf<UsbConfiguration>(), "SN2", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN2"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** Lets the stream and the screen run until the condition holds (at most 10 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Wall-clock time bounds the wait; with 50 ms sleeps, 10_000 ms allows about 200 checks,
        // each after idling the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A {
        // setup() creates, starts, resumes and shows the activity; the controller is kept for
        // close.
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(c)
        idle()
        return c.get()
    }

    /**
     * Reads the middle pixel of the scaled bitmap, where the hot square lies.
     */
    private fun centre(view: HikSurfaceView): Int = view.scaleBitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * (2, 2) lies in the cool area, so a centre that differs from it means a frame is drawn.
     */
    private fun corner(view: HikSurfaceView): Int = view.scaleBitmap.getPixel(2, 2)

    /**
     * tvRight is private in TitleView, so reflection reaches it to click the title's right action.
     */
    private fun tapTitleRight(titleView: TitleView) {
        (TitleView::class.java.getDeclaredField("tvRight").apply { isAccessible = true }.get(titleView) as View).performClick()
    }

    /** The live view as the hub's camera entry opens it for the attached Duo. */
    private fun openLiveView(): TC02CDuoThermalActivity {
        attachDuo()
        // openThermal picks the screen for the attached device; the started intent is checked to
        // be the Duo's live view before it is built.
        IRThermalFragment.openThermal(app, false, false)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TC02CDuoThermalActivity::class.java.name, intent.component!!.className)
        val live = open(TC02CDuoThermalActivity::class.java, intent)
        waitFor("a frame") { centre(live.binding.hikSurfaceView) != corner(live.binding.hikSurfaceView) }
        // once the camera is ready the screen sends its saved settings, then hides the log export
        waitFor("the saved settings sent") { live.binding.tvExportLog.visibility == View.GONE }
        return live
    }

    @Test
    fun theLiveViewShowsTheCamerasFrameWithItsTemperatures() {
        val live = openLiveView()
        // tempInfo is filled once the frame is measured; fullResult holds the whole-frame
        // extremes, 60 and 25.
        waitFor("the frame measured") { live.binding.temperatureView.tempInfo != null }
        val full = live.binding.temperatureView.tempInfo!!.fullResult!!
        assertEquals(60f, full.maxTemperature, 0.1f)
        assertEquals(25f, full.minTemperature, 0.1f)

        // in portrait (the default), a point tapped on the picture's hot middle reads 60 °C
        assertEquals(270, live.saveSetBean.rotateAngle)
        // The point tool is chosen from the fence tab before the view is touched.
        tapMenu(live, MenuSecondView.POSITION_FENCE, com.dorritro.menu.R.string.menu_fence_point)
        val view = live.binding.temperatureView
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the view's centre place one point; the centre stays the
        // centre under the 270° rotation.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        waitFor("the point measured") { view.tempInfo!!.pointResults.isNotEmpty() }
        assertEquals(60f, view.tempInfo!!.pointResults[0].maxTemperature, 0.1f)
    }

    /** Taps the menu item of the tab at [position] whose text starts with the string [textRes]. */
    private fun tapMenu(live: TC02CDuoThermalActivity, position: Int, textRes: Int) {
        (live.binding.menuFirstView as MenuFirstTabView).getChildAt(position).performClick()
        // Second-menu items are TextViews in menu_group_container; first throws if no item's text
        // starts with the string.
        val items = live.binding.menuSecondView.findViewById<LinearLayout>(com.dorritro.menu.R.id.menu_group_container)!!
        val text = app.getString(textRes)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick()
    }

    @Test
    fun aPaletteChosenInTheMenuColoursTheFrame() {
        val live = openLiveView()
        tapMenu(live, MenuSecondView.POSITION_COLOR, com.dorritro.menu.R.string.menu_color_p1)
        // Palette p1 is stored as pseudoColorMode 1.
        assertEquals(1, live.saveSetBean.pseudoColorMode)
        // white hot: the 60 °C middle is a grey as bright as the camera's luma for it (204)
        waitFor("a frame in white hot") {
            val c = centre(live.binding.hikSurfaceView)
            // Grey means red equals blue; a tolerance of 2 is allowed around 204.
            Color.red(c) == Color.blue(c) && Math.abs(Color.red(c) - 204) <= 2
        }
    }

    @Test
    fun mirroringInTheMenuIsSentToTheCamera() {
        val live = openLiveView()
        val wasMirror = live.saveSetBean.isOpenMirror
        tapMenu(live, MenuSecondView.POSITION_SETTING, com.dorritro.menu.R.string.menu_setting_mirror)
        assertEquals(!wasMirror, live.saveSetBean.isOpenMirror)
        // The camera gets flip style 2 when mirroring turns on and 0 when it turns off.
        waitFor("the camera's flip style") { JavaInterface.getInstance().flipStyle() == if (wasMirror) 0 else 2 }
    }

    @Test
    fun theSavedSettingsAreSentToTheCameraWhenItIsReady() {
        // Saved before the screen opens, so these are the values it sends once the camera is
        // ready.
        SaveSettingUtil.contrastValue = 255
        SaveSettingUtil.temperatureMode = 0
        openLiveView()
        val camera = JavaInterface.getInstance()
        // contrast 0..255 is sent as 0..100; level 0 is the high range (3), not automatic
        waitFor("the settings sent") { camera.contrast() == 100 && camera.temperatureRange() == Pair(0, 3) }
    }

    @Test
    fun aCustomPaletteMadeInTheEditorIsAppliedAndSaved() {
        val live = openLiveView()
        live.binding.ivPseudoBarInput.performClick()
        // The palette bar's input starts PseudoSetActivity for a result; the editor is built from
        // that same intent.
        val request = shadowOf(live).nextStartedActivityForResult.intent
        val editor = open(PseudoSetActivity::class.java, request)
        editor.findViewById<View>(com.dorritro.pseudo.R.id.clCustom).performClick()
        editor.findViewById<View>(com.dorritro.pseudo.R.id.tvConfirm).performClick()
        // The editor's result code and intent are handed to the live view as if the editor had
        // finished.
        shadowOf(live).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("the palette applied") { live.customPseudoBean.isUseCustomPseudo }
        assertEquals(View.VISIBLE, live.binding.tvTempContent.visibility)
        // The custom palette is also kept in shared preferences.
        assertTrue(CustomPseudoBean.loadFromShared().isUseCustomPseudo)
    }

    /** The camera popup's delay item (off -> 3 s); gives the menu. */
    private fun chooseDelay(live: TC02CDuoThermalActivity): MenuSecondView {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val menu = live.binding.menuSecondView
        menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_more)!!.performClick()
        (shadowOf(app).latestPopupWindow.contentView as LinearLayout).getChildAt(0).performClick()
        assertEquals(3, live.saveSetBean.delayCaptureSecond)
        return menu
    }

    @Test
    fun theShutterWaitsTheDelayChosenThenUnlocksTheMenu() {
        val live = openLiveView()
        val menu = chooseDelay(live)
        // Counts JPG files in the gallery folder; a missing folder counts as 0.
        val photos = { FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".JPG") }?.size ?: 0 }
        val before = photos()
        menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        // the countdown runs; the photo waits for it
        assertTrue(live.binding.timeDownView.isRunning)
        assertEquals(before, photos())
        // Four seconds of main-looper time cover the 3 s countdown; waitFor then polls until the
        // file shows up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor("the photo taken") { photos() > before }
        // menu_tv_video is enabled again once the shot is taken, which shows the menu was
        // unlocked.
        assertTrue(menu.findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!.isEnabled)
    }

    @Test
    fun aDelayedShotCancelledWithTheShutterUnlocksTheMenu() {
        val menu = chooseDelay(openLiveView())
        val shutter = menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!
        shutter.performClick()
        // While the countdown runs the gallery is locked.
        assertFalse(menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_gallery)!!.isEnabled)
        // A second shutter tap cancels the countdown and must unlock both video and gallery.
        shutter.performClick()
        assertTrue(menu.findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!.isEnabled)
        assertTrue(menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_gallery)!!.isEnabled)
    }

    @Test
    fun correctionStep4RunsThePotCorrectionAndCompletes() {
        attachDuo()
        val step3 = open(TC02CDuoCorrect3Activity::class.java)
        // Only a non-zero centre pixel is required here; there is no comparison with a corner.
        waitFor("a frame") { centre(step3.binding.hikSurfaceView) != 0 }
        step3.binding.tvCorrection.performClick()
        val next = shadowOf(step3).nextStartedActivity
        assertEquals(TC02CDuoCorrect4Activity::class.java.name, next.component!!.className)
        // Step 3 finishes itself as it moves to step 4.
        assertTrue(step3.isFinishing)

        val step4 = open(TC02CDuoCorrect4Activity::class.java, next)
        waitFor("a frame on step 4") { centre(step4.binding.hikSurfaceView) != 0 }
        val camera = JavaInterface.getInstance()
        // The shutter count before the run; the correction must raise it.
        val shutters = camera.shutterCount
        // the 2 s wait, then the 60 s countdown (the correction starts after its 10 s preheat)
        repeat(64) {
            // 64 one-second steps cover the 2 s wait and the 60 s countdown with margin; the real
            // sleep gives other threads time each second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(30)
        }
        idle()
        // JavaInterface counts each serial command code sent; these counts pin down the
        // correction's command sequence.
        assertEquals(2, camera.serialCommands[0xF026])
        assertEquals(1, camera.serialCommands[0x2001])
        assertTrue(camera.shutterCount > shutters)

        val dialog = ShadowDialog.getLatestDialog()
        // The completion tip; its success button closes step 4.
        assertEquals(app.getString(R.string.correction_complete), dialog.findViewById<TextView>(CoreR.id.dialog_tip_msg_text).text.toString())
        dialog.findViewById<Button>(CoreR.id.dialog_tip_success_btn).performClick()
        assertTrue(step4.isFinishing)
    }

    @Test
    fun anImageIsPickedFromTheCameraAndOpens() {
        attachDuo()
        val pick = open(TC02CDuoImagePickActivity::class.java)
        val surface = pick.findViewById<HikSurfaceView>(R.id.hik_surface_view)
        waitFor("a frame") { centre(surface) != corner(surface) }
        // After the pick, the image edit view must be visible before the title's right action
        // saves the picture.
        pick.binding.imgPick.performClick()
        idle()
        assertEquals(View.VISIBLE, pick.binding.imageEditView.visibility)
        tapTitleRight(pick.binding.titleView)
        // Saving finishes the picker with RESULT_OK and the file path under RESULT_IMAGE_PATH.
        waitFor("the picture saved") { pick.isFinishing }

        val result = shadowOf(pick).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        val bitmap = BitmapFactory.decodeFile(File(result.getStringExtra(BasePickImgActivity.RESULT_IMAGE_PATH)!!).absolutePath)
        // the hot middle and the cool corner of the camera's picture
        assertNotEquals(Color.red(bitmap.getPixel(2, 2)), Color.red(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
    }

    @Test
    fun withoutTheCameraTheScreenSaysSoAndCloses() {
        // No attachDuo here, so the screen finds no camera.
        val step3 = open(TC02CDuoCorrect3Activity::class.java)
        waitFor("the error tip") {
            // The safe calls allow for no dialog yet, or a dialog without the message view, until
            // the error tip appears.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(CoreR.id.dialog_tip_msg_text)?.text?.toString() ==
                app.getString(R.string.tips_hik_callback_error)
        }
        ShadowDialog.getLatestDialog().findViewById<Button>(CoreR.id.dialog_tip_success_btn).performClick()
        assertTrue(step3.isFinishing)
    }
}
