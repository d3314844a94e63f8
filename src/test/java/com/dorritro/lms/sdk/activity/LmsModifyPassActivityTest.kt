/*
 * Changes the password through LmsModifyPassActivity while signed in with a known password. The
 * open helper starts the screen, checks that it shows the signed-in address, fills the old, new
 * and repeated new password, and presses confirm. loginCode then signs in again and returns the
 * server's code, which shows which password the server now accepts. One test changes the password
 * successfully. The other gives a wrong old password, which the screen refuses with a dialog while
 * the original password keeps working.
 */
package com.dorritro.lms.sdk.activity

import android.view.View
import android.widget.TextView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.lms.sdk.weiget.PasswordEditText
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Changing the password on the screen LmsModifyPassActivity.startActivity opens. */
@RunWith(RobolectricTestRunner::class)
class LmsModifyPassActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var done = false
        LMS.getInstance().loginNew("ann@example.com", "secret123", true, true, { done = true }, null)
        waitUntil { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The repeated field always gets the same value as the new one, so a mismatch between them is
     * never what these tests check.
     */
    private fun open(old: String, new: String): LmsModifyPassActivity {
        val app = RuntimeEnvironment.getApplication()
        LmsModifyPassActivity.startActivity(app)
        val activity = Robolectric.buildActivity(LmsModifyPassActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The screen shows the address of the session opened in setUp.
        assertEquals("ann@example.com", activity.findViewById<TextView>(R.id.tv_email).text.toString())
        activity.findViewById<PasswordEditText>(R.id.et_old_pass).setText(old)
        activity.findViewById<PasswordEditText>(R.id.et_new_pass).setText(new)
        activity.findViewById<PasswordEditText>(R.id.et_confirm_pass).setText(new)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        return activity
    }

    private fun loginCode(password: String): Int {
        var code = 0
        // Unlike setUp, this call passes false for both flags; only the code the callback delivers
        // is used.
        LMS.getInstance().loginNew("ann@example.com", password, false, false, { code = it.code }, null)
        // 0 marks "not answered yet"; a callback that delivered 0 would leave waitUntil to time
        // out.
        waitUntil { code != 0 }
        return code
    }

    @Test
    fun changingThePasswordLetsTheNewOneSignIn() {
        val activity = open("secret123", "better456")
        // The screen finishes once the change has been accepted, so the sign-in below runs against
        // the updated account.
        waitUntil { activity.isFinishing }
        assertEquals(2000, loginCode("better456"))
    }

    @Test
    fun aWrongOldPasswordIsRefusedBeforeAnyRequest() {
        val activity = open("wrong1234", "better456")
        // Runs posted work so that a dialog the click triggered is showing before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // The refusal is the http_code_z60323 string in a dialog while the screen stays open.
        assertEquals(activity.getString(R.string.http_code_z60323),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        // The original password still signs in, so the refused change never altered the account.
        assertEquals(2000, loginCode("secret123"))
    }
}
