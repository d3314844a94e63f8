/*
 * Reaches the user centre as a user would, from the Mine tab of MainActivity, after setUp has
 * signed in. openCenter clicks the tab and waits until the head view is shown. It then clicks the
 * head, builds LmsUserInfoActivity from the recorded intent and waits until the nickname has
 * loaded. One test follows the password row to SetUpPasswordActivity and sets a new password. The
 * server then refuses the old one with WRONG_PASSWORD while the SDK stays signed in. The other
 * test reads the shown address and signs out through the confirm dialog.
 */
package com.dorritro.lms.sdk.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.lms.sdk.weiget.PasswordEditText
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.tc001.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user centre the Mine tab's head opens when signed in: the profile, and signing out. */
@RunWith(RobolectricTestRunner::class)
class LmsUserInfoActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var done = false
        LMS.getInstance().loginNew("ann@example.com", "secret123", false, true, { done = true }, null)
        waitUntil { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun openCenter(): LmsUserInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        // MainActivity from com.dorritro.tc001 hosts the Mine tab, so its resources come from that
        // package's R, not the SDK's.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(com.dorritro.tc001.R.id.cl_icon_mine).performClick()
        // The head becomes visible only after the tab switch is processed; the ?. covers the view
        // not yet existing.
        waitUntil { main.findViewById<View>(com.dorritro.tc001.R.id.iv_head)?.isShown == true }
        main.findViewById<View>(com.dorritro.tc001.R.id.iv_head).performClick()
        // The head click only records the intent, and the assertion confirms that it leads to the
        // user centre.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LmsUserInfoActivity::class.java.name, next.component!!.className)

        val center = Robolectric.buildActivity(LmsUserInfoActivity::class.java, next).setup().get()
        // The nickname fills in after posted work, so the test waits for "Ann" before handing the
        // screen over.
        waitUntil { center.findViewById<TextView>(R.id.tv_lms_nick).text.toString() == "Ann" }
        return center
    }

    @Test
    fun thePasswordRowSetsTheAccountsPassword() {
        val center = openCenter()
        center.findViewById<View>(R.id.tv_lms_pass).performClick()
        // Recorded on the centre activity, not the application, because the row starts the screen
        // from that activity.
        val next = shadowOf(center).nextStartedActivity
        assertEquals(SetUpPasswordActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(SetUpPasswordActivity::class.java, next).setup().get()
        page.findViewById<PasswordEditText>(R.id.et_pass).setText("newpass123")
        page.findViewById<PasswordEditText>(R.id.et_confirm_pass).setText("newpass12")
        // A repeat that drops the last character makes the mismatch message show while typing,
        // before any click.
        assertEquals("The two passwords differ", page.findViewById<TextView>(R.id.tv_confirm_error).text.toString())
        page.findViewById<PasswordEditText>(R.id.et_confirm_pass).setText("newpass123")
        // A matching repeat is entered first, so this click submits "newpass123".
        page.findViewById<View>(R.id.btn_next).performClick()
        // The screen finishes only after the server has taken the new password.
        waitUntil { page.isFinishing }

        // signed in again with the new password; the old one is refused
        assertTrue(LMS.getInstance().isLogin)
        var code = 0
        LMS.getInstance().loginNew("ann@example.com", "secret123", false, true, { code = it.code }, null)
        waitUntil { code != 0 }
        // Compared with AccountStandIn.WRONG_PASSWORD, the server's own constant, rather than with
        // a literal code.
        assertEquals(AccountStandIn.WRONG_PASSWORD, code)
    }

    @Test
    fun showsTheProfileAndSignsOut() {
        val center = openCenter()
        // The tv_phone row shows the e-mail address of the account.
        assertEquals("ann@example.com", center.findViewById<TextView>(R.id.tv_phone).text.toString())

        center.findViewById<View>(R.id.btn_lms_logout).performClick()
        // The logout button opens a confirm dialog, and only its right button signs out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_right).performClick()
        // The screen may finish before the session ends, so the wait covers both.
        waitUntil { center.isFinishing && !LMS.getInstance().isLogin }
        assertFalse(LMS.getInstance().isLogin)
    }
}
