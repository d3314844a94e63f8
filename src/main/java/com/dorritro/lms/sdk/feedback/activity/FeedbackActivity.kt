/*
 * The form keeps the chosen type as an index into a fixed four-entry list and sends that entry's
 * codeValue with the trimmed text through FeedbackViewModel. setListener and initData use the
 * lateinit fields set in initView, so calling either earlier throws. Registration with EventBus in
 * initView pairs with unregistering in onDestroy, and only event type 3 closes the screen. A
 * successful send posts FeedbackEvent(1) before opening FeedbackSuccessActivity, so the log
 * screens reload while this form stays underneath.
 */
package com.dorritro.lms.sdk.feedback.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.feedback.activity.hd.HDFeedbackLogActivity
import com.dorritro.lms.sdk.feedback.bean.FeedbackEvent
import com.dorritro.lms.sdk.feedback.dialog.PickerTypeDialog
import com.dorritro.lms.sdk.feedback.pickerview.ParamsEntity
import com.dorritro.lms.sdk.feedback.vm.FeedbackViewModel
import com.dorritro.lms.sdk.utils.updateTextColor
import com.dorritro.lms.sdk.weiget.TToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The feedback form: a problem type (picked on PickerTypeDialog) and the text, sent to the account
 * server from the signed-in account. Once sent the "sent" page opens and the logs reload
 * (FeedbackEvent 1); the form closes with that page (FeedbackEvent 3). "My feedback" opens the log.
 */
class FeedbackActivity : LmsBaseActivity() {

    private lateinit var viewModel: FeedbackViewModel
    private lateinit var tvType: TextView
    private lateinit var etContent: EditText
    private lateinit var typeList: List<ParamsEntity>
    /**
     * Index into typeList; it starts at 0, the first type, and changes only through the picker's
     * positive button.
     */
    private var typePos = 0

    override fun setLayoutResID(): Int = R.layout.lms_activity_feedback

    override fun initView() {
        // Paired with the unregister in onDestroy; EventBus throws when the same instance
        // registers twice, so this must run once per instance.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        setTitle(getString(R.string.mine_feedback))
        setRightText(R.string.mine_my_feedback) {
            startActivity(Intent(this, HDFeedbackLogActivity::class.java))
        }
        tvType = findViewById(R.id.tv_feedback_type)
        etContent = findViewById(R.id.et_feedback_content)
        // The codeValue strings "1" to "4" are what the server receives; the names only label
        // them.
        typeList = listOf(
            ParamsEntity(getString(R.string.lms_feedback_type_device), "1"),
            ParamsEntity(getString(R.string.lms_feedback_type_app), "2"),
            ParamsEntity(getString(R.string.lms_feedback_type_account), "3"),
            ParamsEntity(getString(R.string.lms_feedback_type_other), "4")
        )
        showType()
        updateTextColor(tvType)
    }

    private fun showType() {
        // The label, a colon and the chosen entry's codeName, for example the second entry's name
        // when typePos is 1.
        tvType.text = getString(R.string.lms_feedback_problem_type) + ": " + typeList[typePos].codeName
    }

    override fun setListener() {
        tvType.setOnClickListener {
            // The dialog opens on the current index and reports the chosen index back, which
            // becomes typePos.
            PickerTypeDialog.Builder(this)
                .setData(typeList, typePos)
                .setPositiveListener { _, index ->
                    typePos = index
                    showType()
                }
                .create()
                .show()
        }
        findViewById<Button>(R.id.btn_feedback_submit).setOnClickListener {
            val content = etContent.text.toString().trim()
            // Whitespace-only text trims to empty and is refused before any request or dialog.
            if (content.isEmpty()) {
                TToast.shortToast(mContext, R.string.lms_feedback_content_empty)
                return@setOnClickListener
            }
            lmsLoadDialog.show()
            // The loading dialog is dismissed in initData's observer when submitResult changes,
            // for success and failure alike.
            viewModel.submitFeedback(typeList[typePos].codeValue, content)
        }
    }

    override fun initData() {
        viewModel.submitResult.observe(this) {
            lmsDialogDismiss()
            // true also posts FeedbackEvent(1) for the logs before opening the success page; false
            // only shows the network error.
            if (it) {
                EventBus.getDefault().post(FeedbackEvent(1))
                startActivity(Intent(this, FeedbackSuccessActivity::class.java))
            } else {
                TToast.shortToast(mContext, R.string.lms_setting_http_error)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedbackEvent(event: FeedbackEvent) {
        // Types 1 and 2 reach this screen too and are ignored.
        if (event.type == 3) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
