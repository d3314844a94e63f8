/*
 * Screen where the user types a phone number, which is spaced as "xxx xxxx xxxx" while typing,
 * checked against the server, and then used to request a captcha and open CaptchaCodeActivity. The
 * "TYPE" intent extra (8, 9 or 11) is stored in the type field and picks the screen texts, the
 * captcha kind, the dialog shown when the number is taken, and which extras are passed on. Control
 * runs from the Next button to validateAccount, then to getVerCode or a dialog, then to
 * gotoCaptchaCodeActivity. A local broadcast receiver, registered in initView and unregistered in
 * onDestroy, closes the screen when any of five flow-ending actions arrives.
 */
package com.dorritro.lms.sdk.activity.chinese;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

/**
 * 校验手机号码
 */
public class InputPhoneActivity extends LmsBaseActivity {

    private TextView tvWelcome;
    private TextView tvCountry;
    private EditText etPhone;
    private Button btnNext;
    private TextView tvRegis;
    private LinearLayout llPhone;
    private View line;
    private ConstraintLayout mRlRoot;
    private LmsLoadDialog mLoadDialog;
    private CheckBox cbPolicy;
    private ConstraintLayout llPolicy;
    private LinearLayout llImage;
    private ImageView ivLogo;
    private TextView tvSecure;
    /**
     * Value of the "TYPE" extra, read by initData, validateAccount and gotoCaptchaCodeActivity.
     * The default 1 matches no case, so with it the texts stay as in the layout and a successful
     * validation does nothing.
     */
    private int type;

    @Override
    public int setLayoutResID() {
        // Records the "Event_Clicklogin" event each time the layout id is requested, before
        // returning it.
        UMEventUtils.INSTANCE.onEvent(this, "Event_Clicklogin");
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("");
        mLoadDialog = new LmsLoadDialog(this);
        tvSecure = findViewById(R.id.tv_secure);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvRegis = findViewById(R.id.tv_regis);
        llPhone = findViewById(R.id.ll_phone);
        tvCountry = findViewById(R.id.tv_country);
        line = findViewById(R.id.line);
        llImage = findViewById(R.id.llImage);
        etPhone = findViewById(R.id.et_phone);
        btnNext = findViewById(R.id.btn_next);
        mRlRoot = findViewById(R.id.rl_root);
        cbPolicy = findViewById(R.id.cb_policy);
        llPolicy = findViewById(R.id.ll_policy);
        ivLogo = findViewById(R.id.iv_logo);
        // updateColor reads the views found above, so it must run after every findViewById, or it
        // would be handed null views.
        updateColor();
        TextView tvPolicy = findViewById(R.id.tv_policy);
        updatePolicy(tvPolicy);
        // The registration here is paired with the unregistration in onDestroy.
        registerBroadcastReceiver();
    }

    public void updateColor() {
        ConfigurationUtilsKt.updateAppBg(mRlRoot,1);
        ConfigurationUtilsKt.updateTextColor(tvWelcome,tvCountry);
        ConfigurationUtilsKt.updateHintTextColor(tvRegis,tvSecure);
        ConfigurationUtilsKt.updateEditTextBg(false,etPhone);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnNext);
        ConfigurationUtilsKt.updateLinearBg(llPhone);
        line.setBackgroundResource(ColorUtil.paraTextColor);
        cbPolicy.setButtonDrawable(ColorUtil.checkBoxDrawable);
        tvSecure.setBackgroundResource(ColorUtil.registerSecureBgColor);
        ivLogo.setImageResource(ColorUtil.roundLogoDrawable);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 8://绑定手机号
                llPolicy.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                tvSecure.setVisibility(View.VISIBLE);
                tvWelcome.setText(R.string.lms_bind_mobile);
                tvSecure.setText(getString(R.string.lms_bind_account_tips, getString(R.string.lms_bind_account_wx)));
                tvRegis.setText(getString(R.string.lms_bind_mobile_tip));
                break;
            case 9://修改
                tvSecure.setVisibility(View.GONE);
                llPolicy.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                tvWelcome.setText(R.string.lms_modify_mobile_welcome);
                tvRegis.setVisibility(View.GONE);
                tvRegis.setText(R.string.lms_bind_new_mobile_tip);
                break;
            // Unlike case 8, tvSecure's visibility is left as the layout sets it.
            case 11:
                llPolicy.setVisibility(View.GONE);
                llImage.setVisibility(View.VISIBLE);
                tvWelcome.setText(getString(R.string.lms_bind_email_title1, SystemUtil.getAppName(mContext)));
                tvRegis.setText(getString(R.string.lms_bind_account_spec, getString(R.string.lms_phone_number)));
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        btnNext.setOnClickListener(v -> validateAccount());

        // formats the input as "xxx xxxx xxxx" while typing
        final StringBuffer phoneNumSpace = new StringBuffer();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are dropped except at indices 3 and 8; when the buffer reaches length 4
                // or 9 and its last char is not a space, a space goes in before it. Typing "1381"
                // gives "138" plus '1', length 4, so a space is inserted at 3 to make "138 1".
                phoneNumSpace.setLength(0);
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        phoneNumSpace.append(s.charAt(i));
                        if (phoneNumSpace.length() == 4 || phoneNumSpace.length() == 9) {
                            if (phoneNumSpace.charAt(phoneNumSpace.length() - 1) != ' ') {
                                phoneNumSpace.insert(phoneNumSpace.length() - 1, ' ');
                            }
                        }
                    }
                }
                // The text is rewritten only when it differs. setText fires this callback again
                // with the formatted text, which then matches, so the rewriting does not recurse.
                if (!phoneNumSpace.toString().equals(s.toString())) {
                    // start + 1 is the cursor after one typed char. If the formatted text has a
                    // space at start, a typed char (before == 0) skips past it and a deleted one
                    // moves before it; otherwise a one-char delete steps back. For "1381" with
                    // start 3 and before 0, char 3 of "138 1" is a space, so index is 5, the end.
                    int index = start + 1;
                    if (start < phoneNumSpace.length() && phoneNumSpace.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    etPhone.setText(phoneNumSpace.toString());
                    etPhone.setSelection(Math.min(index, phoneNumSpace.length()));
                    // When 11 chars arrive in one change, as when pasted, the cursor goes to the
                    // end instead.
                    if (count == 11) {
                        etPhone.setSelection(phoneNumSpace.length());
                    }
                }
                // 13 is 11 characters plus the two spaces. Any other length, including empty,
                // keeps Next disabled.
                if (!StringUtils.isEmpty(phoneNumSpace) && phoneNumSpace.length() == 13) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Calls inputClose with the touched view, then returns whatever the activity's
        // onTouchEvent returns for the event.
        mRlRoot.setOnTouchListener((v, event) -> {
            inputClose(v);
            return onTouchEvent(event);
        });
    }

    /**
     * 校验手机号码
     */
    private void validateAccount() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        // The spaces added by the watcher are removed before the number is sent.
        String phone = etPhone.getText().toString().replace(" ", "");
        mLoadDialog.show();
        LMS.getInstance().validateAccount(phone, 1, new IResponseCallback() {
            @Override
            public void onResponse(String jsonObj) {
                // The loading dialog shown above is dismissed first on every callback path,
                // success or failure.
                mLoadDialog.dismiss();
                JSONObject object = JSON.parseObject(jsonObj);
                int code = object.getIntValue("code");
                // Only code 2000 is success. If data is false, a captcha of the kind tied to type
                // is requested. If it is true, the dialog for that type is shown instead.
                if (2000 == code) {
                    boolean isRegister = object.getBoolean("data");
                    switch (type) {
                        case 8://绑定手机号
                            if (!isRegister) {
                                getVerCode(CaptchaCodeType.BIND_PHONE.value());
                            } else {
                                showWeixinDialog();
                            }
                            break;
                        case 9://修改
                            if (!isRegister) {
                                getVerCode(CaptchaCodeType.CHANGE_PHONE.value());
                            } else {
                                showChangeialog();
                            }
                            break;
                        case 11:
                            if (!isRegister) {
                                getVerCode(CaptchaCodeType.EMAIL_BIND_PHONE.value());
                            } else {
                                showPhoneDialog();
                            }
                            break;
                    }
                } else {
                    // Any other code is mapped to a message by StringUtils.getResString and shown
                    // as a toast.
                    String errMsg = StringUtils.getResString(InputPhoneActivity.this, code);
                    TToast.shortToast(InputPhoneActivity.this, errMsg);
                }
            }

            @Override
            public void onFail(String url, String errorMsg) {
                mLoadDialog.dismiss();
                // An empty error message is replaced by "-500", so getResString always gets a code
                // to look up. The exception path below uses "-500" directly.
                errorMsg = TextUtils.isEmpty(errorMsg) ? "-500" : errorMsg;
                TToast.shortToast(InputPhoneActivity.this, StringUtils.getResString(InputPhoneActivity.this, errorMsg));
            }

            @Override
            public void onFail(Exception e) {
                mLoadDialog.dismiss();
                TToast.shortToast(InputPhoneActivity.this, StringUtils.getResString(InputPhoneActivity.this, "-500"));
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerCode(String mType) {
        // Same network check as validateAccount; no dialog is shown and no request is sent when
        // offline.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        // The phone is read again from the field here rather than passed in, so it reflects the
        // field's text at the time of this call.
        String phone = etPhone.getText().toString().replace(" ", "");
        LMS.getInstance().sendCaptcha(phone, mType, false, new IResponseCallback() {
            @Override
            public void onResponse(String jsonObj) {
                mLoadDialog.dismiss();
                JSONObject object = JSON.parseObject(jsonObj);
                int code = object.getIntValue("code");
                if (2000 == code) {
                    // Passes the type field, so the next screen gets the same flow type this one
                    // was started with.
                    gotoCaptchaCodeActivity(type);
                } else {
                    String errMsg = StringUtils.getResString(InputPhoneActivity.this, code);
                    TToast.shortToast(InputPhoneActivity.this, errMsg);
                }
            }

            @Override
            public void onFail(String url, String errorMsg) {
                mLoadDialog.dismiss();
                errorMsg = TextUtils.isEmpty(errorMsg) ? "-500" : errorMsg;
                TToast.shortToast(InputPhoneActivity.this, StringUtils.getResString(InputPhoneActivity.this, errorMsg));
            }

            @Override
            public void onFail(Exception e) {
                mLoadDialog.dismiss();
                TToast.shortToast(InputPhoneActivity.this, StringUtils.getResString(InputPhoneActivity.this, "-500"));
            }
        });
    }

    /**
     * Built once and shared by the three show methods. Each builds it only while it is null, so
     * the first one called fixes the title, message and buttons for later calls too.
     */
    private VciClassicDialog classicDialog;

    private void showWeixinDialog() {
        if (classicDialog == null) {
            classicDialog = new VciClassicDialog(this);
            classicDialog.setTitle(getString(R.string.lms_bind_mobile_has_regist));
            classicDialog.setMessage(getString(R.string.lms_bind_mobile_has_regist_tips));
            // Cancel closes the screen. The right button clears the field, and through the watcher
            // that also disables Next, since length 0 is not 13.
            classicDialog.setLeftListener(R.string.lms_app_cancel, v -> {
                classicDialog.dismiss();
                finish();
            });
            classicDialog.setRightListener(R.string.lms_bind_mobile_has_regist_btn, v -> {
                classicDialog.dismiss();
                etPhone.setText("");
            });
        }
        classicDialog.show();
    }

    /**
     * 手机号码注册提示
     */
    private void showPhoneDialog() {
        if (classicDialog == null) {
            classicDialog = new VciClassicDialog(this);
            classicDialog.setTitle(getString(R.string.lms_bind_mobile));
            classicDialog.setMessage(getString(R.string.lms_mobile_registered));
            classicDialog.setLeftListener(R.string.lms_app_cancel, v -> {
                classicDialog.dismiss();
                // Sends this local action before finishing. This activity's own receiver also
                // listens for it and calls finish too.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_EMAIL_BIND_PHONE));
                finish();
            });
            classicDialog.setRightListener(R.string.lms_bind_mobile_has_regist_btn, v -> {
                classicDialog.dismiss();
                etPhone.setText("");
            });
        }
        classicDialog.show();
    }

    /**
     * 手机号已被注册,请重新输入提示
     */
    private void showChangeialog() {
        if (classicDialog == null) {
            classicDialog = new VciClassicDialog(this);
            classicDialog.setMessage(getString(R.string.lms_modify_has_regist));
            classicDialog.setLeftListener(R.string.lms_app_cancel, v -> {
                classicDialog.dismiss();
                // Cancel here sends the change-phone-success action, which this activity's
                // receiver also handles by finishing.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_CHANGE_PHONE_SUCCESS));
                finish();
            });
            classicDialog.setRightListener(R.string.lms_bind_mobile_has_regist_btn, v -> {
                classicDialog.dismiss();
                etPhone.setText("");
            });
        }
        classicDialog.show();
    }

    /**
     * Builds the intent from the spaceless phone and the type, and copies from this screen's own
     * intent only the extras that this type needs. Type 8 gets "wx_code", 11 gets "code", and 9
     * gets "old_phone" and "old_code". Any other type gets just "phone" and "TYPE".
     */
    private void gotoCaptchaCodeActivity(int type) {
        Intent intent = new Intent(this, CaptchaCodeActivity.class);
        intent.putExtra("phone", etPhone.getText().toString().replace(" ", ""));
        intent.putExtra("TYPE", type);
        if (type == 8) {
            intent.putExtra("wx_code", getIntent().getStringExtra("wx_code"));
        } else if (type == 11) {
            intent.putExtra("code", getIntent().getStringExtra("code"));
        } else if (type == 9) {
            intent.putExtra("old_phone", getIntent().getStringExtra("old_phone"));
            intent.putExtra("old_code", getIntent().getStringExtra("old_code"));
        }
        startActivity(intent);
    }

    /**
     * Finishes the activity on any of the five actions added in registerBroadcastReceiver. The
     * check repeats the filter's list, so both must be kept in step when an action is added or
     * removed.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Config.ACTION_BROADCAST_LOGIN) || Config.ACTION_BROADCAST_REGISTER_SUCCESS.equals(action) ||
                    Config.ACTION_BROADCAST_CHANGE_PHONE_SUCCESS.equals(action) || Config.ACTION_BROADCAST_BIND_EMAIL.equals(action) ||
                    Config.ACTION_BROADCAST_EMAIL_BIND_PHONE.equals(action)) {
                finish();
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.ACTION_BROADCAST_LOGIN);
        intentFilter.addAction(Config.ACTION_BROADCAST_REGISTER_SUCCESS);
        intentFilter.addAction(Config.ACTION_BROADCAST_CHANGE_PHONE_SUCCESS);
        intentFilter.addAction(Config.ACTION_BROADCAST_BIND_EMAIL);
        intentFilter.addAction(Config.ACTION_BROADCAST_EMAIL_BIND_PHONE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base onDestroy runs, so no broadcast reaches the receiver after
        // the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
