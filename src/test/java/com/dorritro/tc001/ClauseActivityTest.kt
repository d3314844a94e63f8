package com.dorritro.tc001

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's launcher, the consent screen, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class ClauseActivityTest {

    @Before
    fun firstStart() {
        // utilcode's SPUtils keeps its preferences objects across the tests of one JVM
        SPUtils.getInstance().clear()
    }

    @After
    fun forgetPreferences() {
        // utilcode's SPUtils keeps each preferences object (of this test's app) in a static map: leave none behind
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun open(activity: Activity): Activity {
        val next = shadowOf(activity).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun agreeingOpensTheMainScreenWithItsDeviceTab() {
        val clause = launch()
        assertTrue(clause is ClauseActivity)
        clause.findViewById<View>(R.id.clause_agree_btn).performClick()
        assertTrue(clause.isFinishing)

        val main = open(clause)
        // the main tab with no device yet: the invitation to connect one, the main bar item selected
        val connect = main.findViewById<TextView>(R.id.tv_connect_device)
        assertTrue(connect.isShown)
        assertEquals(main.getString(R.string.tc_connect_device), connect.text.toString())
        assertTrue(main.findViewById<View>(R.id.iv_bottom_main_bg).isShown)
    }

    @Test
    fun theConsentIsAskedOnceAndDisagreeingStartsNothing() {
        val first = launch()
        first.findViewById<View>(R.id.clause_disagree_btn).performClick()
        assertTrue(first.isFinishing)
        assertNull(shadowOf(first).nextStartedActivity)

        // not agreed: asked again
        val second = launch()
        assertTrue(second.findViewById<View>(R.id.clause_agree_btn).isShown)
        second.findViewById<View>(R.id.clause_agree_btn).performClick()
        open(second)

        // agreed: the next start goes straight on to the main screen
        val third = launch()
        assertTrue(third.isFinishing)
        open(third)
    }
}
