/*
 * Drives one screen that either registers a new account or resets a forgotten password, chosen by
 * the integer "TYPE" extra (0 register, 1 reset). initView binds views, initData fills texts per
 * mode, and setListener wires watchers that keep boolean validity flags, each ending in check() to
 * enable or dim the submit button. Tapping the code button sends a verification request and starts
 * a countdown on a Handler. The submit button re-validates every field, then calls register or
 * forgetPass on the LMS singleton. Result codes from those calls are routed to inline error texts
 * or dialogs.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.RegisterBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.IPrivacyCallback;
import com.dorritro.lms.sdk.listener.IRegisterCallback;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.utils.ValidateCodeManager;
import com.dorritro.lms.sdk.weiget.ClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsHelpDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.TitleHolder;

/** description：注册||忘记密码页面 */
public class RegisterAndPasswordActivity extends LmsBaseActivity implements View.OnClickListener {
    public TitleHolder mTitleHolder;
    EditText etEmail;
    EditText etCode;
    PasswordEditText etPass;
    PasswordEditText etConfirmPass;
    CheckBox cbPolicy;
    Button btnLogin;
    RelativeLayout rlPolicy;
    LinearLayout llHint;
    LinearLayout llHint2;
    TextView tvTopTitle;
    TextView tvBottomTitle;
    TextView tvDescription;
    TextView tvConfirmPas;
    TextView tvCode, tvPolicy;
    TextView tvCodeError, tvErrorEmail;
    View viewDot1;
    View viewDot2;
    private Context mContext;
    private LinearLayout llEmail, llCode, llDelete;
    private ImageView ivDelete;
    ClassicDialog mExitDiaglog;
    /**
     * Mode read from the "TYPE" extra in initData: 0 is registration, 1 is password reset. It also
     * selects the purpose string sent with the code request.
     */
    private int type = 0;
    /**
     * Validity flags kept by the text watchers. check() needs these three and isCode all true
     * before it enables the submit button.
     */
    private boolean isEmail = false, isPassword = false, isConfirmPass = false;
    /**
     * isPolicy is set by the checkbox but is not part of check(). It is only tested on submit in
     * registration mode.
     */
    protected boolean isCode = false, isPolicy = false;
    public LmsLoadDialog mLoadDialog;
    /**
     * Focus and keyboard state shared between the focus listeners and the soft keyboard listener,
     * so whichever event arrives second can still apply the right scroll offset.
     */
    private boolean mCfPassEditFocus, mKeyboardIsShowing, mCodeEditFocus;
    RelativeLayout rlEditArea;
    private ScrollView mSvView;
    /** 验证码倒计时 */
    public Handler mCountdownHandler = new Handler();
    /**
     * Seconds left on the code countdown. The value 60 doubles as the idle marker that getVerCode
     * tests before allowing a new request, so every reset path sets it back to exactly 60.
     */
    public int mCountDown = 60;
    /**
     * Built fresh each time updateClassicDialog runs, and kept in a field so its own button
     * callbacks can dismiss it.
     */
    private ClassicDialog userExistsDiaglog = null;
    private LmsHelpDialog mHelpDialog;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_register_forgotpassword;
    }

    @Override
    public void initView() {
        mContext = this;
        // The analytics event depends on the same "TYPE" extra as initData: 0 or a missing extra
        // logs the register-page event, and any other value logs the forget-page event.
        UMEventUtils.INSTANCE.onEvent(mContext, getIntent().getIntExtra("TYPE", 0) == 0 ? "Event_RegisterPage" : "Event_ForgetPage");
        statusView = findViewById(R.id.tb_top_view);
        mLoadDialog = new LmsLoadDialog(this);
        View title = findViewById(R.id.title_bar);
        // The help dialog is created lazily on the first tap and reused afterwards.
        setRightText(R.string.help_label, v -> {
            if (mHelpDialog == null) {
                mHelpDialog = new LmsHelpDialog(this);
            }
            mHelpDialog.show();
        });
        mTitleHolder = new TitleHolder(title);
        etEmail = (EditText) findViewById(R.id.et_email);
        etPass = (PasswordEditText) findViewById(R.id.et_pass);
        etConfirmPass = (PasswordEditText) findViewById(R.id.et_confirm_pass);
        etCode = (EditText) findViewById(R.id.et_code);
        btnLogin = (Button) findViewById(R.id.btn_login);
        llHint = (LinearLayout) findViewById(R.id.ll_hint);
        llHint2 = (LinearLayout) findViewById(R.id.ll_hint2);
        llEmail = (LinearLayout) findViewById(R.id.lt);
        llCode = (LinearLayout) findViewById(R.id.lt3);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tvBottomTitle = (TextView) findViewById(R.id.tv_bottom_title);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvConfirmPas = (TextView) findViewById(R.id.tv_confirm_pas);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvCodeError = (TextView) findViewById(R.id.tv_code_error);
        tvErrorEmail = (TextView) findViewById(R.id.tv_eroremail);
        tvPolicy = (TextView) findViewById(R.id.tv_policy);
        rlEditArea = (RelativeLayout) findViewById(R.id.rl_edit_area);
        mSvView = (ScrollView) findViewById(R.id.sv);
        cbPolicy = (CheckBox) findViewById(R.id.cb_policy);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        rlPolicy = (RelativeLayout) findViewById(R.id.rl_policy);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        viewDot1 = findViewById(R.id.view_dot1);
        viewDot2 = findViewById(R.id.view_dot2);
        ColorUtil.updateCheckBackground(cbPolicy);
        ColorUtil.updateBtnLoginColor(btnLogin);
        // Submit starts half transparent. check() switches it to full opacity only once all
        // required flags are set.
        btnLogin.setAlpha(0.5f);
        updatePolicy((TextView) findViewById(R.id.tv_policy));
        // false draws the get-code button in its idle look; the countdown runnable passes true
        // while counting.
        ConfigurationUtilsKt.updateGetCodeConfiguration(this, tvCode, false);
        ConfigurationUtilsKt.updateRegisterAndPasswordPageConfig(this, tvTopTitle, tvDescription, etEmail, llEmail, tvErrorEmail, ivDelete, etPass, etConfirmPass, tvConfirmPas, etCode, llHint, tvCodeError, llCode);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The caller must supply an extras bundle. A missing TYPE reads as 0, so the screen falls
        // back to registration.
        type = bundle.getInt("TYPE");
        String mName = bundle.getString("email");
        mTitleHolder.setTitle(R.string.help_label);
        if (type == 0) {//注册
            etPass.setHintText(getString(R.string.hint_login_password));
            etConfirmPass.setHintText(getString(R.string.hint_enter_again));
            tvBottomTitle.setVisibility(View.VISIBLE);
            tvTopTitle.setText(R.string.lms_welcome_to);
            ColorUtil.updateTextViewContent(tvBottomTitle, false);
            tvDescription.setText(R.string.lms_account_create_tips);
            rlPolicy.setVisibility(View.VISIBLE);
            btnLogin.setText(R.string.lms_app_sign_up);
            // Registration pre-fills the address passed in the "email" extra, while reset mode
            // below uses the login name held by LMS.
            initLoginInfo(mName);
        } else if (type == 1) {//忘记密码
            etPass.setHintText(getString(R.string.lms_person_new_password));
            etConfirmPass.setHintText(getString(R.string.lms_person_new_password2));
            tvBottomTitle.setVisibility(View.GONE);
            rlPolicy.setVisibility(View.GONE);
            tvTopTitle.setText(R.string.lms_login_forgotten);
            tvDescription.setText(R.string.lms_login_forgotten_tips);
            btnLogin.setText(R.string.lms_app_confirm);
            initLoginInfo(LMS.getInstance().getLoginName());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id for the three views registered as click targets in setListener.
        if (v.getId() == R.id.tv_code) {//获取验证码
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
        //邮箱监听事件
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows whenever any character is present, even whitespace, while
                // validation below uses the trimmed text.
                llDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                String ver = s.toString().trim();
                // Empty input hides the error instead of showing it. An untouched field therefore
                // shows no complaint but still counts as invalid.
                if (!StringUtils.isEmpty(ver)) {
                    if (!StringUtils.isEmail(ver)) {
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
        //密码监听事件
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both password fields share one watcher body, because the match between them must
                // be rechecked whenever either one changes.
                passWordIsCorrect();
            }
        });
        //确认密码监听事件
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
        //验证码监听事件
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ver = s.toString().trim();
                // Exactly four trimmed characters count as a code: "1234" sets isCode, while "123"
                // or "12345" clears it. No digit check is made here.
                if (ver.length() != 4) {
                    isCode = false;
                } else {
                    isCode = true;
                }
                check();
            }
        });
        //已阅读并同意
        cbPolicy.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag changes here. check() does not read isPolicy, so toggling the box
                // re-evaluates the button without changing the outcome.
                if (isChecked) {
                    isPolicy = true;
                } else {
                    isPolicy = false;
                }
                check();
            }
        });

        //确认密码输入框焦点监听  //软键盘弹出监听
        etConfirmPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Records focus for keyBoardShow. The 80-pixel scroll happens here only if the
                // keyboard is already up; otherwise keyBoardShow applies it when the keyboard
                // appears.
                mCfPassEditFocus = b;
                if (b) {
                    if (mKeyboardIsShowing) {
                        rlEditArea.scrollTo(0, 80);
                    }
                } else {
                    rlEditArea.scrollTo(0, 0);
                }
            }
        });
        //验证码输入框焦点监听  //软键盘弹出监听
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Same pattern as the confirm field but with a 120-pixel offset. Losing focus
                // scrolls the area back to the top.
                mCodeEditFocus = b;
                if (b) {
                    if (mKeyboardIsShowing) {
                        rlEditArea.scrollTo(0, 120);
                    }
                } else {
                    rlEditArea.scrollTo(0, 0);
                }
            }
        });
        // The keyboard callbacks complement the focus listeners, covering the case where focus
        // arrives before the keyboard is shown.
        SoftKeyBoardListener.setListener(RegisterAndPasswordActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Offsets apply only for a positive height. If both focus flags were set, the
                // confirm field's offset wins.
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
                // Hiding the keyboard always resets the scroll, whichever field holds focus.
                mKeyboardIsShowing = false;
                rlEditArea.scrollTo(0, 0);
            }
        });
        // Any touch on the scroll view first calls inputClose. It then returns the activity's
        // onTouchEvent result; a true result consumes the event, so the ScrollView itself would
        // not handle it.
        mSvView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputClose(v);
                return onTouchEvent(event);
            }
        });
    }

    /**
     * 信息是否完整
     */
    private boolean check() {
        // The policy flag is not required here. In registration the button can therefore be
        // enabled before the box is ticked, and registerAndResetPass catches that case.
        if (isPassword && isConfirmPass && isEmail && isCode) {
            btnLogin.setEnabled(true);
            btnLogin.setAlpha(1);
            return true;
        }
        // Any missing flag disables and dims the button again, so its state always follows the
        // latest edit.
        btnLogin.setEnabled(false);
        btnLogin.setAlpha(0.5f);
        return false;
    }

    /**
     * Recomputes isPassword and isConfirmPass from both fields and updates the rule hints and the
     * mismatch text. The new password must pass both the isMatchBit and isMatchRules checks. The
     * confirmation is judged only once the new password is valid.
     */
    private void passWordIsCorrect() {
        String newPwd = etPass.getText();
        String conPwd = etConfirmPass.getText();
        // When both fields are empty, everything is reset and the hints are hidden. The early
        // return skips check(), so the button is disabled directly here.
        if (TextUtils.isEmpty(newPwd) && TextUtils.isEmpty(conPwd)) {
            this.isPassword = false;
            this.isConfirmPass = false;
            btnLogin.setEnabled(false);
            llHint.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(newPwd)) {
            boolean is8_16Bit = StringUtils.isMatchBit(newPwd);
            boolean isMatchRules = StringUtils.isMatchRules(newPwd);
            if (is8_16Bit && isMatchRules) {
                isPassword = true;
                llHint.setVisibility(View.GONE);
            } else {
                this.isPassword = false;
                btnLogin.setEnabled(false);
                llHint.setVisibility(View.VISIBLE);
                // Each rule gets its own icon, so the user sees which of the two checks failed.
                // The icons are only visible while at least one check fails.
                if (!is8_16Bit) {
                    viewDot1.setBackgroundResource(R.drawable.ic_login_notice_wrong_svg);
                } else {
                    viewDot1.setBackgroundResource(R.drawable.ic_login_notice_pass_svg);
                }
                if (!isMatchRules) {
                    viewDot2.setBackgroundResource(R.drawable.ic_login_notice_wrong_svg);
                } else {
                    viewDot2.setBackgroundResource(R.drawable.ic_login_notice_pass_svg);
                }
            }
        } else {
            this.isPassword = false;
            btnLogin.setEnabled(false);
            llHint.setVisibility(View.GONE);
        }
        // The comparison runs only for a valid new password. A different non-empty confirmation
        // shows the mismatch text, while an empty confirmation just clears the flag and hides the
        // text.
        if (isPassword) {
            if (!TextUtils.isEmpty(conPwd)) {
                if (!newPwd.equals(conPwd)) {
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
            // An invalid or empty new password always clears the confirmation flag, even if both
            // fields hold the same text.
            this.isConfirmPass = false;
            tvConfirmPas.setVisibility(View.GONE);
        }
        // check() runs last so the button reflects the new password flags together with the email
        // and code flags.
        check();
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        // 60 means no countdown is running. Any other value means a request is still cooling down,
        // and the tap only reports the seconds left.
        if (mCountDown == 60) {
            if (!NetworkUtil.isConnected(mContext)) {
                TToast.shortToast(mContext, R.string.lms_setting_http_error);
                return;
            }
            final String name = etEmail.getText().toString().toString();
            if (TextUtils.isEmpty(name)) {
                dialog("", R.string.hint_email);
                return;
            }
            if (!StringUtils.isEmail(name)) {
                dialog("", R.string.lms_login_email_error_tip);
                return;
            }
            mLoadDialog.show();
            // The countdown starts before the server answers. Removing any pending run first keeps
            // a single chain of ticks on the handler, so repeated taps cannot speed it up.
            tvCode.setEnabled(false);
            mCountdownHandler.removeCallbacks(mCountdownRunnable);
            mCountdownHandler.post(mCountdownRunnable);
            // The purpose argument is "1" in registration mode and "4" otherwise, passed unchanged
            // to the SDK.
            LMS.getInstance().sendVerifyCode(name, type == 0 ? "1" : "4", new IResponseCallback() {
                @Override
                public void onResponse(String response) {
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    // The response body is parsed as JSON, and its integer "code" field picks the
                    // branch. 2000 is treated as success, 60103 opens the dialog from
                    // updateClassicDialog, and any other code is mapped to a string resource and
                    // reported.
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errCode = jsonObject.getIntValue("code");
                    if (2000 == errCode) {
                        TToast.longToast(mContext, R.string.lms_send_email_tip);
                        // On success the countdown keeps running, so the code button stays locked
                        // until it reaches zero.
                        ValidateCodeManager.getInstance().ValidateCodeStatus(name, type == 0 ? "1" : "4");
                    } else if (60103 == errCode) {
                        updateClassicDialog();
                    } else {
                        // Failure paths go through updateVerificationCode, which stops the
                        // countdown so the user can ask again at once.
                        String message = StringUtils.getResString(mContext, errCode);
                        updateVerificationCode(message);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    updateVerificationCode(getString(R.string.lms_request_fail));
                }
            });
        } else {
            // The toast text is the count_down_tips format filled with the seconds still
            // remaining.
            TToast.shortToast(mContext, String.format(getResources().getString(R.string.count_down_tips), mCountDown));
        }
    }

    /**
     * Each run decrements first. The first run, posted immediately, shows "59S", and a new run
     * follows every second until the value reaches zero. At zero it restores 60, re-enables the
     * button and brings back the idle label, giving 59 visible ticks.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        public void run() {
            mCountDown--;
            if (mCountDown > 0) {
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                tvCode.setText(String.format("%1$dS", mCountDown));
                ConfigurationUtilsKt.updateGetCodeConfiguration(RegisterAndPasswordActivity.this, tvCode, true);
            } else {
                // Resetting to 60 here is what lets getVerCode accept the next tap.
                mCountDown = 60;
                tvCode.setEnabled(true);
                tvCode.setText(R.string.lms_sign_get_code);
                ConfigurationUtilsKt.updateGetCodeConfiguration(RegisterAndPasswordActivity.this, tvCode, false);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
            }
        }
    };

    /**
     * Stops the countdown and restores the idle code button, then shows str in a plain dialog. The
     * failure branches of the code request use this method.
     */
    private void updateVerificationCode(String str) {
        mCountDown = 60;
        tvCode.setEnabled(true);
        ConfigurationUtilsKt.updateGetCodeConfiguration(this, tvCode, false);
        tvCode.setText(R.string.lms_sign_get_code);
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        dialog("", str);
    }

    /**
     * 注册||忘记密码
     */
    private void registerAndResetPass() {
        // Network state is checked before any field, so an offline user sees only the connection
        // toast.
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        String email = etEmail.getText().toString().toString();
        String pass = etPass.getText().toString();
        String cfpass = etConfirmPass.getText().toString();
        String code = etCode.getText().toString().toString();
        // Checks run in a fixed order and stop at the first failure, each showing its own dialog.
        // The order is: empty email, email format, empty password, isRegisterPassword, empty code,
        // confirmation mismatch, and finally, in registration mode, the policy.
        if (TextUtils.isEmpty(email)) {
            dialog("", R.string.lms_sign_enter_email);
            return;
        }
        if (!StringUtils.isEmail(email)) {
            dialog("", R.string.lms_login_email_error_tip);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            dialog("", R.string.lms_tip_enter_password);
            return;
        }
        if (!StringUtils.isRegisterPassword(pass)) {
            dialog("", R.string.lms_login_password_error_tip);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            dialog("", R.string.lms_tip_enter_code);
            return;
        }
        if (!pass.equals(cfpass)) {
            dialog("", R.string.lms_tip_password_inconsistency);
            return;
        }
        // Only registration needs the agreement. An unticked box opens agreePolicyDialog instead
        // of sending the request.
        if (type == 0) {
            if (!this.isPolicy) {
                agreePolicyDialog();
                return;
            }
        }
        // The load dialog is shown before either request and dismissed inside each callback. The
        // null checks there cover the case where onDestroy has already cleared it.
        mLoadDialog.show();
        if (type == 0) {
            UMEventUtils.INSTANCE.onEvent(mContext,"Event_ClickRegister");
            LMS.getInstance().register(email, pass, code, new IRegisterCallback() {
                @Override
                public void callback(RegisterBean bean) {
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    if (bean.code == 2000) {
                        UMEventUtils.INSTANCE.onEvent(mContext,"Event_RegisterSuc");
                        TToast.shortToast(mContext, R.string.lms_tip_registered_successfully);
                        // A caller that started this screen for a result receives RESULT_OK only
                        // after a successful registration.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        UMEventUtils.INSTANCE.onEvent(mContext,"Event_RegisterFail");
                        errorCode(bean.code);
                    }
                }
            });
        } else {
            UMEventUtils.INSTANCE.onEvent(mContext,"Event_ClickForget");
            // The argument order differs from register: email, code, then password.
            LMS.getInstance().forgetPass(email, code, pass, new ICommonCallback() {
                @Override
                public void callback(CommonBean bean) {
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    if (bean.code == 2000) {
                        TToast.shortToast(mContext, R.string.lms_tip_password_changed_successfully);
                        finish();
                    } else {
                        errorCode(bean.code);
                    }
                }
            });
        }
    }

    /**
     * 用户已存在弹框
     */
    private void updateClassicDialog() {
        // The dialog's first action opens this activity again with TYPE 1, the reset flow, and
        // finishes the current instance. The confirm button only dismisses the dialog.
        userExistsDiaglog = new ClassicDialog(mContext);
        userExistsDiaglog.setContentUserExists(getString(R.string.user_already_exists), new ClassicDialog.OnClickListener() {
            @Override
            public void onClick1() {
                userExistsDiaglog.dismiss();
                Intent intent = new Intent(mContext, RegisterAndPasswordActivity.class);
                intent.putExtra("TYPE", 1);
                mContext.startActivity(intent);
                finish();
            }
        });
        userExistsDiaglog.setRightTxt(R.string.lms_app_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userExistsDiaglog.dismiss();
            }
        });
        // Server callbacks can arrive after the activity closes, so the dialog is shown only while
        // the activity is still alive.
        if (!isDestroyed() && !isFinishing()) {
            userExistsDiaglog.show();
        }
    }

    /**
     * Codes 60106 and 60107 are shown inline under the code field, and 60103 opens the
     * updateClassicDialog dialog. Any other code is looked up with StringUtils.getResString and
     * shown in a dialog, falling back to the generic request-failed text when no message comes
     * back.
     */
    private void errorCode(int code) {
        if (code == 60106) {
            tvCodeError.setVisibility(View.VISIBLE);
            tvCodeError.setText(R.string.http_code_z60106);
        } else if (code == 60107) {
            tvCodeError.setVisibility(View.VISIBLE);
            tvCodeError.setText(R.string.http_code_z60107);
        } else if (code == 60103) {
            updateClassicDialog();
        } else {
            String message = StringUtils.getResString(mContext, code);
            dialog("", TextUtils.isEmpty(message) ? getString(R.string.lms_request_fail) : message);
        }
    }

    /**
     * Resolves the resource id to text and delegates to the string overload.
     */
    private void dialog(String str, int msgId) {
        String msg = getString(msgId);
        dialog(str, msg);
    }

    /**
     * An empty str uses the one-argument setMessage with msg alone; otherwise both strings go to
     * the two-argument form. The single button has a null listener and passes 0 for the styling
     * update.
     */
    private void dialog(String str, String msg) {
        LmsClassicDialog dialog = new LmsClassicDialog(mContext);
        if (!TextUtils.isEmpty(str)) {
            dialog.setMessage(str, msg);
        } else {
            dialog.setMessage(msg);
        }
        dialog.setLeftListener(R.string.lms_app_confirm, null);
        ConfigurationUtilsKt.updateRegisterPageDialogResource(dialog, 0);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped. After this, the request
        // callbacks see null and skip their dismiss.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        mLoadDialog = null;
        // Drops pending countdown ticks, so the runnable stops touching tvCode after destruction.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
    }

    /**
     * 填入邮箱并校验格式
     */
    private void initLoginInfo(String name) {
        // An empty name leaves the field and flags untouched. A malformed name shows the email
        // error and leaves isEmail false.
        if (!TextUtils.isEmpty(name)) {
            etEmail.setText(name);
            if (!StringUtils.isEmail(name)) {
                tvErrorEmail.setVisibility(View.VISIBLE);
            } else {
                isEmail = true;
            }
        }
    }

    /**
     * 显示隐私协议弹框
     */
    private void showPolicyDiaLog() {
        // Built and shown only on the first call; later calls do nothing because mExitDiaglog is
        // already set. Cancel finishes the activity, and agree stores true under
        // Config.KEY_REMEMBER_PASSWORD through SPUtils.
        if (mExitDiaglog == null) {
            mExitDiaglog = new ClassicDialog(mContext);
            mExitDiaglog.setContentNewText(getString(R.string.privacy_agreement));
            mExitDiaglog.setLeftTxt(R.string.lms_app_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mExitDiaglog.setRightTxt(R.string.agree_and_continue, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExitDiaglog.dismiss();
                    SPUtils.getInstance(mContext).put(Config.KEY_REMEMBER_PASSWORD, true);
                }
            });
            if (!isDestroyed() && !isFinishing()) {
                mExitDiaglog.show();
            }
        }
    }

    /**
     * 协议
     */
    private void agreePolicyDialog() {
        // Tapping a link in the privacy text passes its value to ClickStatement. Confirm marks the
        // policy accepted and ticks the box, which also fires the checkbox listener. The request
        // is not sent from here, so the user must press submit again.
        LmsClassicDialog mDialog = new LmsClassicDialog(mContext);
        mDialog.setMessage(R.string.dialog_prompt, R.string.lms_tip_agree_terms);
        mDialog.setPrivacyMessage(R.string.lms_read_and_agree, new IPrivacyCallback() {
            @Override
            public void callback(String privacy) {
                ClickStatement(privacy);
            }
        });
        mDialog.setRightListener(R.string.lms_app_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPolicy = true;
                cbPolicy.setChecked(true);
                mDialog.dismiss();
            }
        });
        ConfigurationUtilsKt.updateRegisterPageDialogResource(mDialog, 1);
        mDialog.setLeftListener(R.string.lms_app_cancel, null);
        mDialog.show();
    }
}
