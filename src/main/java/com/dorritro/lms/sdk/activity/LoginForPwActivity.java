/*
 * Signs a user in with email and password, or through Google or Facebook sign-in. initView binds
 * the views, fills the saved email and password from SPUtils, and registers a local receiver that
 * closes the screen when registration succeeds; onDestroy unregisters it. Text watchers keep the
 * isEmail and isPassWord flags, and updateLoginView enables the login button only when both are
 * true. Each login route runs at once if the policy box is checked, and otherwise goes through
 * AgreePrivacyDialog, which runs the route stored in agreeType once the user agrees. LMS callbacks
 * then dismiss the loading dialog, record events, and either finish the screen or show a message
 * chosen from the response code.
 */
package com.dorritro.lms.sdk.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.LoginBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.listener.ILoginCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.GoogleUtils;
import com.dorritro.lms.sdk.utils.InputFilterUtil;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.AgreePrivacyDialog;
import com.dorritro.lms.sdk.weiget.PasswordEditText;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

import java.util.Arrays;
import java.util.HashMap;

public class LoginForPwActivity extends LmsBaseActivity implements View.OnClickListener {
    private EditText etEmail;
    private PasswordEditText etPass;
    private Button btnLogin;
    private ConstraintLayout mRlRoot;
    private CheckBox cbPolicy;
    private CheckBox cbPassword;
    private TextView tvForget;
    private TextView tvError;
    /**
     * Set by the email watcher and by initLoginInfo. Together with isPassWord it decides in
     * updateLoginView whether the login button is enabled.
     */
    private boolean isEmail = false;
    private boolean isPassWord = false;
    private AgreePrivacyDialog agreePrivacyDialog;
    /**
     * Route chosen before the privacy dialog opens. The dialog's confirm listener is built only
     * once and reads this field at click time, so showAgreeDialog must assign it on every call.
     */
    private int agreeType;
    /**
     * Route codes stored in agreeType. In the dialog listener, any value other than TYPE_PHONE and
     * TYPE_GG falls through to the Facebook login.
     */
    private int TYPE_PHONE = 0;
    private int TYPE_GG = 1;
    private int TYPE_FB = 2;
    private ImageView ivFb;
    private ImageView ivGg;
    private ConstraintLayout clEmail;
    private TextView tvWelcome;
    private TextView tvWelcomeHint;
    private ImageView ivDelete;
    /**
     * Read from preferences in initLoginInfo and mirrored onto cbPassword. It stays false when the
     * screen is opened with the REGISTERSTATUS extra.
     */
    public boolean mIsRemember = false;

    @Override
    public int setLayoutResID() {
        // Records Event_Clicklogin each time the layout id is requested, before the id is
        // returned.
        UMEventUtils.INSTANCE.onEvent(this, "Event_Clicklogin");
        return R.layout.activity_login_for_password;
    }

    @Override
    public void initView() {
        super.initView();
        // The right-hand header text opens registration with TYPE 1 and the current email, through
        // gotoRegisterActivity.
        setRightText(R.string.lms_app_sign_up, view -> gotoRegisterActivity());
        etEmail = findViewById(R.id.et_email);
        etPass = findViewById(R.id.et_pass);
        btnLogin = findViewById(R.id.btn_login);
        mRlRoot = findViewById(R.id.rl_root);
        cbPolicy = findViewById(R.id.cb_policy);
        cbPassword = findViewById(R.id.cb_remember_password);
        clEmail = findViewById(R.id.cl_email);
        tvForget = findViewById(R.id.tv_forget);
        tvError = findViewById(R.id.tv_error);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvWelcomeHint = findViewById(R.id.tv_welcome_hint);
        ivFb = findViewById(R.id.iv_facebook);
        ivGg = findViewById(R.id.iv_google);
        ivDelete = findViewById(R.id.iv_delete);

        tvWelcome.setText(getString(R.string.welcome_use_app, SystemUtil.getAppName(mContext)));
        // App type 1 gets the neutral hint. Any other type gets two strings joined with ", ".
        if (LMS.getInstance().getAppType() == 1){
            tvWelcomeHint.setText(getString(R.string.login_welcome_neutral));
        }else {
            tvWelcomeHint.setText(getString(R.string.login_welcome) + ", " + getString(R.string.lms_selectAccount_bottom_spec));
        }
        etEmail.setFilters(InputFilterUtil.getNoSpaceFilter(120));
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole life
        // of the activity.
        registerBroadcastReceiver();
        updateColor();
        updatePolicy(findViewById(R.id.tv_policy));
        // Runs last so that every view it touches is already bound. It sets the flags itself and
        // calls updateLoginView, so it does not rely on the watchers.
        initLoginInfo();
    }

    /**
     * Prefills the form from SPUtils. The email is restored only if it passes the email check, and
     * the password only under the rules below.
     */
    private void initLoginInfo() {
        try {
            String email = (String) SPUtils.getInstance(this).get("EMAIL");
            // Also rejects the literal text "null" stored as the email, which would otherwise pass
            // the empty check.
            if (!StringUtils.isEmpty(email) && !email.equals("null") && StringUtils.isEmail(email)) {
                etEmail.setText(email);
                isEmail = true;
            }

            // When the REGISTERSTATUS extra is present, the password is loaded only if the extra
            // is true, whatever the remember flag says. If the extra is present but false, nothing
            // is loaded and mIsRemember stays false.
            if (getIntent().hasExtra("REGISTERSTATUS")) {
                if (getIntent().getBooleanExtra("REGISTERSTATUS", false)) {
                    String pass = (String) SPUtils.getInstance(mContext).get("PASS");
                    etPass.setText(Encryption.decodeKey(pass));
                    isPassWord = true;
                }
            } else {
                // Defaults to false when nothing is stored, so the password field stays empty.
                mIsRemember = (boolean)SPUtils.getInstance(this).get(Config.KEY_REMEMBER_PASSWORD,false);
                TLog.i("bcf",getClass().getSimpleName()+"mIsRemember=="+mIsRemember);
                if(mIsRemember) {
                    String pass = (String) SPUtils.getInstance(this).get("PASS");
                    if (!TextUtils.isEmpty(pass)) {
                        etPass.setText(Encryption.decodeKey(pass));
                        isPassWord = true;
                    }
                }
            }
            cbPassword.setChecked(mIsRemember);
            updateLoginView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the configured background, text colors, edit-text and checkbox styles, and the
     * themed icon drawables to the views bound in initView.
     */
    public void updateColor() {
        ConfigurationUtilsKt.updateAppBg(mRlRoot, 0);
        ConfigurationUtilsKt.updateTextColor(tvWelcome);
        ConfigurationUtilsKt.updateHintTextColor(tvWelcomeHint);
        ConfigurationUtilsKt.updateTextSecondaryColor(tvForget);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnLogin);
        ConfigurationUtilsKt.updateEditTextBg(false,etEmail);
        ConfigurationUtilsKt.updatePassEditBg(etPass);
        ConfigurationUtilsKt.updateCheckBoxDrawable(cbPolicy);
        ConfigurationUtilsKt.updateCheckBoxDrawable(cbPassword);
        ConfigurationUtilsKt.updateLinearBg(clEmail);
        cbPassword.setTextColor(ContextCompat.getColor(this,ColorUtil.textColor));

        ivFb.setImageResource(ColorUtil.fbDrawable);
        ivGg.setImageResource(ColorUtil.ggDrawable);

        ivDelete.setImageResource(ColorUtil.clearDrawable);
    }

    @Override
    public void setListener() {
        super.setListener();
        ivGg.setOnClickListener(this);
        ivFb.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // Both onTextChanged and afterTextChanged recompute the flag, and afterTextChanged runs
        // last, on trimmed text. The error shows only for non-empty invalid text: "ab" shows it
        // and clears isEmail, while "" hides it and also clears isEmail.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String daca = etEmail.getText().toString();
                if (StringUtils.isEmpty(daca) || !StringUtils.isEmail(daca)) {
                    isEmail = false;
                    tvError.setVisibility(StringUtils.isEmpty(daca) ? View.GONE : View.VISIBLE);
                } else {
                    isEmail = true;
                    tvError.setVisibility(View.GONE);
                }
                updateLoginView();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String dataone = s.toString().trim();
                if (StringUtils.isEmpty(dataone) || !StringUtils.isEmail(dataone)) {
                    isEmail = false;
                    tvError.setVisibility(StringUtils.isEmpty(dataone) ? View.GONE : View.VISIBLE);
                } else {
                    isEmail = true;
                    tvError.setVisibility(View.GONE);
                }
                updateLoginView();
            }
        });
        // Only afterTextChanged acts. Text that is only whitespace, such as "   ", counts as
        // empty, clears isPassWord and disables the button.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    isPassWord = true;
                } else {
                    isPassWord = false;
                }
                updateLoginView();
            }
        });
        // A touch on the root hides the keyboard through inputClose, then hands the event to the
        // activity's onTouchEvent.
        mRlRoot.setOnTouchListener((view, motionevent) -> {
            inputClose(view);
            return onTouchEvent(motionevent);
        });
        // The clear icon is visible only while the email field has focus.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            ivDelete.setVisibility(hasFocus?View.VISIBLE:View.GONE);
        });
    }

    /**
     * All three login routes are gated by cbPolicy. With the box unchecked, the route code is
     * passed to showAgreeDialog instead.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_forget) {
            // Forgot-password reuses RegisterActivity with TYPE 4 and passes the currently typed
            // email.
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("TYPE", 4);
            intent.putExtra("email", etEmail.getText().toString());
            startActivity(intent);
        } else if (view.getId() == R.id.iv_google) {
            if (cbPolicy.isChecked()) {
                loginForGg();
            } else {
                showAgreeDialog(TYPE_GG);
            }
        } else if (view.getId() == R.id.iv_facebook) {
            if (cbPolicy.isChecked()) {
                loginForFb();
            } else {
                showAgreeDialog(TYPE_FB);
            }
        } else if (view.getId() == R.id.btn_login) {
            if (cbPolicy.isChecked()) {
                login();
            } else {
                showAgreeDialog(TYPE_PHONE);
            }
        }else if (view.getId() == R.id.iv_delete){
            // Clearing the text fires the email watcher, which clears isEmail, hides the error and
            // disables the login button.
            etEmail.setText("");
        }
    }

    private void updateLoginView() {
        if (isEmail && isPassWord) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Sends the typed credentials through LMS.loginNew. Without a network it only toasts and
     * returns, before any dialog is shown.
     */
    private void login() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }

        String emailer = etEmail.getText().toString();
        String password = etPass.getText();
        // The loading dialog is made non-cancelable, so it cannot be dismissed while the request
        // runs. The callback dismisses it first on every branch.
        lmsLoadDialog.setCancelable(false);
        lmsLoadDialog.show();
        LMS.getInstance().setDCEvent("Event_Clicklogin");
        LMS.getInstance().loginNew(emailer, password, cbPassword.isChecked(), true, loginBean -> {
            lmsDialogDismiss();
            if (loginBean.code == 2000) {
                TLog.i("bcf","loginNew SUCCESS");
                TToast.shortToast(LoginForPwActivity.this, R.string.lms_tip_login_successful);
                UMEventUtils.INSTANCE.onEvent(this, "Event_LoginSuc");
                TLog.i("bcf",getClass().getSimpleName()+"mIsRemember=="+cbPassword.isChecked());
                // The remember-password choice is saved only on this branch. On the generic
                // failure branch below it is reset to false, and on the 1111 branch it is left as
                // it was.
                SPUtils.getInstance(LoginForPwActivity.this).put(Config.KEY_REMEMBER_PASSWORD,cbPassword.isChecked());
                LMS.getInstance().setDCEvent("Event_LoginSuc");
                SPUtils.getInstance(LoginForPwActivity.this).put("APP_ACCOUNT",emailer);
                finishActivity();
            } else if (loginBean.code == 1111) {
                TLog.i("bcf","去二次认证");
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("Email", emailer);
                UMEventUtils.INSTANCE.onEventObject(this, "Event_LoginFail", map);
                LMS.getInstance().setDCEvent("Event_LoginFail", "Email", emailer);
                SPUtils.getInstance(LoginForPwActivity.this).put(Config.KEY_REMEMBER_PASSWORD,false);
                String err;
                // For 60002 with data, remainTryTimes and lockTimeSeconds are read. More than 3
                // tries left gives the generic code message. Otherwise the message uses the tries
                // and the minutes rounded up: 2 tries and 90 seconds gives ceil(1.5) = 2 minutes.
                if (loginBean.code == 60002 && !TextUtils.isEmpty(loginBean.data)) {
                    int integer = JSONObject.parseObject(loginBean.data).getInteger("remainTryTimes");
                    int integer1 = JSONObject.parseObject(loginBean.data).getInteger("lockTimeSeconds");
                    if (integer > 3) {
                        err = StringUtils.getResString(this, loginBean.code);
                    } else {
                        err = getString(R.string.lms_login_pwd_error_ins_tips, (int) integer, (int) Math.ceil(integer1 / 60d));
                    }
                } else if (loginBean.code == 60572 && !TextUtils.isEmpty(loginBean.data)) {
                    int integer1 = JSONObject.parseObject(loginBean.data).getInteger("lockTimeSeconds");
                    err = getString(R.string.lms_login_lock_toast, (int) Math.ceil(integer1 / 60d));
                } else {
                    err = StringUtils.getResString(this, loginBean.code);
                }
                // If no message resource matches the code, the fallback lms_request_fail text is
                // shown.
                TToast.shortToast(this, TextUtils.isEmpty(err) ? getString(R.string.lms_request_fail) : err);
            }
        }, null);
    }

    /**
     * The dialog is created lazily on first use and reused afterwards, so its listeners capture
     * this instance. The route is read from agreeType when the user confirms.
     */
    private void showAgreeDialog(int type) {
        agreeType = type;
        if (agreePrivacyDialog == null) {
            agreePrivacyDialog = new AgreePrivacyDialog(this);
            agreePrivacyDialog.setAgreeMessage(s -> {
                ClickStatement(s);
            });
            agreePrivacyDialog.setRightListener(getString(R.string.agree_and_continue), v -> {
                if (agreeType == TYPE_PHONE) {
                    login();
                } else if (agreeType == TYPE_GG) {
                    loginForGg();
                } else {
                    loginForFb();
                }
                // Checking the policy box after agreeing lets later taps skip the dialog.
                cbPolicy.setChecked(true);
                agreePrivacyDialog.dismiss();
            });

        }
        agreePrivacyDialog.show();
    }

    /**
     * Opens registration with TYPE 1, carrying over whatever email is typed.
     */
    public void gotoRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("email", etEmail.getText().toString());
        startActivity(intent);
    }

    private void registerBroadcastReceiver() {
        TLog.e("bcf","注册成功广播注册");
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Config.ACTION_BROADCAST_REGISTER_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, myIntentFilter);
    }

    /**
     * Finishes this screen when the register-success broadcast arrives, so the user is not sent
     * back to the login form.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Config.ACTION_BROADCAST_REGISTER_SUCCESS)) {
                TLog.e("bcf","接收到注册成功广播");
                finish();
            }
        }
    };

    /**
     * The receiver is unregistered before super.onDestroy, pairing with registerBroadcastReceiver
     * in initView.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        TLog.e("bcf","注册成功广播销毁");
        super.onDestroy();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. It dismisses the loader shown in loginForGg; a result other than
     * RESULT_OK shows the authorization-failure toast.
     */
    private final ActivityResultLauncher<Intent> mActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                lmsDialogDismiss();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
                } else {
                    ToastUtils.showShort(R.string.lms_authorization_failure);
                }
            }
    );

    /**
     * Stops with a toast when Google Play services is unavailable. Otherwise it shows the loader
     * and launches the sign-in intent, whose result goes to mActivityLauncher.
     */
    private void loginForGg() {
        //检查设备是否支持谷歌服务
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            ToastUtils.showShort(R.string.lms_google_play_not_support);
            return;
        }
        lmsLoadDialog.show();
        Intent signInIntent = GoogleUtils.getInstance().getGoogleSignInClient(this).getSignInIntent();
        mActivityLauncher.launch(signInIntent);
    }

    /**
     * Asks for the public_profile and email read permissions, using the native app with a web
     * fallback.
     */
    private void loginForFb() {
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * getResult throws ApiException when sign-in failed; the status code and message are logged
     * and the message is toasted. On success the server auth code is passed to quickLogin with
     * type 5.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String authCode = account.getServerAuthCode();
            quickLogin(authCode, 5);
        } catch (ApiException e) {
            TLog.e("bcf","signInResult:failed code=" + e.getStatusCode());
            TLog.e("bcf","signInResult:failed msg=" + e.getStatusMessage());
            ToastUtils.showShort(e.getStatusMessage());
        }
    }

    /**
     * Stores the privacy agreement as true before the network check, so it is saved even when the
     * call then returns offline.
     */
    private void quickLogin(String authCode, int type) {
        SPUtils.getInstance(this).put(Config.KEY_PRIVACY_AGREEMENT, true);
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();
        LMS.getInstance().quickLogin(authCode, type, null, true, new ILoginCallback() {
            @Override
            public void callback(LoginBean loginBean) {
                lmsDialogDismiss();
                if (loginBean.code == 2000) {
                    TToast.shortToast(LoginForPwActivity.this, getString(R.string.lms_tip_login_successful));
                    UMEventUtils.INSTANCE.onEvent(LoginForPwActivity.this, "Event_LoginSuc");
                    GoogleUtils.getInstance().setGoogleLogin(true);
                    finishActivity();
                } else {
                    // 60508 shows its own message with an empty argument. 60511 opens
                    // showExistDialog, which lets the user retry through quickLoginAgin with the
                    // same auth code and type.
                    if (loginBean.code == 60508) {
                        TToast.shortToast(LoginForPwActivity.this, getString(R.string.http_code_z60508,""));
                    } else if (loginBean.code == 60511) {
                        showExistDialog(authCode, type);
                    } else {
                        String err = StringUtils.getResString(LoginForPwActivity.this, loginBean.code);
                        TToast.shortToast(LoginForPwActivity.this, TextUtils.isEmpty(err) ? getString(R.string.lms_request_fail) : err);
                    }
                }
            }
        });
    }

    /**
     * Same flow as quickLogin but calls LMS.quickLoginAgain. Here 60508 shows the
     * authorization-failure text, and 60511 opens the confirm dialog again, so the confirm and
     * retry cycle can repeat.
     */
    private void quickLoginAgin(String authCode, int type) {
        SPUtils.getInstance(this).put(Config.KEY_PRIVACY_AGREEMENT, true);
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();
        LMS.getInstance().quickLoginAgain(authCode, type, null, true, new ILoginCallback() {
            @Override
            public void callback(LoginBean loginBean) {
                lmsDialogDismiss();
                if (loginBean.code == 2000) {
                    TToast.shortToast(LoginForPwActivity.this, R.string.lms_tip_login_successful);
                    UMEventUtils.INSTANCE.onEvent(LoginForPwActivity.this, "Event_LoginSuc");
                    GoogleUtils.getInstance().setGoogleLogin(true);
                    finishActivity();
                } else {
                    if (loginBean.code == 60508) {
                        TToast.shortToast(LoginForPwActivity.this, getString(R.string.lms_authorization_failure));
                    } else if (loginBean.code == 60511) {
                        showExistDialog(authCode, type);
                    } else {
                        String err = StringUtils.getResString(LoginForPwActivity.this, loginBean.code);
                        TToast.shortToast(LoginForPwActivity.this, TextUtils.isEmpty(err) ? getString(R.string.lms_request_fail) : err);
                    }
                }
            }
        });
    }

    /**
     * The left button signs out of Google and clears the Google-login flag, leaving the screen
     * open. The right button retries through quickLoginAgin. The cancel listener finishes the
     * whole activity.
     */
    private void showExistDialog(String authCode, int type) {
        VciClassicDialog errDialog = new VciClassicDialog(this);
        errDialog.setMessage(getString(R.string.lms_email_has_bind_tip));
        errDialog.setLeftListener(R.string.lms_app_cancel, view -> {
            GoogleUtils.getInstance().getGoogleSignInClient(mContext).signOut();
            GoogleUtils.getInstance().setGoogleLogin(false);
            errDialog.dismiss();
        });
        errDialog.setRightListener(R.string.app_confirm, view -> {
            quickLoginAgin(authCode, type);
            errDialog.dismiss();
        });
        errDialog.setCancelListener((dialogInterface) -> {
            finish();
        });
        errDialog.show();
    }

}
