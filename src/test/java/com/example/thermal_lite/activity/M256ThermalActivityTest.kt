/*
 * Opens the lite camera's screens with native graphics: the live view, the correction steps and
 * the monitor. Before each one, attachLiteCamera adds an M256 USB device to the shadow UsbManager.
 * The tests then wait for frames through the CameraPreviewManager singleton and check the colour
 * bar, the bitmap, the saved files and the database rows. The expected values rest on frames
 * ranging from about 25 °C to 60 °C, with the hot part in the middle. There are two wait helpers:
 * waitFor only runs tasks that are already due, while waitOnClock also advances the looper clock
 * so that delayed tasks fire. close tears down the live view and clears SPUtils' cached instances,
 * so the next test reads its preferences afresh.
 */
package com.example.thermal_lite.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.example.thermal_lite.camera.DeviceIrcmdControlManager
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.example.thermal_lite.camera.CameraPreviewManager
import android.widget.Button
import com.dorritro.module.thermal.ir.activity.IRCorrectionTwoActivity
import com.example.thermal_lite.R
import com.dorritro.module.thermal.ir.activity.MonitoryHomeActivity
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.dorritro.lib.core.R as CoreR
import com.dorritro.module.thermal.ir.R as ModuleR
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
import java.io.File
import kotlin.concurrent.thread

/**
 * The M256 (TC001 Lite) live view as the hub's camera entry opens it with the lite camera attached:
 * the camera SDK's device stand-in streams 256x192 frames, and a photo lands in the gallery with its
 * IR frame.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class M256ThermalActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the tests that open the live view, so close can tear it down; tests that open
     * other screens destroy those screens themselves.
     */
    private var controller: ActivityController<M256ThermalActivity>? = null

    @After
    fun close() {
        // The safe calls skip teardown when no live view was opened. The idle on the next line
        // runs whatever destroy posted before the SPUtils cache is cleared.
        controller?.pause()?.stop()?.destroy()
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 15 s of wall time. idle runs only tasks that are already due without moving
     * the looper clock, so work posted with a delay needs waitOnClock instead.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun attachLiteCamera() {
        // The device carries the product name M256 and serial SN1. The serial reader answers SN1
        // for any package, and the device is added with permission already granted.
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x3474, 0x4321, 0xEF, 2, 1,
            "maker", "M256", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun theHubOpensTheLiteViewWhichShowsFramesAndSavesAPhoto() {
        attachLiteCamera()
        // With the lite camera attached, the hub's entry starts M256ThermalActivity; the test
        // checks the recorded intent and builds the activity from it.
        IRThermalFragment.openThermal(app, false, false)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(M256ThermalActivity::class.java.name, intent.component!!.className)

        val c = Robolectric.buildActivity(M256ThermalActivity::class.java, intent).setup()
        controller = c
        val activity = c.get()
        // 256 × 192 pixels at 4 bytes each is 196,608 bytes, the size of one complete IR and
        // temperature frame.
        waitFor("a frame from the camera") { CameraPreviewManager.getInstance().frameIrAndTempData.size == 256 * 192 * 4 }
        // the frame's range reaches the colour bar, and the picture shows the hot middle
        waitFor("the frame measured") { activity.binding.temperatureSeekbar.rightValue > 59.5f }
        assertEquals(60f, activity.binding.temperatureSeekbar.rightValue, 0.5f)
        assertEquals(25f, activity.binding.temperatureSeekbar.leftValue, 0.5f)
        val picture = CameraPreviewManager.getInstance().scaledBitmap()
        // A corner pixel and the centre pixel differ, which shows the hot middle is coloured
        // differently from the cooler edge.
        assertNotEquals(picture.getPixel(2, 2), picture.getPixel(picture.width / 2, picture.height / 2))

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The gallery's existing files are recorded first, so only a JPG created by this shot is
        // counted.
        val before = FileConfig.lineGalleryDir.listFiles()?.toSet() ?: emptySet()
        activity.binding.thermalRecyclerNight.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        var jpg: File? = null
        waitFor("the photo saved") {
            // The photo counts as saved only once its .ir file, with the same base name, exists
            // too.
            jpg = FileConfig.lineGalleryDir.listFiles { f -> f.name.endsWith(".JPG") && f !in before }?.firstOrNull()
            jpg != null && File(jpg!!.parentFile, jpg!!.name.replace(".JPG", ".ir")).exists()
        }
        val ir = File(jpg!!.parentFile, jpg!!.name.replace(".JPG", ".ir"))
        val bytes = ir.readBytes()
        // The .ir file is a FrameStruct header followed by exactly one 196,608-byte frame.
        assertEquals(256 * 192 * 4, bytes.size - FrameStruct.HEADER_SIZE)
        assertTrue(FrameStruct(bytes).name.isNotEmpty())
    }

    @Test
    fun theCorrectionOfTheLiteCameraRunsToItsEnd() {
        attachLiteCamera()
        // The correction starts at IRCorrectionTwoActivity; its next button opens
        // M256Correct3Activity for the lite camera.
        val two = Robolectric.buildActivity(IRCorrectionTwoActivity::class.java).setup().get()
        two.findViewById<View>(ModuleR.id.tv_next).performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(M256Correct3Activity::class.java.name, intent.component!!.className)

        val threeController = Robolectric.buildActivity(M256Correct3Activity::class.java, intent).setup()
        val three = threeController.get()
        three.findViewById<View>(R.id.tv_correction).performClick()
        // Advancing the clock by 6 s lets the correction's delayed steps run until the result
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirming the dialog finishes both correction pages. Page three is destroyed here
        // because close only handles the live view.
        dialog.findViewById<Button>(CoreR.id.dialog_tip_success_btn).performClick()
        idle()
        assertTrue(three.isFinishing)
        assertTrue(two.isFinishing)
        threeController.pause().stop().destroy()
        idle()
    }

    /** Waits as the app's own timers run: the looper's clock moves on with real time. */
    private fun waitOnClock(what: String, condition: () -> Boolean) {
        // Each pass moves the looper clock 50 ms and then sleeps 50 ms, so the app's delayed tasks
        // keep pace with real time.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theMonitorRecordsAPointOverTime() {
        attachLiteCamera()
        val home = Robolectric.buildActivity(MonitoryHomeActivity::class.java,
            Intent(app, MonitoryHomeActivity::class.java).putExtra("IS_TC007", false)).setup().get()
        idle()
        home.findViewById<View>(ModuleR.id.tv_start).performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The home page's start button opens M256MonitorCapture1Activity when it is opened with
        // IS_TC007 false.
        assertEquals(M256MonitorCapture1Activity::class.java.name, intent.component!!.className)
        val monitorController = Robolectric.buildActivity(M256MonitorCapture1Activity::class.java, intent).setup()
        val monitor = monitorController.get()
        waitOnClock("the first frame") { monitor.m256ThermalFragment.frameReady }

        // pick "point", then tap the middle of the picture (the camera's hot square)
        monitor.binding.motionBtn.performClick()
        // The motion button's dialog picks the point mode and confirms it; the touch below then
        // places the point.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(com.dorritro.lib.ui.R.id.tv_point).performClick()
        dialog.findViewById<View>(com.dorritro.lib.ui.R.id.btn_select_location).performClick()
        val view = monitor.m256ThermalFragment.getTemperatureView()
        val t = SystemClock.uptimeMillis()
        // A down event at the centre, then an up event 50 ms later at the same spot, counts as a
        // tap on the hot square.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        waitOnClock("the point selected") { monitor.selectIndex?.type == 1 }
        monitor.binding.motionStartBtn.performClick()

        val chart = monitor.binding.mpChartView
        // Recording has begun once the chart holds at least two samples, each carrying the
        // thermalId of its record.
        waitOnClock("two samples drawn") { chart.entries.size >= 2 }
        var rows = emptyList<ThermalEntity>()
        // The query runs on a separate thread and join waits for it, so the main thread does no
        // database work.
        thread { rows = AppDatabase.getInstance().thermalDao().queryByThermalId(chart.entries.first().thermalId) }.join()
        assertTrue(rows.size >= 2)
        // Every row is a point reading of about 60 °C, the middle's temperature, and the second
        // row was created after the first.
        assertTrue(rows.all { it.type == "point" && Math.abs(it.thermalMax - 60f) < 0.5f })
        assertTrue(rows[1].createTime > rows[0].createTime)
        // the mark shown while recording is the point picked, fixed
        assertEquals(monitor.selectIndex!!.startPosition, view.point)
        // While recording, the temperature view is disabled so the point cannot move.
        assertFalse(view.isEnabled)
        monitorController.pause().stop().destroy()
        idle()
    }

    /**
     * Stores the controller so close tears the live view down after the test.
     */
    private fun openLiteView(): M256ThermalActivity {
        attachLiteCamera()
        IRThermalFragment.openThermal(app, false, false)
        val c = Robolectric.buildActivity(M256ThermalActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        controller = c
        return c.get()
    }

    @Test
    fun onceTheCameraIsReadyTheSavedRangeAndTheTauTablesApplyAndTheViewFollowsThePhone() {
        SaveSettingUtil.temperatureMode = 0 // high range: the camera's low gain
        // Auto-rotate is switched on and an accelerometer added before the view opens, so the view
        // finds a sensor to follow.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(accelerometer)
        val activity = openLiteView()

        waitOnClock("the tau tables") { BaseApplication.instance.tau_data_H != null && BaseApplication.instance.tau_data_L != null }
        // Seeded with -1 so a check made before the engine exists, when the call is skipped, can
        // never pass; only a gain of 0 read from the camera counts.
        val gain = intArrayOf(-1)
        waitOnClock("the saved gain sent") {
            DeviceIrcmdControlManager.getInstance().ircmdEngine?.basicGainGet(gain)
            gain[0] == 0
        }

        // the phone turned upside down
        (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager).let {
            // Gravity along negative y is the phone upside down: the activity asks for reverse
            // portrait and saves a rotateAngle of 90.
            shadowOf(it).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, -9.8f, 0f)).build())
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.requestedOrientation)
        assertEquals(90, activity.saveSetBean.rotateAngle)
    }

    @Test
    fun afterTheLockIsTappedADragOfTheLowEndSetsTheLiveLowerLimit() {
        val activity = openLiteView()
        val bar = activity.binding.temperatureSeekbar
        // Waits until the bar spans the frame's range, 25 °C to 60 °C, before any touch.
        waitOnClock("the bar spanning the frame") { Math.abs(bar.leftValue - 25f) < 0.5f && Math.abs(bar.rightValue - 60f) < 0.5f }
        activity.binding.temperatureIvLock.performClick()
        val t = SystemClock.uptimeMillis()
        // The drag starts a quarter of the bar's width above its bottom, on the low thumb, and
        // ends at mid-height. That moves the lower end to between 35 °C and 50 °C, while the upper
        // limit stays at Float.MAX_VALUE.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height - bar.width / 4f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, 0))
        val low = bar.leftValue
        assertTrue(low in 35f..50f)
        assertEquals(low, activity.limitTempMin, 0.01f)
        assertEquals(Float.MAX_VALUE, activity.limitTempMax)
        // the 25 °C around the hot middle turns grey, the middle keeps its colour, and later frames keep the thumb
        fun isGrey(c: Int) = android.graphics.Color.red(c) == android.graphics.Color.green(c) && android.graphics.Color.green(c) == android.graphics.Color.blue(c)
        // The corner is at about 25 °C, below the new lower limit, so its pixel turns grey (equal
        // red, green and blue).
        waitOnClock("the cool parts grey") { isGrey(CameraPreviewManager.getInstance().scaledBitmap().getPixel(2, 2)) }
        val picture = CameraPreviewManager.getInstance().scaledBitmap()
        assertFalse(isGrey(picture.getPixel(picture.width / 2, picture.height / 2)))
        // After the later frames, the lower end still holds the dragged value.
        assertEquals(low, bar.leftValue, 0.01f)
    }

    @Test
    fun aWhiteCustomPaletteColoursThePictureWhite() {
        openLiteView()
        waitOnClock("a frame from the camera") { CameraPreviewManager.getInstance().frameIrAndTempData.size == 256 * 192 * 4 }
        // A palette of two whites makes the cooler corner pixel white once a new frame is drawn.
        CameraPreviewManager.getInstance().setColorList(intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.WHITE), null, false, 100f, 0f)
        waitOnClock("the cool parts white") { CameraPreviewManager.getInstance().scaledBitmap().getPixel(2, 2) == android.graphics.Color.WHITE }
    }

    @Test
    fun aBuiltInPaletteReplacesTheCustomOneAndAfterADelayedShotTheMenuIsFree() {
        // The custom palette is saved as in use and a 3 s shot delay is set before the view opens,
        // so the view starts with both.
        CustomPseudoBean().apply { isUseCustomPseudo = true }.saveToShared()
        SaveSettingUtil.delayCaptureSecond = 3
        val activity = openLiteView()
        val menu = activity.binding.thermalRecyclerNight

        // The third entry of the first menu shows the palette menu. find searches the view tree
        // depth first for a TextView whose text matches exactly.
        activity.binding.viewMenuFirst.getChildAt(2).performClick()
        fun find(view: View, text: String): View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
        find(menu, activity.getString(com.dorritro.menu.R.string.menu_color_p5))!!.performClick()
        // Confirming the switch turns the custom palette off and selects built-in mode 5.
        ShadowDialog.getLatestDialog().findViewById<Button>(CoreR.id.dialog_tip_success_btn).performClick()
        assertFalse(CustomPseudoBean.loadFromShared().isUseCustomPseudo)
        assertEquals(5, activity.pseudoColorMode)

        // The first entry brings back the capture menu. The delayed shot disables video during the
        // countdown, and waitOnClock moves the clock past the 3 s delay.
        activity.binding.viewMenuFirst.getChildAt(0).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val video = menu.findViewById<View>(com.dorritro.menu.R.id.menu_tv_video)!!
        menu.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        assertFalse(video.isEnabled)
        waitOnClock("the countdown over") { video.isEnabled }
    }
}
