/*
 * Walks the FAQ path MoreActivity -> QuestionActivity -> QuestionDetailsActivity, checking each
 * started intent's target before building the next screen from it. It asserts that the list holds
 * six questions and that the row at index 1 opens details whose title and body are the q2 and a2
 * strings, so zero-based rows map to one-based string names. Every controller is recorded and torn
 * down in close().
 */
package com.dorritro.module.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.module.user.activity.MoreActivity
import com.dorritro.module.user.activity.QuestionActivity
import com.dorritro.module.user.activity.QuestionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FAQ, reached from the TS004's "more" screen: a question opens its answer. */
@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {

    /**
     * Controllers of the three screens, destroyed in creation order after the test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun aQuestionOpensItsDetails() {
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().also { controllers += it }.get()
        more.findViewById<View>(R.id.tv_question).performClick()
        val questionIntent = shadowOf(more).nextStartedActivity
        // Fails early if the row opens some other screen.
        assertEquals(QuestionActivity::class.java.name, questionIntent.component!!.className)

        val questions = Robolectric.buildActivity(QuestionActivity::class.java, questionIntent).setup().also { controllers += it }.get()
        val list = questions.findViewById<RecyclerView>(R.id.question_recycler)
        // Measure and layout give the RecyclerView a size, so it creates the rows that getChildAt
        // reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // the TS004 list: six questions
        assertEquals(6, list.adapter!!.itemCount)
        // Index 1 is the second question, matching ts004_faq_q2 and ts004_faq_a2 below.
        list.getChildAt(1).performClick()
        // Runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val detailsIntent = shadowOf(questions).nextStartedActivity
        assertEquals(QuestionDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(QuestionDetailsActivity::class.java, detailsIntent).setup().also { controllers += it }.get()
        // Title and content are compared with strings from the resources, so the test follows the
        // loaded text.
        assertEquals(questions.getString(R.string.ts004_faq_q2), details.findViewById<TextView>(R.id.question_details_title).text.toString())
        assertEquals(questions.getString(R.string.ts004_faq_a2), details.findViewById<TextView>(R.id.question_details_content).text.toString())
    }
}
