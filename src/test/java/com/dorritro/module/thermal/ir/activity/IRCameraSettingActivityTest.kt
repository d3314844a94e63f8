/*
 * `IRCameraSettingActivity` stores continuous-shot and watermark choices that `SharedManager`
 * reads back. The first test changes them through the view binding, finishes the screen, reads the
 * beans and reopens the screen to see the choices restored. The second test shows that the logo
 * watermark hides the text rows. After each test, `close` destroys every screen opened and empties
 * SPUtils' static instance map by reflection.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.common.SharedManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The camera settings a live screen's settings item opens: what is set there is what the camera screens read. */
@RunWith(RobolectricTestRunner::class)
class IRCameraSettingActivityTest {

    /**
     * Every controller `open` creates is kept here so `close` can run it through pause, stop and
     * destroy.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // After the screens are destroyed, the reflective clear empties SPUtils' static map of
        // instances, so the next test does not read through a cached one.
        controllers.forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(): IRCameraSettingActivity =
        Robolectric.buildActivity(IRCameraSettingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), IRCameraSettingActivity::class.java))
            .setup().also { controllers += it }.get()

    @Test
    fun settingsPersistForTheCameraScreensAndTheNextVisit() {
        var activity = open()
        // The delay options stay hidden until the delay switch is turned on.
        assertEquals(View.GONE, activity.binding.clDelayMore.visibility)
        activity.binding.switchDelay.performClick()
        assertEquals(View.VISIBLE, activity.binding.clDelayMore.visibility)
        // 2 s between photos, 5 photos
        activity.binding.barPickViewTime.progress = 15
        // Setting `progress` alone is not enough. The stop-tracking listener is invoked by hand
        // with the same value, as the end of a drag would. Progress 15 comes out as 2000 ms below.
        activity.binding.barPickViewTime.onStopTrackingTouchListener!!.invoke(15)
        activity.binding.barPickViewCount.progress = 3
        // Progress 3 comes out as a count of 5 photos in the bean.
        activity.binding.barPickViewCount.onStopTrackingTouchListener!!.invoke(3)
        activity.binding.switchWatermark.performClick()
        // `ivCheckText` picks the text watermark, which is why `waterMarkIsLogo` is false below.
        activity.binding.ivCheckText.performClick()
        activity.binding.edTitle.setText("Roof")
        activity.binding.switchTime.performClick()
        // The beans are read only after the screen is finished.
        activity.finish()

        val continuous = SharedManager.getContinuousBean()
        assertTrue(continuous.isOpen)
        assertEquals(2000L, continuous.continuaTime)
        assertEquals(5, continuous.count)
        val watermark = SharedManager.getWatermarkBean()
        assertTrue(watermark.isOpen && watermark.isAddTime)
        assertFalse(watermark.waterMarkIsLogo)
        assertEquals("Roof", watermark.title)

        activity = open()
        assertTrue(activity.binding.switchDelay.isChecked)
        // The stored 2000 ms is shown as "2.0 s".
        assertEquals("2.0 s", activity.binding.tvAuto.text.toString())
        assertEquals("Roof", activity.binding.edTitle.text.toString())
        assertEquals("Roof", activity.binding.tvTitleShow.text.toString())
        assertEquals(View.VISIBLE, activity.binding.clWatermarkMore.visibility)
    }

    @Test
    fun theLogoWatermarkHidesTheTextRows() {
        val activity = open()
        // Turning the watermark on first shows the logo and hides the text rows.
        activity.binding.switchWatermark.performClick()
        assertEquals(View.VISIBLE, activity.binding.imgLogoShow.visibility)
        assertEquals(View.GONE, activity.binding.clWatermarkMore.visibility)
        // The second click turns the watermark off, which hides `clShowEp` and leaves `isOpen`
        // false in the stored bean.
        activity.binding.switchWatermark.performClick()
        assertEquals(View.GONE, activity.binding.clShowEp.visibility)
        assertFalse(SharedManager.getWatermarkBean().isOpen)
    }
}
