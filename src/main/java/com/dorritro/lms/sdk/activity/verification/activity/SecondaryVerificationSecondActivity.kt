/*
 * Reads a six-character code and, by intentType, either signs in with it or switches two-step
 * verification on or off. Success broadcasts ACTION_BROADCAST_LOGIN, ACTION_OPEN_TWO_FACTOR or
 * ACTION_CLOSE_TWO_FACTOR through LocalBroadcastManager, so only receivers in this process hear
 * it. A failure keeps the page open and shows the code's message. The loading dialog is shown
 * before either request and dismissed first in each callback.
 */
package com.dorritro.lms.sdk.activity.verification.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorritro.lms.sdk.Config
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.utils.StringUtils
import com.dorritro.lms.sdk.weiget.TToast

/**
 * Two-step verification, the code from the authenticator (6 digits). intentType 0: confirms the new
 * secret, which turns verification on; 1: turns it off; 2: signs in ("account", "password",
 * "remember") with the code.
 */
class SecondaryVerificationSecondActivity : LmsBaseActivity() {

    /**
     * Read once, on first use; a missing extra counts as 0, the set-up path.
     */
    private val intentType by lazy { intent.getIntExtra("intentType", 0) }

    override fun setLayoutResID() = R.layout.activity_secondary_verification_second

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.secondary_verification))
        if (intentType == 0) {
            // Only the set-up path relabels the button, appending an escaped step suffix to the
            // continue text.
            findViewById<TextView>(R.id.btn_next).text = getString(R.string.diagnosis_scan_continue) + "\uff082/3\uff09"
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<TextView>(R.id.btn_next).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id != R.id.btn_next) return
        val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
        // Only the length is checked, after trimming: " 12345 " becomes five characters and is
        // refused, while any six characters are sent.
        if (code.length != 6) {
            TToast.shortToast(this, R.string.tip_enter_code)
            return
        }
        lmsLoadDialog.show()
        // The sign-in path returns early, so the toggle below runs for every other intentType.
        if (intentType == 2) {
            LMS.getInstance().loginNew(intent.getStringExtra("account"), intent.getStringExtra("password"),
                intent.getBooleanExtra("remember", false), true, { bean ->
                    lmsDialogDismiss()
                    if (bean.code == 2000) {
                        TToast.shortToast(this, R.string.lms_tip_login_successful)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.ACTION_BROADCAST_LOGIN))
                        finishActivity()
                    } else {
                        TToast.shortToast(this, StringUtils.getResString(this, bean.code))
                    }
                }, code)
            return
        }
        // intentType 0 asks to turn verification on; 1, or any other value other than 2, asks to
        // turn it off and broadcasts the close action on success.
        LMS.getInstance().setTwoFactor(intentType == 0, code) { bean ->
            lmsDialogDismiss()
            if (bean.code == 2000) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent(if (intentType == 0) Config.ACTION_OPEN_TWO_FACTOR else Config.ACTION_CLOSE_TWO_FACTOR))
                finishVerificationActivity()
                finish()
            } else {
                TToast.shortToast(this, StringUtils.getResString(this, bean.code))
            }
        }
    }
}
