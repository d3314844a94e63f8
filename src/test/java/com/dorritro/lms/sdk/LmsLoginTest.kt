/*
 * Checks sign-in through LMS against an AccountStandIn server that each test starts with one
 * seeded account and stops afterwards. The login helper calls loginNew with a callback that stores
 * the LoginBean. It then has waitUntil run the main looper until that callback has fired, so every
 * assertion reads a finished answer. The tests cover a password sign-in that fills the session and
 * profile, a code sign-in that adds the address to the history list, and repeated wrong passwords
 * that end in a lock.
 */
package com.dorritro.lms.sdk

import com.dorritro.lms.sdk.bean.LoginBean
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with e-mail and password against the account server (its stand-in). */
@RunWith(RobolectricTestRunner::class)
class LmsLoginTest {
    /**
     * A fresh server per test instance, so accounts and failed-try counts from one test never
     * reach another.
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

    private fun login(password: String): LoginBean {
        var result: LoginBean? = null
        LMS.getInstance().loginNew("ann@example.com", password, true, true, { result = it }, null)
        // The answer arrives on another thread and is posted to the main looper, so without this
        // wait result would still be null.
        waitUntil { result != null }
        // waitUntil throws "timed out" if the callback never runs, so result is non-null whenever
        // this line is reached.
        return result!!
    }

    @Test
    fun signInKeepsTheSessionAndProfile() {
        // 2000 is the code this correct password gets; the checks below show that it also leaves
        // the SDK signed in with the server's name and the typed address.
        assertEquals(2000, login("secret123").code)
        assertTrue(LMS.getInstance().isLogin())
        assertEquals("Ann", LMS.getInstance().localUserInfo.userName)
        assertEquals("ann@example.com", LMS.getInstance().loginName)
    }

    @Test
    fun codeSignInJoinsTheHistory() {
        server.addAccount("bob@example.com", "secret123", "Bob")
        var sent = false
        // The callback only flags that the request was answered; onFail is left empty, so a failed
        // send shows up as a time-out in waitUntil.
        LMS.getInstance().sendCaptcha("bob@example.com", "6", false, object : IResponseCallback {
            override fun onResponse(response: String) { sent = true }
            override fun onFail(e: Exception) {}
        })
        waitUntil { sent }
        var result: LoginBean? = null
        // readMail is asked with the same address and "6" that sendCaptcha used, so it returns the
        // code mailed by that request.
        LMS.getInstance().quickLogin(server.readMail("bob@example.com", "6"), 4, "bob@example.com", true) { result = it }
        waitUntil { result != null }
        assertEquals(2000, result!!.code)
        // A code sign-in for a second account must add that address to historyUsers.
        assertTrue(LMS.getInstance().historyUsers.any { it.email == "bob@example.com" })
    }

    @Test
    fun wrongPasswordsCountDownThenLock() {
        val first = login("wrong")
        // The first wrong try answers 60002 and leaves the SDK signed out.
        assertEquals(60002, first.code)
        assertFalse(LMS.getInstance().isLogin())
        // The first wrong try, these MAX_TRIES - 2 tries and the one below add up to MAX_TRIES;
        // with MAX_TRIES of 5, for example, that is 1 + 3 + 1.
        repeat(AccountStandIn.MAX_TRIES - 2) { login("wrong") }
        // the last allowed try locks the account; the right password is then refused too
        assertEquals(60572, login("wrong").code)
        // Sent after the lock, the correct password gets the same 60572, so the lock holds
        // whatever password is sent.
        assertEquals(60572, login("secret123").code)
    }
}
