/*
 * Checks UnitActivity in its temperature and distance modes, chosen by the IS_DISTANCE extra. An
 * option picked is stored in SharedManager only when the save text in the title is clicked, and
 * leaving without saving keeps the stored value. findText searches the decor view tree for a
 * TextView with exactly the given text, because the save button is found by its string rather than
 * by an id. close() destroys every opened screen and clears SPUtils' static instance map, so each
 * test starts with nothing saved.
 */
package com.dorritro.module.user

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.module.user.activity.UnitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The unit screen (/user/unit): the unit picked is saved by the title's save button. */
@RunWith(RobolectricTestRunner::class)
class UnitActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * IS_DISTANCE picks the mode: true for distance units, false for temperature.
     */
    private fun open(isDistance: Boolean): UnitActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnitActivity::class.java).putExtra("IS_DISTANCE", isDistance)
        return Robolectric.buildActivity(UnitActivity::class.java, intent).setup().also { controllers += it }.get()
    }

    /**
     * Depth-first in child order and returns the first match; leaves that are not TextViews give
     * null, as does a tree with no match.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The !! fails the test at once if no view shows the save text.
     */
    private fun save(activity: UnitActivity) = findText(activity.window.decorView, activity.getString(R.string.app_save))!!.performClick()

    @Test
    fun theTemperatureUnitSavedIsTheOneShown() {
        val activity = open(isDistance = false)
        // In temperature mode option 2 is stored as 0, as asserted below.
        activity.findViewById<View>(R.id.tv_option2).performClick()
        save(activity)
        // Saving also closes the screen.
        assertTrue(activity.isFinishing)
        assertEquals(0, SharedManager.getTemperature())
        // With the stored unit, 100 °C is shown in Fahrenheit: 100 × 9 / 5 + 32 = 212, formatted
        // as "212.0°F".
        assertEquals("212.0°F", UnitTempTools.getShowStr(100f))
    }

    @Test
    fun leavingWithoutSavingKeepsTheUnit() {
        val activity = open(isDistance = false)
        activity.findViewById<View>(R.id.tv_option3).performClick()
        activity.finish()
        // Still 1, the value these tests expect when nothing was saved, so picking option 3 and
        // finishing stored nothing.
        assertEquals(1, SharedManager.getTemperature())
    }

    @Test
    fun theDistanceScreenSavesTheDistanceUnit() {
        val activity = open(isDistance = true)
        // Distance mode offers no third option.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_option3).visibility)
        activity.findViewById<View>(R.id.tv_option2).performClick()
        save(activity)
        // In distance mode option 2 stores 1 as the distance unit, and the temperature unit keeps
        // its unsaved value of 1.
        assertEquals(1, SharedManager.getUnitDistance())
        assertEquals(1, SharedManager.getTemperature())
    }
}
