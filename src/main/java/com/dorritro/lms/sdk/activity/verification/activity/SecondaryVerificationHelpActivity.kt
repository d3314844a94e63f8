/*
 * Shows help for two-step verification. Three texts are filled in with the app name, and the
 * INTENTTYPE extra decides whether the verification section is shown.
 */
package com.dorritro.lms.sdk.activity.verification.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.utils.isArtiDiag
import com.dorritro.lms.sdk.utils.updateAppBg

/**
 * Desc: Two step verification help
 */
class SecondaryVerificationHelpActivity: LmsBaseActivity() {

    companion object{
        /**
         * Extra key read with a default of 0; SecondaryVerificationFirstActivity sends 1, and
         * SecondaryVerificationActivity sends nothing.
         */
        const val INTENTTYPE = "intentType"
    }
    override fun setLayoutResID() = R.layout.activity_secondary_verification_help

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.help_label))
        if (!isArtiDiag) {
            findViewById<ConstraintLayout>(R.id.rl_root).updateAppBg(1)
        }
        // Each string resource takes the app name as its format argument, so the text names
        // whichever app hosts this code.
        findViewById<TextView>(R.id.tv_step4).text = StringUtils.getString(R.string.creater_verification_code_step4_tips, AppUtils.getAppName())
        findViewById<TextView>(R.id.tv_tips1).text = StringUtils.getString(R.string.secondary_verification_help_tips1_new2, AppUtils.getAppName())
        findViewById<TextView>(R.id.tv_tips2).text = StringUtils.getString(R.string.secondary_verification_help_tips2_new, AppUtils.getAppName())
        intent.getIntExtra(INTENTTYPE,0).run {
            // Only the value 1 hides ll_verification; 0, which is the default when the extra is
            // missing, and any other value keep it visible.
            findViewById<LinearLayout>(R.id.ll_verification).visibility = if(this == 1)View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
    }

}
