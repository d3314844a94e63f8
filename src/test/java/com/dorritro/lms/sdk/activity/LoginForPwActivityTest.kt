/*
 * Drives the password sign-in screen with a wrong password for the seeded account. The test fills
 * the address and password, ticks the policy box and presses sign-in. It then waits for a toast,
 * which must hold the app's text for the server's wrong-password answer. The SDK must stay signed
 * out and the screen must stay open.
 */
package com.dorritro.lms.sdk.activity

import android.content.Intent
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The password sign-in screen, as LMS.activityLogin opens it. */
@RunWith(RobolectricTestRunner::class)
class LoginForPwActivityTest {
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
    fun wrongPasswordShowsTheServersMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginForPwActivity::class.java)
        val activity = Robolectric.buildActivity(LoginForPwActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
        activity.findViewById<PasswordEditText>(R.id.et_pass).setText("wrong123")
        // The policy box is ticked so that a missing consent cannot be what stops the sign-in.
        activity.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        activity.findViewById<Button>(R.id.btn_login).performClick()

        // The toast appears only after the server answers on another thread, so the test waits for
        // it.
        waitUntil { ShadowToast.getLatestToast() != null }
        // The text is the http_code60002 string, the same 60002 a wrong password gets in
        // LmsLoginTest.
        assertEquals(activity.getString(R.string.http_code60002), ShadowToast.getTextOfLatestToast())
        assertFalse(LMS.getInstance().isLogin)
        // A failed sign-in keeps the screen open for another try.
        assertFalse(activity.isFinishing)
    }
}
