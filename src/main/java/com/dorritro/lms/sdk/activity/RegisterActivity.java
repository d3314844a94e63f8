/*
 * Runs one screen in two modes picked by the "TYPE" intent extra: registering a new email account
 * (1) or resetting a forgotten password (4). Text watchers on the email, password,
 * confirm-password and code fields keep four validity flags up to date, and check() enables the
 * submit button only when all four hold. Tapping the code label asks LMS.sendCaptcha for an email
 * code and starts a once-per-second countdown on mCountdownHandler. Submitting calls LMS.register
 * or LMS.forgetPass, whose callbacks dismiss the loading dialog and send failures through
 * errorCode. Focus and soft-keyboard listeners share state so the edit area scrolls to keep the
 * lower fields visible.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Intent;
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
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.RegisterBean;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.InputFilterUtil;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.AgreePrivacyDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

/**
 * describe: 注册 + 获取验证码 页面
 */
public class RegisterActivity extends LmsBaseActivity implements View.OnClickListener {
    /**
     * 页面类型：1 注册，4 忘记密码
     */
    private int type = 0;
    /**
     * Built lazily by updateClassicDialog and then reused, so repeated "already registered"
     * responses show the same dialog instead of stacking new ones.
     */
    private VciClassicDialog classicDialog = null;

    EditText etEmail;
    PasswordEditText etPass;
    PasswordEditText etConfirmPass;
    EditText etCode;
    Button btnLogin;
    private LinearLayout llHint;
    private LinearLayout llEmail;
    private LinearLayout llCode;
    TextView tvWelcone;
    TextView tvDesc;
    TextView tvConfirmPas;
    TextView tvCode;
    TextView tvErrorEmail;
    TextView tvPolicy;
    ImageView viewDot1;
    ImageView viewDot2;
    CheckBox cbPolicy;
    private LinearLayout rlEditArea;
    private LinearLayout llDelete;
    private ScrollView mSvView;
    private ConstraintLayout llRoot;
    ConstraintLayout clPolicy;
    private LmsHelpDialog mHelpDialog;
    private ImageView ivDelete;

    /**
     * Validity flags written by the field watchers and read together by check(); each starts
     * false, so the submit button stays disabled until every field has been edited into a valid
     * state.
     */
    private boolean isEmail = false;
    private boolean isPassword = false;
    private boolean isConfirmPass = false;
    protected boolean isCode = false;

    private CaptchaCodeType captchaCodeType;
    /**
     * Focus and keyboard state are shared between the two focus listeners and the soft-keyboard
     * listener, so the right scroll offset is applied whichever event arrives second.
     */
    private boolean mCfPassEditFocus;
    private boolean mCodeEditFocus;
    private boolean mKeyboardIsShowing;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so the countdown runnable can update views directly.
     */
    public Handler mCountdownHandler = new Handler();
    /**
     * Seconds left before another code can be requested; the runnable restores it to 60 when the
     * countdown ends.
     */
    public int mCountDown = 60;
    private AgreePrivacyDialog agreePrivacyDialog;

    /**
     * 倒计时60s
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before displaying means the first run, posted right after a successful
            // request, shows "59S". The label then ticks once per second and the button is
            // disabled for about 59 seconds in total.
            mCountDown--;
            if (mCountDown > 0) {
                // Re-posting itself is what keeps the countdown going; getVerCode and onDestroy
                // remove pending posts of this runnable to stop or restart the chain.
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                tvCode.setText(String.format("%1$dS", mCountDown));
                tvCode.setEnabled(false);
                ConfigurationUtilsKt.updateGetCodeConfiguration(RegisterActivity.this, tvCode, true);
            } else {
                // Resetting here lets the next successful request count down from 60 again.
                mCountDown = 60;
                tvCode.setEnabled(true);
                tvCode.setText(R.string.lms_sign_get_code);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
                ConfigurationUtilsKt.updateGetCodeConfiguration(RegisterActivity.this, tvCode, false);
            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // The help dialog is created on the first tap and reused afterwards.
        setRightText(R.string.help_label, v -> {
            if (mHelpDialog == null)
                mHelpDialog = new LmsHelpDialog(this);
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
        etEmail.setFilters(InputFilterUtil.getNoSpaceFilter(120));
        //隐私政策可点击
        updatePolicy((TextView) findViewById(R.id.tv_policy));
        // updateColor styles the views bound above, so it has to run after all the findViewById
        // calls, or it would work on null fields.
        updateColor();
    }

    /**
     * 界面颜色
     */
    private void updateColor() {
        ConfigurationUtilsKt.updateAppBg(llRoot, 1);
        ConfigurationUtilsKt.updateTextColor(tvWelcone);
        ConfigurationUtilsKt.updateHintTextColor(tvDesc);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnLogin);
        ConfigurationUtilsKt.updateCheckBoxDrawable(cbPolicy);
        ConfigurationUtilsKt.updateEditTextBg(false, etEmail, etCode);
        ConfigurationUtilsKt.updatePassEditBg(etPass, etConfirmPass);
        ConfigurationUtilsKt.updateLinearBg(llEmail, llCode);
        // The code label starts in its idle style; the countdown runnable switches it with true
        // while counting and false when done.
        ConfigurationUtilsKt.updateGetCodeConfiguration(this, tvCode, false);
        ivDelete.setImageResource(ColorUtil.clearDrawable);
    }

    @Override
    public void initData() {
        // A missing extra falls back to 1 (register). Analytics treat 1 as register and any other
        // value as forgot-password. Values other than 1 and 4 match no case below, so no captcha
        // type, title or prefilled email is set.
        type = getIntent().getIntExtra("TYPE", 1);
        UMEventUtils.INSTANCE.onEvent(mContext, type == 1 ? "Event_RegisterPage" : "Event_ForgetPage");
        LMS.getInstance().setDCEvent(type == 1 ? "Event_RegisterPage" : "Event_ForgetPage");
        String email = getIntent().getStringExtra("email");
        switch (type) {
            case 1: //注册
                captchaCodeType = CaptchaCodeType.REGISTER;
                //注册需要隐私协议栏
                clPolicy.setVisibility(View.VISIBLE);
                tvWelcone.setText(R.string.lms_app_sign_up);
                // App type 1 gets a single neutral description; any other type joins two strings
                // with ", ".
                if (LMS.getInstance().getAppType() == 1) {
                    tvDesc.setText(R.string.lms_account_create_dorritro_tips_neutral);
                } else {
                    tvDesc.setText(getString(R.string.lms_account_create_dorritro_tips)
                            + ", " + getString(R.string.lms_selectAccount_bottom_spec));
                }
                btnLogin.setText(R.string.lms_app_sign_up);
                // Prefills the email passed by the caller and sets the email error state from it.
                initLoginInfo(email);
                break;
            case 4: //忘记密码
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
        // One listener serves all three clickable views and dispatches by id.
        if (v.getId() == R.id.tv_code) {
            getVerCode();
        } else if (v.getId() == R.id.btn_login) {
            registerAndResetPass();
        } else if (v.getId() == R.id.ll_delete) {
            etEmail.setText("");
        }
    }

    /**
     * 注册并改密
     */
    private void registerAndResetPass() {
        // Connectivity is checked first, so no loading dialog or request is started while offline.
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        //注册完登陆记住密码
        SPUtils.getInstance(mContext).put(Config.KEY_REMEMBER_PASSWORD, true);
        String accout = etEmail.getText().toString();
        String pass = etPass.getText().toString();
        String code = etCode.getText().toString();
        // Only register mode requires the policy box. Every other type takes the forgot-password
        // path, which sends the same three inputs with code before password in the argument order.
        if (type == 1) {
            //必须勾选隐私协议
            if (!cbPolicy.isChecked()) {
                // Returns without a request; the dialog's agree button ticks the box and calls
                // this method again, which then passes this check.
                showAgreeDialog();
                return;
            }
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_ClickRegister");
            LMS.getInstance().setDCEvent("Event_ClickRegister");
            // The loading dialog is shown before the asynchronous call, and both result callbacks
            // dismiss it before looking at the response.
            lmsLoadDialog.show();
            LMS.getInstance().register(accout, pass, code, RegisterActivity.this::registerResult);
        } else {
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_ClickForget");
            LMS.getInstance().setDCEvent("Event_ClickForget");
            lmsLoadDialog.show();
            LMS.getInstance().forgetPass(accout, code, pass, RegisterActivity.this::forgetPassCallback);
        }
    }

    /**
     * 展示同意隐私政策弹窗
     */
    private void showAgreeDialog() {
        // The dialog and its listeners are built only once; the agree action ticks the policy box,
        // dismisses the dialog and resubmits.
        if (agreePrivacyDialog == null) {
            agreePrivacyDialog = new AgreePrivacyDialog(this);
            agreePrivacyDialog.setAgreeMessage(this::ClickStatement);
            agreePrivacyDialog.setRightListener(getString(R.string.agree_and_continue), v -> {
                cbPolicy.setChecked(true);
                agreePrivacyDialog.dismiss();
                registerAndResetPass();
            });
        }
        agreePrivacyDialog.show();
    }

    /**
     * 注册回调
     */
    private void registerResult(RegisterBean responseBean) {
        lmsDialogDismiss();
        // 2000 is the success code in every response this class handles. On success a local
        // broadcast tells in-process receivers about the registration, then the password-login
        // screen opens with REGISTERSTATUS true and this screen finishes.
        if (responseBean.code == 2000) {
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_RegisterSuc");
            LMS.getInstance().setDCEvent("Event_RegisterSuc");
            TToast.shortToast(mContext, R.string.lms_tip_registered_successfully);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_REGISTER_SUCCESS));
            Intent loginIntent = new Intent(RegisterActivity.this, LoginForPwActivity.class);
            //注册成功 记录下注册状态
            loginIntent.putExtra("REGISTERSTATUS", true);
            startActivity(loginIntent);
            finish();
        } else {
            UMEventUtils.INSTANCE.onEvent(mContext, "Event_RegisterFail");
            LMS.getInstance().setDCEvent("Event_RegisterFail");
            // Failures go through errorCode, where 60103 opens the already-registered dialog and
            // other codes become a message dialog.
            errorCode(responseBean.code);
        }
    }

    /**
     * 忘记密码回调
     */
    private void forgetPassCallback(CommonBean responseBean) {
        lmsDialogDismiss();
        // A successful reset shows a toast and finishes this screen without opening another.
        if (responseBean.code == 2000) {
            TToast.shortToast(mContext, R.string.lms_tip_password_changed_successfully);
            finish();
        } else {
            errorCode(responseBean.code);
        }
    }

    @Override
    public void setListener() {
        btnLogin.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        // The clear button for the email field is visible only while that field has focus.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty email hides the error text but leaves isEmail false, so the button
                // stays disabled without nagging; a non-empty invalid email shows the error.
                String email = etEmail.getText().toString();
                if (!StringUtils.isEmpty(email)) {
                    //首先验证是不是邮箱
                    if (!StringUtils.isEmail(email)) {
                        tvErrorEmail.setVisibility(View.VISIBLE);
                        isEmail = false;
                    } else {
                        tvErrorEmail.setVisibility(View.GONE);
                        isEmail = true;
                    }
                } else {
                    //邮箱为空，不提示
                    tvErrorEmail.setVisibility(View.GONE);
                    isEmail = false;
                }
                // Each watcher ends by calling check(), so the button state always follows the
                // latest edit.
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
                // Both password fields call passWordIsCorrect, because the confirm result depends
                // on the main password; editing the first field also re-checks the match.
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
                // The code is valid only when its trimmed length is exactly 4: "1234" and " 1234 "
                // pass, while "123" and "12345" fail.
                if (s.toString().trim().length() != 4) {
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
                // Focus is recorded before the scroll decision so the keyboard listener can apply
                // the offset if the keyboard opens after the field gains focus.
                mCfPassEditFocus = hasFocus;
                if (hasFocus) {
                    if (mKeyboardIsShowing) {
                        // Offsets are in pixels: 80 for the confirm-password field and 120 for the
                        // lower code field. Losing focus scrolls back to 0.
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
                mCodeEditFocus = hasFocus;
                if (hasFocus) {
                    if (mKeyboardIsShowing) {
                        rlEditArea.scrollTo(0, 120);
                    }
                } else {
                    rlEditArea.scrollTo(0, 0);
                }
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Keyboard state is set only for a positive height; the focus flags read here
                // cover the case where a field gained focus before the keyboard appeared.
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
                // Hiding the keyboard always scrolls back to 0, whichever field has focus.
                mKeyboardIsShowing = false;
                rlEditArea.scrollTo(0, 0);
            }
        });
        // The listener closes the input method and then returns the activity's onTouchEvent
        // result; a true result would stop the ScrollView from handling the touch itself.
        mSvView.setOnTouchListener((v, e) -> {
            //按键盘外 关闭输入法
            inputClose(v);
            return RegisterActivity.this.onTouchEvent(e);
        });
    }

    /**
     * 检测是否满足条件，满足条件启用按钮
     */
    private boolean check() {
        // The button is enabled only when all four flags are true; any false flag disables it
        // again.
        if (isPassword && isConfirmPass && isEmail && isCode) {
            btnLogin.setEnabled(true);
            return true;
        } else {
            btnLogin.setEnabled(false);
        }

        return false;
    }

    /**
     * 验证密码正确性，包括长度和格式
     */
    private void passWordIsCorrect() {
        String pass1 = etPass.getText();
        String pass2 = etConfirmPass.getText();
        // With both fields empty nothing is shown. The flags and both dots are reset so that later
        // typing starts from the failing state.
        if (TextUtils.isEmpty(pass1) && TextUtils.isEmpty(pass2)) {
            //两个输入框都还没有输入，不提示
            isPassword = false;
            isConfirmPass = false;
            btnLogin.setEnabled(false);
            llHint.setVisibility(View.GONE);
            viewDot1.setImageResource(R.mipmap.login_notice_wrong);
            viewDot2.setImageResource(R.mipmap.login_notice_wrong);
            return;
        }

        //密码
        if (!TextUtils.isEmpty(pass1)) {
            // Each StringUtils check drives one hint dot: viewDot1 follows isMatchBit and viewDot2
            // follows isMatchRules. For example, a password that fails isMatchBit but passes
            // isMatchRules shows the hint with dot 1 wrong and dot 2 passed.
            boolean isLong = StringUtils.isMatchBit(pass1);
            boolean isCom = StringUtils.isMatchRules(pass1);
            if (isLong && isCom) {
                isPassword = true;
                llHint.setVisibility(View.GONE);
            } else {
                isPassword = false;
                btnLogin.setEnabled(false);
                llHint.setVisibility(View.VISIBLE);
                if (!isLong) {
                    viewDot1.setImageResource(R.mipmap.login_notice_wrong);
                } else {
                    viewDot1.setImageResource(R.mipmap.login_notice_pass);
                }

                if (!isCom) {
                    viewDot2.setImageResource(R.mipmap.login_notice_wrong);
                } else {
                    viewDot2.setImageResource(R.mipmap.login_notice_pass);
                }
            }
        } else {
            // An empty first field with text in the confirm field forces the confirm flag false
            // and hides its message, since there is nothing to match against.
            isPassword = false;
            btnLogin.setEnabled(false);
            llHint.setVisibility(View.GONE);
            viewDot1.setImageResource(R.mipmap.login_notice_wrong);
            viewDot2.setImageResource(R.mipmap.login_notice_wrong);
            isConfirmPass = false;
            tvConfirmPas.setVisibility(View.GONE);
        }

        //确认密码
        if (isPassword) {
            if (!TextUtils.isEmpty(pass2)) {
                if (pass1.equals(pass2)) {
                    isConfirmPass = true;
                    tvConfirmPas.setVisibility(View.GONE);
                } else {
                    isConfirmPass = false;
                    btnLogin.setEnabled(false);
                    tvConfirmPas.setVisibility(View.VISIBLE);
                    tvConfirmPas.setText(R.string.http_code106);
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
        // The closing check() recomputes the button from all four flags and can re-enable it after
        // the setEnabled(false) calls above.
        check();
    }

    /**
     * 获取邮箱验证码
     */
    private void getVerCode() {
        // The guards run in this order: network, empty email, then email format. Each shows a
        // message and returns before the loading dialog appears.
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
        //发送邮箱验证码
        LMS.getInstance().sendCaptcha(email, captchaCodeType.value(), false, new IResponseCallback() {
            @Override
            public void onResponse(String value) {
                lmsDialogDismiss();
                // fastjson's getIntValue returns 0 when "code" is absent, so such a response falls
                // through to the generic failure branch.
                JSONObject object = JSON.parseObject(value);
                int code = object.getIntValue("code");
                //获取验证码成功
                if (2000 == code) {
                    // Removing pending posts before posting again keeps at most one countdown
                    // chain running, so the label never ticks twice per second.
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    mCountdownHandler.post(mCountdownRunnable);
                    dialog("", R.string.lms_send_email_tip);
                    if (type == 1) {
                        LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeSuc");
                    } else {
                        LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeSuc");
                    }
                } else if (60406 == code || code == 60103) { //邮箱已注册
                    updateClassicDialog();
                    setDcFail(email);
                } else {
                    setDcFail(email);
                    // Any other code is turned into a message by StringUtils.getResString and
                    // shown as a toast.
                    String result_code = StringUtils.getResString(RegisterActivity.this, code);
                    TToast.shortToast(RegisterActivity.this, result_code);

                }
            }

            @Override
            public void onFail(String message, String errorCode) {
                setDcFail(email);
                lmsDialogDismiss();
                // An empty error code is replaced with a fixed fallback code before the message
                // lookup.
                String errCode = TextUtils.isEmpty(errorCode) ? "-500" : errorCode;
                String errStr = StringUtils.getResString(RegisterActivity.this, errCode);
                TToast.shortToast(RegisterActivity.this, errStr);
            }

            @Override
            public void onFail(Exception e) {
                setDcFail(email);
                lmsDialogDismiss();
                TToast.shortToast(RegisterActivity.this, R.string.lms_request_fail);
            }
        });

    }

    /**
     * 验证码失败埋点
     *
     * @param email
     */
    private void setDcFail(String email) {
        // Failure events carry the email as a parameter, named by the page mode.
        if (type == 1) {
            LMS.getInstance().setDCEvent("Event_Cus_RegisterCodeFail", "Email", email);
        } else {
            LMS.getInstance().setDCEvent("Event_Cus_ForgetPasswordCodeFail", "Email", email);

        }
    }

    /**
     * 显示账号已存在弹窗
     */
    private void updateClassicDialog() {
        if (classicDialog == null) {
            classicDialog = new VciClassicDialog(this);
            classicDialog.setTitle(getString(R.string.lms_account_exists));
            classicDialog.setMessage(getString(R.string.lms_forgot_hasRegist_tips));
            classicDialog.setLeftListener(R.string.lms_app_cancel, view -> classicDialog.dismiss());
            classicDialog.setRightListener(R.string.lms_login_forgotten, view -> {
                // The right button opens a new instance of this activity in forgot-password mode
                // with no email extra, and this screen stays on the back stack.
                Intent intent = new Intent(RegisterActivity.this, RegisterActivity.class);
                intent.putExtra("TYPE", 4);
                startActivity(intent);
                classicDialog.dismiss();
            });
        }
        classicDialog.show();
    }

    /**
     * 错误码处理
     */
    private void errorCode(int code) {
        // Only 60103 opens the dialog here. Other codes are looked up as strings, and an empty
        // lookup result falls back to the generic request-failed text.
        if (code == 60103) {
            updateClassicDialog();
        } else {
            String result_code = StringUtils.getResString(mContext, code);
            dialog("", TextUtils.isEmpty(result_code) ? getString(R.string.lms_request_fail) : result_code);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so the runnable does not touch this activity's views
        // after it is destroyed.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        super.onDestroy();
    }

    private void dialog(String title, int msg) {
        dialog(title, getString(msg));
    }

    /**
     * A new dialog is built on every call with only a confirm button and a null listener. An empty
     * title uses the message-only form, which is what every caller in this class passes.
     */
    private void dialog(String title, String textStr) {
        VciClassicDialog dialog = new VciClassicDialog(mContext);
        if (!TextUtils.isEmpty(title)) {
            dialog.setMessage(title, textStr);
        } else {
            dialog.setMessage(textStr);
        }
        dialog.setRightListener(R.string.lms_app_confirm, null);
        dialog.show();
    }

    /**
     * 填入传入的邮箱并判断格式是否正确
     *
     * @param email 传入的邮箱
     */
    private void initLoginInfo(String email) {
        // A null or empty email leaves the field untouched. A valid email sets isEmail directly
        // and puts the cursor at the end of the text; an invalid one only shows the error and
        // leaves isEmail false.
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            etEmail.setSelection(email.length());
            if (!StringUtils.isEmail(email)) { //不是邮箱格式弹提示
                tvErrorEmail.setVisibility(View.VISIBLE);
            } else {
                isEmail = true;
            }
        }
    }
}
