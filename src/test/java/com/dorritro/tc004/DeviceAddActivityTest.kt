/*
 * End-to-end Robolectric test of pairing a TS004 over Wi-Fi. The path runs from MainActivity's add
 * button through DeviceTypeActivity and DeviceAddActivity (with is_ts004) to Connect and
 * TS04ThermalActivity. It then checks the main screen's device row, the targets of MoreActivity's
 * rows, that TS04TisrActivity reads its switch from the device and writes it back, and that the
 * row turns offline once the websocket closes. setUp starts the local monocular server and reports
 * a Wi-Fi SSID through the WifiManager shadow. Every started controller is recorded so tearDown
 * can destroy them before disconnecting the websocket and stopping the server.
 */
package com.dorritro.tc004

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.standin.wifi.TS004StandIn
import com.dorritro.tc001.DeviceTypeActivity
import com.dorritro.tc001.MainActivity
import com.dorritro.tc004.activity.DeviceAddActivity
import com.dorritro.tc004.activity.TS04ThermalActivity
import com.dorritro.module.user.R as UR
import com.dorritro.module.user.activity.MoreActivity
import com.dorritro.tc001.FirmwareActivity
import com.dorritro.thermal.ts004.activity.TS04AutoSaveActivity
import com.dorritro.thermal.ts004.activity.TS04StorageSpaceActivity
import com.dorritro.thermal.ts004.activity.TS04TisrActivity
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
import org.robolectric.shadows.ShadowWifiInfo

/** Pairing a TS004 monocular on Wi-Fi (its stand-in on 127.0.0.1) from the device type choice. */
@RunWith(RobolectricTestRunner::class)
class DeviceAddActivityTest {

    /**
     * Filled by start and by the main screen's build, then read in tearDown.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val monocular = TS004StandIn("V1.02.003", "TS04-SN-7")

    @Before
    fun setUp() {
        monocular.start()
        val app = RuntimeEnvironment.getApplication()
        // the phone is on the monocular's hotspot
        val wifiInfo = ShadowWifiInfo.newInstance()
        // DeviceAddActivity is expected to list this one network, which is why the test waits for
        // exactly one item.
        shadowOf(wifiInfo).setSSID("TS004_5C2E01")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
    }

    @After
    fun tearDown() {
        // Reversed order tears down later screens before the ones that opened them, walking each
        // back through pause, stop and destroy.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // The websocket is closed before the server it talks to is stopped.
        BaseApplication.instance.disconnectWebSocket()
        monocular.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Unlike a failing loop, this waits up to 10 s, then asserts the condition once more, so a
     * timeout appears as an assertion failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> {
        // Checks the intent names the expected class before building, so a wrong destination fails
        // here.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers += it }
    }

    /**
     * An exact 1080x2400 measure and layout makes the RecyclerView create its rows; without it
     * getChildAt has nothing to return.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
    }

    @Test
    fun addingATS004OpensItsLiveViewAndItsTisrSwitchReadsBackFromTheDevice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // Runs work posted during start-up before the add button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(com.dorritro.tc001.R.id.iv_add_therm_cam).performClick()
        val types = start(DeviceTypeActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val typeList = types.findViewById<RecyclerView>(com.dorritro.tc001.R.id.recycler_view)
        layOut(typeList)
        // the TS004
        typeList.getChildAt(1).findViewById<View>(com.dorritro.tc001.R.id.view_bg_item1).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        idleUntil { shadowOf(types).peekNextStartedActivity() != null }
        val intent = shadowOf(types).nextStartedActivity
        assertTrue(intent.getBooleanExtra("is_ts004", false))
        val add = start(DeviceAddActivity::class.java, intent).get()

        // the monocular's network is found; Connect opens the link, and its live view follows
        idleUntil { add.binding.recyclerView.adapter!!.itemCount == 1 }
        // Laid out only after the adapter holds one item, so row 0 exists to be clicked.
        layOut(add.binding.recyclerView)
        add.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tv_connect).performClick()
        idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        // The add screen finishes itself once the link is made.
        assertTrue(add.isFinishing)
        val live = start(TS04ThermalActivity::class.java, shadowOf(add).nextStartedActivity).get()
        assertFalse(live.isFinishing)

        // the main screen shows the monocular connected, and its row opens the live view
        assertEquals("online", mainRowState(main))
        // Tapping the main screen's row must reopen the live view; the next line checks its class.
        mainRow(main).performClick()
        assertEquals(TS04ThermalActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the more page's rows open their screens, the firmware one for the connected monocular
        live.binding.cameraSettingImg.performClick()
        val more = start(MoreActivity::class.java, shadowOf(live).nextStartedActivity).get()
        // Each row id is paired with the screen it must open; every click's intent is taken off
        // the queue before the next row is clicked.
        for ((row, screen) in listOf(UR.id.tv_auto_save to TS04AutoSaveActivity::class.java, UR.id.tv_storage_space to TS04StorageSpaceActivity::class.java)) {
            more.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(more).nextStartedActivity.component!!.className)
        }
        more.findViewById<View>(UR.id.tv_firmware).performClick()
        val firmware = shadowOf(more).nextStartedActivity
        // Comparing pairs checks the class and the dev_type extra in a single assertion.
        assertEquals(FirmwareActivity::class.java.name to "TS004", firmware.component!!.className to firmware.getStringExtra("dev_type"))

        // the super-resolution switch shows what the device holds (off), not the phone's last setting (on)
        SharedManager.set04TISR(true)
        // The phone-side value was just set to on, so the switch turning unchecked shows it came
        // from the device.
        more.findViewById<View>(UR.id.tv_tisr).performClick()
        val tisr = start(TS04TisrActivity::class.java, shadowOf(more).nextStartedActivity).get()
        idleUntil { !tisr.binding.switchCompat.isChecked }
        // turned on, the device holds it
        tisr.binding.switchCompat.performClick()
        // Polls the device's own report until it holds 1 after the tap.
        idleUntil { monocularTisr() == 1 }

        // switched off, it keeps its row (recorded when it connected)
        BaseApplication.instance.disconnectWebSocket()
        // The row text must change to "offline" without the row being removed.
        idleUntil { mainRowState(main) == "offline" }
    }

    /** The first device row of the main screen. */
    private fun mainRow(main: MainActivity): View =
        main.findViewById<RecyclerView>(com.dorritro.tc001.R.id.recycler_view).also { layOut(it) }.getChildAt(0)

    /**
     * Lays out the main list on every call, so the state is read from a current row 0.
     */
    private fun mainRowState(main: MainActivity) =
        mainRow(main).findViewById<android.widget.TextView>(com.dorritro.tc001.R.id.tv_device_state).text.toString()

    /** The TISR state the device holds, as its own API reports it. */
    private fun monocularTisr(): Int? = kotlinx.coroutines.runBlocking {
        // Blocks the test thread on the repository call; a missing response or data gives null, so
        // idleUntil keeps waiting.
        com.dorritro.lib.core.repository.TS004Repository.getTISR()?.data?.enable
    }
}
