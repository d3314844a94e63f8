/*
 * Renames the signed-in account through the screen that LMS.activityModifyName starts. setUp signs
 * in first, so the screen opens with the current name filled in. The test builds the screen from
 * the intent that the app recorded, types a new name and saves. Once the screen finishes, the new
 * name must appear both on the server and in LMS.localUserInfo.
 */
package com.dorritro.lms.sdk.activity

import android.view.View
import android.widget.EditText
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Changing the nickname, on the screen LMS.activityModifyName opens. */
@RunWith(RobolectricTestRunner::class)
class LmsModifyNameActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var done = false
        // Waits for the sign-in so the screen has a session and a local name ("Ann") to show.
        LMS.getInstance().loginNew("ann@example.com", "secret123", false, true, { done = true }, null)
        waitUntil { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun savingTheNicknameChangesTheAccount() {
        // Only records the intent; the next two lines build the screen from it.
        LMS.getInstance().activityModifyName()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LmsModifyNameActivity::class.java, next).setup().get()
        val name = activity.findViewById<EditText>(R.id.et_nickName)
        // The field is prefilled with the current nickname.
        assertEquals("Ann", name.text.toString())
        name.setText("Annie")
        activity.findViewById<View>(R.id.tv_save).performClick()
        // The screen finishes after the save request is answered, so the checks below run after
        // the server has the name.
        waitUntil { activity.isFinishing }
        assertEquals("Annie", server.getUserName("ann@example.com"))
        // Saving must also update the cached profile, not only the server record.
        assertEquals("Annie", LMS.getInstance().localUserInfo.userName)
    }
}
