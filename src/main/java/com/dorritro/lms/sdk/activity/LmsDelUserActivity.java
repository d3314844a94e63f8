/*
 * Screen that either deletes the account (intentType 0) or revokes privacy authorization (any
 * other intentType), and both need a verification code sent to the account. getVerCode asks
 * LMS.sendCaptcha for a code and starts a 60-second countdown on the get-code text. Typing exactly
 * four characters enables the confirm button. Confirm opens a warning dialog. For three app
 * flavors up to two balance dialogs follow, and then delUser sends the code to LMS.delUser. On
 * success the screen broadcasts the deletion and logs out, and it finishes when the logout
 * callback fires.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.listener.ILogoutCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.DeleteUserManager;
import com.dorritro.lms.sdk.utils.LoginTypeToolKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

/**
 * Des: 注销账号
 */
public class LmsDelUserActivity extends LmsBaseActivity implements TextWatcher {

    /**
     * intent.putExtra()映射key
     */
    public static final String INTENT_TYPE = "intentType";
    /**
     * Set in initView and cleared in onDestroy, so getInstance returns null once the screen is
     * destroyed.
     */
    private static LmsDelUserActivity mInstance;

    /**账号（邮箱 or 手机号）**/
    private String account;
    private TextView mTvName;
    /** 倒计时Handler **/
    private Handler mCountdownHandler = new Handler();
    /** 倒计时60S **/
    private int mCountDown = 60;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private Button mBtnConfirm;
    /**
     * Each show method reassigns this field, so it refers to the latest dialog one of them built;
     * dialog(String, String) uses a local instead.
     */
    private VciClassicDialog mDialog;
    /**
     * Shown during the captcha request and the delete request, and made non-cancelable before
     * delete calls.
     */
    public LmsLoadDialog mLoadDialog;
    /** 0:删除, 1:撤销 */
    private int intentType;
    private TextView tvHint;
    private View viewLine;
    private RelativeLayout rlBg;
    private LinearLayout llContent,llRoot;

    @Override
    public int setLayoutResID() {
        return R.layout.lms_del_user;
    }

    @Override
    public void initView() {
        super.initView();
        mInstance = this;
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(this);
        llRoot=findViewById(R.id.ll_root);
        llContent=findViewById(R.id.ll_content);
        mTvName = findViewById(R.id.tv_name);
        mTvGetCode = findViewById(R.id.tv_getcode);
        mEtCode = findViewById(R.id.et_code);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        viewLine = findViewById(R.id.view_line);
        rlBg = findViewById(R.id.rl_bg);
        tvHint = findViewById(R.id.tv_hint);
        // A missing extra defaults to 0, which is the delete mode; the account comes from the
        // "phone" extra whether it holds a phone number or an email.
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        account = getIntent().getStringExtra("phone");
        setContent();
        updateColor();
        // Revoke mode requests a code as soon as the screen opens, while delete mode waits for a
        // tap on the get-code text.
        if (intentType == 1) {
            getVerCode();
            setTitleTextAndColor(R.string.revoke_privacy_authorization);
            mBtnConfirm.setText(R.string.revoke_confirm);
        } else {
            setTitleTextAndColor(R.string.person_delete_user);
        }
    }

    private void setContent() {
        try {
            String accountTips = account;
            // A numeric account is treated as a phone number, and the middle four of eleven digits
            // are masked: 13812345678 becomes 138****5678. Any exception, such as from a null
            // account, is logged and leaves the name view unchanged.
            if (StringUtils.isNumeric(account)) {
                accountTips = account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            SpannableStringBuilder accountBuilder = getSpannableStringBuilder(getString(R.string.delete_tips_account_ios, accountTips), accountTips);
            mTvName.setText(accountBuilder);
        }catch (Exception e){
            TLog.e("bcf",e.getMessage());
        }

    }

    public  void updateColor(){
        ConfigurationUtilsKt.updateUserInfoItemBg(llContent);
        ConfigurationUtilsKt.updateAppBg(llRoot,1);
        ConfigurationUtilsKt.updateAppBg(viewLine,2);
        ConfigurationUtilsKt.updateAppBg(rlBg,2);
        ConfigurationUtilsKt.updateTextColor(tvHint,mTvName);
        ConfigurationUtilsKt.updatebtnConfirmBg(mBtnConfirm);
        ConfigurationUtilsKt.updateEditTextBg(false,mEtCode);
        ConfigurationUtilsKt.updateTxtConfirmBg(mTvGetCode);
    }

    @Override
    public void setListener() {
        super.setListener();
        mTvGetCode.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEtCode.addTextChangedListener(this);
        // Touches on the root call inputClose with the view, then pass the event to the activity's
        // onTouchEvent and return its result as the consumed flag.
        llRoot.setOnTouchListener((view, motionEvent) -> {
            inputClose(view);
            return onTouchEvent(motionEvent);
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_getcode) {
            getVerCode();
        } else if (view.getId() == R.id.btn_confirm) {
            // 0 means delete; every other value takes the revoke path.
            if (intentType == 0) {
                showDelDialog();
            } else {
                showRevokeDialog();
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        // Without a network no request is sent and the loading dialog is never shown.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        //删除用户固定传false
        LMS.getInstance().sendCaptcha(account, CaptchaCodeType.DELETE_USER.value(), false, new IResponseCallback() {
            @Override
            public void onResponse(String json) {
                mLoadDialog.dismiss();
                // The reply is parsed with fastjson. Code 2000 counts as success, and any other
                // code is turned into a message by StringUtils.getResString and re-enables the
                // get-code text.
                JSONObject jsonObject = JSON.parseObject(json);
                int code = jsonObject.getIntValue("code");
                if (2000 == code) {
                    // Removing before posting keeps a single countdown chain; two chains would
                    // tick twice per second. The first tick runs at once.
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    mCountdownHandler.post(mCountdownRunnable);
                    mTvGetCode.setEnabled(false);
                    dialog(getString(R.string.lms_email_sent), R.string.lms_send_email_tip);
                } else {
                    mTvGetCode.setEnabled(true);
                    String resString = StringUtils.getResString(LmsDelUserActivity.this, code);
                    TToast.shortToast(LmsDelUserActivity.this, resString);
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the loading dialog closes and an error is shown. The get-code text
                // keeps its state.
                mLoadDialog.dismiss();
                TToast.shortToast(LmsDelUserActivity.this, R.string.lms_setting_http_error);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // setText re-enters this watcher, and the second pass finds no space and stops, so there
        // is only one rewrite. The caret is moved to the end after setText. Example: "12 34"
        // becomes "1234".
        String trim = mEtCode.getText().toString().trim();
        if (!TextUtils.isEmpty(trim) && trim.contains(" ")) {
            //替换空格为空
            String replaceAll = trim.replaceAll(" ", "");
            mEtCode.setText(replaceAll);
            mEtCode.setSelection(replaceAll.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enables confirm only for exactly four characters after trimming: "1234" enables it,
        // while "123" or "12345" disables it.
        String trim = editable.toString().trim();
        mBtnConfirm.setEnabled(!TextUtils.isEmpty(trim) && trim.length() == 4);
    }

    public static LmsDelUserActivity getInstance() {
        return mInstance;
    }

    /**
     * 删除账号弹窗
     */
    private void showDelDialog() {
        // The code is read when the dialog is built, and that value is what reaches
        // DeleteUserManager on the login-type-2 path.
        String code = mEtCode.getText().toString().trim();
        mDialog = new VciClassicDialog(this);
        mDialog.setTitle(getString(R.string.person_delete_user));
        mDialog.setMessage(account + "\n" + getString(R.string.person_delete_user_tip), Gravity.CENTER);
        mDialog.setLeftListener(R.string.lms_app_cancel, null);
        mDialog.setRedRightBtn();
        mDialog.setRightListener(R.string.lms_app_confirm, view -> {
            mDialog.dismiss();
            // Login type 2 hands the code to DeleteUserManager under a non-cancelable loading
            // dialog and skips the balance dialogs. Every other login type goes through
            // showPointCardBalanceDialog and then delUser.
            if (LMS.mLoginType == 2) {
                if (!NetworkUtil.isConnected(mContext)) {
                    TToast.shortToast(mContext, R.string.lms_setting_http_error);
                    return;
                }
                mLoadDialog.show();
                mLoadDialog.setCancelable(false);
                DeleteUserManager.deleteUserCallback(code);
            } else {
                showPointCardBalanceDialog();
            }
        });
        mDialog.show();
    }

    /**
     * 撤銷隱私協議授权弹窗
     */
    private void showRevokeDialog() {
        mDialog = new VciClassicDialog(this);
        mDialog.setTitle(getString(R.string.important_tip));
        // App type 1 gets the neutral wording of the warning.
        if (LMS.getInstance().getAppType() == 1) {
            mDialog.setMessage(getString(R.string.revoke_authorization_tips5_neutral));
        } else {
            mDialog.setMessage(getString(R.string.revoke_authorization_tips5));
        }
        mDialog.setLeftListener(R.string.lms_app_cancel, null);
        // After confirming, revoke runs the same balance chain and delUser call as deletion;
        // delUser reads intentType again only in showBindDialog.
        mDialog.setRightListener(R.string.lms_app_confirm, view -> {
            mDialog.dismiss();
            showPointCardBalanceDialog();
        });
        mDialog.show();
    }

    /**
     * 已绑定设备弹窗
     */
    private void showBindDialog() {
        // Shown when LMS.delUser answers 60113. The title and text follow intentType, and only an
        // acknowledge button is offered.
        mDialog = new VciClassicDialog(this);
        if (intentType == 0) {
            mDialog.setTitle(getString(R.string.account_deregistration_failure));
            mDialog.setMessage(getString(R.string.device_bound_tips));
        } else {
            mDialog.setTitle(getString(R.string.revoke_faild));
            mDialog.setMessage(getString(R.string.account_has_bound_device_tip));
        }
        mDialog.setRightListener(R.string.app_confirm, null);
        mDialog.show();
    }

    private void dialog(String title, int resId) {
        String content = getString(resId);
        dialog(title, content);
    }

    private void dialog(String title, String content) {
        VciClassicDialog dialog = new VciClassicDialog(mContext);
        // With a non-empty title the two-argument setMessage is used; otherwise only the content
        // is passed.
        if (!TextUtils.isEmpty(title)) {
            dialog.setMessage(title, content);
        } else {
            dialog.setMessage(content);
        }
        dialog.setRightListener(R.string.app_confirm, null);
        dialog.show();
    }

    /**
     * First step of the balance chain, run only when LoginTypeToolKt reports isTopscan, isCarPal
     * or isGoolooObd; other flavors go straight to delUser.
     */
    private void showPointCardBalanceDialog() {
        //topscan/carpal/goolooObd展示拥有积分弹窗
        if (LoginTypeToolKt.isTopscan() || LoginTypeToolKt.isCarPal() || LoginTypeToolKt.isGoolooObd()) {
            // Missing local user info counts as a zero balance and moves on to the points dialog.
            int pointCardBalance = 0;
            PersonInfoBean info = LMS.getInstance().getLocalUserInfo();
            if (info != null) {
                pointCardBalance = info.getPointCardBalance();
            }
            if (info != null && pointCardBalance > 0) {
                //可拥有积分不为空
                String card = " " + pointCardBalance + " ";
                String msgInfo = getString(R.string.point_card_clear_tips, card);
                SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder(msgInfo, card);
                mDialog = new VciClassicDialog(this);
                mDialog.setMessage(spannableStringBuilder);
                mDialog.setRightBtnTextColor(R.color.lms_color_F22222);
                mDialog.setLeftBtnTextColor(ColorUtil.paraTextColor);
                //继续
                mDialog.setLeftListener(R.string.continue_to_cancel, view -> {
                    mDialog.dismiss();
                    showPointBalanceDialog();
                });
                //取消
                mDialog.setRightListener(R.string.lms_app_cancel, view -> {
                    mDialog.dismiss();
                });
                mDialog.show();
            } else {
                showPointBalanceDialog();
            }
            return;
        }
        delUser();
    }

    /**
     * Second step, with the same flavor check and zero fallback, using the points balance;
     * continuing here calls delUser.
     */
    private void showPointBalanceDialog() {
        //topscan/carpal/goolooObd展示拥有点数弹窗
        if (LoginTypeToolKt.isTopscan() || LoginTypeToolKt.isCarPal() || LoginTypeToolKt.isGoolooObd()) {
            int pointBalance = 0;
            PersonInfoBean info = LMS.getInstance().getLocalUserInfo();
            if (info != null) {
                pointBalance = info.getPointBalance();
            }
            if (info != null && pointBalance > 0) {
                //可拥有积點不为空
                String point = " " + pointBalance + " ";
                String msgInfo = getString(R.string.revoke_authorization_tips6, point);
                SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder(msgInfo, point);
                mDialog = new VciClassicDialog(this);
                mDialog.setMessage(spannableStringBuilder);
                mDialog.setRightBtnTextColor(R.color.lms_color_F22222);
                mDialog.setLeftBtnTextColor(ColorUtil.paraTextColor);
                //继续
                mDialog.setLeftListener(R.string.continue_to_cancel, view -> {
                    mDialog.dismiss();
                    // The last confirmation in the chain leads straight into the delete request.
                    delUser();
                });
                //取消
                mDialog.setRightListener(R.string.lms_app_cancel, view -> {
                    mDialog.dismiss();
                });
                mDialog.show();
            } else {
                delUser();
            }
            return;
        }
        delUser();
    }

    /**
     * Colours the first occurrence of content within msgInfo, and content must occur there.
     * Example: msgInfo "You have 120 points" with content "120" gives the span 9 to 12.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String msgInfo, String content) {
        int startIndex = msgInfo.indexOf(content);
        int endIndex = startIndex + content.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msgInfo);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lms_color_F22222));
        spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * End of the dialog chain: checks the network, then shows a non-cancelable loading dialog
     * before passing on the code now in the field.
     */
    public void delUser() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.setCancelable(false);
        mLoadDialog.show();
        String code = mEtCode.getText().toString().trim();
        delUser(true, code);
    }

    public void delUser(boolean isAgreed, String code) {
        // When isAgreed is false, only the loading dialog is closed.
        if (!isAgreed) {
            mLoadDialog.dismiss();
            return;
        }
        // An empty code shows a tip and returns before any request is sent.
        if (TextUtils.isEmpty(code)) {
            TToast.shortToast(mContext, R.string.lms_tip_enter_code);
            return;
        }
        //是否邮箱登录
        int is_email = 0;
        // A numeric account sends is_email 1, and any other account sends 0.
        if (StringUtils.isNumeric(account)) {
            //是否手机号登录
            is_email = 1;
        }
        LMS.getInstance().delUser(code, is_email, bean -> {
            // Code 2000 shows a success toast and broadcasts the deletion locally. The logout
            // callback that finishes this screen is registered before accountLogout is called.
            // 60113 shows the bound-device dialog, and other codes show their mapped message.
            if (bean.code == 2000) {
                TToast.shortToast(mContext, R.string.person_delete_user_success);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_DELUSER));
                LMS.getInstance().setLogoutCallback(new ILogoutCallback() {
                    @Override
                    public void callback() {
                        finish();
                    }
                });
                LMS.getInstance().accountLogout();
            } else if (bean.code == 60113) {
                showBindDialog();
            } else {
                TToast.shortToast(mContext, StringUtils.getResString(mContext, bean.code));
            }
            // Runs after every reply branch, including after logout has been started.
            mLoadDialog.dismiss();
        });
    }

    /**
     * 60s倒计时
     **/
    Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements first. If the count stays above 0, the label shows the seconds and the
            // runnable is posted again for one second later. At 0 the count goes back to 60, and
            // the get-code text is re-enabled with its original label.
            mCountDown--;
            if (mCountDown > 0) {
                mTvGetCode.setEnabled(false);
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                mTvGetCode.setText(String.format("%1$ds", mCountDown));
            } else {
                mCountDown = 60;
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText(R.string.lms_sign_get_code);
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from touching the destroyed screen's views,
        // and clearing mInstance makes getInstance return null.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        mInstance = null;
    }
}
