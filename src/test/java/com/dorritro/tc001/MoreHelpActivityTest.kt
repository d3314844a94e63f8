/*
 * Robolectric tests that open MoreHelpActivity with a connection_type extra and check which guide
 * it fills in. Type 0 gives the Wi-Fi title and tips, plus a settings link that starts the system
 * Wi-Fi settings action; type 1 gives the cable guide. One test walks from DeviceAddActivity (with
 * is_ts004) through ConnectTipsActivity's clickable span to the intent that opens this screen with
 * type 0. The helpers build the activity through its whole start-up lifecycle and read a guide
 * view's plain text.
 */
package com.dorritro.tc001

import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dorritro.tc001.view.ConnectionGuideView
import com.dorritro.tc004.activity.ConnectTipsActivity
import com.dorritro.tc004.activity.DeviceAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The connect-device help, opened with the connection type its caller passes (the Wi-Fi connect tips' link). */
@RunWith(RobolectricTestRunner::class)
class MoreHelpActivityTest {

    /**
     * The intent carries only the extra, and setup() runs create, start and resume so the views
     * can be queried at once.
     */
    private fun open(type: Int): MoreHelpActivity {
        // as the Wi-Fi connect tips build it: /app/app/more_help with connection_type
        val intent = Intent().putExtra("connection_type", type)
        return Robolectric.buildActivity(MoreHelpActivity::class.java, intent).setup().get()
    }

    /**
     * Converting to a String drops any span styling, so the result compares equal to the plain
     * string resource.
     */
    private fun guide(activity: MoreHelpActivity, id: Int) = activity.findViewById<ConnectionGuideView>(id).text.toString()

    @Test
    fun theWifiTypeShowsTheWifiGuideAndItsSettingsLink() {
        val activity = open(0)
        assertEquals(activity.getString(R.string.more_help_title_wifi), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(activity.getString(R.string.more_help_wifi_tip3), guide(activity, R.id.main_guide_tip3))
        assertEquals(activity.getString(R.string.more_help_wifi_disconnect1), guide(activity, R.id.disconnect_tip1))
        // The click must start an intent whose action is ACTION_WIFI_SETTINGS; nextStartedActivity
        // removes it from the shadow's queue.
        activity.findViewById<TextView>(R.id.iv_tvSetting).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theMonocularsConnectTipsLinkToTheWifiGuide() {
        val app = RuntimeEnvironment.getApplication()
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java, Intent(app, DeviceAddActivity::class.java).putExtra("is_ts004", true)).setup().get()
        add.binding.tvScanTips.performClick()
        // The intent started by the scan-tips click is used as-is to build ConnectTipsActivity, so
        // that screen receives the same extras.
        val tips = Robolectric.buildActivity(ConnectTipsActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        val more = tips.findViewById<TextView>(com.dorritro.tc004.R.id.tv_more_help)
        // single() requires exactly one ClickableSpan in the text and fails on zero or several.
        val link = (more.text as Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single()
        // The characters the span covers must be the ts004_guide_text6 string.
        assertEquals(tips.getString(R.string.ts004_guide_text6), more.text.subSequence((more.text as Spanned).getSpanStart(link), (more.text as Spanned).getSpanEnd(link)).toString())
        // Calls the span's handler directly, with the TextView as its view argument.
        link.onClick(more)
        val help = shadowOf(tips).nextStartedActivity
        assertEquals(MoreHelpActivity::class.java.name, help.component!!.className)
        // The default of -1 tells a missing extra apart from type 0.
        assertEquals(0, help.getIntExtra("connection_type", -1))
    }

    @Test
    fun anotherTypeShowsTheCableGuide() {
        // Type 1 takes the non-Wi-Fi branch, which shows the line title and tips.
        val activity = open(1)
        assertEquals(activity.getString(R.string.more_help_title_line), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(activity.getString(R.string.more_help_line_tip1), guide(activity, R.id.main_guide_tip1))
    }
}
