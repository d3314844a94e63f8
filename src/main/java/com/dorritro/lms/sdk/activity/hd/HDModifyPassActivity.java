/*
 * Runs the change-password screen for the signed-in account, whose login name is shown at the top.
 * initView binds the views and applies the configured colours, and setListener attaches text
 * watchers. Those watchers keep three flags current, and check() enables the confirm button only
 * when all three are true. Pressing confirm calls submit(), which validates everything again and
 * verifies the old password against the locally stored encoded value. Only then is the change sent
 * through LMS, and the screen closes when the result code is 2000.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.HDClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;

public class HDModifyPassActivity extends LmsBaseActivity {

    private TextView tvEmail;
    private PasswordEditText mEtOldPass,mEtNewPass, mEtConfirmPass;
    private Button mBtnConfirm;
    private LmsLoadDialog mLoadDialog;
    private TextView tvPassError, tvConfirmError;
    private HDClassicDialog mDialog;
    private boolean isEmail = false;
    private boolean isPassword = false;
    private boolean isConfirmPass = false;
    private LmsHelpDialog mHelpDialog;
    private LinearLayout llEmail;
    private LinearLayout llRoot;
    private NestedScrollView sv;

    /**
     * 启动当前的Activity
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HDModifyPassActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context such as an
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_modify_pass_for_hd;
    }

    @Override
    public void initView() {

        // The title bar's extra action opens a help dialog, which is created on the first tap and
        // reused afterwards.
        setTitleAndSave(getString(R.string.lms_change_login_password), R.string.lms_help_label, view -> {
            if (mHelpDialog == null){
                mHelpDialog = new LmsHelpDialog(this);
            }
            mHelpDialog.show();
        });
        mLoadDialog = new LmsLoadDialog(mContext);
        mDialog = new HDClassicDialog(mContext);

        tvEmail = findViewById(R.id.tv_email);
        mEtOldPass = findViewById(R.id.et_old_pass);
        mEtNewPass = findViewById(R.id.et_new_pass);
        mEtConfirmPass = findViewById(R.id.et_confirm_pass);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        tvPassError = findViewById(R.id.tv_pass_error);
        tvConfirmError = findViewById(R.id.tv_confirm_error);
        llEmail = findViewById(R.id.ll_email);
        llRoot = findViewById(R.id.ll_root);
        sv = findViewById(R.id.sv);
        // This must run after the findViewById calls, because it styles the views that were just
        // bound.
        updateLoginColor();

        tvEmail.setText(LMS.getInstance().getLoginName());

    }

    /**
     * The numbers 1 and 2 passed to updateAppBg are background variants understood by
     * ConfigurationUtilsKt, one for the root layout and one for the scroll view.
     */
    private void updateLoginColor(){
        ConfigurationUtilsKt.updateAppBg(llRoot,1);
        ConfigurationUtilsKt.updateAppBg(sv,2);
        ConfigurationUtilsKt.updateTextColor(tvEmail);
        ConfigurationUtilsKt.updatePassEditBg(mEtOldPass,mEtNewPass,mEtConfirmPass);
        ConfigurationUtilsKt.updatebtnConfirmBg(mBtnConfirm);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBtnConfirm.setOnClickListener(this);
        mEtOldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Despite its name, isEmail tracks whether the old-password field holds any
                // non-blank text, and it is one of the three flags check() requires.
                if (StringUtils.isEmpty(editable.toString().trim())){
                    isEmail = false;
                }else {
                    isEmail = true;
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
            public void afterTextChanged(Editable editable) {
                // Both the new and confirm fields run the same validation, so editing either one
                // re-checks how the two relate.
                passWordIsCorrect();
            }
        });

        mEtConfirmPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passWordIsCorrect();
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_confirm) {
            //确认修改
            submit();
        }
    }

    /**
     * 修改密码
     */
    private void submit() {
        // check() is re-run here so a click can't get through if the flags have since become
        // false, and it also resets the button state.
        if (!check()) {
            return;
        }
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        String oldPass = mEtOldPass.getText();
        String newPass = mEtNewPass.getText();
        String confirmPass = mEtConfirmPass.getText();
        if (TextUtils.isEmpty(mEtOldPass.getText())) {
            TToast.shortToast(mContext, getString(R.string.lms_tip_enter_password));
            return;
        }
        // The stored value is compared with Encryption.encodeKey of the typed old password. A
        // mismatch stops the request before any network call is made.
        String localPassWord = LMS.getInstance().getAccountManagerHelper().getAccountDataByKey("PASS", true);
        if (!Encryption.encodeKey(mEtOldPass.getText()).equals(localPassWord)) {
            TToast.shortToast(mContext, getString(R.string.http_code_z60323));
            return;
        }
        if (TextUtils.isEmpty(newPass)) {
            TToast.shortToast(mContext, getString(R.string.lms_tip_enter_password));
            return;
        }
        if (!StringUtils.isRegisterPassword(newPass)) {
            TToast.shortToast(mContext, getString(R.string.lms_login_password_error_tip));
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            TToast.shortToast(mContext, getString(R.string.lms_sign_confirm_password));
            return;
        }
        // The old and new values are compared as raw text, so a new password identical to the old
        // one is rejected on the device.
        if (oldPass.equals(newPass)) {
            TToast.shortToast(mContext, getString(R.string.lms_ui_same_as_old_noes));
            return;
        }
        if (!newPass.equals(confirmPass)) {
            TToast.shortToast(mContext, getString(R.string.lms_tip_password_inconsistency));
            return;
        }
        // The loading dialog blocks the screen until the callback dismisses it, whatever the
        // outcome.
        mLoadDialog.show();
        LMS.getInstance().setPassword(oldPass, newPass, "", new ICommonCallback() {
            @Override
            public void callback(CommonBean bean) {
                mLoadDialog.dismiss();
                // Code 2000 is the success case: the user sees a toast and the screen finishes.
                // Any other code is mapped to a string resource for that code, with a generic
                // failure message used when no mapping exists.
                if (bean.code == 2000) {
                    TToast.shortToast(mContext, R.string.lms_forget_result_msg);

                    finish();

                } else {
                    String errorMsg = StringUtils.getResString(mContext, bean.code);
                    TToast.shortToast(mContext, TextUtils.isEmpty(errorMsg) ? getString(R.string.lms_request_fail) : errorMsg);
                }
            }
        });
    }

    /**
     * This only receives touches that no child view consumed, such as taps on empty space. It
     * hides the keyboard for all three fields.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mEtOldPass.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(mEtNewPass.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(mEtConfirmPass.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    /**
     * 检测两次密码是否正确
     */
    private void passWordIsCorrect() {
        final String newPass = mEtNewPass.getText();
        final String configPass = mEtConfirmPass.getText();
        // When both fields are empty, both flags and both error labels are cleared, so a freshly
        // emptied form shows no errors.
        if (TextUtils.isEmpty(newPass) && TextUtils.isEmpty(configPass)) {
            isPassword = false;
            isConfirmPass = false;
            mBtnConfirm.setEnabled(false);
            tvConfirmError.setVisibility(View.GONE);
            tvPassError.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(newPass)) {
            // The format rule comes from StringUtils.isRegisterPassword. If it fails, the error
            // label under the new-password field is shown and the button is disabled.
            if (!StringUtils.isRegisterPassword(newPass)) {
                isPassword = false;
                mBtnConfirm.setEnabled(false);
                tvPassError.setVisibility(View.VISIBLE);
            } else {
                isPassword = true;
                tvPassError.setVisibility(View.GONE);
            }
        } else {
            isPassword = false;
            mBtnConfirm.setEnabled(false);
            tvPassError.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(configPass)) {
            // The confirm field is checked for format first and only then for equality. For
            // example, a well-formed confirm value that differs from a well-formed new value shows
            // the http_code106 text instead of the format text.
            if (!StringUtils.isRegisterPassword(configPass)) {
                isConfirmPass = false;
                mBtnConfirm.setEnabled(false);
                tvConfirmError.setVisibility(View.VISIBLE);
                tvConfirmError.setText(R.string.http_code114);
            } else if (!newPass.equals(configPass)) {
                isConfirmPass = false;
                mBtnConfirm.setEnabled(false);
                tvConfirmError.setVisibility(View.VISIBLE);
                tvConfirmError.setText(R.string.http_code106);
            } else {
                isConfirmPass = true;
                tvConfirmError.setVisibility(View.GONE);
            }
        } else {
            isConfirmPass = false;
            mBtnConfirm.setEnabled(false);
            tvConfirmError.setVisibility(View.GONE);
        }
        // Each branch above may already have disabled the button, but check() sets the final
        // enabled state from all three flags.
        check();
    }

    /**
     * The button is enabled only when the old field is non-blank, the new password is valid and
     * the confirmation is valid and matching. The same result is returned so that submit() can
     * gate on it.
     */
    private boolean check(){
        if (isPassword && isConfirmPass && isEmail) {
            mBtnConfirm.setEnabled(true);
            return true;
        }else {
            mBtnConfirm.setEnabled(false);
        }
        return false;
    }
}
