/*
 * Opens DeviceTypeActivity the way the main screen does: it taps the main screen's add button and
 * builds the intent that tap recorded. It then measures and lays out the list so its rows exist as
 * child views to tap. Every activity controller is kept and taken through pause, stop and destroy
 * after the test, and the SPUtils static map is cleared. The tests check that a picked slot starts
 * TC04PermissionActivity with that DeviceAllType, and that the screen finishes only when a connect
 * event arrives for a handheld.
 */
package com.dorritro.tc001

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.bean.event.DeviceConnectEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.thermal.tc004.activity.TC04PermissionActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The device type choice, reached from the main tab's add button. */
@RunWith(RobolectricTestRunner::class)
class DeviceTypeActivityTest {

    /**
     * Holds every controller built in a test, so close can end each activity's lifecycle.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        // utilcode's SPUtils keeps each preferences object (of this test's app) in a static map: leave none behind
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Runs the tasks posted to the main looper, including work posted by the activities and event
     * deliveries.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFromMain(): DeviceTypeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // Lets the main screen finish its posted start-up work before its add button is clicked.
        idle()
        main.findViewById<View>(R.id.iv_add_therm_cam).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DeviceTypeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DeviceTypeActivity::class.java, intent).setup().also { controllers += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates its row views only when laid out. Measuring exactly at 1080×2400
        // and laying out at that size gives getChildAt real rows; without this it would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return activity
    }

    /** Taps the first or second slot of a row of the list (ThermCam: TC001 / TS004, TS004 Pro / TC004, TC005). */
    private fun pick(activity: DeviceTypeActivity, row: Int, second: Boolean) {
        // row counts the laid-out children from the top of the unscrolled list.
        val item = activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(row)
        item.findViewById<View>(if (second) R.id.view_bg_item2 else R.id.view_bg_item1).performClick()
    }

    @Test
    fun aHandheldPickedOpensItsPermissionScreenWithItsType() {
        val activity = openFromMain()
        // Row 2, second slot: TC005, by the slot map in pick's comment.
        pick(activity, row = 2, second = true)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TC04PermissionActivity::class.java.name, intent.component!!.className)
        // The permission screen receives the picked type as the serializable DEVICE_ALL_TYPE
        // extra.
        assertEquals(DeviceAllType.TC005, intent.getSerializableExtra("DEVICE_ALL_TYPE"))
        // Starting the permission screen leaves the type screen open; it closes later, on a
        // connect event.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theScreenClosesWhenADeviceOfThePickedKindConnects() {
        val activity = openFromMain()
        // Row 2, first slot: TC004.
        pick(activity, row = 2, second = false)
        // another kind connecting leaves it open
        EventBus.getDefault().post(DeviceConnectEvent(DeviceAllType.TC001))
        // Idling runs any delivery the post queued on the main thread before the check.
        idle()
        assertFalse(activity.isFinishing)
        // a handheld, TC004 or TC005, closes it
        EventBus.getDefault().post(DeviceConnectEvent(DeviceAllType.TC005))
        idle()
        assertTrue(activity.isFinishing)
    }
}
