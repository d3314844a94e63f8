/*
 * Tests the Mine tab of MainActivity against a local account server that holds one account added
 * in setUp. openMine builds MainActivity, switches to the tab and waits until the clear-cache row
 * is shown, because the tab's views appear asynchronously. The sign-in test goes through the login
 * screen: the head icon starts LoginForPwActivity, the credentials are entered with the policy box
 * ticked, and once login finishes the main screen is paused and resumed. The tab then shows the
 * signed-in name and email.
 */
package com.dorritro.module.user.fragment

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dorritro.lms.sdk.activity.LoginForPwActivity
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.lms.sdk.weiget.PasswordEditText
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.tc001.MainActivity
import com.dorritro.tc001.R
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab of the main screen: its rows, and signing in from it. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Started with its one account before each test and stopped after it.
     */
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

    private fun openMine(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.cl_icon_mine).performClick()
        // The safe call lets the wait run while the tab's views do not exist yet.
        waitUntil { main.findViewById<View>(R.id.tvClearCache)?.isShown == true }
        return main
    }

    @Test
    fun theDistanceClearCacheAndLanguageRows() {
        val main = openMine()
        main.findViewById<View>(R.id.tvUnitDistance).performClick()
        // The default here is false, so the assert fails unless the row sends IS_DISTANCE as true.
        assertTrue(shadowOf(main).nextStartedActivity.getBooleanExtra("IS_DISTANCE", false))

        // One file is written into the cache so that clearing it can be observed.
        val cached = File(main.cacheDir, "thumb.jpg").apply { writeText("x") }
        main.findViewById<View>(R.id.tvClearCache).performClick()
        assertFalse(cached.exists())
        // The toast text is compared as a fixed English string, not a resource.
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        // no language screen: no row
        assertFalse(main.findViewById<View>(R.id.tvLanguage).isShown)
    }

    @Test
    fun signingInFromTheMineTabShowsTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so the test can pause and resume the main screen after signing
        // in.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        main.findViewById<android.view.View>(R.id.cl_icon_mine).performClick()
        // Waits until the tab has built and shown its user name view.
        waitUntil { main.findViewById<TextView>(R.id.tv_username)?.isShown == true }
        val name = main.findViewById<TextView>(R.id.tv_username)
        // Before sign-in the name view shows the sign-in prompt.
        assertEquals(main.getString(R.string.acct_mine_sign_in), name.text.toString())

        // the head opens the sign-in screen
        main.findViewById<android.view.View>(R.id.iv_head).performClick()
        // The click is read from the application's started activities, so the head starts the
        // login screen through the application context.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginForPwActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginForPwActivity::class.java, next).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
        login.findViewById<PasswordEditText>(R.id.et_pass).setText("secret123")
        // The policy box is ticked before the login click.
        login.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        login.findViewById<Button>(R.id.btn_login).performClick()
        // The login screen finishes itself once the login has gone through.
        waitUntil { login.isFinishing }

        // back on the tab: the account
        controller.pause().resume()
        // The name updates asynchronously after the resume, so the test waits for the account's
        // name.
        waitUntil { name.text.toString() == "Ann" }
        assertEquals("ann@example.com", main.findViewById<TextView>(R.id.tv_email).text.toString())
        // The edit icon is shown once the tab shows the account.
        assertTrue(main.findViewById<android.view.View>(R.id.iv_user_edit).isShown)
    }
}
