package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.dorritro.module.thermal.ir.fragment.AbilityFragment
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.fragment.MoreLineFragment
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

/** The IR hub as the main screen's device item opens it ("/ir/irMain", IS_TC007 false). */
@RunWith(RobolectricTestRunner::class)
class IRMainActivityTest {

    private var controller: ActivityController<IRMainActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theHubOpensOnTheCameraPageAndItsTabsSwitchPages() {
        val intent = Intent(RuntimeEnvironment.getApplication(), IRMainActivity::class.java).putExtra("IS_TC007", false)
        val activity = Robolectric.buildActivity(IRMainActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val pages = activity.supportFragmentManager
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertTrue(pages.findFragmentByTag("f0") is IRThermalFragment)
        assertTrue(activity.binding.ivMainBg.isSelected)

        activity.binding.clIconMonitor.performClick()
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
