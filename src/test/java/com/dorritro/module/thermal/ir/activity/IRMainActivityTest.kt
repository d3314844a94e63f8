/*
 * Robolectric test that walks from the main screen's device list into the IR hub and then through
 * the hub's three bottom tabs. A USB device registered with the shadow UsbManager makes the main
 * screen list a row. Clicking that row yields the started intent, which is replayed into
 * IRMainActivity so the hub gets the same extras. After each tab click the test checks the pager's
 * position, the fragment under each page tag and the selected tab view. Every opened controller
 * goes into one list so that close() can tear them all down.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.module.thermal.ir.fragment.AbilityFragment
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.fragment.MoreLineFragment
import com.dorritro.tc001.MainActivity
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

/** The IR hub as the main screen's device item opens it (route "/ir/irMain", IS_TC007 false). */
@RunWith(RobolectricTestRunner::class)
class IRMainActivityTest {

    /**
     * Controllers of every activity the test opens, kept in opening order; close() destroys them
     * newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Newest first, so the hub goes before the main screen that started it. The reflection
        // step then empties SPUtils' static instance map, so the next test does not reuse
        // instances made during this one.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Runs every task already queued on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theHubOpensOnTheCameraPageAndItsTabsSwitchPages() {
        // a TS001 attached: the main screen lists it
        val app = RuntimeEnvironment.getApplication()
        // The serial reader returns the same "SN1" that the builder is given as the serial number.
        val device = UsbDevice.Builder("/dev/bus/usb/001/021", 0x0BDA, 0x5840, 0xEF, 2, 1,
            "maker", "TS001", "1.0", arrayOf<UsbConfiguration>(), "SN1", false, false, false, false, true)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String): String = "SN1"
            })
        // The second argument grants USB permission for the device up front.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        idle()
        val list = main.findViewById<RecyclerView>(com.dorritro.tc001.R.id.recycler_view)
        // RecyclerView creates its rows only during layout, so an exact 1080 × 2400 measure and
        // layout makes sure row 0 exists before it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        list.getChildAt(0).performClick()
        // Pops the intent that the click started; Robolectric records the intent but does not
        // launch the activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(IRMainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(IRMainActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        val pages = activity.supportFragmentManager
        assertEquals(0, activity.binding.viewPager.currentItem)
        // Page fragments are found by tag, "f" plus the item id, which here equals the position.
        // This is the naming ViewPager2's FragmentStateAdapter uses, so "f0" is the page at
        // position 0.
        assertTrue(pages.findFragmentByTag("f0") is IRThermalFragment)
        // The selected state of ivMainBg marks the camera tab as current; the later checks use the
        // text views of the other two tabs.
        assertTrue(activity.binding.ivMainBg.isSelected)

        activity.binding.clIconMonitor.performClick()
        // The click only posts the page change; idling runs it and creates the fragment before the
        // fragment is looked up.
        idle()
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(pages.findFragmentByTag("f1") is AbilityFragment)
        assertTrue(activity.binding.tvIconMonitor.isSelected)

        activity.binding.clIconMine.performClick()
        idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertTrue(pages.findFragmentByTag("f2") is MoreLineFragment)
        assertTrue(activity.binding.tvIconMine.isSelected)
    }
}
