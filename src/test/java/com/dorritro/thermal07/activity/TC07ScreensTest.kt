/*
 * Drives the TC007 screens through the entry points the app itself uses, against a camera run by
 * TC007StandIn, and checks both the UI and what the camera reports back over HTTP. The entry
 * points are the hub's openThermal call, ARouter routes and the intents one screen starts for the
 * next. setUp starts the camera and makes the shadow Wi-Fi report the camera's hotspot SSID.
 * tearDown destroys the started activities, closes the WebSocket, stops the camera and empties
 * SPUtils' cache. Every wait on the camera goes through idleUntil, which pumps the main looper
 * while network threads answer.
 */
package com.dorritro.thermal07.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.module.thermal.ir.activity.IRCorrectionFourActivity
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.standin.wifi.TC007StandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo

/** The TC007's screens opened as their callers open them, with the camera's stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class TC07ScreensTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by start, in start order, so tearDown can destroy each screen this
     * test opened.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val camera = TC007StandIn("TC007-SN-5")

    @Before
    fun setUp() {
        camera.start()
        // the phone is on the camera's hotspot
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("TC007_3A9F10")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
    }

    @After
    fun tearDown() {
        // Destroys from the last screen started back to the first, before the link and camera go
        // down. Then, below, SPUtils' static SP_UTILS_MAP is emptied by reflection, so the next
        // test builds new SPUtils instances instead of reusing this test's.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BaseApplication.instance.disconnectWebSocket()
        camera.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Polls for up to 10 000 ms, about 1 000 rounds. Each round runs every task due on the main
     * looper, then sleeps 10 ms so OkHttp and WebSocket threads can deliver.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more so a timeout fails here, rather than returning as if the condition
        // held.
        assertTrue(condition())
    }

    /** Starts the activity of [intent] (one the app asked for), checking it is [cls]. */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // Fails unless the app's intent names cls explicitly. An intent with no component throws
        // at the !! instead.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()
    }

    /** What a route opens, as its callers navigate to it. */
    private fun route(path: String): Intent {
        // ARouter starts the activity on the application, where Robolectric records it without
        // running it. nextStartedActivity takes that intent off the queue, so each call returns
        // the next one started.
        ARouter.getInstance().build(path).navigation(app)
        return shadowOf(app).nextStartedActivity
    }

    private fun held(path: String): JsonObject {
        val url = DeviceAddress.url("http://192.168.40.1:63206") + path
        // A blocking GET on the test thread. It throws when the camera does not answer, which is
        // why the waits wrap held in runCatching.
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("Data")
    }

    private fun tapText(root: View, text: String) {
        // Depth-first: a TextView whose text matches exactly wins, otherwise children are searched
        // in index order.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2400)
    }

    @Test
    fun theHubOpensTheLiveViewOfTheCameraConnectedWhosePaletteAndFontTheCameraHolds() {
        // a custom palette is on
        CustomPseudoBean().apply { isUseCustomPseudo = true }.saveToShared(true)
        // the camera's link is open
        WebSocketProxy.getInstance().startWebSocket("TC007_3A9F10")
        // Both waits are needed. connectType shows the app classified the link as TC007, and
        // webSocketCount shows the camera accepted exactly one socket.
        idleUntil { WebSocketProxy.getInstance().connectType == DeviceAllType.TC007 }
        idleUntil { camera.webSocketCount == 1 }
        // the hub's camera page opens the TC007's live view
        IRThermalFragment.openThermal(app, true, false)
        val live = start(TC07ThermalActivity::class.java, shadowOf(app).nextStartedActivity)

        // Child 2 of the first menu row is the palette tab. Picking a built-in palette while the
        // saved custom one is on raises a confirm dialog, whose success button turns the custom
        // palette off.
        live.binding.viewMenuFirst.getChildAt(2).performClick()
        tapText(live.binding.thermalRecyclerNight, live.getString(com.dorritro.menu.R.string.menu_color_p5))
        ShadowDialog.getLatestDialog().findViewById<View>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
        assertFalse(CustomPseudoBean.loadFromShared(true).isUseCustomPseudo)
        // Waits until the camera answers the palette path at all. The menu's p5 entry must then
        // reach it as palleteNo 3.
        idleUntil { runCatching { held("/v1/thermal/pallete") }.isSuccess }
        assertEquals(3, held("/v1/thermal/pallete").getAsJsonObject("stander").get("palleteNo").asInt)

        // the temperature text in red
        live.binding.viewMenuFirst.getChildAt(3).performClick()
        tapText(live.binding.thermalRecyclerNight, live.getString(com.dorritro.menu.R.string.menu_setting_font))
        val font = ShadowDialog.getLatestDialog()
        font.findViewById<View>(com.dorritro.libcom.R.id.view_color3).performClick()
        font.findViewById<View>(com.dorritro.libcom.R.id.tv_save).performClick()
        // The live view keeps the colour with full alpha, 0xFFFF0000. The camera reports the same
        // red as 24-bit RGB, 0xFF0000 = 16711680.
        idleUntil { live.textColor == 0xFFFF0000.toInt() }
        assertEquals(0xFF0000, held("/v1/thermal/font").get("Color").asInt)

        // the camera switched off: the live view closes
        camera.stop()
        // With the camera gone, the live view must finish on its own within idleUntil's 10 s.
        idleUntil { live.isFinishing }
    }

    @Test
    fun theCorrectionRunsOnTheCameraToItsEnd() {
        // Step three's next button must start IRCorrectionFourActivity with IS_TC007 set, and step
        // four's next runs the correction.
        val three = start(TC07Correct3Activity::class.java, route("/tc007/IR07CorrectionThreeActivity"))
        three.binding.tvNext.performClick()
        val four = start(IRCorrectionFourActivity::class.java, shadowOf(three).nextStartedActivity)
        assertTrue(four.intent.getBooleanExtra("IS_TC007", false))
        four.binding.tvNext.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Collects the text of every TextView under a view, depth-first, so the dialog's message
        // is found without its layout ids.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(app.getString(com.dorritro.module.thermal.ir.R.string.correction_complete) in texts(dialog.window!!.decorView))
        tapText(dialog.window!!.decorView, app.getString(com.dorritro.module.thermal.ir.R.string.app_confirm))
        idleUntil { four.isFinishing }
    }

    @Test
    fun theMonitorRecordsWhatTheCameraMeasuresAtThePointChosen() {
        WebSocketProxy.getInstance().startWebSocket("TC007_3A9F10")
        idleUntil { WebSocketProxy.getInstance().connectType == DeviceAllType.TC007 }
        val saved = mutableListOf<MonitorSaveEvent>()
        // EventBus's default posting mode delivers each MonitorSaveEvent on the thread that posts
        // it.
        val subscriber = object {
            @Subscribe
            fun onSave(event: MonitorSaveEvent) {
                saved += event
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val first = start(TC07MonitorCapture1Activity::class.java, route("/tc007/MonitorCapture1"))
            first.binding.motionBtn.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(com.dorritro.lib.ui.R.id.tv_point).performClick()
            dialog.findViewById<View>(com.dorritro.lib.ui.R.id.btn_select_location).performClick()
            // a point in the middle of the picture (the camera's hot square)
            val view = first.binding.geometryView
            // geometryView is laid out by hand at 512×384, so the tap at (256, 192) is its exact
            // centre.
            view.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(384, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 512, 384)
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 256f, 192f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 256f, 192f, 0))
            val database = AppDatabase.getInstance()
            // The distinct thermal_id values, read through the raw SQLite helper. The snapshot
            // taken before the start button lets the new recording be found as a set difference.
            fun recordings(): List<String> = database.openHelper.readableDatabase.query("SELECT DISTINCT thermal_id FROM thermal").use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            }
            val before = recordings()
            first.binding.motionStartBtn.performClick()

            val second = start(TC07MonitorCapture2Activity::class.java, shadowOf(first).nextStartedActivity)
            // Room is read off the main thread, as the app reads it
            fun records(): List<com.dorritro.lib.core.db.entity.ThermalEntity> {
                var result = emptyList<com.dorritro.lib.core.db.entity.ThermalEntity>()
                // Room rejects main-thread queries, so the DAO call runs on a new thread that is
                // joined before returning.
                kotlin.concurrent.thread { result = database.thermalDao().queryByThermalId((recordings() - before.toSet()).first()) }.join()
                return result
            }
            // The size check comes first because && short-circuits. records() then runs only once
            // exactly one new id exists, since its first() throws on none. Two or more rows show
            // repeated readings arrived.
            idleUntil { (recordings() - before.toSet()).size == 1 && records().size >= 2 }
            val records = records()
            assertEquals(setOf("point"), records.map { it.type }.toSet())
            assertEquals(60f, records.first().thermalMax)
            assertFalse(second.binding.tvTime.text.isNullOrEmpty())

            // The count is checked right after finish(), with no idling. So the save event must be
            // posted synchronously while finishing, exactly once.
            second.finish()
            assertEquals(1, saved.size)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
