/*
 * Checks that DeviceDetailsActivity, opened with IS_TC007 set, shows the serial number and
 * firmware version reported by the local TC007 device that setUp starts. The values arrive
 * asynchronously, so the test polls the main looper for up to ten seconds before asserting.
 */
package com.dorritro.module.user

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dorritro.module.user.activity.DeviceDetailsActivity
import com.dorritro.standin.wifi.TC007StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device information (/user/device_information) of a TC007, as its "more" tab opens it. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Local TC007 device reporting the serial TC007-SN-7; it is started before each test and
     * stopped after it.
     */
    private val device = TC007StandIn("TC007-SN-7")

    @Before
    fun setUp() = device.start()

    @After
    fun tearDown() {
        // Screens are destroyed before the device stops.
        controllers.forEach { it.pause().stop().destroy() }
        device.stop()
    }

    @Test
    fun theTC007sSerialNumberAndVersionAreShown() {
        // IS_TC007 true makes the screen read its data from the TC007.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity::class.java).putExtra("IS_TC007", true)
        val activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().also { controllers += it }.get()
        val sn = activity.findViewById<TextView>(R.id.tv_sn)
        // The ten-second cap makes a device that never answers fail the asserts below instead of
        // hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!sn.text.endsWith("TC007-SN-7") && System.currentTimeMillis() < deadline) {
            // The sleep gives background threads time to get the reply; idle then runs the
            // main-thread work that sets the text. The loop ends once the serial number shows or
            // the deadline passes.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Asserted after the loop, so a timeout is reported with the text actually shown.
        assertEquals(activity.getString(R.string.device_sn) + ": TC007-SN-7", sn.text.toString())
        assertEquals(activity.getString(R.string.device_firmware_version) + ": 1.3.7", activity.findViewById<TextView>(R.id.tv_version).text.toString())
    }
}
