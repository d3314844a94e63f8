/*
 * Starts two-step verification. Tapping the next button asks VerificationViewModel to open
 * two-factor, and two LiveData streams report back. requestResult shows or hides the loading
 * dialog. secretResult carries the generated secret: a non-empty one is handed to
 * SecondaryVerificationFirstActivity, and an empty one produces a failure toast. A help action in
 * the title bar opens SecondaryVerificationHelpActivity.
 */
package com.dorritro.lms.sdk.activity.verification.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.activity.verification.vm.VerificationViewModel
import com.dorritro.lms.sdk.utils.isArtiDiag
import com.dorritro.lms.sdk.utils.updateAppBg
import com.dorritro.lms.sdk.utils.updateTxtConfirmBg
import com.dorritro.lms.sdk.weiget.TToast

/**
 * Desc: Two step verification
 */
class SecondaryVerificationActivity : LmsBaseActivity() {

    companion object {
        val TAG = "SecondaryVerificationActivity"

        @JvmStatic
        fun startActivity(context: Context){
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as an
            // application context, which Android requires this flag for.
            val intent = Intent(context, SecondaryVerificationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The value is created lazily, so the ViewModelProvider lookup runs only on first use, once
     * the activity exists. The provider returns the same instance across configuration changes.
     */
    private val viewModel: VerificationViewModel by lazy {  ViewModelProvider(this).get(VerificationViewModel::class.java) }

    override fun setLayoutResID() = R.layout.activity_secondary_verification

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.secondary_verification))
        setRightText(R.string.lms_help_label){
            // No INTENTTYPE extra is sent, so the help screen reads the default 0 and keeps its
            // verification section visible.
            startActivity(Intent(this,SecondaryVerificationHelpActivity::class.java))
        }
        if (!isArtiDiag) {
            findViewById<ConstraintLayout>(R.id.rl_root).updateAppBg(1)
            findViewById<TextView>(R.id.btn_next).updateTxtConfirmBg()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.requestResult.observe(this, {
            if (it) {
                lmsLoadDialog.show()
            } else {
                lmsDialogDismiss()
            }
        })
        viewModel.secretResult.observe(this, {
            lmsDialogDismiss()
            // An empty secret is treated as failure; only a non-empty secret leads on to step one.
            if (it.isNotEmpty()) {
                val intent = Intent(this, SecondaryVerificationFirstActivity::class.java)
                intent.putExtra(SecondaryVerificationFirstActivity.SECRET, it)
                startActivity(intent)
            }else{
                TToast.shortToast(this,R.string.faild)
            }
        })
    }

    override fun setListener() {
        super.setListener()
        findViewById<TextView>(R.id.btn_next).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.btn_next ->{
                viewModel.openTwoFactor()
            }
        }
    }



}
