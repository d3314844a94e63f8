/*
 * Drives one screen that serves two flows chosen by the "TYPE" extra: account sign-up (1) and
 * password reset (4). Text watchers on the email, password, confirmation and code fields each
 * update a boolean flag, and check() enables the submit button only when all four flags are true.
 * Requesting a code validates the email, calls LMS.sendCaptcha with the captcha type picked in
 * initData, and on success starts a once-per-second countdown on the code label. Submitting calls
 * LMS.register or LMS.forgetPass, reports analytics events and maps non-success result codes to
 * dialogs or toasts. Focus and keyboard callbacks share state so the edit area scrolls up while
 * the keyboard is showing.
 */
package com.dorritro.lms.sdk.activity.doi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.RegisterBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.IRegisterCallback;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.AgreePrivacyDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

public class DoiRegisterActivity extends LmsBaseActivity implements View.OnClickListener {

    /**
     * Flow selector copied from the "TYPE" extra; the rest of the class only tests type == 1, so
     * any other value takes the password-reset branches.
     */
    private int type = 0;
    EditText etEmail;
    PasswordEditText etPass;
    CheckBox cbPolicy;
    PasswordEditText etConfirmPass;
    EditText etCode;
    Button btnLogin;
    TextView tvWelcone;
    TextView tvDesc;
    TextView tvCode;
    private LinearLayout llRoot;
    private LinearLayout rlEditArea;
    private LinearLayout llEmail;
    private LinearLayout llCode;
    private LinearLayout llDelete;
    TextView tvErrorEmail;
    private LinearLayout llHint;
    ImageView viewDot1;
    ImageView viewDot2;
    private ImageView ivDelete;
    TextView tvPolicy;
    TextView tvConfirmPas;
    /**
     * Validity flags, one per input, all required by check(). isPassword and isConfirmPass are set
     * only in passWordIsCorrect, isEmail by the email watcher and initLoginInfo, and isCode by the
     * code watcher.
     */
    private boolean isEmail = false;
    private boolean isPassword = false;
    private boolean isConfirmPass = false;
    protected boolean isCode = false;
    /**
     * Chosen in initData for types 1 and 4 and passed to sendCaptcha as its value().
     */
    private CaptchaCodeType captchaCodeType;
    private ScrollView mSvView;
    /**
     * Focus and keyboard state shared by the two focus listeners and the keyboard listener, so
     * whichever event arrives second can still apply the scroll offset.
     */
    private boolean mCfPassEditFocus;
    private boolean mCodeEditFocus;
    private boolean mKeyboardIsShowing;
    /**
     * Both dialogs are created on first use and then reused.
     */
    private LmsHelpDialog mHelpDialog;
    private AgreePrivacyDialog agreePrivacyDialog;
    ConstraintLayout clPolicy;

    @Override
    public int setLayoutResID() {
        return R.layout.doi_activity_register;
    }

    @Override
    public void initView() {
        // The help dialog is built lazily on the first tap and shown again on later taps.
        setRightText(R.string.help_label, view -> {
            if (mHelpDialog == null) {
                mHelpDialog = new LmsHelpDialog(this);
            }
            mHelpDialog.show();
        });
        llRoot = findViewById(R.id.ll_root);
        etEmail = findViewById(R.id.et_email);
        etPass = findViewById(R.id.et_pass);
        etConfirmPass = findViewById(R.id.et_confirm_pass);
        etCode = findViewById(R.id.et_code);
        btnLogin = findViewById(R.id.btn_login);
        llHint = findViewById(R.id.ll_hint);
        llEmail = findViewById(R.id.lt);
        llCode = findViewById(R.id.lt3);
        tvWelcone = findViewById(R.id.tv_welcone);
        tvDesc = findViewById(R.id.tv_desc);
        tvConfirmPas = findViewById(R.id.tv_confirm_pas);
        tvCode = findViewById(R.id.tv_code);
        tvErrorEmail = findViewById(R.id.tv_eroremail);
        tvPolicy = findViewById(R.id.tv_policy);
        rlEditArea = findViewById(R.id.rl_edit_area);
        mSvView = findViewById(R.id.sv);
        cbPolicy = findViewById(R.id.cb_policy);
        llDelete = findViewById(R.id.ll_delete);
        clPolicy = findViewById(R.id.cl_policy);
        ivDelete = findViewById(R.id.iv_delete);
        viewDot1 = findViewById(R.id.iv_error1);
        viewDot2 = findViewById(R.id.iv_error2);
        updatePolicy(findViewById(R.id.tv_policy));
        updateColor();
    }

    /**
     * Applies the configured colours and backgrounds. The get-code label starts in its enabled
     * style (false), which is the same style the countdown restores when it ends.
     */
    private void  updateColor(){
        ConfigurationUtilsKt.updateAppBg(llRoot,1);
        ConfigurationUtilsKt.updateTextColor(tvWelcone);
        ConfigurationUtilsKt.updateHintTextColor(tvDesc);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnLogin);
        ConfigurationUtilsKt.updateCheckBoxDrawable(cbPolicy);
        ConfigurationUtilsKt.updateEditTextBg(false,etEmail,etCode);
        ConfigurationUtilsKt.updatePassEditBg(etPass,etConfirmPass);
        ConfigurationUtilsKt.updateLinearBg(llEmail,llCode);
        ConfigurationUtilsKt.updateGetCodeConfiguration(this,tvCode,false);
        ivDelete.setImageResource(ColorUtil.clearDrawable);
    }

    @Override
    public void initData() {
        // TYPE selects register (1) or forgot-password (4); the optional "email" extra prefills
        // the email field through initLoginInfo.
        Bundle bundle = getIntent().getExtras();
        int type1 = bundle.getInt("TYPE");
        type = type1;
        // Type 1 logs the register-page event and any other type logs the forget-page event, both
        // to UMEventUtils and to the LMS data collector.
        UMEventUtils.INSTANCE.onEvent(mContext, type1 == 1 ? "Event_RegisterPage" : "Event_ForgetPage");
        LMS.getInstance().setDCEvent(type1 == 1 ? "Event_RegisterPage" : "Event_ForgetPage");
        String email = bundle.getString("email");
        switch (type1) {
            case 1:
                captchaCodeType = CaptchaCodeType.REGISTER;
                // Only sign-up shows the policy checkbox, and registerAndResetPass checks it only
                // when type is 1.
                clPolicy.setVisibility(View.VISIBLE);
                tvWelcone.setText(R.string.lms_app_sign_up);
                tvDesc.setText(R.string.lms_account_create_dorritro_tips);
                btnLogin.setText(R.string.lms_app_sign_up);
                initLoginInfo(email);
                break;
            case 4:
                captchaCodeType = CaptchaCodeType.FORGER_PASSWORD;
                clPolicy.setVisibility(View.GONE);
                tvWelcone.setText(R.string.lms_login_forgotten);
                tvDesc.setText(R.string.lms_login_forgotten_tips);
                btnLogin.setText(R.string.lms_app_confirm);
                initLoginInfo(email);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the get-code label, the submit button and the clear-email area,
        // dispatching on view id.
        if (v.getId() == R.id.tv_code) {
            getVerCode();
        } else if (v.getId() == R.id.btn_login) {
            registerAndResetPass();
        } else if (v.getId() == R.id.ll_delete) {
            etEmail.setText("");
        }
    }

    @Override
    public void setListener() {
        btnLogin.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        // The clear button is visible only while the email field has focus.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> llDelete.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        etEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etEmail.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains(" ")) {
                        str = str.replaceAll(" ", "");
                        etEmail.setText(str);
                        etEmail.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input hides the error but still counts as invalid. Non-empty input shows
                // the error until StringUtils.isEmail accepts the trimmed text.
                String username = s.toString().trim();
                if (!StringUtils.isEmpty(username)) {
                    if (!StringUtils.isEmail(username)) {
                        tvErrorEmail.setVisibility(View.VISIBLE);
                        isEmail = false;
                    } else {
                        tvErrorEmail.setVisibility(View.GONE);
                        isEmail = true;
                    }
                } else {
                    tvErrorEmail.setVisibility(View.GONE);
                    isEmail = false;
                }
                check();
            }
        });
        etPass.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both password watchers share one routine because the confirmation's validity
                // depends on both fields.
                passWordIsCorrect();
            }
        });
        etConfirmPass.addTextChangedListener(new TextWatcher() {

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
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code counts as valid only at exactly four characters after trimming, so 3 or
                // 5 characters both disable submit.
                String content = s.toString().trim();
                int length = content.length();
                if (length != 4) {
                    isCode = false;
                } else {
                    isCode = true;
                }
                check();
            }
        });
        etConfirmPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Records focus for the keyboard listener. Scrolling here covers focus that
                // arrives while the keyboard is already showing, and losing focus resets the
                // scroll to the top.
                mCfPassEditFocus = hasFocus;
                if (hasFocus) {
                    // 键盘弹起 输入框锁定情况下 需要重布局
                    if (mKeyboardIsShowing) {
                        rlEditArea.scrollTo(0, 80);
                    }
                } else {
                    rlEditArea.scrollTo(0, 0);
                }
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same pattern as the confirmation field, but with a larger offset of 120.
                mCodeEditFocus = hasFocus;
                if (hasFocus) {
                    // 键盘弹起 输入框锁定情况下 需要重布局
                    if (mKeyboardIsShowing) {
                        rlEditArea.scrollTo(0, 120);
                    }
                } else {
                    rlEditArea.scrollTo(0, 0);
                }
            }
        });

        SoftKeyBoardListener.setListener(DoiRegisterActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only a positive height counts. The offset depends on which tracked field has
                // focus, and the confirmation field wins if both flags are set.
                if (height > 0) {
                    if (mCfPassEditFocus) {
                        rlEditArea.scrollTo(0, 80);
                    } else if (mCodeEditFocus) {
                        rlEditArea.scrollTo(0, 120);
                    }
                    mKeyboardIsShowing = true;
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard always clears the flag and resets the scroll, whatever field
                // has focus.
                mKeyboardIsShowing = false;
                rlEditArea.scrollTo(0, 0);
            }
        });

        mSvView.setOnTouchListener((v, event) -> {
            // Touching the scroll view calls the inherited inputClose helper, then returns the
            // activity's onTouchEvent result. A true result consumes the touch before the
            // ScrollView handles it.
            inputClose(v);
            return DoiRegisterActivity.this.onTouchEvent(event);
        });
    }

    /**
     * The single gate for the submit button: enabled only when email, password, confirmation and
     * code are all valid. It is re-run after every field change.
     */
    private boolean check() {
        if (isPassword && isConfirmPass && isEmail && isCode) {
            btnLogin.setEnabled(true);
            return true;
        }
        btnLogin.setEnabled(false);
        return false;
    }

    /**
     * Recomputes isPassword and isConfirmPass from both fields and updates the rule hint dots and
     * the mismatch text.
     */
    private void passWordIsCorrect() {
        String psw = etPass.getText();
        String confirmPsw = etConfirmPass.getText();
        // When both fields are empty, the form resets: hints are hidden and both dots show the
        // wrong image.
        if (TextUtils.isEmpty(psw) && TextUtils.isEmpty(confirmPsw)) {
            isPassword = false;
            isConfirmPass = false;
            btnLogin.setEnabled(false);
            llHint.setVisibility(View.GONE);
            viewDot1.setImageResource(R.mipmap.login_notice_wrong);
            viewDot2.setImageResource(R.mipmap.login_notice_wrong);
        } else {
            if (!TextUtils.isEmpty(psw)) {
                // Each rule feeds its own hint dot. viewDot1 reflects isMatchBit and viewDot2
                // reflects isMatchRules, each switching between the wrong and pass images. The
                // hint block is shown only while the password is non-empty and fails at least one
                // rule.
                boolean byteLength = StringUtils.isMatchBit(psw);
                boolean result = StringUtils.isMatchRules(psw);
                if (byteLength && result) {
                    llHint.setVisibility(View.GONE);
                    isPassword = true;
                } else {
                    isPassword = false;
                    btnLogin.setEnabled(false);
                    llHint.setVisibility(View.VISIBLE);
                    if (!byteLength) {
                        viewDot1.setImageResource(R.mipmap.login_notice_wrong);
                    } else {
                        viewDot1.setImageResource(R.mipmap.login_notice_pass);
                    }
                    if (!result) {
                        viewDot2.setImageResource(R.mipmap.login_notice_wrong);
                    } else {
                        viewDot2.setImageResource(R.mipmap.login_notice_pass);
                    }
                }
            } else {
                isPassword = false;
                btnLogin.setEnabled(false);
                llHint.setVisibility(View.GONE);
                viewDot1.setImageResource(R.mipmap.login_notice_wrong);
                viewDot2.setImageResource(R.mipmap.login_notice_wrong);
            }
            // The confirmation is judged only after the password itself is valid; otherwise it is
            // forced invalid and its error is hidden. Example: a valid password with a differing
            // confirmation sets isConfirmPass false and shows the mismatch text, while equal
            // values set it true.
            if (isPassword) {
                if (!TextUtils.isEmpty(confirmPsw)) {
                    if (!psw.equals(confirmPsw)) {
                        isConfirmPass = false;
                        btnLogin.setEnabled(false);
                        tvConfirmPas.setVisibility(View.VISIBLE);
                        tvConfirmPas.setText(R.string.http_code106);
                    } else {
                        isConfirmPass = true;
                        tvConfirmPas.setVisibility(View.GONE);
                    }
                } else {
                    isConfirmPass = false;
                    btnLogin.setEnabled(false);
                    tvConfirmPas.setVisibility(View.GONE);
                }
            } else {
                isConfirmPass = false;
                tvConfirmPas.setVisibility(View.GONE);
            }
        }
        // Runs on every path, so the button state always matches the final flags, including the
        // paths that set them true.
        check();
    }

    /**
     * Checks run in order: network, then empty email, then email format. Each failure shows a
     * toast or dialog and returns before any request or analytics event.
     */
    private void getVerCode() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        String email = etEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            dialog("", R.string.hint_email);
            return;
        }
        if (!StringUtils.isEmail(email)) {
            dialog("", R.string.lms_login_email_error_tip);
            return;
        }
        if (type == 1) {
            LMS.getInstance().setDCEvent("Event_Cus_ClickRegisterGetCode");
        } else {
            LMS.getInstance().setDCEvent("Event_Cus_ClickForgetPasswordGetCode");
        }
        lmsLoadDialog.show();
        LMS.getInstance().sendCaptcha(email, captchaCodeType.value(), false, new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                lmsDialogDismiss();
                // Only code 2000 starts the countdown and shows the sent-email notice. Codes 60406
                // and 60103 open the dialog that offers the reset flow. Any other code is shown as
                // the text StringUtils.getResString returns for it.
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 2000) {
                    // Removing pending callbacks first keeps a second success from starting a
                    // parallel chain that would decrement the counter twice per second.
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    mCountdownHandler.post(mCountdownRunnable);
                    dialog("", R.string.lms_send_email_tip);
                    if (type == 1) {
                        LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeSuc");
                    } else {
                        LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeSuc");
                    }
                } else if (60406 == code || code == 60103) {
                    updateClassicDialog();
                    setDcFail(email);
                } else {
                    setDcFail(email);
                    String codeStr = StringUtils.getResString(DoiRegisterActivity.this, code);
                    TToast.shortToast(DoiRegisterActivity.this, codeStr);
                }
            }

            @Override
            public void onFail(Exception e) {
                setDcFail(email);
                lmsDialogDismiss();
                // A transport failure shows the text looked up for the key "-500". The coded
                // onFail below uses the same key when errorMsg is empty.
                TToast.shortToast(DoiRegisterActivity.this, StringUtils.getResString(DoiRegisterActivity.this, "-500"));
            }

            @Override
            public void onFail(String code, String errorMsg) {
                setDcFail(email);
                lmsDialogDismiss();
                TToast.shortToast(DoiRegisterActivity.this, StringUtils.getResString(DoiRegisterActivity.this, TextUtils.isEmpty(errorMsg) ? "-500" : errorMsg));
            }
        });
    }

    /**
     * Logs the code-request failure together with the entered email, using the register or forget
     * event name according to type.
     */
    private void setDcFail(String email) {
        if (type == 1) {
            LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeFail", "Email", email);
        } else {
            LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeFail", "Email", email);
        }
    }

    /**
     * Submits the form for the current flow. The button is enabled only when check() passes, but
     * this method checks only the network and, for sign-up, the policy box.
     */
    private void registerAndResetPass() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        // The remember-password preference is written before the policy check, so it is set even
        // when the agreement dialog stops the flow.
        SPUtils.getInstance(mContext).put(Config.KEY_REMEMBER_PASSWORD, true);
        String email = etEmail.getText().toString();
        String psw = etPass.getText().toString();
        String code = etCode.getText().toString();
        if (type == 1) {
            // An unchecked policy box opens the agreement dialog instead. Agreeing there checks
            // the box and calls this method again.
            if (!cbPolicy.isChecked()) {
                showAgreeDialog();
                return;
            }
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_ClickRegister");
            LMS.getInstance().setDCEvent("Event_ClickRegister");
            lmsLoadDialog.show();
            LMS.getInstance().register(email, psw, code, new IRegisterCallback() {
                @Override
                public void callback(RegisterBean registerBean) {
                    lmsDialogDismiss();
                    // Code 2000 means success. Any other code is passed to errorCode after the
                    // failure events are logged.
                    int code = registerBean.code;
                    if (code == 2000) {
                        UMEventUtils.INSTANCE.onEvent(DoiRegisterActivity.this.mContext, "Event_RegisterSuc");
                        LMS.getInstance().setDCEvent("Event_RegisterSuc");
                        TToast.shortToast(DoiRegisterActivity.this.mContext, R.string.lms_tip_registered_successfully);
                        // On success, a local broadcast is sent, the login screen opens with
                        // REGISTERSTATUS true, and this screen finishes.
                        Intent intent1 = new Intent(Config.ACTION_BROADCAST_REGISTER_SUCCESS);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);
                        Intent intent = new Intent(DoiRegisterActivity.this, DoiLoginForPwActivity.class);
                        intent.putExtra("REGISTERSTATUS", true);
                        startActivity(intent);
                        finish();
                    } else {
                        UMEventUtils.INSTANCE.onEvent(DoiRegisterActivity.this.mContext, "Event_RegisterFail");
                        LMS.getInstance().setDCEvent("Event_RegisterFail");
                        errorCode(registerBean.code);
                    }
                }
            });
        } else {
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_ClickForget");
            LMS.getInstance().setDCEvent("Event_ClickForget");
            lmsLoadDialog.show();
            // The argument order here is email, code, password, unlike register's email, password,
            // code.
            LMS.getInstance().forgetPass(email, code, psw, new ICommonCallback() {
                @Override
                public void callback(CommonBean commonBean) {
                    lmsDialogDismiss();
                    if (commonBean.code == 2000) {
                        TToast.shortToast(mContext, R.string.lms_tip_password_changed_successfully);
                        // A successful reset shows a toast and closes this screen. There is no
                        // broadcast or navigation, unlike sign-up.
                        finish();
                    } else {
                        errorCode(commonBean.code);
                    }
                }
            });
        }
    }

    /**
     * Built once by updateClassicDialog and reused, unlike the throwaway dialogs created by
     * dialog().
     */
    private VciClassicDialog classicDialog = null;

    private void updateClassicDialog() {
        if (classicDialog == null) {
            classicDialog = new VciClassicDialog(this);
            classicDialog.setMessage(getString(R.string.lms_forgot_hasRegist_tips));
            classicDialog.setLeftListener(R.string.lms_app_cancel, view -> {
                classicDialog.dismiss();
            });
            classicDialog.setRightListener(R.string.lms_login_forgotten, view -> {
                // Opens a new instance of this activity in reset mode with no email extra, so
                // initLoginInfo leaves the field empty. This instance stays open underneath.
                Intent intent = new Intent(this, DoiRegisterActivity.class);
                intent.putExtra("TYPE", 4);
                startActivity(intent);
                classicDialog.dismiss();
            });
        }
        classicDialog.show();
    }

    /**
     * Code 60103 gets the same reset-offer dialog as the code request. Other codes show their
     * resource text, or the generic request-failure text when the lookup is empty.
     */
    private void errorCode(int code) {
        if (code == 60103) {
            updateClassicDialog();
        } else {
            String codeStr = StringUtils.getResString(mContext, code);
            dialog("", TextUtils.isEmpty(codeStr) ? getString(R.string.lms_request_fail) : codeStr);
        }
    }

    /**
     * Resolves the resource id and delegates to the string overload.
     */
    private void dialog(String str, int res) {
        dialog(str, getString(res));
    }

    /**
     * Creates a new dialog on every call. A non-empty str uses the two-argument setMessage;
     * otherwise only the message is set. The confirm button has a null listener.
     */
    private void dialog(String str, String message) {
        VciClassicDialog dialog = new VciClassicDialog(mContext);
        if (!TextUtils.isEmpty(str)) {
            dialog.setMessage(str, message);
        } else {
            dialog.setMessage(message);
        }
        dialog.setRightListener(R.string.lms_app_confirm, null);
        dialog.show();
    }

    public Handler mCountdownHandler = new Handler();
    /**
     * Seconds remaining, reset to 60 whenever the countdown finishes.
     */
    public int mCountDown = 60;
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter is decremented before it is displayed. The first run shows "59S", and
            // each later run is posted 1000 ms apart down to "1S". The run that reaches 0 restores
            // the enabled label, so the label is locked for about 59 seconds.
            --mCountDown;
            if (mCountDown > 0) {
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                tvCode.setText(String.format("%1$dS", mCountDown));
                tvCode.setEnabled(false);
                ConfigurationUtilsKt.updateGetCodeConfiguration(DoiRegisterActivity.this, tvCode, true);
            } else {
                mCountDown = 60;
                tvCode.setEnabled(true);
                tvCode.setText(R.string.lms_sign_get_code);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
                ConfigurationUtilsKt.updateGetCodeConfiguration(DoiRegisterActivity.this, tvCode, false);
            }
        }
    };

    /**
     * Prefills the email and moves the cursor to the end. A valid address sets isEmail directly;
     * an invalid one only shows the error and leaves isEmail as it was. A null or empty email does
     * nothing.
     */
    private void initLoginInfo(String email) {
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            etEmail.setSelection(email.length());
            if (!StringUtils.isEmail(email)) {
                tvErrorEmail.setVisibility(View.VISIBLE);
            } else {
                isEmail = true;
            }
        }
    }

    /**
     * The agreement dialog is built once. Its statement links go to ClickStatement, and its right
     * button checks the policy box, dismisses the dialog and resubmits.
     */
    private void showAgreeDialog() {
        if (agreePrivacyDialog == null) {
            agreePrivacyDialog = new AgreePrivacyDialog(this);
            agreePrivacyDialog.setAgreeMessage(statement -> ClickStatement(statement));
            agreePrivacyDialog.setRightListener(getString(R.string.agree_and_continue),view -> {
                cbPolicy.setChecked(true);
                agreePrivacyDialog.dismiss();
                // The box is now checked, so the nested call passes the policy check and proceeds
                // to register.
                registerAndResetPass();
            });
        }
        agreePrivacyDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so the runnable cannot update tvCode after the activity
        // is destroyed.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        super.onDestroy();
    }
}
