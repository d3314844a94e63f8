/*
 * Runs an email-first sign-in screen. Once the typed email passes a format check, the next button
 * asks LMS for a quick-login captcha and, on code 2000, opens the code-entry screen with that
 * email. The Google and Facebook icons start third-party sign-in. Google's result comes back
 * through an activity-result launcher, becomes a server auth code and goes to LMS quick login,
 * whose response code picks a toast, a finish or a confirm-and-retry dialog. Each of these three
 * actions needs the policy checkbox ticked; if it is not, an agreement dialog records which action
 * was asked for and runs it on agreement. A local broadcast receiver, registered in initView and
 * unregistered in onDestroy, closes the screen after login or registration.
 */
package com.dorritro.lms.sdk.activity;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.chinese.EmailCodeActivity;
import com.dorritro.lms.sdk.bean.LoginBean;
import com.dorritro.lms.sdk.listener.ILoginCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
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
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

import java.util.Arrays;

public class LoginForCodeActivity extends LmsBaseActivity implements View.OnClickListener {

    private ConstraintLayout mRlRoot;
    private TextView tvWelcome;
    private TextView tvWelcomeHint;
    private EditText etEmail;
    private TextView tvPwlogin;
    private TextView tvError;
    private Button btnNext;
    private ImageView ivFb;
    private ImageView ivGg;
    /**
     * These tags tell the shared agreement dialog which action to run once the user accepts; the
     * chosen one is kept in agreePrivacyType.
     */
    private int TYPE_PHONE = 0;
    private int TYPE_GG = 1;
    private int TYPE_FB = 2;
    private CheckBox cbPolicy;
    private ImageView ivDelete;
    private ConstraintLayout clEmail;
    /**
     * The dialog is built lazily on first use and then reused, so its accept listener must read
     * agreePrivacyType at click time rather than capture a value.
     */
    private AgreePrivacyDialog agreePrivacyDialog ;
    private int agreePrivacyType;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such as
     * an application context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginForCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        // The analytics event is sent each time the base class asks for the layout, so it counts
        // screen creations, not button taps.
        UMEventUtils.INSTANCE.onEvent(this, "Event_Clicklogin");
        return R.layout.activity_login_code;
    }

    @Override
    public void initView() {
        super.initView();
        // The right-hand title action opens registration and carries over whatever email has been
        // typed so far.
        setRightText(R.string.lms_app_sign_up, v -> gotoRegisterActivity());

        tvWelcome = findViewById(R.id.tv_welcome);
        tvWelcomeHint = findViewById(R.id.tv_welcome_hint);
        etEmail = findViewById(R.id.et_email);
        tvPwlogin = findViewById(R.id.tv_pwlogin);
        tvError = findViewById(R.id.tv_error);
        btnNext = findViewById(R.id.btn_next);
        ivFb = findViewById(R.id.iv_facebook);
        ivGg = findViewById(R.id.iv_google);
        mRlRoot = findViewById(R.id.rl_root);
        cbPolicy = findViewById(R.id.cb_policy);
        ivDelete  = findViewById(R.id.iv_delete);
        clEmail = findViewById(R.id.cl_email);

        tvWelcome.setText(getString(R.string.welcome_use_app, SystemUtil.getAppName(mContext)));
        
        // Applies InputFilterUtil's no-space filter with a length argument of 120, replacing any
        // filters set in the layout.
        etEmail.setFilters(InputFilterUtil.getNoSpaceFilter(120));

        // Must run after all findViewById calls above, because it styles those views directly.
        updateLoginColor();
        updatePolicy(findViewById(R.id.tv_policy));
        // This registration is paired with the unregister call in onDestroy; dropping either side
        // leaves a receiver registered.
        registerBroadcastReceiver();
        // App type 1 picks the neutral wording for the welcome hint; every other value gets the
        // default wording.
        if(LMS.getInstance().getAppType() == 1){
            tvWelcomeHint.setText(R.string.lms_first_login_tips_new_neutral);
        }else{
            tvWelcomeHint.setText(R.string.lms_first_login_tips_new);
        }
    }

    /**
     * Applies the configurable background, text, button, field and checkbox styling, then sets the
     * social and clear icons from drawables held in ColorUtil.
     */
    public void updateLoginColor() {
        ConfigurationUtilsKt.updateAppBg(mRlRoot , 0);
        ConfigurationUtilsKt.updateTextColor(tvWelcome);
        ConfigurationUtilsKt.updateHintTextColor(tvWelcomeHint);
        ConfigurationUtilsKt.updateTextSecondaryColor(tvPwlogin);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnNext);
        ConfigurationUtilsKt.updateEditTextBg(false , etEmail);
        ConfigurationUtilsKt.updateCheckBoxDrawable(cbPolicy);
        ConfigurationUtilsKt.updateLinearBg(clEmail);

        ivFb.setImageResource(ColorUtil.fbDrawable);
        ivGg.setImageResource(ColorUtil.ggDrawable);

        ivDelete.setImageResource(ColorUtil.clearDrawable);

    }

    @Override
    public void setListener() {
        super.setListener();
        tvPwlogin.setOnClickListener(this);
        ivGg.setOnClickListener(this);
        ivFb.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled only for non-empty text that passes isEmail, and the error
                // shows only for non-empty invalid text. For example, "a@" disables the button and
                // shows the error, while "" disables it and hides the error, so a blank field
                // looks neutral.
                String email = etEmail.getText().toString();
                if (StringUtils.isEmpty(email) || !StringUtils.isEmail(email)) {
                    {
                        btnNext.setEnabled(false);
                        tvError.setVisibility(StringUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
                    }
                } else {
                    btnNext.setEnabled(true);
                    tvError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // A tap on the background hides the keyboard, then passes the event to the activity's
        // onTouchEvent, whose result decides whether the touch is consumed.
        mRlRoot.setOnTouchListener((view, motionEvent) -> {
            inputClose(view);
            return onTouchEvent(motionEvent);
        });

        // The clear icon is visible only while the email field has focus, so it disappears once
        // the user moves to another view.
        etEmail.setOnFocusChangeListener((v, b) -> ivDelete.setVisibility(b ? View.VISIBLE : View.GONE));

    }

    @Override
    public void onClick(View view) {
        // Password login and clear-text act at once; Google, Facebook and next run only when the
        // policy box is ticked, otherwise they go through the agreement dialog.
        int id = view.getId();
        if (id == R.id.tv_pwlogin) {
            startActivity(new Intent(this,LoginForPwActivity.class));
        } else if (id == R.id.iv_google) {
            if(cbPolicy.isChecked()){
                loginForGg();
            }else {
                showAgreeDialog(TYPE_GG);
            }
        } else if (id == R.id.iv_facebook) {
            if(cbPolicy.isChecked()){
                loginForFb();
            }else {
                showAgreeDialog(TYPE_FB);
            }
        } else if (id == R.id.btn_next) {
            if(cbPolicy.isChecked()){
                getVerCode();
            }else {
                showAgreeDialog(TYPE_PHONE);
            }
        }else if (id == R.id.iv_delete) {
            etEmail.setText("");
        }
    }

    /**
     * The type is stored before show() so a reused dialog runs the action from the latest tap, not
     * the one that first created it.
     */
    private void showAgreeDialog(int type) {
        agreePrivacyType = type;
        if(agreePrivacyDialog== null){
            agreePrivacyDialog =   new AgreePrivacyDialog(this);
            // Taps on links inside the agreement text are forwarded to ClickStatement with the
            // string the dialog reports.
            agreePrivacyDialog.setAgreeMessage(str -> {
                ClickStatement(str);
            });
            agreePrivacyDialog.setRightListener(getString(R.string.agree_and_continue),view -> {
                if(agreePrivacyType == TYPE_PHONE){
                    getVerCode();
                }else if(agreePrivacyType == TYPE_GG){
                    loginForGg();
                }else {
                    loginForFb();
                }
                // Ticking the checkbox here means later taps skip the dialog and go straight to
                // their action.
                cbPolicy.setChecked(true);
                agreePrivacyDialog.dismiss();
            });
        }
        agreePrivacyDialog.show();
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Config.ACTION_BROADCAST_LOGIN);
        filter.addAction(Config.ACTION_BROADCAST_REGISTER_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    /**
     * Both login and register-success broadcasts simply finish this screen, so it does not remain
     * behind a completed flow.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Config.ACTION_BROADCAST_LOGIN)) {
                finish();
            } else if (action.equals(Config.ACTION_BROADCAST_REGISTER_SUCCESS)) {
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy() so no broadcast can reach an
        // activity that is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * TYPE 0 is sent to the code screen here, while gotoRegisterActivity sends TYPE 1 with the
     * same email extra.
     */
    private void gotoEmailCodeActivity() {
        Intent intent = new Intent(this, EmailCodeActivity.class);
        intent.putExtra("email", etEmail.getText().toString());
        intent.putExtra("TYPE", 0);
        startActivity(intent);
    }

    public void gotoRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("email", etEmail.getText().toString());
        intent.putExtra("TYPE", 1);
        startActivity(intent);
    }

    /**
     * Play Services availability is checked first so unsupported devices get a toast instead of a
     * failed launch. The loading dialog shown here is dismissed in the launcher callback.
     */
    private void loginForGg() {
        int googleServiceStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this);
        if (googleServiceStatus != ConnectionResult.SUCCESS) {
            ToastUtils.showShort(R.string.lms_google_play_not_support);
            return;
        }
        lmsLoadDialog.show();
        GoogleSignInClient client = GoogleUtils.getInstance().getGoogleSignInClient(this);
        Intent signInIntent = client.getSignInIntent();
        mActivityLauncher.launch(signInIntent);
    }

    private void loginForFb() {
        // Prefers the native Facebook app and falls back to its web flow, asking for the
        // public_profile and email read permissions.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(LoginForCodeActivity.this, Arrays.asList("public_profile", "email"));

    }



    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Any result other than RESULT_OK, including the user
     * backing out, shows the authorization-failure toast.
     */
    private final ActivityResultLauncher<Intent> mActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                lmsDialogDismiss();
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                } else {
                    ToastUtils.showShort(R.string.lms_authorization_failure);
                    return;
                }
            });

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when the sign-in task failed; on success the account's
            // server auth code is sent to quickLogin with type 5.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            quickLogin(account.getServerAuthCode(), 5);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            TLog.e("bcf", "signInResult:failed code=" + e.getStatusCode());
            TLog.e("bcf", "signInResult:failed msg=" + e.getStatusMessage());
            ToastUtils.showShort(e.getStatusMessage());
        }
    }

    private void quickLogin(String token, int type) {
        // The privacy-agreement flag is saved before the network check, so it stays set even if
        // the request is never sent.
        SPUtils.getInstance(this).put(Config.KEY_PRIVACY_AGREEMENT, true);
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();

        // The response code picks the outcome: 2000 marks Google login, toasts, logs the success
        // event and finishes; 1111 does nothing more; 60508 shows a toast; 60511 asks whether to
        // continue via showExistDialog. Any other code is mapped to a resource string, with a
        // generic failure text when that lookup is empty.
        LMS.getInstance().quickLogin( token, type,null,true,new ILoginCallback() {
            @Override
            public void callback(LoginBean info) {
                LoginForCodeActivity.this.lmsDialogDismiss();
                if (info.code == 2000) {
                    GoogleUtils.getInstance().setGoogleLogin(true);
                    TToast.shortToast(LoginForCodeActivity.this, R.string.lms_tip_login_successful);
                    UMEventUtils.INSTANCE.onEvent(LoginForCodeActivity.this, "Event_LoginSuc");
                    finishActivity();
                }else if(info.code == 1111){
                    // no message is shown for this code
                }else if (info.code == 60508) {
                    TToast.shortToast(LoginForCodeActivity.this, getString(R.string.http_code_z60508, ""));
                }else if (info.code == 60511) {
                    showExistDialog(token, type);
                } else {
                    String msg = StringUtils.getResString(LoginForCodeActivity.this, info.code);
                    TToast.shortToast(LoginForCodeActivity.this, TextUtils.isEmpty(msg) ? getString(R.string.lms_request_fail) : msg);
                }
            }
        });

    }
    /**
     * Mirrors quickLogin but calls quickLoginAgain. Here 60508 shows the authorization-failure
     * text, and there is no 1111 branch, so that code falls through to the resource lookup. A
     * 60511 reply can reopen the same dialog.
     */
    private void quickLoginAgin(String token, int type) {
        SPUtils.getInstance(this).put(Config.KEY_PRIVACY_AGREEMENT, true);
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();

        LMS.getInstance().quickLoginAgain( token, type,null,true,new ILoginCallback() {
            @Override
            public void callback(LoginBean info) {
                LoginForCodeActivity.this.lmsDialogDismiss();
                if (info.code == 2000) {
                    GoogleUtils.getInstance().setGoogleLogin(true);
                    TToast.shortToast(LoginForCodeActivity.this, R.string.lms_tip_login_successful);
                    UMEventUtils.INSTANCE.onEvent(LoginForCodeActivity.this, "Event_LoginSuc");
                    finishActivity();
                } else if (info.code == 60508) {
                    TToast.shortToast(LoginForCodeActivity.this, getString(R.string.lms_authorization_failure));
                } else if (info.code == 60511) {
                    showExistDialog(token, type);
                } else {
                    String msg = StringUtils.getResString(LoginForCodeActivity.this, info.code);
                    TToast.shortToast(LoginForCodeActivity.this, TextUtils.isEmpty(msg) ? getString(R.string.lms_request_fail) : msg);
                }
            }
        });

    }

    /**
     * Cancel signs the Google client out and clears the login flag but keeps this screen open.
     * Confirm retries through quickLoginAgin with the same token and type. Dismissing the dialog
     * any other way finishes the activity.
     */
    private void showExistDialog(String token, int type) {
        VciClassicDialog dialog = new VciClassicDialog(this);
        dialog.setMessage(getString(R.string.lms_email_has_bind_tip));
        dialog.setLeftListener(R.string.lms_app_cancel, v -> {
            GoogleUtils.getInstance().getGoogleSignInClient(mContext).signOut();
            GoogleUtils.getInstance().setGoogleLogin(false);
            dialog.dismiss();
        });
        dialog.setRightListener(R.string.app_confirm, v -> {
            quickLoginAgin(token, type);
            dialog.dismiss();
        });
        dialog.setCancelListener(dialog1 -> finish());
        dialog.show();
    }


    /**
     * This method does not check the policy box itself; onClick and the agreement dialog gate it
     * before calling. The captcha goes to the raw field text with the QUICK_LOGIN type value.
     */
    private void getVerCode() {

        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();
        LMS.getInstance().sendCaptcha(etEmail.getText().toString(), CaptchaCodeType.QUICK_LOGIN.value(), false , new IResponseCallback() {
            @Override
            public void onResponse(String json) {
               lmsDialogDismiss();
                // getIntValue gives 0 when "code" is absent, so a reply without a code takes the
                // error branch and shows the string looked up for 0.
                JSONObject jsonObject = JSON.parseObject(json);
                int code = jsonObject.getIntValue("code");
                if (2000 == code) {
                    gotoEmailCodeActivity();
                } else {
                    String msg = StringUtils.getResString(LoginForCodeActivity.this, code);
                    TToast.shortToast(LoginForCodeActivity.this, msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                lmsDialogDismiss();
                // When the failure message is empty, "-500" is used as the lookup key, so some
                // mapped text is still shown.
                TToast.shortToast(LoginForCodeActivity.this, StringUtils.getResString(LoginForCodeActivity.this, TextUtils.isEmpty(msg) ? "-500" : msg));

            }

            @Override
            public void onFail(Exception e) {
                lmsDialogDismiss();
                // Exceptions from the request layer always show the generic request-failure text,
                // whatever the exception was.
                TToast.shortToast(LoginForCodeActivity.this, R.string.lms_request_fail);
            }
        });
    }

}
