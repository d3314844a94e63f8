/*
 * Robolectric tests of PolicyActivity opened from ClauseActivity's links. Each link must start
 * PolicyActivity with a title extra, and the page must load the statement fetched from a local
 * account server into its WebView, or show the policy_load_failed toast when the server has no
 * statement or does not answer. setUp clears preferences and registers an ARouter route group for
 * /app/policy. tearDown stops the server and empties SPUtils' cached instance map by reflection,
 * so the next test gets fresh preference objects. waitFor pumps the main looper while the fetch
 * runs elsewhere.
 */
package com.dorritro.tc001

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The agreement pages the consent screen links to, with the statements of the account server. */
@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {

    /**
     * JUnit creates a new test-class instance for each test method, so each test gets its own
     * server object.
     */
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        // Empties the default SPUtils store so values saved by an earlier test do not reach this
        // one.
        SPUtils.getInstance().clear()
        // the /app/policy route of the app route group, which comes in whole once all its screens build
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas["/app/policy"] = RouteMeta.build(RouteType.ACTIVITY, PolicyActivity::class.java, "/app/policy", "app", null, -1, Int.MIN_VALUE)
        })
    }

    @After
    fun tearDown() {
        server.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The condition is checked before each pump, so if it already holds the loop returns without
     * idling. Each pass fails after 30 s, runs whatever is posted to the main looper, then sleeps
     * 10 ms so the background threads can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Taps a link of the consent screen: the policy page it opens, started. */
    private fun openLink(linkId: Int): PolicyActivity {
        // A fresh consent screen for every call, so each link is tapped on its own ClauseActivity.
        val clause = Robolectric.buildActivity(ClauseActivity::class.java).setup().get()
        clause.findViewById<View>(linkId).performClick()
        // Assigning the platform-typed result to a non-null Intent makes Kotlin throw at once if
        // the tap started nothing.
        val intent: Intent = shadowOf(clause).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachLinkOpensThePolicyPageWithItsText() {
        server.start()
        // Each triple holds the link id, the title resource the intent must carry, and the
        // statement number the loaded HTML must contain.
        listOf(
            Triple(R.id.clause_item, R.string.user_services_agreement, "21"),
            Triple(R.id.clause_item2, R.string.privacy_policy, "22"),
        ).forEach { (link, title, type) ->
            val page = openLink(link)
            assertEquals(page.getString(title), page.intent.getStringExtra("title"))
            val web = shadowOf(page.findViewById<WebView>(R.id.policy_web))
            // The wait ends on either a load or a toast, so a failed fetch surfaces through the
            // next assertion instead of as a timeout.
            waitFor { web.lastLoadDataWithBaseURL != null || ShadowToast.getTextOfLatestToast() != null }
            assertNull(ShadowToast.getTextOfLatestToast())
            // Checks the data passed to the WebView's last loadDataWithBaseURL call.
            assertEquals("<h1>Statement $type</h1>", web.lastLoadDataWithBaseURL.data)
        }
        // the server keeps no statement of the third-party components (type 23): its page says so
        val page = openLink(R.id.clause_item3)
        assertEquals(page.getString(R.string.third_party_components), page.intent.getStringExtra("title"))
        // Type 23 gets no statement, so only the failure toast ends the wait.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.policy_load_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheServerThePageSaysItCouldNotLoad() {
        // the server's address is set, and the server is gone
        server.start()
        // Starting and then stopping leaves the address configured with nothing answering at it.
        server.stop()
        val page = openLink(R.id.clause_item2)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.policy_load_failed), ShadowToast.getTextOfLatestToast())
        // A failed load must not hand any data to the WebView.
        assertNull(shadowOf(page.findViewById<WebView>(R.id.policy_web)).lastLoadDataWithBaseURL)
    }
}
