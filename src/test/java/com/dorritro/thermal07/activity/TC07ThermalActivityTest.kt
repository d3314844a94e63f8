/*
 * Opens TC07ThermalActivity against a camera run by TC007StandIn. Checks that a palette and a
 * contrast chosen in its menus end up in the camera's HTTP settings, and that a reopened screen
 * offers the saved contrast. setUp starts the camera. tearDown destroys the started activities in
 * reverse order, disconnects the WebSocket, stops the camera and empties SPUtils' cache. held
 * reads the camera's state back once idleUntil, pumping the main looper, sees it answer.
 */
package com.dorritro.thermal07.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.standin.wifi.TC007StandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** The TC007's live view (its stand-in on 127.0.0.1): what the user chooses, the camera holds. */
@RunWith(RobolectricTestRunner::class)
class TC07ThermalActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()
    private val camera = TC007StandIn("TC007-SN-9")

    @Before
    fun setUp() {
        camera.start()
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BaseApplication.instance.disconnectWebSocket()
        camera.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Up to 10 000 ms in 10 ms sleeps, idling the main looper each round. The last assertion fails
     * the test on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Without an intent, an explicit one for cls on the application is built. Each controller is
     * kept for tearDown.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** The camera's setting at this API path, as the camera reports it. */
    private fun held(path: String): JsonObject {
        val url = DeviceAddress.url("http://192.168.40.1:63206") + path
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("Data")
    }

    private fun tapText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }

    /**
     * Finds the first SeekBar, depth-first, in the popup window shown most recently.
     */
    private fun pickOnLatestPopup(value: Int) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun seekBar(view: View): SeekBar? = when (view) {
            is SeekBar -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seekBar(view.getChildAt(it)) }
            else -> null
        }
        val bar = seekBar(popup.contentView)!!
        // Setting progress from code does not end a touch. So onStopTrackingTouch is called by
        // hand through the listener the shadow recorded.
        bar.progress = value
        // the finger lets go
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /**
     * Finds the bar the same way pickOnLatestPopup does, so both read the same control.
     */
    private fun latestPopupProgress(): Int {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun seekBar(view: View): SeekBar? = when (view) {
            is SeekBar -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seekBar(view.getChildAt(it)) }
            else -> null
        }
        return seekBar(popup.contentView)!!.progress
    }

    @Test
    fun aPaletteChosenInTheLiveViewIsHeldByTheCamera() {
        val live = start(TC07ThermalActivity::class.java)
        assertFalse(live.isFinishing)
        // the palette tab, then the third palette of the menu
        live.binding.viewMenuFirst.getChildAt(2).performClick()
        tapText(live.binding.thermalRecyclerNight, live.getString(com.dorritro.menu.R.string.menu_color_p4))
        idleUntil { runCatching { held("/v1/thermal/pallete") }.isSuccess }
        // The menu's p4 entry must reach the camera as palleteNo 2, while the screen keeps
        // pseudoColorMode 4.
        assertEquals(2, held("/v1/thermal/pallete").getAsJsonObject("stander").get("palleteNo").asInt)
        assertEquals(4, live.pseudoColorMode)
    }

    @Test
    fun aContrastSavedReadsBackFromTheCameraAndOnTheNextVisit() {
        val live = start(TC07ThermalActivity::class.java)
        // Child 3 of the first menu row holds the settings; contrast opens a popup with a SeekBar.
        live.binding.viewMenuFirst.getChildAt(3).performClick()
        tapText(live.binding.thermalRecyclerNight, live.getString(com.dorritro.menu.R.string.menu_setting_contrast))
        pickOnLatestPopup(70)
        idleUntil { runCatching { held("/v1/thermal/param") }.isSuccess }
        assertEquals(70, held("/v1/thermal/param").get("contrast").asInt)

        // the screen opened again offers the contrast saved
        val again = start(TC07ThermalActivity::class.java)
        again.binding.viewMenuFirst.getChildAt(3).performClick()
        tapText(again.binding.thermalRecyclerNight, again.getString(com.dorritro.menu.R.string.menu_setting_contrast))
        assertEquals(70, latestPopupProgress())
    }
}
