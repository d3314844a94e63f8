/*
 * Robolectric tests that host MoreTC07Fragment in a bare AppCompatActivity and check two of its
 * rows: the keep-settings switch, whose state must carry into a newly opened fragment, and the
 * unit row, which starts UnitActivity for temperature rather than distance. open() builds a new
 * activity on each call and records its controller, so close() can tear every one down after each
 * test. close() then empties SPUtils' static instance map, so saved preferences do not leak into
 * the next test.
 */
package com.dorritro.module.thermal.ir.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.user.activity.UnitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "more" tab of the TC007 hub (MoreBaseFragment's shared rows), shown in a plain screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTC07FragmentTest {

    /**
     * Every controller open() built, in creation order, for close() to pause, stop and destroy.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controllers += it }.get()
        // commitNow adds the fragment synchronously, so its views exist when open() returns; the
        // idle that follows runs any work the fragment posted to the main thread.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreTC07Fragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theKeepSettingsSwitchPersists() {
        val first = open()
        val switch = first.findViewById<SwitchCompat>(R.id.switchSaveSetting)
        // The switch starts on, which holds only because close() cleared the SPUtils cache after
        // the previous test.
        assertTrue(switch.isChecked)
        switch.performClick()
        // The click must reach the shared setting itself, not just the switch's checked state.
        assertFalse(SaveSettingUtil.isSaveSetting)
        // the next time the tab opens it shows the setting saved
        assertFalse(open().findViewById<SwitchCompat>(R.id.switchSaveSetting).isChecked)
    }

    @Test
    fun theTC007TabHasNoAutoOpenSwitchAndItsUnitRowOpensTheUnitScreen() {
        val activity = open()
        // The TC007 variant hides the auto-open switch.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.switchAutoShow).visibility)
        activity.findViewById<View>(R.id.tvUnitTemp).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UnitActivity::class.java.name, intent.component!!.className)
        // The default passed here is true, so the assert fails if the extra is missing; the row
        // must send IS_DISTANCE explicitly as false.
        assertFalse(intent.getBooleanExtra("IS_DISTANCE", true))
    }
}
