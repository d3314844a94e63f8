/*
 * Robolectric tests of the AI assistant screen against an AccountStandIn account server that holds
 * two guide questions and an account with three questions left. setUp logs the account in. open()
 * starts the assistant by replaying the intent that AiHelper.jumpAI launched, then waits for the
 * guide and the count to show. The tests cover a guide question answered and stored in ai_im, the
 * order list with the account's orders, a fourth question turning into the recharge row, and a
 * camera photo surviving recreation of the activity.
 */
package com.dorritro.ai.assistant

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.ai.assistant.db.DatabaseUtil
import com.dorritro.lib.core.utils.AiHelper
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.order.activity.OrderListActivity
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.tc001.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The AI assistant, opened as the thermal screens open it (AiHelper.jumpAI), answered by the account server. */
@RunWith(RobolectricTestRunner::class)
class AiAssistantActivityTest {
    private val server = AccountStandIn()
    private lateinit var controller: ActivityController<AiAssistantActivity>

    private val blurry = "Why is the thermal image blurry?"
    private val focus = "Clean the lens and turn the focus ring until the edges are sharp."

    @Before
    fun setUp() {
        // a fresh install: utilcode's SPUtils keeps its preferences from one test to the next
        SPUtils.getInstance("aiSp").clear()
        // Login below needs the server running; tearDown stops it.
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        server.addAiProblem("P1", blurry, focus)
        server.addAiProblem("P2", "How do I set the emissivity?", "Pick the material's emissivity in the settings.")
        // the stand-in sells nothing and grants no trial: the test gives the account its questions
        @Suppress("UNCHECKED_CAST")
        (AccountStandIn::class.java.getDeclaredField("aiQuestionsLeft").apply { isAccessible = true }.get(server)
            as MutableMap<String, Int>)["ann@example.com"] = 3
        var code = 0
        // Any non-zero callback code ends the wait below, whether the login succeeded or not.
        LMS.getInstance().loginNew("ann@example.com", "secret123", true, true, { code = it.code }, null)
        waitUntil { code != 0 }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the assistant and waits for its guide and the account's questions (the trial it asks for is refused). */
    private fun open(): AiAssistantActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiHelper.jumpAI(host)
        // jumpAI only starts an activity on the host; that started intent is taken from the host's
        // shadow to build the assistant.
        controller = Robolectric.buildActivity(AiAssistantActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val assistant = controller.get()
        waitUntil { assistant.shown(blurry) != null && assistant.findViewById<TextView>(R.id.tv_remaining).text.endsWith(": 3") }
        return assistant
    }

    private fun View.find(match: (View) -> Boolean): View? {
        // Depth-first search that returns the first match, checking a parent before its children.
        if (match(this)) return this
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                getChildAt(i).find(match)?.let { return it }
            }
        }
        return null
    }

    private fun Activity.shown(text: String): View? {
        // Asking for layout and then idling the main looper runs pending layout and posted work,
        // so rows just delivered are laid out before the search.
        window.decorView.requestLayout()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Text is trimmed before comparing, so surrounding spaces in a row still match.
        return window.decorView.find { it is TextView && it.isShown && it.text.toString().trim() == text }
    }

    private fun AiAssistantActivity.type(question: String) {
        findViewById<EditText>(R.id.et_input).setText(question)
        findViewById<View>(R.id.tv_send).performClick()
    }

    @Test
    fun aGuideQuestionIsAnsweredAndKept() {
        val assistant = open()
        (assistant.shown(blurry)!!.parent as View).performClick()

        waitUntil { assistant.shown(focus) != null }
        // Clicking the question's row (its parent) costs one question, so the server's count goes
        // from 3 to 2.
        assertEquals(2, server.getAiQuestionsLeft("ann@example.com"))
        val db = DatabaseUtil.getInstance(assistant).openHelper.readableDatabase
        // this conversation's rows (the database outlives a test)
        val rows = "FROM ai_im WHERE startTime = (SELECT MAX(startTime) FROM ai_im)"
        // MAX(startTime) picks the newest conversation; its two rows are the question and then, by
        // createTime, the answer.
        waitUntil { db.query("SELECT COUNT(*) $rows").use { it.moveToFirst(); it.getInt(0) } == 2 }
        db.query("SELECT askText, answerText $rows ORDER BY createTime").use {
            it.moveToFirst()
            assertEquals(blurry, it.getString(0))
            it.moveToNext()
            assertEquals(focus, it.getString(1))
        }
    }

    @Test
    fun theOrderListOpensFromTheAssistantWithTheAccountsOrders() {
        server.addOrder("ann@example.com", "NO1", 3, 4, "AI questions", 9.5)
        server.addOrder("ann@example.com", "NO2", 2, 4, "AI questions", 19.0)
        val assistant = open()
        // The order list icon starts OrderListActivity, whose intent is replayed to build that
        // screen.
        assistant.findViewById<View>(R.id.iv_order_list).performClick()
        val next = shadowOf(assistant).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, next.component!!.className)
        val list = Robolectric.buildActivity(OrderListActivity::class.java, next).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // the pull-to-refresh header opens (animated), then the first page is asked for
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // An item count of 2 means both of the account's orders reached the adapter.
        waitUntil { rows.adapter!!.itemCount == 2 }
    }

    @Test
    fun usedUpQuestionsTurnIntoTheRechargeRow() {
        val assistant = open()
        repeat(3) { asked ->
            assistant.type("blurry image")
            // Each question costs one: for asked 0, 1 and 2 the label ends in ": 2", ": 1" and ":
            // 0".
            waitUntil { assistant.findViewById<TextView>(R.id.tv_remaining).text.endsWith(": ${2 - asked}") }
        }
        // With no questions left, a fourth one brings the recharge tip instead of an answer.
        assistant.type("blurry image")
        waitUntil { assistant.shown(assistant.getString(R.string.ai_chat_recharge_tip)) != null }

        // Buy: nothing is sold here, the questions stay used up
        assistant.window.decorView.find { it.id == R.id.tv_buy && it.isShown }!!.performClick()
        assertEquals(0, server.getAiQuestionsLeft("ann@example.com"))
        // substringAfter drops the localised label, so only the count part is compared.
        assertEquals(": 0", assistant.findViewById<TextView>(R.id.tv_remaining).text.toString().substringAfter(assistant.getString(R.string.ai_chat_remaining)))
    }

    @Test
    fun aPhotoTakenWhileThePageIsMadeAnewIsAttached() {
        val app = RuntimeEnvironment.getApplication()
        // Camera permission is granted up front, so choosing the camera starts it without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val assistant = open()
        assistant.findViewById<View>(R.id.iv_add_image).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_option2).performClick()
        // The second popup option leads to an intent carrying EXTRA_OUTPUT, read below.
        val camera = shadowOf(assistant).nextStartedActivityForResult
        // the camera writes its photo while the page is made anew (a rotation)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The photo is written under aiImage in the external cache, or the cache when there is
        // none, named after the output Uri's last segment.
        File(assistant.externalCacheDir ?: assistant.cacheDir, "aiImage/" + output.lastPathSegment).writeBytes(byteArrayOf(1, 2, 3))
        val fresh = controller.recreate().get()
        // The result goes to the new instance's registry by the saved request code, so the pending
        // capture must survive recreation.
        fresh.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        waitUntil { fresh.findViewById<TextView>(R.id.tv_image_name).text.startsWith("IMG_") }
    }
}
