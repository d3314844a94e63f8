/*
 * Drives one screen that serves three flows, chosen by the TYPE extra: sign-up (1), reset of a
 * forgotten password (4) and password change for the logged-in account (2). Text watchers on the
 * email, password, confirmation and code fields keep four validity flags, and check() enables the
 * submit button only when all four hold. The code button calls sendVerifyCode and starts a
 * once-per-second countdown kept in mCountDown, which blocks new requests until the count returns
 * to 60. On submit, type 2 goes to updatePassword and then an automatic login, and the other types
 * go to register or forgetPass; results are reported through toasts, dialogs and local broadcasts.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.LoginForPwActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.RegisterBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.IRegisterCallback;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.NoSpaceFilter;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.AgreePrivacyDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

import java.util.HashMap;

public class HDRegisterActivity extends LmsBaseActivity {

    private EditText etEmail;
    private PasswordEditText etPass;
    private PasswordEditText etConfirmPass;
    private EditText et_code;
    private TextView tv_code;
    private TextView tvErrorEmail;
    private Button btnLogin;
    private TextView tvPolicy;
    private TextView tvConfirmPas;
    private LinearLayout llHint;
    private LinearLayout ll_edit_area;
    private NestedScrollView sv;
    private CheckBox cb_policy;
    private LinearLayout ll_delete;
    private LinearLayout ll_policy;
    private View view_dot1;
    private View view_dot2;
    /**
     * Falls back to 1 when the TYPE extra is missing; initData and the request methods branch on
     * the values 1, 2 and 4.
     */
    private int type = 1;
    /**
     * Each of these four flags is written only by the watcher of its field (or by
     * passWordIsCorrect for both password flags), and check() requires all of them before the
     * submit button is enabled.
     */
    private boolean isEmail = false;
    private boolean isPassword = false;
    private boolean isConfirmPass = false;
    /**
     * True only when the trimmed code text has exactly 4 characters.
     */
    protected boolean isCode = false;
    private LmsLoadDialog mLoadDialog;
    /**
     * Shared by the focus listeners and the keyboard listener, so the scroll offset is applied by
     * whichever of the two events arrives second.
     */
    private boolean mKeyboardIsShowing;
    private boolean mCfPassEditFocus;
    private LmsHelpDialog mHelpDialog;
    private boolean mCodeEditFocus;
    /**
     * Reassigned by every call to updateClassicDialog or showSendDialog, each of which builds a
     * new dialog.
     */
    private VciClassicDialog classicDialog;
    private AgreePrivacyDialog agreePrivacyDialog;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_register_for_ad800;
    }

    @Override
    public void initView() {
        super.initView();
        // Created before any request method runs, because getVerCode and registerAndResetPass show
        // it without a null check.
        mLoadDialog = new LmsLoadDialog(this);
        etEmail = findViewById(R.id.et_email);
        etPass = findViewById(R.id.et_pass);
        etConfirmPass = findViewById(R.id.et_confirm_pass);
        et_code = findViewById(R.id.et_code);
        btnLogin = findViewById(R.id.btn_login);
        llHint = findViewById(R.id.ll_hint);
        tvConfirmPas = findViewById(R.id.tv_confirm_pas);
        tv_code = findViewById(R.id.tv_code);
        tvErrorEmail = findViewById(R.id.tv_eroremail);
        tvPolicy = findViewById(R.id.tv_policy);
        ll_edit_area = findViewById(R.id.ll_edit_area);
        sv = findViewById(R.id.sv);
        cb_policy = findViewById(R.id.cb_policy);
        ll_delete = findViewById(R.id.ll_delete);
        ll_policy = findViewById(R.id.ll_policy);
        view_dot1 = findViewById(R.id.view_dot1);
        view_dot2 = findViewById(R.id.view_dot2);
        //限制邮箱输入最长120位并且不允许空格出现
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120), new NoSpaceFilter()});
        setRightText(R.string.lms_help_label, view -> showHelpDialog());
        updatePolicy(tvPolicy);
        updateColor();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerBroadcastReceiver();
    }

    public void updateColor() {
        // The false argument gives the idle look, the same one the countdown restores when it
        // ends.
        ConfigurationUtilsKt.updateGetCodeConfiguration(this, tv_code, false);
        cb_policy.setButtonDrawable(ColorUtil.checkBoxDrawable);
        etPass.setImgOpenAndShutResource(R.mipmap.password_open_ad800, R.mipmap.password_shut_ad800);
        etConfirmPass.setImgOpenAndShutResource(R.mipmap.password_open_ad800, R.mipmap.password_shut_ad800);
    }

    @Override
    public void initData() {
        super.initData();
        // Any value other than 1, 4 or 2 skips every branch below and leaves the layout's default
        // texts and visibility.
        type = getIntent().getIntExtra("TYPE", 1);
        String email = getIntent().getStringExtra("email");
        if (type == 1) {
            setTitle(getString(R.string.lms_app_sign_up));
            LMS.getInstance().setDCEvent("Event_RegisterPage");
            etPass.setHintText(getString(com.dorritro.lms.sdk.R.string.hint_login_password));
            etConfirmPass.setHintText(getString(com.dorritro.lms.sdk.R.string.lms_input_password_again));
            ll_policy.setVisibility(View.VISIBLE);
            btnLogin.setText(R.string.lms_app_sign_up);
            initLoginInfo(email);
        } else if (type == 4) {
            setTitle(getString(R.string.lms_login_forgotten));
            LMS.getInstance().setDCEvent("Event_ForgetPage");
            etPass.setHintText(getString(R.string.hint_login_password));
            etConfirmPass.setHintText(getString(R.string.lms_input_password_again));
            ll_policy.setVisibility(View.INVISIBLE);
            btnLogin.setText(R.string.lms_app_confirm);
            initLoginInfo(email);
        }else if(type == 2){
            setTitle(getString(R.string.person_change_password));
            etPass.setHintText(getString(R.string.lms_person_new_password));
            etConfirmPass.setHintText(getString(R.string.lms_person_new_password2));
            ll_policy.setVisibility(View.INVISIBLE);
            btnLogin.setText(R.string.lms_app_confirm);
            // Type 2 fills in the logged-in name and makes the field non-focusable; the email
            // watcher also hides the delete button for this type.
            etEmail.setText(LMS.getInstance().getLoginName());
            etEmail.setFocusable(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_code) {
            // The code request runs only when SystemUtil.isFastClick returns true for this view.
            if (SystemUtil.isFastClick(view)) {
                getVerCode();
            }
        } else if (view.getId() == com.dorritro.lms.sdk.R.id.btn_login) {
            if (type == 2) {//修改密码，接口不一致，单获取处理
                updatePassword();
            } else {
                // Types 1 and 4, and any other value, go through registerAndResetPass.
                registerAndResetPass();
            }
        } else if (view.getId() == R.id.ll_delete) {
            // Clearing the text also fires the email watcher, which shows the delete button only
            // while the text is non-empty.
            etEmail.setText("");
            isEmail = false;
        } else if (view.getId() == R.id.iv_back || view.getId() == R.id.tv_title) {
            finish();
        }
    }

    private void showHelpDialog() {
        // Built once on first use and reused afterwards.
        if (mHelpDialog == null) mHelpDialog = new LmsHelpDialog(this);
        mHelpDialog.show();
    }

    @Override
    public void setListener() {
        btnLogin.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is never shown for type 2, where the email cannot be edited.
                if (type == 2)
                    ll_delete.setVisibility(View.GONE);
                else
                    ll_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // An empty trimmed value hides the error but keeps isEmail false, so a blank field
                // shows no error yet still blocks submit.
                String email = s.toString().trim();
                if (!StringUtils.isEmpty(email)) {
                    if (!StringUtils.isEmail(email)) {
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
                // Both password fields call the same method because whether the confirmation is
                // valid depends on both values; editing either one re-checks the pair.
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

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "1234" sets the flag, while "123" and "12345" clear it.
                if (s.toString().trim().length() != 4)
                    isCode = false;
                else
                    isCode = true;
                check();
            }
        });

        // With the keyboard already up, focusing the confirmation field scrolls the area by 120 px
        // (160 px for the code field below). If the keyboard appears later, keyBoardShow applies
        // the same offset.
        etConfirmPass.setOnFocusChangeListener((v, cfHasFocus) -> {
            mCfPassEditFocus = cfHasFocus;
            if (cfHasFocus) {
                if (mKeyboardIsShowing)
                    ll_edit_area.scrollTo(0, 120);
            } else {
                ll_edit_area.scrollTo(0, 0);
            }
        });

        et_code.setOnFocusChangeListener((v, codeHasFocus) -> {
            mCodeEditFocus = codeHasFocus;
            if (codeHasFocus) {
                if (mKeyboardIsShowing)
                    ll_edit_area.scrollTo(0, 160);
            } else {
                ll_edit_area.scrollTo(0, 0);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // A zero height changes nothing, so mKeyboardIsShowing stays as it was.
                if (height > 0) {
                    if (mCfPassEditFocus)
                        ll_edit_area.scrollTo(0, 120);
                    else if (mCodeEditFocus)
                        ll_edit_area.scrollTo(0, 160);
                    mKeyboardIsShowing = true;
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard always resets the scroll, whatever field has focus.
                mKeyboardIsShowing = false;
                ll_edit_area.scrollTo(0, 0);
            }
        });
        // Calls inputClose on the touched view, then hands the event to the activity's
        // onTouchEvent and returns its result as the consumed flag.
        sv.setOnTouchListener(((v, event) -> {
            inputClose(v);
            return onTouchEvent(event);
        }));
    }

    /**
     * Returns the same state it applies to the submit button.
     */
    private boolean check() {
        if (isPassword && isConfirmPass && isEmail && isCode) {
            btnLogin.setEnabled(true);
            return true;
        } else {
            btnLogin.setEnabled(false);
            return false;
        }
    }



    /**
     * Recomputes isPassword and isConfirmPass from both fields, updates the two rule dots, the
     * hint block and the mismatch text, then calls check().
     */
    private void passWordIsCorrect() {
        String pass = etPass.getText();
        String confirmPass = etConfirmPass.getText();
        // With both fields empty, both dots show the wrong mark; llHint and tvConfirmPas keep
        // whatever visibility they had.
        if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(confirmPass)) {
            isPassword = false;
            isConfirmPass = false;
            btnLogin.setEnabled(false);
            view_dot1.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
            view_dot2.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
            return;
        }
        if (!TextUtils.isEmpty(pass)) {
            // The two checks are independent: view_dot1 follows isMatchBit and view_dot2 follows
            // isMatchRules, so one dot can pass while the other fails.
            boolean isNum = StringUtils.isMatchBit(pass);//判断位数
            boolean isMatch = StringUtils.isMatchRules(pass);//判断是否满足组合规则
            if (!isNum || !isMatch) {// 任一不满足
                isPassword = false;
                // A password that breaks a rule also clears isConfirmPass, so an identical
                // confirmation no longer counts.
                isConfirmPass = false;
                btnLogin.setEnabled(false);
                llHint.setVisibility(View.VISIBLE);
                tvConfirmPas.setVisibility(View.GONE);
                if (!isNum) {
                    view_dot1.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
                } else {
                    view_dot1.setBackgroundResource(R.mipmap.login_notice_pass_hd);
                }
                if (!isMatch) {
                    view_dot2.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
                } else {
                    view_dot2.setBackgroundResource(R.mipmap.login_notice_pass_hd);
                }
            } else {
                isPassword = true;
                llHint.setVisibility(View.GONE);
                view_dot1.setBackgroundResource(R.mipmap.login_notice_pass_hd);
                view_dot2.setBackgroundResource(R.mipmap.login_notice_pass_hd);
            }
        } else {
            // Reached when only the confirmation has text.
            isPassword = false;
            isConfirmPass = false;
            btnLogin.setEnabled(false);
            tvConfirmPas.setVisibility(View.GONE);
            view_dot1.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
            view_dot2.setBackgroundResource(R.mipmap.login_notice_wrong_hd);
        }
        // The confirmation is compared only after the password passes both rules. For example, a
        // valid password with a different confirmation shows tvConfirmPas with http_code106;
        // making the two equal hides it and sets isConfirmPass.
        if (isPassword) {
            if (!TextUtils.isEmpty(confirmPass)) {
                if (!pass.equals(confirmPass)) {
                    isConfirmPass = false;
                    btnLogin.setEnabled(false);
                    tvConfirmPas.setVisibility(View.VISIBLE);
                    tvConfirmPas.setText(com.dorritro.lms.sdk.R.string.http_code106);
                } else {
                    isConfirmPass = true;
                    tvConfirmPas.setVisibility(View.GONE);
                }
            } else {
                isConfirmPass = false;
                btnLogin.setEnabled(false);
                tvConfirmPas.setVisibility(View.GONE);
            }
        }
        check();
    }

    private void getVerCode() {
        // mCountDown equal to 60 means no countdown is running; otherwise the else branch shows a
        // toast with the seconds left.
        if (mCountDown == 60) {
            if (!NetworkUtil.isConnected(mContext)) {
                TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
                return;
            }
            // Read untrimmed; the NoSpaceFilter on this field keeps spaces out of it.
            String email = etEmail.getText().toString();
            if (TextUtils.isEmpty(email)) {
                TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.hint_email);
                return;
            }
            if (!StringUtils.isEmail(email)) {
                TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_login_email_error_tip);
                return;
            }
            mLoadDialog.show();
            // Type 2 keeps the default "2"; the inline comment maps the three values.
            String type_s = "2";// 1注册，2修改密码，4忘记密码
            if (type == 1) {
                LMS.getInstance().setDCEvent("Event_Cus_ClickRegisterGetCode");
                type_s = "1";
            } else if (type == 4) {
                LMS.getInstance().setDCEvent("Event_Cus_ClickForgetPasswordGetCode");
                type_s = "4";
            }
            LMS.getInstance().sendVerifyCode(email, type_s, new IResponseCallback() {
                @Override
                public void onResponse(String result) {
                    mLoadDialog.dismiss();
                    // 2000 is the only code handled as success.
                    int code = JSON.parseObject(result).getIntValue("code");
                    if (2000 == code) {
                        // Removing the callback before posting keeps a single chain running, so
                        // the count cannot drop twice per second after repeated successes.
                        mCountdownHandler.removeCallbacks(mCountdownRunnable);
                        mCountdownHandler.post(mCountdownRunnable);
                        showSendDialog();
                        if(type == 1){
                            LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeSuc");
                        }else if(type == 4){
                            LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeSuc");
                        }
                    } else {
                        // 60103 opens the dialog from updateClassicDialog instead of a toast; both
                        // branches log the failure event.
                        if (60103 == code) {
                            updateClassicDialog();
                            setDcFail(email);
                        } else {
                            setDcFail(email);
                            String error = StringUtils.getResString(mContext, code);
                            TToast.shortToast(mContext, error);
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    setDcFail(email);
                    mLoadDialog.dismiss();
                    TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_request_fail);
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    setDcFail(email);
                    mLoadDialog.dismiss();
                    // An empty errorMsg is replaced by "-500" before the resource lookup.
                    TToast.shortToast(HDRegisterActivity.this, StringUtils.getResString(HDRegisterActivity.this, TextUtils.isEmpty(errorMsg) ? "-500" : errorMsg));
                }
            });
        } else {
            // The count_down_tips format receives the remaining seconds.
            TToast.shortToast(mContext, String.format(getResources().getString(com.dorritro.lms.sdk.R.string.count_down_tips), mCountDown));
        }
    }

    /**
     * Type 1 logs the register event name; every other type, 2 included, logs the forget-password
     * name.
     */
    private void setDcFail(String email) {
        if(type == 1){
            LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeFail","Email",email);
        }else{
            LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeFail","Email",email);
        }
    }

    private void registerAndResetPass() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }
        // Written on every call that passes the network check, including calls that stop at the
        // policy dialog.
        SPUtils.getInstance(mContext).put(Config.KEY_REMEMBER_PASSWORD, true);
        String email = etEmail.getText().toString();
        String pass = etPass.getText().toString();
        String code = et_code.getText().toString();
        // Sign-up requires the policy box. agreePolicyDialog ticks it and calls this method again,
        // and that second pass skips this branch.
        if (type == 1 && !cb_policy.isChecked()) {
            agreePolicyDialog();
        } else {
            mLoadDialog.show();
            if (type == 1) {
                UMEventUtils.INSTANCE.onEvent(mContext,"Event_ClickRegister");
                LMS.getInstance().setDCEvent("Event_ClickRegister");
                // register takes email, pass, code, while forgetPass below takes email, code,
                // pass.
                LMS.getInstance().register(email, pass, code, new IRegisterCallback() {

                    @Override
                    public void callback(RegisterBean bean) {
                        mLoadDialog.dismiss();
                        if (bean.code == 2000) {
                            UMEventUtils.INSTANCE.onEvent(mContext,"Event_RegisterSuc");
                            LMS.getInstance().setDCEvent("Event_RegisterSuc");
                            TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_tip_registered_successfully);
                            ///注册成功通知
                            LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(new Intent(Config.ACTION_BROADCAST_REGISTER_SUCCESS));

                            // Opens the login screen with REGISTERSTATUS true, then finishes so
                            // that back does not return here.
                            Intent intent = new Intent(HDRegisterActivity.this, HDLoginForPwActivity.class);
                            intent.putExtra("REGISTERSTATUS", true);
                            startActivity(intent);
                            finish();
                        } else {
                            UMEventUtils.INSTANCE.onEvent(mContext,"Event_RegisterFail");
                            LMS.getInstance().setDCEvent("Event_RegisterFail");
                            errorCode(bean.code);
                        }
                    }
                });

            } else {
                // Reached for type 4; onClick sends type 2 to updatePassword instead.
                UMEventUtils.INSTANCE.onEvent(mContext,"Event_ClickForget");
                LMS.getInstance().setDCEvent("Event_ClickForget");
                LMS.getInstance().forgetPass(email, code, pass, new ICommonCallback() {
                    @Override
                    public void callback(CommonBean bean) {
                        mLoadDialog.dismiss();
                        if (bean.code == 2000) {
                            TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_tip_password_changed_successfully);
                            // 通过广播回调处理业务
                            LocalBroadcastManager.getInstance(HDRegisterActivity.this)
                                    .sendBroadcast(new Intent(Config.ACTION_BROADCAST_FORGET_SUCCESS));
                            finish();
                        } else {
                            errorCode(bean.code);
                        }
                    }
                });
            }
        }

    }

    /**
     * Sends the new password and its confirmation with the fixed type 2. On success it logs in
     * again with the new password through login, whose callback dismisses the load dialog; on
     * failure the dialog is dismissed here.
     */
    private void updatePassword(){
        if(!NetworkUtil.isConnected(this)){
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        String email = etEmail.getText().toString();
        String pass = etPass.getText();
        String conf = etConfirmPass.getText();
        String code = et_code.getText().toString();
        lmsLoadDialog.show();
        LMS.getInstance().updatePassword(email,code,pass,conf,2, bean -> {
            // The bean is passed to registerCallback on both outcomes, before the branch.
            LMS.getInstance().registerCallback(bean);
            if (bean.code == 2000) {
                TToast.shortToast(this, R.string.lms_tip_password_changed_successfully);
                login(email,pass);
            }else {
                lmsDialogDismiss();
                    // An empty resource string for the code falls back to lms_request_fail.
                    String result = StringUtils.getResString(this, bean.code);
                    if (TextUtils.isEmpty(result)) {
                        result = getString(R.string.lms_request_fail);
                    }
                    TToast.shortToast(this, result);
            }
        });
    }

    private void login(String email, String password) {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        LMS.getInstance().loginNew(email, password, true, bean -> {
            // Dismisses the load dialog that updatePassword showed before this login request.
            lmsDialogDismiss();
            if (bean.code == 2000) {
                UMEventUtils.INSTANCE.onEvent(this,"Event_LoginSuc");
                SPUtils.getInstance(this).put("APP_ACCOUNT", email);
                // The toast is posted 500 ms later, so it appears after this screen has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TToast.shortToast(HDRegisterActivity.this, R.string.lms_tip_login_successful);
                    }
                }, 500);
                finish();
                finishActivity();
            } else if (bean.code != 1111) {
                HashMap<String, String> loginFail = new HashMap<>();
                loginFail.put("Email", email);
                UMEventUtils.INSTANCE.onEventObject(this, "Event_LoginFail", loginFail);
                Intent intent = new Intent(this, LoginForPwActivity.class);
                startActivity(intent);
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent(Config.ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL));
                finish();
            }
        }, null);
    }

    /**
     * Builds a new dialog on each call. Its right button opens a new instance of this activity
     * with TYPE 4 and the current email, and leaves this one underneath.
     */
    private void updateClassicDialog() {
        classicDialog = new VciClassicDialog(this);
        classicDialog.setMessage(getString(com.dorritro.lms.sdk.R.string.lms_forgot_hasRegist_tips));
        classicDialog.setLeftListener(com.dorritro.lms.sdk.R.string.lms_app_cancel, view -> classicDialog.dismiss());
        classicDialog.setRightListener(com.dorritro.lms.sdk.R.string.lms_login_forgotten, view -> {
            Intent intent = new Intent(this, HDRegisterActivity.class);
            intent.putExtra("TYPE", 4);
            intent.putExtra("email", etEmail.getText().toString());
            startActivity(intent);
            classicDialog.dismiss();
        });
        classicDialog.show();
    }

    /**
     * An informational dialog with only a confirm button, shown after a code is sent successfully.
     */
    private void showSendDialog() {
        classicDialog = new VciClassicDialog(this);
        classicDialog.setMessage(getString(R.string.lms_send_email_tip));
        classicDialog.setRightListener(com.dorritro.lms.sdk.R.string.lms_app_confirm, view -> classicDialog.dismiss());
        classicDialog.show();
    }

    /**
     * Shared by the register and forgetPass failure paths, and it handles 60103 the same way
     * getVerCode does. An empty resource string falls back to lms_request_fail.
     */
    private void errorCode(int code) {
        if (code == 60103) {
            updateClassicDialog();
        } else {
            String result = StringUtils.getResString(mContext, code);
            if (TextUtils.isEmpty(result)) {
                result = getString(com.dorritro.lms.sdk.R.string.lms_request_fail);
            }
            TToast.shortToast(mContext, result);
        }
    }

    /**
     * Pre-fills the email passed in the intent. An invalid address shows the error text and leaves
     * isEmail false.
     */
    private void initLoginInfo(String email) {
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            if (!StringUtils.isEmail(email)) {
                tvErrorEmail.setVisibility(View.VISIBLE);
            } else {
                isEmail = true;
            }
        }
    }

    /**
     * Built once, so its listeners are set once. setAgreeMessage sends statement clicks to
     * ClickStatement, and the agree button ticks the policy box before it re-runs
     * registerAndResetPass.
     */
    private void agreePolicyDialog() {
        if(agreePrivacyDialog==null) {
            agreePrivacyDialog = new AgreePrivacyDialog(this);
            agreePrivacyDialog.setAgreeMessage(clickType -> ClickStatement(clickType));
            agreePrivacyDialog.setRightListener(getString(R.string.agree_and_continue), view -> {
                cb_policy.setChecked(true);
                registerAndResetPass();
                agreePrivacyDialog.dismiss();
            });
        }
        agreePrivacyDialog.show();
    }
    /**
     * 广播接收者
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // The filter built in registerBroadcastReceiver holds only the forget-success action, and
        // that action finishes this screen.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Config.ACTION_BROADCAST_FORGET_SUCCESS)){
                TLog.e("bcf","接收到找回密码成功广播");
                finish();
            }
        }
    };

    private void registerBroadcastReceiver(){
        TLog.e("bcf","找回密码成功广播");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.ACTION_BROADCAST_FORGET_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending countdown step so the runnable no longer runs after destroy.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    //倒计时
    public Handler mCountdownHandler = new Handler();
    /**
     * 60 is the idle value; getVerCode sends a request only at this value.
     */
    public int mCountDown = 60;

    /**
     * Traced from idle: the first run takes 60 to 59 and shows "59S", then it reposts every 1000
     * ms. The run that takes 1 to 0 enters the else branch, which restores 60, the label and the
     * enabled state, so 59 seconds are shown.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            if (mCountDown > 0) {
                tv_code.setEnabled(false);
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                tv_code.setText(String.format("%1$dS", mCountDown));
                ConfigurationUtilsKt.updateGetCodeConfiguration(HDRegisterActivity.this, tv_code, true);
            } else {
                mCountDown = 60;
                tv_code.setEnabled(true);
                tv_code.setText(R.string.lms_sign_get_code);
                ConfigurationUtilsKt.updateGetCodeConfiguration(HDRegisterActivity.this, tv_code, false);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
            }

        }
    };
}
