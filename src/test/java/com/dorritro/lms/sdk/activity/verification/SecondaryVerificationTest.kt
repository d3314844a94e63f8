/*
 * Runs two-step verification end to end under Robolectric against the local `server`. `setUp`
 * starts the server, adds one account and signs it in through LMS, blocking until the success
 * lambda runs. The test walks from the user centre through the intro, the page that shows the
 * secret and QR code, and the code entry page. Each screen is built from the Intent the screen
 * before it started. It then signs out and signs in by password, and shows that the code page is
 * demanded before LMS counts the user as logged in. `tearDown` stops the server after each test.
 */
package com.dorritro.lms.sdk.activity.verification

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsUserInfoActivity
import com.dorritro.lms.sdk.activity.LoginForPwActivity
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationActivity
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationFirstActivity
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.lms.sdk.weiget.PasswordEditText
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Two-step verification: turned on from the user centre with the server's secret, then asked for at sign-in. */
@RunWith(RobolectricTestRunner::class)
class SecondaryVerificationTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var done = false
        // Only the success lambda sets `done`, so `setUp` returns only after a sign-in that
        // succeeded.
        LMS.getInstance().loginNew("ann@example.com", "secret123", false, true, { done = true }, null)
        waitUntil { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun turnedOnWithTheSecretThenAskedAtSignIn() {
        val app = RuntimeEnvironment.getApplication()
        LmsUserInfoActivity.startActivity(app)
        // `startActivity` only records an Intent on the application's shadow.
        // `nextStartedActivity` consumes that Intent, and `setup()` runs the screen up to resumed.
        val center = Robolectric.buildActivity(LmsUserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The nickname arrives asynchronously from the server. Waiting for it means the user info
        // is loaded before the "not open" state is checked.
        waitUntil { center.findViewById<TextView>(R.id.tv_lms_nick).text.toString() == "Ann" }
        assertEquals(center.getString(R.string.charge_manage_diy_not_open), center.findViewById<TextView>(R.id.tv_state).text.toString())

        center.findViewById<View>(R.id.ll_verification).performClick()
        val intro = Robolectric.buildActivity(SecondaryVerificationActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()
        intro.findViewById<View>(R.id.btn_next).performClick()
        // The intro starts the next page only after asynchronous work. `peekNextStartedActivity`
        // polls without consuming, so `nextStartedActivity` below still gets the Intent.
        waitUntil { shadowOf(intro).peekNextStartedActivity() != null }
        val first = Robolectric.buildActivity(SecondaryVerificationFirstActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val secret = first.findViewById<TextView>(R.id.tv_key).text.toString()
        // Sixteen characters drawn from the base32 alphabet: upper-case letters and the digits 2
        // to 7.
        assertTrue(secret.matches(Regex("[A-Z2-7]{16}")))
        assertNotNull(first.findViewById<ImageView>(R.id.iv_qrcode).drawable)

        first.findViewById<View>(R.id.btn_next).performClick()
        val second = Robolectric.buildActivity(SecondaryVerificationSecondActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        // The server derives the current code from the secret it issued for this account, so the
        // typed code is one it accepts.
        second.findViewById<EditText>(R.id.et_code).setText(server.authenticatorCode("ann@example.com"))
        second.findViewById<View>(R.id.btn_next).performClick()
        // The code page finishes once the server has accepted the code. After that, the local user
        // info carries `twoFactorStatus` 1.
        waitUntil { second.isFinishing }
        assertEquals(1, LMS.getInstance().localUserInfo.twoFactorStatus)

        // signing in again: the password alone does not do
        LMS.getInstance().accountLogout()
        // The login screen is built directly, with no Intent, after the sign-out above has cleared
        // the session.
        val login = Robolectric.buildActivity(LoginForPwActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
        login.findViewById<PasswordEditText>(R.id.et_pass).setText("secret123")
        login.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        login.findViewById<Button>(R.id.btn_login).performClick()
        // The code page is started from the application context, so the application's shadow is
        // polled here, not the login screen's.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SecondaryVerificationSecondActivity::class.java.name, next.component!!.className)
        // The password has been accepted at this point, yet the user is not logged in until the
        // code is entered.
        assertFalse(LMS.getInstance().isLogin)
        val ask = Robolectric.buildActivity(SecondaryVerificationSecondActivity::class.java, next).setup().get()
        ask.findViewById<EditText>(R.id.et_code).setText(server.authenticatorCode("ann@example.com"))
        ask.findViewById<View>(R.id.btn_next).performClick()
        waitUntil { LMS.getInstance().isLogin }
        // The login screen closes only after the code has completed the sign-in.
        waitUntil { login.isFinishing }
    }
}
