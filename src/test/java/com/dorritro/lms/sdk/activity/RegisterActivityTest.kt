/*
 * Signs up a new address from the password sign-in screen and then signs in with it. The address
 * typed on the sign-in screen carries over to RegisterActivity. There the test enters the password
 * twice, requests a code and reads it from the server's "1" mail. After it ticks the policy box,
 * the sign-up button is enabled. Signing up creates the account and opens a new sign-in screen
 * with the password already filled. That screen's sign-in then ends in a session for the new
 * address.
 */
package com.dorritro.lms.sdk.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.lms.sdk.weiget.PasswordEditText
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

/** Signing up from the sign-in screen, then signing in with the new account. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signUpThenSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginForPwActivity::class.java, Intent(app, LoginForPwActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText("bob@example.com")
        // the title's "Sign up"
        login.findViewById<View>(R.id.tv_save).performClick()
        // Recorded on the login activity, since the sign-up link starts the next screen from
        // there.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)

        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        // The register screen takes the address typed on the sign-in screen.
        assertEquals("bob@example.com", register.findViewById<EditText>(R.id.et_email).text.toString())
        register.findViewById<PasswordEditText>(R.id.et_pass).setText("newpass123")
        register.findViewById<PasswordEditText>(R.id.et_confirm_pass).setText("newpass123")
        register.findViewById<View>(R.id.tv_code).performClick()
        // The code is mailed only once the server answers, so the test polls readMail until it is
        // there.
        waitUntil { server.readMail("bob@example.com", "1") != null }
        register.findViewById<EditText>(R.id.et_code).setText(server.readMail("bob@example.com", "1"))
        register.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        val signUp = register.findViewById<Button>(R.id.btn_login)
        // Checked before the click, so a disabled button fails here instead of in a silent click.
        assertTrue(signUp.isEnabled)
        signUp.performClick()
        // The register screen finishes after the server has created the account.
        waitUntil { register.isFinishing }
        assertTrue(server.hasAccount("bob@example.com"))

        // the sign-in screen it opens has the new account filled in
        val again = shadowOf(register).nextStartedActivity
        val login2 = Robolectric.buildActivity(LoginForPwActivity::class.java, again).setup().get()
        // The new sign-in screen receives the password that was just chosen.
        assertEquals("newpass123", login2.findViewById<PasswordEditText>(R.id.et_pass).text)
        login2.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        login2.findViewById<Button>(R.id.btn_login).performClick()
        // A successful sign-in finishes the screen, so this wait orders the session checks after
        // it.
        waitUntil { login2.isFinishing }
        assertTrue(LMS.getInstance().isLogin)
        assertEquals("bob@example.com", LMS.getInstance().localUserInfo.email)
    }
}
