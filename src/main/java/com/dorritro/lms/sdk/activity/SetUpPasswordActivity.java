/*
 * Lets the user type a new password twice and then sets it on the server, either through the
 * register/reset request or through the password update request. initView reads the account, the
 * code and the mode from the intent. setListener wires two text watchers, so that each edit reruns
 * passWordIsCorrect, which enables btnNext only when both fields pass. A click sends register() or
 * updatePassword() according to operation. A server success chains into login(), which closes this
 * screen whether login succeeds or fails, while mLoadDialog stays up across both requests.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.LoginForPwActivity;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.HashMap;

/**
 * The screen has two modes, held in operation: 2 goes through updatePassword, and any other value
 * goes through register.
 */
public class SetUpPasswordActivity extends LmsBaseActivity {

    private LmsLoadDialog mLoadDialog;

    private PasswordEditText etPass, etConfirmPass;

    private Button btnNext;

    /**
     * account and code come from intent extras and are passed unchanged to the server request.
     * account is also used for the follow-up login.
     */
    private String account;
    private String code;

    private TextView tvWelcome, tvRegis, tvConfirmPas,
            tvHint1, tvHint2;

    private LinearLayout llHint;

    /**
     * Both flags are recomputed on every text change. btnNext is enabled only when both are true.
     */
    private boolean isPassword = false;
    private boolean isConfirmPass = false;
    private ConstraintLayout mRlRoot;

    private ImageView ivError1;
    private ImageView ivError2;

    /**
     * Defaults to 1 when the intent has no "TYPE" extra, and is forced to 2 when an "email" extra
     * is present.
     */
    private int operation;

    @Override
    public int setLayoutResID() {
        // Logs an analytics event each time the base class asks for the layout, before any view
        // exists.
        UMEventUtils.INSTANCE.onEvent(this, "Event_Clicklogin");
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setTitle("");
        mLoadDialog = new LmsLoadDialog(this);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvRegis = findViewById(R.id.tv_regis);
        etPass = findViewById(R.id.et_pass);
        etConfirmPass = findViewById(R.id.et_confirm_pass);
        llHint = findViewById(R.id.ll_hint);
        tvConfirmPas = findViewById(R.id.tv_confirm_error);
        btnNext = findViewById(R.id.btn_next);
        mRlRoot = findViewById(R.id.rl_root);
        tvHint1 = findViewById(R.id.tv_pwhint1);
        tvHint2 = findViewById(R.id.tv_pwhint2);
        ivError1 = findViewById(R.id.iv_error1);
        ivError2 = findViewById(R.id.iv_error2);
        account = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        operation = getIntent().getIntExtra("TYPE", 1);
        // The user centre names the signed-in account by "email": its password is set (type 2).
        if (getIntent().hasExtra("email")) {
            account = getIntent().getStringExtra("email");
            operation = 2;
        }
        // Must run after the findViewById calls above, because updateColor styles those view
        // fields directly.
        updateColor();
    }

    public void updateColor() {
        ConfigurationUtilsKt.updateAppBg(mRlRoot, 1);
        ConfigurationUtilsKt.updateTextColor(tvWelcome);
        ConfigurationUtilsKt.updateHintTextColor(tvRegis, tvHint1, tvHint2);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnNext);
        ConfigurationUtilsKt.updatePassEditBg(etPass, etConfirmPass);
    }

    @Override
    public void setListener() {
        super.setListener();
        btnNext.setOnClickListener(v -> {
            if (operation == 2) {
                updatePassword();
            } else {
                register();
            }
        });
        // A touch on the root hides the keyboard through inputClose, and then the activity's own
        // onTouchEvent decides whether the touch is consumed.
        mRlRoot.setOnTouchListener((view, motionEvent) -> {
            inputClose(view);
            return onTouchEvent(motionEvent);
        });
        // Both watchers call the same check, so editing either field re-evaluates the password and
        // the confirmation together.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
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
            public void afterTextChanged(Editable editable) {
                passWordIsCorrect();
            }
        });
    }

    /**
     * Example: the first field passes both StringUtils checks and the second field is empty. Then
     * isPassword is true, isConfirmPass is false, the mismatch text is hidden and the button stays
     * disabled. If the first field fails a check, the confirmation block is skipped, but the final
     * gate still disables the button because isPassword is false.
     */
    private void passWordIsCorrect() {
        String pass = etPass.getText();
        String confirmPass = etConfirmPass.getText();
        // When both fields are cleared, every flag, icon and hint goes back to its starting state.
        if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(confirmPass)) {
            isPassword = false;
            isConfirmPass = false;
            btnNext.setEnabled(false);
            ivError1.setImageResource(R.mipmap.login_notice_wrong);
            ivError2.setImageResource(R.mipmap.login_notice_wrong);
            llHint.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(pass)) {
                boolean isPasswordBit = StringUtils.isMatchBit(pass);
                boolean isPasswordRules = StringUtils.isMatchRules(pass);
                if (!isPasswordBit || !isPasswordRules) {
                    isPassword = false;
                    btnNext.setEnabled(false);
                    llHint.setVisibility(View.VISIBLE);
                    // Each icon reflects one check on its own, so the user sees which of the two
                    // rules still fails.
                    if (!isPasswordBit) {
                        ivError1.setImageResource(R.mipmap.login_notice_wrong);
                    } else {
                        ivError1.setImageResource(R.mipmap.login_notice_pass);
                    }
                    if (!isPasswordRules) {
                        ivError2.setImageResource(R.mipmap.login_notice_wrong);
                    } else {
                        ivError2.setImageResource(R.mipmap.login_notice_pass);
                    }
                } else {
                    isPassword = true;
                    llHint.setVisibility(View.GONE);
                }
            } else {
                isPassword = false;
                btnNext.setEnabled(false);
                ivError1.setImageResource(R.mipmap.login_notice_wrong);
                ivError2.setImageResource(R.mipmap.login_notice_wrong);
                llHint.setVisibility(View.GONE);
            }
            // The confirmation is compared only once the first password is valid. Otherwise
            // tvConfirmPas keeps the visibility it was last given.
            if (isPassword) {
                if (!TextUtils.isEmpty(confirmPass)) {
                    boolean equals = pass.equals(confirmPass);
                    if (!equals) {
                        isConfirmPass = false;
                        btnNext.setEnabled(false);
                        tvConfirmPas.setVisibility(View.VISIBLE);
                        tvConfirmPas.setText(R.string.http_code106);
                    } else {
                        isConfirmPass = true;
                        tvConfirmPas.setVisibility(View.GONE);
                    }
                } else {
                    isConfirmPass = false;
                    btnNext.setEnabled(false);
                    tvConfirmPas.setVisibility(View.GONE);
                }
            }
            // A single final gate sets the button from both flags, which overrides the per-branch
            // setEnabled(false) calls above.
            if (isPassword && isConfirmPass) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }
    }

    /**
     * Sends analytics click events and then submits the register or reset request. Operation 1
     * maps to request type 0, and any other value maps to type 1.
     */
    private void register() {
        String clickEventString = operation == 1 ? "Event_ClickRegister" : "Event_ClickForget";
        LMS.getInstance().setDCEvent(clickEventString);
        UMEventUtils.INSTANCE.onEvent(this, operation == 1 ? "Event_ClickRegister" : "Event_ClickForget");
        // When offline, a failure event carrying the account is reported, and the method returns
        // before the dialog is shown, so nothing needs dismissing.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            LMS.getInstance().setDCEvent(3, operation == 1 ? "Event_RegisterFail" : "Event_ClickForgetFail", account);
            return;
        }
        // The dialog shown here is not dismissed on success. login() takes it over and dismisses
        // it. Only the failure branch below dismisses it directly.
        mLoadDialog.show();
        String password = etPass.getText();
        String rePassword = etConfirmPass.getText();
        // 0注册 1忘记密码
        LMS.getInstance().platuserproRegister(account, code,
                password, rePassword, operation == 1 ? 0 : 1, (respondEntity) -> {
                    // Every response is forwarded to registerCallback before it is checked, so the
                    // outer LMS callback sees failures as well as successes.
                    LMS.getInstance().registerCallback(respondEntity);
                    if (respondEntity.code == 2000) {
                        String dcEventString = operation == 1 ? "Event_RegisterSuc" : "Event_ClickForgetSuc";
                        LMS.getInstance().setDCEvent(dcEventString);
                        String eventString = operation == 1 ? "Event_RegisterSuc" : "Event_ClickForgetSuc";
                        UMEventUtils.INSTANCE.onEvent(this, eventString);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Config.ACTION_BROADCAST_REGISTER_SUCCESS));
                        TToast.shortToast(this, operation == 1 ? R.string.lms_tip_registered_successfully : R.string.lms_forget_result_msg);
                        // A successful register or reset logs straight in with the same account
                        // and the password just typed.
                        login(account, password);
                    } else {
                        String dcEventString = operation == 1 ? "Event_RegisterFail" : "Event_ClickForgetFail";
                        LMS.getInstance().setDCEvent(3, dcEventString, account);
                        mLoadDialog.dismiss();
                        UMEventUtils.INSTANCE.onEvent(this, dcEventString);
                        // The response code is mapped to a localized message. When the mapping
                        // gives an empty string, the generic lms_request_fail text is shown
                        // instead.
                        String strMsg = StringUtils.getResString(this, respondEntity.code);
                        TToast.shortToast(this, TextUtils.isEmpty(strMsg) ? getString(R.string.lms_request_fail) : strMsg);
                    }
                });
    }

    /**
     * Sends the password change for the email account with request type 2 and a null fourth
     * argument. Unlike register(), it reports no analytics events.
     */
    private void updatePassword() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        // The confirmation field's text is sent alongside the password, so the server receives
        // both values.
        String password = etPass.getText();
        String rePassword = etConfirmPass.getText();
        mLoadDialog.show();
        LMS.getInstance().updatePassword(account,
                code, password, null, rePassword, 2, (respondEntity) -> {
                    LMS.getInstance().registerCallback(respondEntity);
                    if (respondEntity.code == 2000) {
                        // The same register-success broadcast is sent here as in register(), so
                        // listeners cannot tell a password change from a registration.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Config.ACTION_BROADCAST_REGISTER_SUCCESS));
                        TToast.shortToast(this, R.string.lms_tip_password_changed_successfully);
                        login(account, password);
                    } else {
                        mLoadDialog.dismiss();
                        String strMsg = StringUtils.getResString(this, respondEntity.code);
                        TToast.shortToast(this, TextUtils.isEmpty(strMsg) ? getString(R.string.lms_request_fail) : strMsg);
                    }
                });
    }

    /**
     * Dismisses the loading dialog on every path (offline, success or failure). Both server
     * outcomes end by finishing this activity.
     */
    private void login(String account, String password) {
        if (!NetworkUtil.isConnected(this)) {
            mLoadDialog.dismiss();
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        LMS.getInstance().loginNew(account,
                password, true, (res) -> {
                    mLoadDialog.dismiss();
                    if (res.code == 2000) {
                        UMEventUtils.INSTANCE.onEvent(this, "Event_LoginSuc");
                        // The account is persisted under "APP_ACCOUNT" only after a successful
                        // login.
                        SPUtils.getInstance(this).put("APP_ACCOUNT", account);
                        // The success toast is posted 500 ms later on a Handler bound to the
                        // current thread's looper. finish() runs immediately, so the toast appears
                        // while the activity is already closing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TToast.shortToast(SetUpPasswordActivity.this, R.string.lms_tip_login_successful);
                            }
                        }, 500);
                        finish();
                    } else {
                        // On login failure, an analytics event records the account under the key
                        // "Email". Then the user is sent to LoginForPwActivity, listeners are
                        // notified through the bind-phone login-fail broadcast, and this screen
                        // closes.
                        HashMap<String, String> text = new HashMap<>();
                        text.put("Email", account);
                        UMEventUtils.INSTANCE.onEventObject(this, "Event_LoginFail", text);
                        Intent intent = new Intent(this, LoginForPwActivity.class);
                        startActivity(intent);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Config.ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL));
                        finish();
                    }
                }, null);
    }
}
