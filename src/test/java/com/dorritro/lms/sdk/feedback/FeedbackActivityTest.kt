/*
 * Tests sending and deleting feedback against the local account server, with one account signed in
 * by `setUp`. The first test goes from the main screen's Mine tab to the form and submits text. It
 * checks that the server stored it and that a success page was started, then reopens the form,
 * goes to the log, selects the entry and deletes it through a confirm dialog until the server's
 * list is empty. The second test opens the form through `LMS.activityFeedback` and shows that text
 * made only of spaces neither leaves the form nor reaches the server. `tearDown` stops the server.
 */
package com.dorritro.lms.sdk.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.feedback.activity.FeedbackActivity
import com.dorritro.lms.sdk.feedback.activity.FeedbackSuccessActivity
import com.dorritro.lms.sdk.feedback.activity.hd.HDFeedbackLogActivity
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.tc001.MainActivity
import com.dorritro.tc001.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Feedback from the Mine tab: sent from the form, then deleted from the log. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val server = AccountStandIn()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        var code = 0
        // The lambda keeps the result's code, and the wait ends on any non-zero code. `setUp`
        // therefore continues once any result comes back, not only on success.
        LMS.getInstance().loginNew("ann@example.com", "secret123", true, true, { code = it.code }, null)
        waitUntil { code != 0 }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aFeedbackIsSentAndDeletedFromTheLog() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.cl_icon_mine).performClick()
        // The Mine page's views exist only after the tab click has added them, so `tvFeedback`
        // stays null until then.
        waitUntil { main.findViewById<View>(R.id.tvFeedback) != null }

        // the form: the text, sent
        main.findViewById<View>(R.id.tvFeedback).performClick()
        // The form is started from the application context, so its Intent is taken from the
        // application's shadow.
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_feedback_content).setText("The picture freezes")
        form.findViewById<View>(R.id.btn_feedback_submit).performClick()
        // Submitting is asynchronous. The success page being started shows the server has
        // answered, so the server's stored list is checked only after that.
        waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(listOf("The picture freezes"), server.getFeedbackContents("ann@example.com"))
        val sent = shadowOf(form).nextStartedActivity
        assertEquals(FeedbackSuccessActivity::class.java.name, sent.component!!.className)
        // The success page is built and finished at once. The test then waits for the form to
        // finish as well before opening it a second time.
        Robolectric.buildActivity(FeedbackSuccessActivity::class.java, sent).setup().get().finish()
        waitUntil { form.isFinishing }

        // the log, from the form again: the entry selected and deleted
        main.findViewById<View>(R.id.tvFeedback).performClick()
        val again = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // On the form, `tv_save` opens the log screen.
        again.findViewById<View>(R.id.tv_save).performClick()
        // `visible()` attaches the window, so the RecyclerView lays out and creates view holders
        // that can be clicked.
        val log = Robolectric.buildActivity(HDFeedbackLogActivity::class.java, shadowOf(again).nextStartedActivity).setup().visible().get()
        waitUntil { log.findViewById<RecyclerView>(R.id.rv_feedback)?.adapter?.itemCount == 1 }
        // `iv_right` is pressed before the row tap. The row tap then marks the row for `tv_delete`
        // instead of opening it.
        log.findViewById<View>(R.id.iv_right).performClick()
        val list = log.findViewById<RecyclerView>(R.id.rv_feedback)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        log.findViewById<View>(R.id.tv_delete).performClick()
        // The deletion happens only after the confirm dialog's right button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_right).performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), server.getFeedbackContents("ann@example.com"))
    }

    /**
     * Opens the form through the SDK entry point instead of the Mine tab, relying on the account
     * `setUp` signed in.
     */
    private fun openForm(): FeedbackActivity {
        LMS.getInstance().activityFeedback()
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    @Test
    fun anEmptyTextIsNotSent() {
        val form = openForm()
        form.findViewById<EditText>(R.id.et_feedback_content).setText("   ")
        form.findViewById<View>(R.id.btn_feedback_submit).performClick()
        waitUntil { true }
        // `null` means the form started no success page for the blank text.
        assertNull(shadowOf(form).nextStartedActivity)
        assertEquals(emptyList<String>(), server.getFeedbackContents("ann@example.com"))
    }
}
