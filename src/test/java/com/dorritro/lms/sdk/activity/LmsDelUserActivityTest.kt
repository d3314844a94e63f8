/*
 * Deletes the signed-in account from LmsDelUserActivity and checks both the confirmed and the
 * refused outcome. Before each test, setUp seeds the server and signs in, and the wait guarantees
 * the session exists before the screen opens. Each test then clicks get-code, reads the code from
 * the server's mail, enters it and confirms, which opens a warning dialog. Only that dialog's
 * right button sends the delete. With the right code the account leaves the server and the SDK
 * signs out. With a wrong code a toast appears and both the account and the session stay.
 */
package com.dorritro.lms.sdk.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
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
import org.robolectric.shadows.ShadowDialog

/** Deleting the account: e-mailed code, the warning, then the account is gone and signed out. */
@RunWith(RobolectricTestRunner::class)
class LmsDelUserActivityTest {
    /**
     * Each test gets its own server, so an account deleted in one test still exists in the next.
     */
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var done = false
        // The callback only marks completion; the result code is not checked here, the tests
        // assume this sign-in succeeded.
        LMS.getInstance().loginNew("ann@example.com", "secret123", false, true, { done = true }, null)
        waitUntil { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun deletingAfterTheWarningRemovesTheAccount() {
        // as the user-info screen opens it: the account in the extra "phone"
        val intent = Intent(RuntimeEnvironment.getApplication(), LmsDelUserActivity::class.java).putExtra("phone", "ann@example.com")
        val activity = Robolectric.buildActivity(LmsDelUserActivity::class.java, intent).setup().get()
        // Asks the server to mail a code; the wait below polls readMail for type "5" until that
        // mail exists.
        activity.findViewById<View>(R.id.tv_getcode).performClick()
        waitUntil { server.readMail("ann@example.com", "5") != null }
        // Closes the dialog that is showing after the code request, so the getLatestDialog call
        // below returns the warning opened by confirm.
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<EditText>(R.id.et_code).setText(server.readMail("ann@example.com", "5"))
        activity.findViewById<View>(R.id.btn_confirm).performClick()

        // the warning names the account; only its confirm deletes
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(warning.findViewById<TextView>(R.id.tv_dialog_message).text.contains("ann@example.com"))
        // Checked before the warning is confirmed, so it proves that the confirm button alone does
        // not delete anything.
        assertTrue(server.hasAccount("ann@example.com"))
        warning.findViewById<View>(R.id.btn_dialog_right).performClick()
        // The screen finishes only once the delete has been answered, so waiting on isFinishing
        // orders the checks after the server call.
        waitUntil { activity.isFinishing }
        assertFalse(server.hasAccount("ann@example.com"))
        // Deleting must also end the local session, not just remove the server account.
        assertFalse(LMS.getInstance().isLogin)
    }

    @Test
    fun aWrongCodeKeepsTheAccount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LmsDelUserActivity::class.java).putExtra("phone", "ann@example.com")
        val activity = Robolectric.buildActivity(LmsDelUserActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tv_getcode).performClick()
        waitUntil { server.readMail("ann@example.com", "5") != null }
        // Chooses a value that can never equal the mailed code: "1111" when the mail holds "0000",
        // else "0000".
        val wrong = if (server.readMail("ann@example.com", "5") == "0000") "1111" else "0000"
        activity.findViewById<EditText>(R.id.et_code).setText(wrong)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // The wrong code still reaches the warning, and confirming it is what sends the delete
        // that the server refuses.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_right).performClick()
        waitUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        // The refusal surfaces as the http_code60301 string in a toast.
        assertEquals(activity.getString(R.string.http_code60301), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(server.hasAccount("ann@example.com"))
        // A refused delete leaves the local session signed in.
        assertTrue(LMS.getInstance().isLogin)
    }
}
