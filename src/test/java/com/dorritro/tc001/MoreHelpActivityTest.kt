package com.dorritro.tc001

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.dorritro.tc001.view.ConnectionGuideView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connect-device help, opened with the connection type its caller passes. */
@RunWith(RobolectricTestRunner::class)
class MoreHelpActivityTest {

    private fun open(type: Int): MoreHelpActivity {
        // as the Wi-Fi connect tips build it: /app/app/more_help with connection_type
        val intent = Intent().putExtra("connection_type", type)
        return Robolectric.buildActivity(MoreHelpActivity::class.java, intent).setup().get()
    }

    private fun guide(activity: MoreHelpActivity, id: Int) = activity.findViewById<ConnectionGuideView>(id).text.toString()

    @Test
    fun theWifiTypeShowsTheWifiGuideAndItsSettingsLink() {
        val activity = open(0)
        assertEquals(activity.getString(R.string.more_help_title_wifi), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(activity.getString(R.string.more_help_wifi_tip3), guide(activity, R.id.main_guide_tip3))
        assertEquals(activity.getString(R.string.more_help_wifi_disconnect1), guide(activity, R.id.disconnect_tip1))
        activity.findViewById<TextView>(R.id.iv_tvSetting).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun anotherTypeShowsTheCableGuide() {
        val activity = open(1)
        assertEquals(activity.getString(R.string.more_help_title_line), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(activity.getString(R.string.more_help_line_tip1), guide(activity, R.id.main_guide_tip1))
    }
}
