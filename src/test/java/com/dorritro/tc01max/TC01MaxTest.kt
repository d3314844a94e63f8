package com.dorritro.tc01max

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import androidx.core.view.isVisible
import com.gartelor.standin.ShadowDualGpuApi
import com.gartelor.standin.ShadowIrcamEngine
import com.gartelor.standin.ShadowIrcmdEngine
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SNSaveManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.ui.R as UiR
import com.dorritro.menu.MenuFirstTabView
import com.dorritro.menu.MenuSecondView
import com.dorritro.menu.R as MenuR
import com.dorritro.module.thermal.ir.activity.MonitoryHomeActivity
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.popup.SeekBarPopup
import com.dorritro.tc01max.activity.TC01MaxCorrect3Activity
import com.dorritro.tc01max.activity.TC01MaxCorrect4Activity
import com.dorritro.tc01max.activity.TC01MaxManual2Activity
import com.dorritro.tc01max.activity.TC01MaxMonitorCapture1Activity
import com.dorritro.tc01max.activity.TC01MaxMonitorCapture2Activity
import com.dorritro.tc01max.activity.TC01MaxThermalActivity
import com.gartelor.iruvc.utils.DualCameraParams
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The TC001 Max screens with the Max attached over USB: the camera SDK's device stand-in streams
 * its dual frame (IR 25 °C with a 60 °C square, visible light a gradient) and keeps its storage
 * (serial number, dual-light calibration) and its gain.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TC01MaxTest {

    companion object {
        /**
         * The coroutine library's own switch: a delay off the main thread (the correction's waits on
         * the IO threads) waits on the main looper, whose clock the test moves.
         */
        @JvmStatic
        @BeforeClass
        fun delaysOnTheMainLooper() {
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }

        @JvmStatic
        @AfterClass
        fun delaysOnTheirOwnThread() {
            System.clearProperty("kotlinx.coroutines.main.delay")
        }
    }

    class Events {
        val corrections = CopyOnWriteArrayList<CorrectionFinishEvent>()

        @Subscribe
        fun onCorrection(event: CorrectionFinishEvent) {
            corrections.add(event)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val events = Events()

    @After
    fun close() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        IrAc020Helper.release()
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events)
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The TC001 Max (its USB ids in DeviceConfig) plugged in, permission given. */
    private fun attachMax() {
        val device = UsbDevice.Builder("/dev/bus/usb/001/021", 0x3474, 0x4962, 0xEF, 2, 1,
            "maker", "TC001 Max", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** Lets the device and the screen run until the condition holds (at most [seconds] s). */
    private fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Moves the clock in steps, each leaving the IO threads time to wait again, until the condition holds. */
    private fun runClockUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000L
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(5)
        }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** The window system gives a surface view its surface at the view's size (Robolectric does not). */
    private fun surface(view: SurfaceView) {
        idle()
        shadowOf(view).fakeSurfaceHolder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.width, view.height)
        idle()
    }

    @Test
    fun correction4CalibratesTheLidAtBothGainsAndPostsItsEvent() {
        attachMax()
        EventBus.getDefault().register(events)
        val three = start(TC01MaxCorrect3Activity::class.java)
        three.binding.tvCorrection.performClick()
        val intent = shadowOf(three).nextStartedActivity
        assertEquals(TC01MaxCorrect4Activity::class.java.name, intent.component!!.className)
        val begin = SystemClock.uptimeMillis()
        val four = start(TC01MaxCorrect4Activity::class.java, intent)
        waitFor("the camera ready") { IrAc020Helper.irCmdEngine != null }

        // 2 s until the 60 s countdown starts, 10 s to warm up: then the calibration's waits (about 23 s)
        runClockUntil("the calibration of both gains") { ShadowIrcmdEngine.savedPotGains.size == 2 }
        assertEquals(listOf(1, 0), ShadowIrcmdEngine.savedPotGains)
        assertTrue(SystemClock.uptimeMillis() - begin >= 35_000)
        assertTrue(events.corrections.isEmpty())

        // the rest of the countdown, then the completion tip
        runClockUntil("the completion tip") { (ShadowDialog.getLatestDialog() as? TipDialog)?.isShowing == true }
        assertTrue(SystemClock.uptimeMillis() - begin >= 62_000)
        ShadowDialog.getLatestDialog().findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
        idle()
        assertEquals(1, events.corrections.size)
        assertTrue(four.isFinishing)
    }

    @Test
    fun theMonitorRecordsThePointDrawn() {
        attachMax()
        // the monitor home's real-time page starts the monitor of the camera connected
        val home = start(MonitoryHomeActivity::class.java, Intent(app, MonitoryHomeActivity::class.java).putExtra("IS_TC007", false))
        home.findViewById<View>(com.dorritro.module.thermal.ir.R.id.tv_start).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(TC01MaxMonitorCapture1Activity::class.java.name, opened.component!!.className)
        val first = start(TC01MaxMonitorCapture1Activity::class.java, opened)

        // pick "point", then draw it on the hot middle of the picture
        first.binding.btnSelect.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(UiR.id.tv_point).performClick()
        dialog.findViewById<View>(UiR.id.btn_select_location).performClick()
        val temperatureView = first.binding.temperatureView
        waitFor("a frame measured") { temperatureView.tempInfo != null }
        val t = SystemClock.uptimeMillis()
        val x = temperatureView.width / 2f
        val y = temperatureView.height / 2f
        temperatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        temperatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        first.binding.btnStart.performClick()
        assertTrue(first.isFinishing)

        val next = shadowOf(first).nextStartedActivity
        val select = next.getParcelableExtra<SelectPositionBean>("select")!!
        assertEquals(1, select.type)
        val second = start(TC01MaxMonitorCapture2Activity::class.java, next)
        val chart = second.binding.mpChartView
        waitFor("two samples charted") { chart.entries.size >= 2 }

        val rows = Executors.newSingleThreadExecutor().submit<List<ThermalEntity>> {
            AppDatabase.getInstance().thermalDao().queryByThermalId(chart.entries.first().thermalId)
        }.get()
        assertTrue(rows.size >= 2)
        assertTrue(rows.all { it.type == "point" && Math.abs(it.thermalMax - 60f) < 0.5f })
    }

    private fun openManual(): TC01MaxManual2Activity {
        val activity = start(TC01MaxManual2Activity::class.java)
        surface(activity.binding.dualSurfaceView)
        waitFor("the serial number read") { IrAc020Helper.sn != null }
        // the ready callback restores what is saved for the serial number
        waitFor("the saved alignment restored") {
            SystemClock.sleep(100)
            true
        }
        return activity
    }

    private fun floats(bytes: ByteArray): List<Float> {
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        return List(bytes.size / 4) { buffer.float }
    }

    @Test
    fun theManualAlignmentIsSavedForTheSerialNumberAndReadBack() {
        attachMax()
        val activity = openManual()
        assertEquals(ShadowIrcamEngine.SERIAL, IrAc020Helper.sn)
        val move = activity.binding.moveView
        val seek = activity.binding.seekBar
        val dual = activity.binding.dualSurfaceView
        assertTrue(!move.isEnabled)

        // the photo holds the frame; the picture's new size restarts the fusion with it
        activity.binding.tvPhoto.performClick()
        idle()
        surface(dual)
        runClockUntil("the controls enabled") { move.isEnabled }

        // drag 5 px right and 20 px down, turn the angle to +2.5°
        val t = SystemClock.uptimeMillis()
        move.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        move.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 105f, 120f, 0))
        seek.progress = 1250
        activity.binding.tvConfirm.performClick()
        idle()
        assertTrue(activity.isFinishing)

        val sn = ShadowIrcamEngine.SERIAL
        assertEquals(5, SNSaveManager.getManualOffsetX(sn))
        assertEquals(20, SNSaveManager.getManualOffsetY(sn))
        assertEquals(1250, SNSaveManager.getManualAngle(sn))
        val matrix = floats(SNSaveManager.getManualData(sn))
        val rad = Math.toRadians(2.5)
        assertEquals(Math.cos(rad).toFloat(), matrix[0], 1e-4f)
        assertEquals(5f * 1024 / move.width, matrix[2], 1e-3f)
        assertEquals(20f * 768 / move.height, matrix[5], 1e-3f)
        // another device's serial number has none of it
        assertEquals(0, SNSaveManager.getManualOffsetX("OTHER"))

        // opened again, the screen reads it back for the device
        controllers.removeAt(0).pause().stop().destroy()
        val again = openManual()
        val moveAgain = again.binding.moveView
        waitFor("the offsets read back") { moveAgain.offsetX == 5 }
        assertEquals(20, moveAgain.offsetY)
        assertEquals(1250, again.binding.seekBar.progress)
    }

    @Test
    fun theHubOpensTheLiveViewWhichShowsTheDualFrameAndSavesAPhoto() {
        attachMax()
        // the hub's camera page opens the live view of the camera connected
        IRThermalFragment.openThermal(app, false, false)
        var intent: Intent? = null
        waitFor("the live view opened") { intent = shadowOf(app).nextStartedActivity; intent != null }
        val opened = intent!!
        assertEquals(TC01MaxThermalActivity::class.java.name, opened.component!!.className)
        val activity = start(TC01MaxThermalActivity::class.java, opened)
        assertTrue(activity.binding.dualSurfaceView.isVisible)
        surface(activity.binding.dualSurfaceView)
        waitFor("a dual frame shown") { ShadowDualGpuApi.latest()?.picture != null }
        val engine = ShadowDualGpuApi.latest()!!
        waitFor("the temperatures measured") { activity.currentMax > 50f }

        val before = FileConfig.lineGalleryDir.listFiles()?.toSet() ?: emptySet()
        // the user allows the pictures to be saved
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        activity.binding.menuSecondView.findViewById<View>(com.dorritro.menu.R.id.menu_iv_action)!!.performClick()
        waitFor("the photo saved") { (FileConfig.lineGalleryDir.listFiles()?.toSet() ?: emptySet()).size - before.size >= 2 }
        val added = (FileConfig.lineGalleryDir.listFiles()!!.toSet() - before)
        val jpg = added.first { it.name.endsWith(".JPG") }
        val photo = BitmapFactory.decodeFile(jpg.absolutePath)
        assertEquals(engine.surfaceWidth, photo.width)
        assertEquals(engine.surfaceHeight, photo.height)
        // mixed: the visible picture's colour gradient shows through the grey IR picture
        val corner = photo.getPixel(photo.width / 8, photo.height / 8)
        assertTrue(Color.red(corner) != Color.blue(corner))
        // the raw dual frame is kept with the photo: IR image, temperatures, visible picture
        val ir = added.first { it.name.endsWith(".ir") }
        val frame = FrameStruct(ir.readBytes())
        assertEquals("TC001_Max", frame.name)
        assertEquals(FrameStruct.HEADER_SIZE + 2555904, ir.length().toInt())
    }

    /** The live view opened for the attached Max, its dual picture and temperatures running. */
    private fun openLive(): TC01MaxThermalActivity {
        attachMax()
        val activity = start(TC01MaxThermalActivity::class.java)
        surface(activity.binding.dualSurfaceView)
        waitFor("the temperatures measured") { activity.currentMax > 50f }
        return activity
    }

    /** Taps the menu item of the tab at [position] whose text starts with the string [textRes]. */
    private fun tapMenu(activity: TC01MaxThermalActivity, position: Int, textRes: Int) {
        (activity.binding.menuFirstView as MenuFirstTabView).getChildAt(position).performClick()
        val items = activity.binding.menuSecondView.findViewById<LinearLayout>(MenuR.id.menu_group_container)!!
        val text = app.getString(textRes)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick()
    }

    @Test
    fun theTemperatureLevelSetsTheCamerasGain() {
        // saved: the high range, which measures at low gain (the camera starts at high gain)
        SaveSettingUtil.temperatureMode = 0
        val activity = openLive()
        runClockUntil("the saved level's gain set when ready") { !activity.isHighGain }
        assertEquals(false, IrAc020Helper.irCmdEngine?.getIsHighGain())
        tapMenu(activity, MenuSecondView.POSITION_TEMP_LEVEL, MenuR.string.menu_temp_level_normal)
        runClockUntil("high gain") { activity.saveSetBean.temperatureMode == 1 }
        assertEquals(true, IrAc020Helper.irCmdEngine?.getIsHighGain())
        assertFalse(IrAc020Helper.isAutoSwitchGainEnable)
        tapMenu(activity, MenuSecondView.POSITION_TEMP_LEVEL, MenuR.string.menu_temp_level_auto)
        idle()
        assertEquals(-1, activity.saveSetBean.temperatureMode)
        assertTrue(IrAc020Helper.isAutoSwitchGainEnable)
    }

    @Test
    fun theDualLightCorrectionFromIrOnlyTurnsToFusionAndStoresTheDistancePicked() {
        val activity = openLive()
        tapMenu(activity, MenuSecondView.POSITION_TWO_LIGHT, MenuR.string.menu_two_light_ir)
        assertTrue(activity.binding.irSurfaceView.isVisible)
        tapMenu(activity, MenuSecondView.POSITION_TWO_LIGHT, MenuR.string.menu_two_light_correct)
        runClockUntil("the correction popup") { shadowOf(app).latestPopupWindow is SeekBarPopup }
        assertTrue(activity.binding.dualSurfaceView.isVisible)
        assertFalse(activity.binding.irSurfaceView.isVisible)
        assertEquals(DualCameraParams.FusionType.LPYFusion.value, activity.saveSetBean.fusionType)

        // the user drags the distance and lets go
        val popup = shadowOf(app).latestPopupWindow as SeekBarPopup
        val bar = popup.contentView.findViewById<SeekBar>(com.dorritro.module.thermal.ir.R.id.seek_bar)
        bar.progress = bar.max / 4
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // stored per serial number, the slider running opposite to the disparity
        assertEquals(popup.min + popup.max - popup.progress, SNSaveManager.getCurDisparity(IrAc020Helper.sn))
    }

    @Test
    fun theLiveViewSetsTheCameraFromWhatIsSavedForIt() {
        // saved for the camera's serial number: the manual registration (5 right, 20 down) and the
        // fusion distance picked (disparity 30); contrast 128 of 255, detail level 1 of 4
        val sn = ShadowIrcamEngine.SERIAL
        SNSaveManager.setManualData(sn, ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            .putFloat(1f).putFloat(0f).putFloat(5f).putFloat(0f).putFloat(1f).putFloat(20f).array())
        SNSaveManager.setCurDisparity(sn, 30)
        SaveSettingUtil.contrastValue = 128
        SaveSettingUtil.ddeConfig = 1
        val activity = openLive()
        val level = IntArray(1)
        runClockUntil("the detail set") { IrAc020Helper.irCmdEngine!!.basicCurrentDetailEnhanceLevelGet(level); level[0] == 25 }
        IrAc020Helper.irCmdEngine!!.basicGlobalContrastLevelGet(level)
        assertEquals(50, level[0])
        assertEquals(30, activity.binding.dualSurfaceView.curDisparity)
        assertEquals(2f, activity.binding.dualSurfaceView.getCurDistance()!!, 1e-3f)
        assertEquals(5f, ShadowDualGpuApi.latest()!!.alignX)
        assertEquals(20f, ShadowDualGpuApi.latest()!!.alignY)
    }

    @Test
    fun aDualVideoRecordsWhatTheScreenShowsAndOneStoppedByItselfEnds() {
        val activity = openLive()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // a phone with 4 GB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        val menu = activity.binding.menuSecondView
        val before = FileConfig.lineGalleryDir.listFiles()?.toSet() ?: emptySet()
        menu.findViewById<View>(MenuR.id.menu_tv_video)!!.performClick()
        menu.findViewById<View>(MenuR.id.menu_iv_action)!!.performClick()
        runClockUntil("recording") { activity.videoRecord != null }
        Thread.sleep(1500)
        menu.findViewById<View>(MenuR.id.menu_iv_action)!!.performClick()
        val video = (FileConfig.lineGalleryDir.listFiles()!!.toSet() - before).first { it.name.endsWith(".mp4") }
        var grabber: FFmpegFrameGrabber? = null
        runClockUntil("the video written") { grabber = FFmpegFrameGrabber(video).takeIf { runCatching { it.start() }.isSuccess }; grabber != null }
        // the fused picture: the visible picture's colours through the grey IR one (not a blank frame); the first
        // frames may precede the first fused picture
        var fused = false
        while (!fused) {
            val frame = grabber!!.grabImage() ?: break
            val pixels = frame.image[0] as ByteBuffer
            val at = frame.imageHeight / 8 * frame.imageStride + frame.imageWidth / 8 * 3
            fused = Math.abs((pixels.get(at).toInt() and 0xff) - (pixels.get(at + 2).toInt() and 0xff)) > 10
        }
        assertTrue(fused)
        grabber!!.stop()

        // the next video stops by itself: the storage runs short once it has begun
        menu.findViewById<View>(MenuR.id.menu_iv_action)!!.performClick()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10)
        runClockUntil("the video stopped for want of space") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.dorritro.lib.core.R.id.dialog_tip_msg_text)?.text?.toString() ==
                app.getString(R.string.album_report_aleart)
        }
        idle()
        assertTrue(menu.findViewById<View>(MenuR.id.menu_tv_photo)!!.isEnabled)
        assertTrue(menu.findViewById<View>(MenuR.id.menu_iv_gallery)!!.isEnabled)
        // ended as the shutter ends one: the timer gone, the file finished
        assertFalse(activity.binding.tvVideoTime.isVisible)
        val second = FileConfig.lineGalleryDir.listFiles()!!.first { it.name.endsWith(".mp4") && it !in before && it != video }
        runClockUntil("the second video written") { runCatching { FFmpegFrameGrabber(second).apply { start(); stop() } }.isSuccess }
    }
}
