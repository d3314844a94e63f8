/*
 * Lets a logged-in user change their password using an emailed verification code. TextWatchers on
 * the old, new and confirm fields set the flags isEmail, isPassword and isConfirmPass. check()
 * combines these three flags to enable the confirm button and set its opacity. Tapping tv_get_code
 * starts a 60-second countdown on mCountdownHandler and requests a code for the login name. submit
 * runs check again, then validates the fields, including a local comparison of the encoded old
 * password, calls setPassword and finishes on code 2000. onDestroy removes any pending countdown
 * step.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.ValidateCodeManager;
import com.dorritro.lms.sdk.weiget.LmsClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;

public class LmsModifyPassActivity extends LmsBaseActivity {

    private TextView mTvGetCode;
    private PasswordEditText mEtOldPass;
    private PasswordEditText mEtNewPass;
    private PasswordEditText mEtConfirmPass;
    private Button mBtnConfirm;
    private EditText mEtCode;
    private LmsHelpDialog mHelpDialog;
    private LmsClassicDialog mDialog;
    private LmsLoadDialog mLoadDialog;
    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * the countdown runnable may update views.
     */
    private Handler mCountdownHandler = new Handler();
    /**
     * Seconds left before the code can be requested again. It is put back to 60 when the countdown
     * reaches zero.
     */
    private int mCountDown = 60;
    /**
     * Set while the old-password field holds non-blank text.
     */
    private boolean isEmail = false;
    /**
     * Set while the new password passes StringUtils.isRegisterPassword.
     */
    private boolean isPassword = false;
    /**
     * Set while the confirmation passes the format rule and equals the new password.
     */
    private boolean isConfirmPass = false;
    private TextView tvEmail;
    private TextView tvPassError;
    private TextView tvConfirmError;
    private TextView tvTitle;
    private TextView tvTitle1;
    private LinearLayout llEmail;

    /**
     * Each run decrements before showing, so the first run, which is posted with no delay, shows
     * "59S". It then reposts every 1000 ms while the count is above zero. When the count reaches 0
     * the counter is reset, the button is re-enabled and its label restored, so the button stays
     * disabled for about 59 seconds.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            if (mCountDown > 0) {
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                mTvGetCode.setText(String.format("%1$dS", mCountDown));
            } else {
                mCountDown = 60;
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText(R.string.lms_sign_get_code);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending countdown step so the runnable does not fire on this activity's views
        // after it is destroyed.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        super.onDestroy();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LmsModifyPassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_modify_pass;
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.tb_top_view);
        // The help dialog is created on the first tap and then reused.
        setRightText(R.string.help_label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mHelpDialog) {
                    mHelpDialog = new LmsHelpDialog(LmsModifyPassActivity.this);
                }
                mHelpDialog.show();
            }
        });
        mLoadDialog = new LmsLoadDialog(mContext);
        mDialog = new LmsClassicDialog(mContext);
        tvEmail = findViewById(R.id.tv_email);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mEtOldPass = findViewById(R.id.et_old_pass);
        mEtNewPass = findViewById(R.id.et_new_pass);
        mEtCode = findViewById(R.id.et_code);
        mEtConfirmPass = findViewById(R.id.et_confirm_pass);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        tvPassError = findViewById(R.id.tv_pass_error);
        tvConfirmError = findViewById(R.id.tv_confirm_error);
        tvTitle = findViewById(R.id.tv_title0);
        tvTitle1 = findViewById(R.id.tv_title1);
        llEmail = findViewById(R.id.ll_email);

        // The confirm button starts at half opacity until check() finds all three flags set.
        updateLoginColor();

        tvEmail.setText(LMS.getInstance().getLoginName());
        ConfigurationUtilsKt.updateModifyPagePageColorAndResource(this, tvTitle,tvTitle1,tvEmail,llEmail,mEtOldPass,mEtNewPass,mEtConfirmPass,tvPassError,tvConfirmError);
    }

    private void updateLoginColor() {
        ColorUtil.updateTextViewColor(mTvGetCode);
        ColorUtil.updateBtnLoginColor(mBtnConfirm);
        mBtnConfirm.setAlpha(0.5f);
    }


    @Override
    public void setListener() {
        super.setListener();
        mTvGetCode.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mEtOldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trimmed old password that is non-empty sets isEmail, and check() then
                // refreshes the button.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    isEmail = true;
                } else {
                    isEmail = false;
                }
                check();
            }
        });
        mEtNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The new and confirm fields share passWordIsCorrect, so editing either one
                // re-validates the pair.
                passWordIsCorrect();
            }
        });
        mEtConfirmPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passWordIsCorrect();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            if (!NetworkUtil.isConnected(mContext)) {
                TToast.shortToast(mContext, R.string.lms_setting_http_error);
                return;
            }

            // The button is disabled before the request. Any pending step is removed before
            // posting so that repeated taps cannot run two countdowns at once.
            mTvGetCode.setEnabled(false);
            mCountdownHandler.removeCallbacks(mCountdownRunnable);
            mCountdownHandler.post(mCountdownRunnable);

            // 发送验证码
            LMS.getInstance().sendVerifyCode(LMS.getInstance().getLoginName(), "2",
                    new IResponseCallback() {
                        @Override
                        public void onResponse(String response) {
                            // Only code 2000 shows the email toast and records the code state.
                            // Other codes leave the countdown running with no message.
                            int code = JSON.parseObject(response).getIntValue("code");
                            if (2000 == code) {
                                TToast.longToast(mContext, R.string.lms_send_email_tip);
                                //保存验证码状态
                                ValidateCodeManager.getInstance().ValidateCodeStatus(LMS.getInstance().getLoginName(),
                                        "2");
                            }
                        }

                        @Override
                        public void onFail(final Exception e) {
                            // On a network failure the button is re-enabled and its label reset at
                            // once, and the pending countdown step is cancelled.
                            mTvGetCode.setEnabled(true);
                            mTvGetCode.setText(R.string.lms_sign_get_code);
                            mCountdownHandler.removeCallbacks(mCountdownRunnable);
                            showDialog(getString(R.string.lms_request_fail), R.string.lms_app_confirm, -1, null,
                                    null);
                        }
                    });
        } else if (id == R.id.btn_confirm) {
            submit();
        }
    }

    private void submit() {
        // check() is called first, so the steps below run only when all three flags are set. It
        // also resets the button state.
        if(!check()){
            return;
        }
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }

        // Only the code is trimmed; the password fields are used exactly as typed.
        String api_code = mEtCode.getText().toString().trim();
        String oldPass = mEtOldPass.getText();
        String newPass = mEtNewPass.getText();
        String confirmPass = mEtConfirmPass.getText();

        if (TextUtils.isEmpty(mEtOldPass.getText())) {
            showDialog(getString(R.string.lms_tip_enter_password), R.string.lms_app_confirm, -1, null, null);
            return;
        }

        // The stored "PASS" value is compared with Encryption.encodeKey of the typed old password.
        // A wrong old password is rejected here, before any request is sent.
        String encodeKey = LMS.getInstance().getAccountManagerHelper().getAccountDataByKey("PASS",true);
        if (!Encryption.encodeKey(mEtOldPass.getText()).equals(encodeKey)){
            showDialog(getString(R.string.http_code_z60323), R.string.lms_app_confirm, -1, null, null);
            return;
        }

        if (TextUtils.isEmpty(newPass)) {
            showDialog(getString(R.string.lms_tip_enter_password), R.string.lms_app_confirm, -1, null, null);
            return;
        }
        if (!StringUtils.isRegisterPassword(newPass)) {
            showDialog(getString(R.string.lms_login_password_error_tip), R.string.lms_app_confirm, -1, null, null);
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            showDialog(getString(R.string.lms_sign_confirm_password), R.string.lms_app_confirm, -1, null, null);
            return;
        }
        // A new password equal to the old one is refused. For example, old "abc" and new "abc"
        // show the same-as-old message.
        if (oldPass.equals(newPass)) {
            showDialog(getString(R.string.lms_ui_same_as_old_noes), R.string.lms_app_confirm, -1, null, null);
            return;
        }
        if (!newPass.equals(confirmPass)) {
            showDialog(getString(R.string.lms_tip_password_inconsistency), R.string.lms_app_confirm, -1, null, null);
            return;
        }

        mLoadDialog.show();
        // The plaintext old and new passwords and the code are passed to setPassword. On code 2000
        // the screen closes after a success toast.
        LMS.getInstance().setPassword(oldPass, newPass, api_code, new ICommonCallback() {
            @Override
            public void callback(CommonBean bean) {
                mLoadDialog.dismiss();
                if (bean.code == 2000) {
                    TToast.shortToast(mContext, R.string.lms_forget_result_msg);
                    finish();
                } else {
                    String resString = StringUtils.getResString(mContext, bean.code);
                    // Falls back to the generic request-failed text when StringUtils has no
                    // message for the code.
                    showDialog(TextUtils.isEmpty(resString) ? getString(R.string.lms_request_fail) : resString, R.string.lms_app_confirm, -1, null, null);
                }
            }
        });
    }

    /**
     * Passing -1 for either label skips that button. Every call in this class passes -1 for the
     * right label, so only the left button is set.
     */
    private void showDialog(String msg, int lText, int rText, View.OnClickListener lListener,
                            View.OnClickListener rListener) {
        mDialog.setMessage(msg);
        if (lText != -1) {
            mDialog.setLeftListener(lText, lListener);
        }
        if (rText != -1) {
            mDialog.setRightListener(rText, rListener);
        }
        mDialog.show();
    }

    /**
     * Hides the keyboard for each of the three password fields; the code field is not included.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager systemService = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        systemService.hideSoftInputFromWindow(mEtOldPass.getWindowToken(),0);
        systemService.hideSoftInputFromWindow(mEtNewPass.getWindowToken(),0);
        systemService.hideSoftInputFromWindow(mEtConfirmPass.getWindowToken(),0);
        return super.onTouchEvent(event);
    }

    /**
     * When both fields are empty, all errors are hidden and both flags are cleared. Otherwise each
     * field is checked on its own: the new password only for format, the confirmation for format
     * and then equality. If the confirmation passes the format rule but differs from the new
     * password, the inconsistency message replaces the format message.
     */
    private void passWordIsCorrect() {
        String pass = mEtNewPass.getText();
        String confirmPass = mEtConfirmPass.getText();
        if (TextUtils.isEmpty(pass) &&TextUtils.isEmpty(confirmPass)){
            isPassword = false;
            isConfirmPass = false;
            mBtnConfirm.setEnabled(false);
            tvConfirmError.setVisibility(View.GONE);
            tvPassError.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(pass)) {
            if (!StringUtils.isRegisterPassword(pass)) {
                isPassword = false;
                mBtnConfirm.setEnabled(false);
                tvPassError.setVisibility(View.VISIBLE);
            }else {
                isPassword = true;
                tvPassError.setVisibility(View.GONE);
            }
        }else {
            isPassword = false;
            mBtnConfirm.setEnabled(false);
            tvPassError.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmPass)){
            if (!StringUtils.isRegisterPassword(confirmPass)){
                isConfirmPass = false;
                mBtnConfirm.setEnabled(false);
                tvConfirmError.setVisibility(View.VISIBLE);
                tvConfirmError.setText(R.string.http_code114);
            }else {
                // pass may be empty here while the confirmation is not, and then the comparison
                // fails.
                if (!pass.equals(confirmPass)){
                    isConfirmPass = false;
                    mBtnConfirm.setEnabled(false);
                    tvConfirmError.setVisibility(View.VISIBLE);
                    tvConfirmError.setText(R.string.lms_tip_password_inconsistency);
                }else {
                    isConfirmPass = true;
                    tvConfirmError.setVisibility(View.GONE);
                }
            }
        }else {
            isConfirmPass = false;
            mBtnConfirm.setEnabled(false);
            tvConfirmError.setVisibility(View.GONE);
        }


        // The setEnabled(false) calls above are provisional; check() sets the final enabled state
        // and opacity from the three flags.
        check();
    }

    /**
     * Returns true only when all three flags are set. It also updates the button, so callers use
     * it both as a test and to refresh the UI.
     */
    private boolean check() {
        if (isPassword && isConfirmPass && isEmail){
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setAlpha(1.0f);
            return true;
        }else {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setAlpha(0.5f);
            return false;
        }
    }
}
