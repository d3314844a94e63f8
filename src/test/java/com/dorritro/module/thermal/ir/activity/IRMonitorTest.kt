/*
 * Robolectric tests of the temperature-monitor screens, covering three flows. The first registers
 * a USB camera and goes from the monitor home to the real-time page. It picks a point at the hot
 * middle and starts a run, then checks that the chart's samples match, in order, the records
 * stored under the chart's thermal id. The second seeds three records, finds them in the home's
 * history tab and exports them from the log chart. The third checks that recreating the activity
 * keeps a single camera fragment. waitFor lets worker threads run in real time while the main
 * looper's clock advances, and close() tears down every opened controller.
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
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.ui.R as UiR
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.fragment.IRMonitorThermalFragment
import com.dorritro.module.thermal.ir.view.ChartMonitorView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors

/**
 * A temperature monitor run with the USB camera attached (its stand-in streams 25 °C with a 60 °C
 * square in the middle), from the monitor home as the hub's assistant page opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IRMonitorTest {

    /**
     * The test application, used for system services and for building intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of every activity the test opened, in opening order, so close() can destroy them
     * newest first.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun close() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Runs work posted while the activities were being destroyed, before the preferences cache
        // is dropped.
        idle()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The budget is 15 s of wall-clock time, because the frames and the database work run on
        // real threads.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper's clock by 100 ms and runs whatever falls due, so
            // delayed posts fire. The sleep then gives the worker threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Starts the activity through setup(), records its controller for close(), and drains the
     * looper so its posted start-up work has run.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers += c
        idle()
        return c.get()
    }

    private fun tapAt(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Dispatched straight to the view, so the view's own touch handling sees a 50 ms press and
        // release at one point, with no move in between.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aMonitorRunStoresItsRecordsAndTheChartShowsThem() {
        val device = UsbDevice.Builder("/dev/bus/usb/001/020", 0x0BDA, 0x5840, 0xEF, 2, 1,
            "maker", "TS001", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)

        // the assistant page's monitor entry, then start on the real-time page
        val home = open(MonitoryHomeActivity::class.java, Intent(app, MonitoryHomeActivity::class.java).putExtra("IS_TC007", false))
        home.findViewById<View>(R.id.tv_start).performClick()
        val first = open(IRMonitorActivity::class.java, shadowOf(home).nextStartedActivity)

        // pick "point", then tap the hot middle of the picture
        first.binding.motionBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Chooses the point type in the dialog and confirms it; the tap below is then taken as the
        // point's location, as the selectIndex check shows.
        dialog.findViewById<View>(UiR.id.tv_point).performClick()
        dialog.findViewById<View>(UiR.id.btn_select_location).performClick()
        val temperatureView = first.findViewById<com.infisense.usbir.view.TemperatureView>(R.id.temperatureView)
        // A non-NaN centre temperature shows that a frame has been measured before the tap.
        waitFor("a frame measured") { !temperatureView.centerTemp.isNaN() }
        tapAt(temperatureView, temperatureView.width / 2f, temperatureView.height / 2f)
        assertEquals(1, first.selectIndex!!.type)
        // Starting finishes this page and starts the chart screen, passing the selection on under
        // the "select" key.
        first.binding.motionStartBtn.performClick()
        assertTrue(first.isFinishing)

        val next = shadowOf(first).nextStartedActivity
        assertEquals(1, next.getParcelableExtra<SelectPositionBean>("select")!!.type)
        val chart = open(IRMonitorChartActivity::class.java, next)
        val chartView = chart.findViewById<ChartMonitorView>(R.id.mp_chart_view)
        // Waits until at least three samples are on the chart before the database is read.
        waitFor("three samples drawn") { chartView.entries.size >= 3 }

        // Runs the query on a one-off worker thread; get() blocks until its list comes back.
        val rows = Executors.newSingleThreadExecutor().submit<List<com.dorritro.lib.core.db.entity.ThermalEntity>> {
            AppDatabase.getInstance().thermalDao().queryByThermalId(chart.thermalId)
        }.get()
        // Sampling can continue after the chart is read, so the table may hold more rows than the
        // chart shows. Its first rows must carry the chart's create times in the same order.
        assertTrue(rows.size >= chartView.entries.size)
        assertEquals(chartView.entries.map { it.createTime }, rows.take(chartView.entries.size).map { it.createTime })
        // Every stored row must record the point type and a maximum within 0.5 of the 60 °C
        // middle.
        assertTrue(rows.all { it.type == "point" && Math.abs(it.thermalMax - 60f) < 0.5f })
    }

    @Test
    fun theHistoryListsARecordingAndItsChartExportsIt() {
        // Seeds three records of one run: maxima 30, 31 and 32, all with start time 1,000,000 ms,
        // and create times 1,000,000, 1,001,000 and 1,002,000 ms.
        val rows = (0..2).map { i ->
            com.dorritro.lib.core.db.entity.ThermalEntity().apply {
                userId = com.dorritro.lib.core.common.SharedManager.getUserId()
                thermalId = "history-test"
                thermalMax = 30f + i
                thermalMin = 20f
                type = "line"
                startTime = 1_000_000L
                createTime = 1_000_000L + i * 1000
            }
        }
        // Inserted on a worker thread; get() waits for all three inserts before the home screen
        // opens.
        Executors.newSingleThreadExecutor().submit { rows.forEach { AppDatabase.getInstance().thermalDao().insert(it) } }.get()

        val home = open(MonitoryHomeActivity::class.java, Intent(app, MonitoryHomeActivity::class.java).putExtra("IS_TC007", false))
        // Tab 1 is the history list.
        home.binding.tabLayout.getTabAt(1)!!.select()
        // The safe calls cover a list that is not yet in the view tree or has no adapter; the wait
        // ends once the list has at least one item.
        waitFor("the recording listed") { (home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Finds the row whose time label shows the seeded start time as HH:mm:ss in the default
        // time zone; first() throws if no row matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_time).text == java.text.SimpleDateFormat("HH:mm:ss").format(java.util.Date(1_000_000L)) }
        row.findViewById<View>(R.id.view_content_bg).performClick()

        val log = open(IRLogMPChartActivity::class.java, shadowOf(home).nextStartedActivity)
        // Exactly three entries, one for each seeded record.
        waitFor("the samples drawn") { log.binding.logChartTimeChart.entries.size == 3 }
        log.binding.btnEx.performClick()
        // The save-path label is filled in once the export has written its file.
        waitFor("the file written") { log.binding.tvSavePath.text.isNotEmpty() }
        // a header and one line per sample
        assertEquals(4, java.io.File(log.binding.tvSavePath.text.toString()).readLines().size)
    }

    @Test
    fun aRecreatedMonitorKeepsOneCameraFragment() {
        // Opened with a bare intent and no USB device; recreate() destroys the activity and builds
        // a new one from its saved state.
        val c = Robolectric.buildActivity(IRMonitorActivity::class.java, Intent(app, IRMonitorActivity::class.java)).setup()
        controllers += c
        c.recreate()
        idle()
        // The restored fragment manager brings the camera fragment back by itself, so creation
        // must not add a second one on top of it.
        assertEquals(1, c.get().supportFragmentManager.fragments.count { it is IRMonitorThermalFragment })
    }
}
