/*
 * Runs the screen where the user types the verification code sent to an email address, then logs
 * in, binds the email, or checks the code and opens the next screen, depending on the integer
 * "TYPE" intent extra. initData reads the extras, picks the captcha type and button label, and
 * either starts the resend countdown or requests a code. setListener routes the Next button by the
 * same type value. A countdown runnable on a Handler disables the resend link between sends and is
 * restarted after each successful send. A local broadcast receiver closes the screen when one of
 * four login or bind actions is broadcast.
 */
package com.dorritro.lms.sdk.activity.chinese;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.SetUpPasswordActivity;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.CodeHelpDialog;
import com.dorritro.lms.sdk.weiget.InputCodeView;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.HashMap;

/**
 * @desc 邮箱账号输入验证码
 */
public class EmailCodeActivity extends LmsBaseActivity {

    private TextView tvWelcome;
    private TextView tvWelcomeHint;
    private InputCodeView inputCodeView;
    private TextView tvCode;
    private Button btnNext;
    private TextView tvHelp;
    private ConstraintLayout mRlRoot;

    private LmsLoadDialog mLoadDialog;
    private CodeHelpDialog helpDialog;

    /**
     * Address that codes are sent to and checked against; read once from the "email" extra in
     * initData.
     */
    private String email;
    /**
     * Code taken from the "code" intent extra; it is sent along with the typed code when binding
     * the email.
     */
    private String phoneCaptcha;
    /**
     * Last complete code reported by inputCodeView; null until the user finishes typing.
     */
    private String captchaCode;
    private CaptchaCodeType captchaCodeType;
    /**
     * Flow selector from the "TYPE" extra; it picks captchaCodeType, the Next action and the
     * screen opened after validation.
     */
    private int type;
    public Handler mCountdownHandler = new Handler();
    /**
     * Seconds left before a resend is allowed; the countdown runnable decrements it and sets it
     * back to 60 when it reaches zero.
     */
    public int mCountDown = 60;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_email_code;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("");

        mLoadDialog = new LmsLoadDialog(this);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvWelcomeHint = findViewById(R.id.tv_welcome_hint);
        inputCodeView = findViewById(R.id.input_code);
        tvCode = findViewById(R.id.tv_code);
        btnNext = findViewById(R.id.btn_next);
        tvHelp = findViewById(R.id.tv_help);
        mRlRoot = findViewById(R.id.rl_root);

        updateColor();

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerBroadcastReceiver();
    }

    public void updateColor(){
        ConfigurationUtilsKt.updateAppBg(mRlRoot,1);
        ConfigurationUtilsKt.updateTextColor(tvWelcome);
        ConfigurationUtilsKt.updateHintTextColor(tvWelcomeHint);
        ConfigurationUtilsKt.updateTextSecondaryColor(tvCode,tvHelp);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnNext);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extra, type is 10 (BIND_PHONE); that case sets no button text, so the layout's
        // own label stays.
        type = getIntent().getIntExtra("TYPE", 10);
        email = getIntent().getStringExtra("email");
        phoneCaptcha = getIntent().getStringExtra("code");
        tvWelcomeHint.setText(getString(R.string.lms_has_send_email_code) + " " + email);
        switch (type) {
            case 1:
                captchaCodeType = CaptchaCodeType.REGISTER;
                btnNext.setText(R.string.app_next);
                break;
            case 4:
                captchaCodeType = CaptchaCodeType.FORGER_PASSWORD;
                btnNext.setText(R.string.app_next);
                break;
            case 0:
                captchaCodeType = CaptchaCodeType.QUICK_LOGIN;
                btnNext.setText(R.string.lms_app_sign_in);
                break;
            case 11:
                captchaCodeType = CaptchaCodeType.EMAIL_BIND_PHONE;
                btnNext.setText(R.string.app_next);
                break;
            case 10:
                captchaCodeType = CaptchaCodeType.BIND_PHONE;
                break;
            case 2:
                captchaCodeType = CaptchaCodeType.CHANGE_PASSWORD;
                btnNext.setText(R.string.app_next);
                break;
        }
        // With "send_code" true or absent, only the countdown starts and no request is made; with
        // false, a code is requested now and the countdown starts only if that request succeeds.
        if (getIntent().getBooleanExtra("send_code", true)) {
            // Removing before posting keeps a single countdown chain running, so the label does
            // not drop two seconds per second.
            mCountdownHandler.removeCallbacks(mCountdownRunnable);
            mCountdownHandler.post(mCountdownRunnable);
        } else {
            // 请求验证码
            getVerCode();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        //重新获取验证码
        tvCode.setOnClickListener(view -> {
            getVerCode();
        });

        //下一步
        btnNext.setOnClickListener(view -> {
            // Type 0 logs in with the typed code, type 10 binds the email, and every other type
            // validates the code first.
            switch (type) {
                case 0:
                    quickLogin(captchaCode);
                    break;
                case 10:
                    bindThirdAccount();
                    break;
                default:
                    validateCaptcha();
                    break;
            }
        });

        //帮助
        findViewById(R.id.tv_help).setOnClickListener(view -> {
            showHelpDialog();
        });

        // Next is enabled when the view reports a complete code and disabled whenever it reports
        // further input, so it never submits a partial code.
        inputCodeView.setOnCodeCompleteListener(new InputCodeView.OnCodeCompleteListener() {
            @Override
            public void inputCodeComplete(String code) {
                captchaCode = code;
                btnNext.setEnabled(true);
            }

            @Override
            public void inputCodeInput(String code) {
                btnNext.setEnabled(false);
            }
        });
        // Calls inputClose on the root, then passes the event to the activity's own onTouchEvent
        // and returns its result.
        mRlRoot.setOnTouchListener((view, motionEvent) -> {
            inputClose(view);
            return onTouchEvent(motionEvent);
        });
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        // Offline, a toast is shown and no dialog or request is started, so no dismiss is needed.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();

        // The third argument is true only for types 10 and 11.
        LMS.getInstance().sendCaptcha(email, captchaCodeType.value(), type == 10 || type == 11, new IResponseCallback() {
            @Override
            public void onResponse(String data) {
                mLoadDialog.dismiss();
                // The response body is parsed as JSON, and only a "code" of 2000 counts as
                // success; StringUtils turns any other code into the toast message.
                int code = JSON.parseObject(data).getIntValue("code");
                if (2000 == code) { //success
                    //start countdown
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    mCountdownHandler.post(mCountdownRunnable);
                    TToast.shortToast(EmailCodeActivity.this, getString(R.string.lms_send_sms_code_success));
                    // Records the send result as an analytics event keyed by the captcha type.
                    setCodeDC(true);
                } else { //fail
                    String resString = StringUtils.getResString(EmailCodeActivity.this, code);
                    TToast.shortToast(EmailCodeActivity.this, resString);
                    setCodeDC(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoadDialog.dismiss();
                setCodeDC(false);
                // A thrown exception is shown with the message for code "-500".
                TToast.shortToast(EmailCodeActivity.this, StringUtils.getResString(EmailCodeActivity.this, "-500"));
            }

            @Override
            public void onFail(String msg, String lmsCode) {
                mLoadDialog.dismiss();
                setCodeDC(false);
                // An empty lmsCode falls back to "-500" so the toast still gets a message.
                TToast.shortToast(EmailCodeActivity.this, StringUtils.getResString(EmailCodeActivity.this, TextUtils.isEmpty(lmsCode) ? "-500" : lmsCode));
            }
        });
    }


    /**
     * 进行绑定手机号和邮箱
     */
    private void bindThirdAccount() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        // Sends the email, the code typed here, and the code received through the intent extras.
        LMS.getInstance().bindEmailAccount(email, captchaCode, phoneCaptcha, new IResponseCallback() {
            @Override
            public void onResponse(String data) {
                mLoadDialog.dismiss();
                int code = JSON.parseObject(data).getIntValue("code");
                if (2000 == code) { //success
                    // The success event carries the Dorritro id from the locally held user info.
                    LMS.getInstance().setDCEvent(4,"Event_AccountBindEmailSuc",LMS.getInstance().getLocalUserInfo().getDorritroId());
                    // Success refreshes the user info before the screen closes; see getUserInfo.
                    getUserInfo();
                } else { //fail
                    String resString = StringUtils.getResString(EmailCodeActivity.this, code);
                    TToast.shortToast(EmailCodeActivity.this, resString);
                }
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onFail(String msg, String lmsCode) {
                IResponseCallback.super.onFail(msg, lmsCode);
                mLoadDialog.dismiss();
                // Closes the screen on this failure path, unlike the response-failure branch
                // above, which leaves it open to retry.
                finish();
                TToast.shortToast(EmailCodeActivity.this, StringUtils.getResString(EmailCodeActivity.this, TextUtils.isEmpty(lmsCode) ? "-500" : lmsCode));
            }
        });
    }

    /**
     * After the user info is fetched, shows the bind success toast, broadcasts
     * ACTION_BROADCAST_BIND_EMAIL so other screens listening for it can react, and closes this
     * one.
     */
    private void getUserInfo() {
        LMS.getInstance().getUserInfo((ICommonCallback) object -> {
            TToast.shortToast(EmailCodeActivity.this, getString(R.string.lms_bind_successful));
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_BIND_EMAIL));
            finish();
        });
    }
    /**
     * 验证验证码
     */
    private void validateCaptcha() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        // Disabled while the request runs so a second tap cannot send the code again.
        btnNext.setEnabled(false);
        // Passes 0 and false alongside the email, code and captcha type value.
        LMS.getInstance().validateCaptcha2(email, 0, captchaCode, captchaCodeType.value(), false, new IResponseCallback() {
            @Override
            public void onResponse(String data) {
                mLoadDialog.dismiss();
                JSONObject nObject = JSON.parseObject(data);
                int code = nObject.getIntValue("code");
                if (2000 == code) { //success
                    JSONObject jsonObject = nObject.getJSONObject("data");
                    // On success the server's "data.credentialCode" is handed to the next screen
                    // in place of the typed code.
                    String credentialCode = jsonObject.getString("credentialCode");
                    gotoSetUpPasswordActivity(credentialCode);
                    // Clears the input and keeps Next disabled, so returning to this screen needs
                    // a freshly typed code.
                    inputCodeView.setText("");
                    btnNext.setEnabled(false);
                } else { //fail
                    String resString = StringUtils.getResString(EmailCodeActivity.this, code);
                    TToast.shortToast(EmailCodeActivity.this, resString);
                    // A rejected code re-enables Next so the user can retry.
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onFail(String msg, String lmsCode) {
                IResponseCallback.super.onFail(msg, lmsCode);
                mLoadDialog.dismiss();
                btnNext.setEnabled(true);
                TToast.shortToast(EmailCodeActivity.this, StringUtils.getResString(EmailCodeActivity.this, TextUtils.isEmpty(lmsCode) ? "-500" : lmsCode));
            }
        });
    }

    /**
     * 验证码进行快速登录
     */
    private void quickLogin(String code) {
        // The privacy agreement flag is saved before the network check, so it is stored even when
        // the login is never sent.
        SPUtils.getInstance(this).put(Config.KEY_PRIVACY_AGREEMENT, true);
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        btnNext.setEnabled(false);
        // Logs in with the typed code and email, passing 4 and true as the remaining arguments.
        LMS.getInstance().quickLogin(code, 4, email, true, result -> {
            mLoadDialog.dismiss();
            if (result.code == 2000) { //success
                UMEventUtils.INSTANCE.onEvent(EmailCodeActivity.this,"Event_LoginSuc");
                TToast.shortToast(EmailCodeActivity.this, R.string.lms_tip_login_successful);
                finishActivity();
            } else if (result.code != 1111){ //fail
                HashMap<String,String> eventMap = new HashMap<>();
                eventMap.put("Email",email);
                UMEventUtils.INSTANCE.onEventObject(EmailCodeActivity.this,"Event_LoginFail",eventMap);
                // A failed login clears the remember-password preference.
                SPUtils.getInstance(EmailCodeActivity.this).put(Config.KEY_REMEMBER_PASSWORD, false);
                String resString = StringUtils.getResString(EmailCodeActivity.this, result.code);
                TToast.shortToast(EmailCodeActivity.this, TextUtils.isEmpty(resString) ? getString(R.string.lms_request_fail) : resString);
            }
            // Runs after every result, success included, so Next is usable again.
            btnNext.setEnabled(true);
        });
    }

    /**
     * 验证成功跳转设置密码界面
     */
    private void gotoSetUpPasswordActivity(String code) {
        Intent intent;
        // Type 11 goes to InputPhoneActivity; every other type goes to SetUpPasswordActivity,
        // which also receives the email under the "phone" key.
        if (type == 11) {
            intent = new Intent(this, InputPhoneActivity.class);
        } else {
            intent = new Intent(this, SetUpPasswordActivity.class);
            intent.putExtra("phone", email);
        }
        // Both targets get the credential code under "code" and the original type under "TYPE".
        intent.putExtra("code", code);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    /**
     * 显示帮助Q&A
     **/
    private void showHelpDialog() {
        // The dialog is built and filled once, then reused on later taps.
        if (helpDialog == null) {
            helpDialog = new CodeHelpDialog(this);
            helpDialog.setContent();
        }
        helpDialog.show();
    }

    private final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrement comes first: the first run, posted at once, shows 59, and later runs
            // follow every 1000 ms. The run that reaches 0 resets the counter, so resend opens
            // again about 59 seconds after the start.
            mCountDown--;
            if (mCountDown > 0) {
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                tvCode.setText(getString(R.string.update_rerequest) + "（" + String.format("%1$ds", mCountDown) + "）");
                tvCode.setEnabled(false);
                // The hint colour marks the link as disabled; the secondary colour is restored
                // when the count ends.
                ConfigurationUtilsKt.updateHintTextColor(tvCode);
            } else {
                mCountDown = 60;
                tvCode.setEnabled(true);
                tvCode.setText(getString(R.string.update_rerequest));
                // Stops any pending run so the counter, now back at 60, is not decremented
                // further.
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
                ConfigurationUtilsKt.updateTextSecondaryColor(tvCode);
            }
        }
    };

    /**
     * 广播处理返回逻辑
     **/
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any of the four actions closes the screen. This includes
            // ACTION_BROADCAST_BIND_EMAIL, which getUserInfo sends from here.
            if (Config.ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL.equals(action) || Config.ACTION_BROADCAST_LOGIN.equals(action) ||
                    Config.ACTION_BROADCAST_BIND_EMAIL.equals(action) || Config.ACTION_BROADCAST_EMAIL_BIND_PHONE.equals(action)) {
                finish();
            }
        }
    };


    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL);
        intentFilter.addAction(Config.ACTION_BROADCAST_LOGIN);
        intentFilter.addAction(Config.ACTION_BROADCAST_BIND_EMAIL);
        intentFilter.addAction(Config.ACTION_BROADCAST_EMAIL_BIND_PHONE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        // Removing the runnable stops the countdown from updating tvCode after the activity is
        // destroyed.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        super.onDestroy();
    }

    /**
     * Maps the numeric captcha type value to a success or failure event. Values 1, 4 and 6 are
     * handled, other values record nothing, and failure events also carry the email and the number
     * 3.
     */
    private void setCodeDC(boolean isSuc) {
        switch (Integer.parseInt(captchaCodeType.value())) {
            case 1:
                if (isSuc) {
                    LMS.getInstance().setDCEvent("Event_RegisterCodeSuc");
                } else {
                    LMS.getInstance().setDCEvent(3,"Event_RegisterCodeFail",email);
                }
                break;
            case 4:
                if (isSuc) {
                    LMS.getInstance().setDCEvent("Event_ForgetCodeSuc");
                } else {
                    LMS.getInstance().setDCEvent(3,"Event_ForgetCodeFail",email);
                }
                break;
            case 6:
                if (isSuc) {
                    LMS.getInstance().setDCEvent("Event_TelLoginCodeSuc");
                } else {
                    LMS.getInstance().setDCEvent(3,"Event_TelLoginCodeFail",email);
                }
                break;
        }
    }
}
