/*
 * Signs in with an e-mailed code and checks that the code screen takes only a code of full length.
 * LoginForCodeActivity is started through its helper, given the seeded address and consent, and
 * its next button is pressed. That makes the server mail a code of type "6" and opens
 * EmailCodeActivity. On that screen, a code one character short keeps the next button disabled,
 * and the full code enables it. Pressing it ends in a session for the address.
 */
package com.dorritro.lms.sdk.activity.chinese

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LoginForCodeActivity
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
import org.robolectric.Shadows.shadowOf

/** Signing in with an e-mailed code: the code screen takes only a code of the full length. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aShortCodeIsRefusedAndTheFullCodeSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        LoginForCodeActivity.startActivity(app)
        // Built from the intent that startActivity recorded on the application.
        val login = Robolectric.buildActivity(LoginForCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
        login.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        login.findViewById<View>(R.id.btn_next).performClick()
        // The code screen opens only after the server answers the code request, so the test waits
        // for the recorded intent.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }

        val next = shadowOf(login).nextStartedActivity
        assertEquals(EmailCodeActivity::class.java.name, next.component!!.className)
        val codeScreen = Robolectric.buildActivity(EmailCodeActivity::class.java, next).setup().get()
        // No sendCaptcha appears in this test; the mail exists because the click on btn_next
        // requested it.
        val code = server.readMail("ann@example.com", "6")!!
        val field = codeScreen.findViewById<EditText>(R.id.input_code)
        val button = codeScreen.findViewById<View>(R.id.btn_next)
        // Drops the last character, so the field holds one character less than the mailed code,
        // whatever its length.
        field.setText(code.substring(0, code.length - 1))
        assertFalse(button.isEnabled)

        // Setting the full code replaces the short one; the enabled state follows each change of
        // the field's text.
        field.setText(code)
        assertTrue(button.isEnabled)
        button.performClick()
        // The code screen finishes after a successful sign-in, so the checks below see the new
        // session.
        waitUntil { codeScreen.isFinishing }
        assertTrue(LMS.getInstance().isLogin)
        assertEquals("ann@example.com", LMS.getInstance().loginName)
    }
}
