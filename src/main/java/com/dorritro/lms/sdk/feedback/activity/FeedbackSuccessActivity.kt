/*
 * Displays the feedback success screen, with the theme background, text colours and image applied
 * in initView. Every close that goes through finish first posts a FeedbackEvent of type 3 on the
 * default EventBus.
 */
package com.dorritro.lms.sdk.feedback.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.feedback.bean.FeedbackEvent
import com.dorritro.lms.sdk.utils.ColorUtil
import com.dorritro.lms.sdk.utils.updateAppBg
import com.dorritro.lms.sdk.utils.updateHintTextColor
import com.dorritro.lms.sdk.utils.updateTextColor

import org.greenrobot.eventbus.EventBus

class FeedbackSuccessActivity : LmsBaseActivity() {

    override fun setLayoutResID(): Int = R.layout.activity_feedback_success

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.mine_feedback))

        findViewById<ConstraintLayout>(R.id.cl_submit_success).updateAppBg(2)
        updateTextColor(findViewById<TextView>(R.id.tv_success_title))
        updateHintTextColor(findViewById<TextView>(R.id.tv_success_content))
        findViewById<ImageView>(R.id.iv_success_img).setImageResource(ColorUtil.feedbackSuccessImg)
    }

    override fun finish() {
        // This is posted before super.finish(), so any close routed through finish notifies
        // subscribers. The log activity in this document acts only on types 1 and 2.
        EventBus.getDefault().post(FeedbackEvent(3))
        super.finish()
    }
}
