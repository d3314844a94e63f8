/*
 * Sets LMS.mLoginType to LOGIN_TYPE_ARTI_DIAG_800 so that LMS.activityLogin opens
 * HDLoginForPwActivity. The test signs in once through that screen, then signs out and opens it
 * again. With the e-mail field cleared, the button next to it shows a list holding the one account
 * signed in before. Clicking that row fills the address, and signing in again ends in a session
 * for it. tearDown stops the server and sets the login type back to 0.
 */
package com.dorritro.lms.sdk.activity.hd

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.utils.LOGIN_TYPE_ARTI_DIAG_800
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** On a tablet LMS opens the tablet sign-in, which lists the accounts signed in before and signs in with one. */
@RunWith(RobolectricTestRunner::class)
class HDLoginForPwActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        // Set before anything opens a screen, since activityLogin picks the tablet sign-in from
        // this value.
        LMS.mLoginType = LOGIN_TYPE_ARTI_DIAG_800
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
    }

    @After
    fun tearDown() {
        server.stop()
        // mLoginType is a field on LMS, not on this test, so it is put back to 0 after each test.
        LMS.mLoginType = 0
    }

    private fun openLogin(): HDLoginForPwActivity {
        val app = RuntimeEnvironment.getApplication()
        LMS.getInstance().activityLogin()
        val next = shadowOf(app).nextStartedActivity
        // Confirms that the login type set in setUp selected the tablet screen.
        assertEquals(HDLoginForPwActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HDLoginForPwActivity::class.java, next).setup().get()
    }

    @Test
    fun aSavedAccountIsListedAndSignsIn() {
        val first = openLogin()
        first.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
        first.findViewById<EditText>(R.id.et_pass).setText("secret123")
        first.findViewById<CheckBox>(R.id.cb_pwd).isChecked = true
        first.findViewById<View>(R.id.btn_login).performClick()
        // The first screen finishes on a successful sign-in, which puts the account into the
        // history list.
        waitUntil { first.isFinishing }
        // Signs out so the second screen opens without a session while the history keeps the
        // account.
        LMS.getInstance().accountLogout()

        val again = openLogin()
        // Clears the field so that the later check shows the row click is what filled the address.
        again.findViewById<EditText>(R.id.et_email).setText("")
        again.findViewById<View>(R.id.img_email_so).performClick()
        val list = again.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.isShown)
        // A RecyclerView creates no row views until it is measured and laid out; this 800 by 600
        // pass makes getChildAt(0) return the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 600)
        // Exactly one entry, because only one account has signed in during this test.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("ann@example.com", row.findViewById<TextView>(R.id.tv_account_email).text.toString())

        row.performClick()
        // Clicking the row copies its address into the e-mail field.
        assertEquals("ann@example.com", again.findViewById<EditText>(R.id.et_email).text.toString())
        again.findViewById<View>(R.id.btn_login).performClick()
        // No password is typed on this second screen; the sign-in succeeding shows that the row
        // supplied what was needed.
        waitUntil { again.isFinishing }
        assertTrue(LMS.getInstance().isLogin)
        assertEquals("ann@example.com", LMS.getInstance().loginName)
    }
}
