/*
 * Robolectric test that WebViewActivity loads the URL from its URL extra and hides title_view when
 * IS_SHOW_TITLE is false.
 */
package com.dorritro.tc001

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page, opened with the extras the assistant page's guide links put. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun itOpensTheUrlItsCallerPassesWithTheTitleAsAsked() {
        val url = "http://127.0.0.1:1/h5/share/#/detectionGuidanceIndex?showHeader=1&languageId=1"
        val intent = Intent().putExtra("IS_SHOW_TITLE", false).putExtra("URL", url).putExtra("", "Guide")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow records the argument of the last loadUrl call and fetches nothing, so the
        // loopback address on port 1 never has to answer.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // With IS_SHOW_TITLE false, the title bar must be GONE rather than merely invisible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.title_view).visibility)
    }
}
