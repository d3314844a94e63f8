/*
 * Tests the order detail screen against an AccountStandIn server that setUp seeds with one account
 * and two orders, then logs in to through LMS. Each test opens the screen as a caller of
 * OrderDetailActivity.startActivity would, then waits on a view becoming visible, because the
 * order loads asynchronously. The tests cover showing the order, copying its number, deleting it
 * through a confirmation dialog, hiding delete for NO2, showing an error for a number the account
 * lacks, and the order time in a zone on summer time.
 */
package com.dorritro.order.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.tc001.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One order, opened as a row of the order list opens it. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    /**
     * JUnit builds a new test class instance for each test method, so every test gets its own
     * server that setUp starts and tearDown stops.
     */
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        // NO1 and NO2 differ in the third argument (3 against 2); the tests expect NO1 to be
        // deletable and NO2's delete button to be hidden.
        server.addOrder("ann@example.com", "NO1", 3, 0, "Diagnosis", 9.5)
        server.addOrder("ann@example.com", "NO2", 2, 0, "Immo", 19.0)
        // The login callback sets this from the result code. The wait below only ends once the
        // callback has set any non-zero code, so every test runs after login has answered.
        var code = 0
        LMS.getInstance().loginNew("ann@example.com", "secret123", true, true, { code = it.code }, null)
        waitUntil { code != 0 }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(orderNo: String): OrderDetailActivity {
        // A bare Activity is enough as the caller; under Robolectric its startActivity records the
        // intent instead of launching anything.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OrderDetailActivity.startActivity(host, orderNo)
        // nextStartedActivity returns the recorded intent, so the detail is built with exactly the
        // extras that startActivity put in.
        return Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun showsCopiesAndDeletesTheOrder() {
        val detail = open("NO1")
        waitUntil { detail.binding.scrollContent.visibility == View.VISIBLE }
        assertEquals("Diagnosis", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("NO1", detail.findViewById<TextView>(R.id.tv_order_num_value).text.toString())

        detail.binding.flCopy.performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("NO1", clipboard.primaryClip!!.getItemAt(0).text.toString())

        detail.binding.tvDelete.performClick()
        // The latest dialog is the delete confirmation; its success button sends the delete, and
        // the screen finishes once the delete is done.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tip_success_btn).performClick()
        waitUntil { detail.isFinishing }
        assertEquals(listOf("NO2"), server.getOrderNumbers("ann@example.com"))
    }

    @Test
    fun anOrderInProgressCannotBeDeleted() {
        val detail = open("NO2")
        waitUntil { detail.binding.scrollContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.binding.tvDelete.visibility)
    }

    @Test
    fun anotherAccountsOrderIsNotShown() {
        // NO9 was never added to the account. The screen shows its error tips and keeps the
        // content hidden, and NO1 must still exist afterwards.
        val detail = open("NO9")
        waitUntil { detail.binding.tvErrorTips.visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.binding.scrollContent.visibility)
        assertTrue(server.getOrderNumbers("ann@example.com").contains("NO1"))
    }

    @Test
    fun theOrderTimeIsShownInSummerTimeWhereItApplies() {
        // one of the two is on summer time on any day of the year
        val zone = listOf("Europe/Berlin", "Australia/Sydney").map { TimeZone.getTimeZone(it) }.first { it.inDaylightTime(Date()) }
        // The old zone is restored in finally, so later tests in the same JVM do not inherit the
        // changed default.
        val old = TimeZone.getDefault()
        TimeZone.setDefault(zone)
        try {
            val detail = open("NO1")
            waitUntil { detail.binding.scrollContent.visibility == View.VISIBLE }
            // The parser uses the same zone explicitly, so the shown wall-clock text maps back to
            // an absolute instant.
            val shown = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = zone }
                .parse(detail.binding.tvTimeValue.text.toString())!!
            // 10 * 60 * 1000 = 600,000 ms of slack either way. A time shown an hour off would miss
            // by 3,600,000 ms and fail.
            assertTrue(Math.abs(shown.time - System.currentTimeMillis()) < 10 * 60 * 1000)
        } finally {
            TimeZone.setDefault(old)
        }
    }
}
