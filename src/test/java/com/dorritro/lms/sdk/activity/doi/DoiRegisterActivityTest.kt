/*
 * Starts DoiRegisterActivity directly with the extras it reads and signs up a new address. The
 * address arrives through the "email" extra, so only the passwords, the mailed code and the policy
 * box are filled. The code comes from the server's "1" mail, read after the get-code click. Once
 * signed up, the screen finishes, the account exists on the server, and the next screen is
 * DoiLoginForPwActivity with REGISTERSTATUS set.
 */
package com.dorritro.lms.sdk.activity.doi

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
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

/** The DOI sign-up (no screen of this app opens it: started with the extras it reads), then its sign-in. */
@RunWith(RobolectricTestRunner::class)
class DoiRegisterActivityTest {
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
    fun signUpOpensTheDoiSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // The address comes only from the "email" extra; "TYPE" is given as 1.
        val intent = Intent(app, DoiRegisterActivity::class.java).putExtra("TYPE", 1).putExtra("email", "bob@example.com")
        val register = Robolectric.buildActivity(DoiRegisterActivity::class.java, intent).setup().get()
        register.findViewById<PasswordEditText>(R.id.et_pass).setText("newpass123")
        register.findViewById<PasswordEditText>(R.id.et_confirm_pass).setText("newpass123")
        register.findViewById<View>(R.id.tv_code).performClick()
        // The code mail exists only after the server answers the get-code click, so readMail is
        // polled.
        waitUntil { server.readMail("bob@example.com", "1") != null }
        register.findViewById<EditText>(R.id.et_code).setText(server.readMail("bob@example.com", "1"))
        register.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        register.findViewById<Button>(R.id.btn_login).performClick()
        // The screen finishes after the sign-up is accepted, so the server check below sees the
        // new account.
        waitUntil { register.isFinishing }
        assertTrue(server.hasAccount("bob@example.com"))
        // Recorded on the register activity, which starts the sign-in screen itself.
        val next = shadowOf(register).nextStartedActivity
        assertEquals(DoiLoginForPwActivity::class.java.name, next.component!!.className)
        // REGISTERSTATUS is read with a default of false, so only an extra set to true passes.
        assertTrue(next.getBooleanExtra("REGISTERSTATUS", false))
    }
}
