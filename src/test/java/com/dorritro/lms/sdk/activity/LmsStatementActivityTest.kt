/*
 * Follows the policy line on the password sign-in screen to LmsStatementActivity. The test builds
 * the sign-in screen, takes the clickable spans of its policy text and clicks the first one. It
 * checks that this starts the statement screen with a "URL" extra built from the server's base
 * address. It then builds that screen and checks that its WebView loaded the same URL and that its
 * title is the privacy agreement.
 */
package com.dorritro.lms.sdk.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The privacy agreement, opened from the sign-in screen's policy line. */
@RunWith(RobolectricTestRunner::class)
class LmsStatementActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        // No account is seeded: the test only needs the server's base address for the document's
        // link.
        server.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun thePrivacyLinkLoadsTheServersDocument() {
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginForPwActivity::class.java, Intent(app, LoginForPwActivity::class.java)).setup().get()
        val policy = login.findViewById<TextView>(R.id.tv_policy)
        // Collects every ClickableSpan over the whole text; the list follows the spans' positions
        // in the text.
        val links = (policy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // the first link is the privacy agreement
        links[0].onClick(policy)
        // The click may start the screen only after posted work runs, so the wait polls the
        // recorded intents.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(LmsStatementActivity::class.java.name, next.component!!.className)
        // The link is server.baseUrl followed by "h5/statement/22", so it moves with whatever base
        // address the server reports.
        assertEquals(server.baseUrl + "h5/statement/22", next.getStringExtra("URL"))

        val statement = Robolectric.buildActivity(LmsStatementActivity::class.java, next).setup().get()
        val webView = statement.findViewById<WebView>(R.id.wv_webview)
        // lastLoadedUrl from the WebView shadow proves the screen loaded the extra's URL.
        assertEquals(server.baseUrl + "h5/statement/22", shadowOf(webView).lastLoadedUrl)
        assertEquals(login.getString(R.string.privacy_agreement), statement.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
