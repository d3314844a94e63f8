/*
 * Lets a logged-in user delete their account, revoke privacy authorization or unbind, chosen by
 * the int extra under INTENTTYPE. Tapping the get-code view requests a verification code for the
 * login name and starts a 60-second countdown on that view. Typing a code enables the confirm
 * button, which opens a confirmation dialog whose confirm action submits the code through delUser.
 * On success the screen broadcasts the deletion, installs a logout callback that finishes it, and
 * logs out. A static reference to the live instance is set in initView and cleared in onDestroy.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.listener.ILogoutCallback;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

public class HDDelUserActivity extends LmsBaseActivity implements TextWatcher {

    private EditText mEtCode;
    private Button mBtnConfirm;
    private TextView mTvGetCode, mTvName;
    private VciClassicDialog mDialog;
    /**
     * Key of the int extra read in initView: 0 is delete, 1 is revoke and any other value is
     * unbind. A missing extra reads as 0.
     */
    public static String INTENTTYPE = "intentType";
    private int intentType;
    public LmsLoadDialog mLoadDialog;
    private String account;
    /**
     * Static handle returned by getInstance. It is null before initView runs and again after
     * onDestroy.
     */
    private static HDDelUserActivity mInstance;
    private Handler mCountdownHandler = new Handler();
    /**
     * Seconds left in the code-resend countdown. The runnable decrements it and puts it back to 60
     * when it reaches zero.
     */
    private int mCountDown = 60;
    private LinearLayout llRoot;
    private NestedScrollView sv;
    private LinearLayout ll_edit_area;
    /**
     * Together with mKeyboardIsShowing, this lets the edit area scroll up only when the field has
     * focus and the keyboard is up, whichever of those two events comes first.
     */
    private boolean mCodeEditFocus;
    private boolean mKeyboardIsShowing;
    private TextView tvHint;

    /**
     * Decrements before it checks, so the first run after a send shows "59s". The run that brings
     * the count to 0 restores 60, re-enables the view and resets its label, so a later send starts
     * the countdown fresh.
     */
    Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            if (mCountDown > 0) {
                HDDelUserActivity.this.mTvGetCode.setEnabled(false);
                // Reposting itself every second keeps the countdown running until the count hits
                // zero.
                mCountdownHandler.postDelayed(mCountdownRunnable, 1000);
                mTvGetCode.setText(String.format("%1$ds", mCountDown));
                ConfigurationUtilsKt.updateGetCodeConfiguration(HDDelUserActivity.this, mTvGetCode, true);
            } else {
                mCountDown = 60;
                HDDelUserActivity.this.mTvGetCode.setEnabled(true);
                mTvGetCode.setText(R.string.lms_sign_get_code);
                // Also drops any copy still queued, so no stale tick lands after the reset.
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
                ConfigurationUtilsKt.updateGetCodeConfiguration(HDDelUserActivity.this, mTvGetCode, false);
            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_del_user_for_hd;
    }

    @Override
    public void initView() {
        super.initView();
        intentType = getIntent().getIntExtra(INTENTTYPE, 0);
        mInstance = this;
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(HDDelUserActivity.this);
        llRoot = findViewById(R.id.ll_root);
        sv = findViewById(R.id.sv);
        mTvName = findViewById(R.id.tv_name);
        mTvGetCode = findViewById(R.id.tv_getcode);
        mEtCode = findViewById(R.id.et_code);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        tvHint = findViewById(R.id.tv_hint);
        ll_edit_area = findViewById(R.id.ll_edit_area);


        account = LMS.getInstance().getLoginName();
        if (intentType == 0) {
            setTitleTextAndColor(R.string.person_delete_user);
            // updateLoginNameColor returns a format string whose color is recolored, and %s is
            // filled with the account before the result is parsed as HTML.
            mTvName.setText(Html.fromHtml(String.format(updateLoginNameColor(), account)));
            mBtnConfirm.setText(getString(R.string.person_delete_user));
        } else if (intentType == 1) {
            // Revoke mode sends a code as soon as the screen opens. The other modes wait for a tap
            // on the get-code view.
            getVerCode();
            setTitleTextAndColor(R.string.revoke_privacy_authorization);
            mTvName.setText(Html.fromHtml(String.format(updateLoginNameColor(), account)));
            mBtnConfirm.setText(R.string.revoke_confirm);
        } else {
            setTitleTextAndColor(R.string.app_unbound);
            mTvName.setText(getString(R.string.nastf_unbound_tips));
            mBtnConfirm.setText(getString(R.string.app_unbound));
        }
        updateColor();
    }

    public void updateColor() {
        // Two background styles exist, one for that device flag and one from the shared
        // configuration helper. The text, button, edit and get-code styling below applies in both
        // cases.
        if (LMS.getInstance().isAd800AndAd500()) {
            llRoot.setBackgroundResource(R.color.lms_color_E7ECF6);
            sv.setBackgroundResource(R.drawable.bg_feedback);
        } else {
            ConfigurationUtilsKt.updateAppBg(llRoot, 1);
            ConfigurationUtilsKt.updateAppBg(sv, 2);
        }

        ConfigurationUtilsKt.updateTextColor(tvHint, mTvName);
        ConfigurationUtilsKt.updatebtnConfirmBg(mBtnConfirm);
        ConfigurationUtilsKt.updateEditTextBg(false, mEtCode);
        ConfigurationUtilsKt.updateGetCodeConfiguration(this, mTvGetCode, false);
    }

    private String updateLoginNameColor() {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits. For
        // example, 0xFF00A0FF becomes "#00A0FF".
        String colorHex = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.lms_color_0164E6));
        String desRes = getResources().getString(R.string.lms_delete_tips_account);
        String accountString = updateAccountColorString(desRes, colorHex);
        return accountString;
    }

    /**
     * Replaces the last 7-character "#RRGGBB" color in the text with the given color.
     */
    public String updateAccountColorString(String desRes, String colorHex) {
        // Requires a '#' followed by six hex digits. With no '#', index is -1 and substring
        // throws. Example: "x #112233 %s" with "#AABBCC" keeps "x ", skips the seven characters
        // "#112233" and gives "x #AABBCC %s".
        int index = desRes.lastIndexOf("#");
        String startStr = desRes.substring(0, index);
        String endStr = desRes.substring(index + 7);
        return startStr + colorHex + endStr;
    }

    @Override
    public void setListener() {
        super.setListener();
        mTvGetCode.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEtCode.addTextChangedListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        // A touch on the background passes the touched view to inputClose and then falls through
        // to the activity's own touch handling.
        llRoot.setOnTouchListener((view1, motionEvent) -> {
            inputClose(view1);
            return onTouchEvent(motionEvent);
        });
        sv.setOnTouchListener((view12, motionEvent) -> {
            inputClose(view12);
            return onTouchEvent(motionEvent);
        });
        // Gaining focus while the keyboard is already up shifts the edit area by 100 pixels.
        // Losing focus always scrolls it back.
        mEtCode.setOnFocusChangeListener((v, hasFocus) -> {
            mCodeEditFocus = hasFocus;
            if (hasFocus) {
                if (mKeyboardIsShowing) {
                    ll_edit_area.scrollTo(0, 100);
                }
            } else {
                ll_edit_area.scrollTo(0, 0);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only a positive keyboard height counts as shown. Hiding always clears the flag
                // and resets the scroll.
                if (height > 0) {
                    if (mCodeEditFocus) {
                        ll_edit_area.scrollTo(0, 100);
                    }
                    mKeyboardIsShowing = true;
                }

            }

            @Override
            public void keyBoardHide(int height) {
                mKeyboardIsShowing = false;
                ll_edit_area.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        if (vId == R.id.tv_getcode) {
            getVerCode();
        } else if (vId == R.id.btn_confirm) {
            // Mode 0 gets the delete dialog. Revoke and unbind share the revoke dialog, and both
            // dialogs end in delUser.
            if (intentType == 0) {
                showDelDialog();
            } else {
                showRevokeDialog();
            }
        } else if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.tv_title) {
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        // With no network the request is skipped, and the get-code view keeps its current enabled
        // state.
        if (!NetworkUtil.isConnected(HDDelUserActivity.this)) {
            TToast.shortToast(HDDelUserActivity.this, R.string.lms_setting_http_error);
            return;
        }
        mLoadDialog.show();
        // The same captcha type is used in every mode, and the code is sent for the stored login
        // name.
        LMS.getInstance().sendCaptcha(account, CaptchaCodeType.DELETE_USER.value(),false, new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                mLoadDialog.dismiss();
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // On code 2000, removing before posting keeps a single countdown runnable queued.
                // Otherwise a resend would stack runnables and decrement twice per second.
                if (2000 == code) {
                    showSendDialog();
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    mCountdownHandler.post(mCountdownRunnable);
                    HDDelUserActivity.this.mTvGetCode.setEnabled(false);
                } else {
                    HDDelUserActivity.this.mTvGetCode.setEnabled(true);
                    // Non-2000 codes are mapped to a localized message through StringUtils.
                    String resString = StringUtils.getResString(HDDelUserActivity.this, code);
                    TToast.shortToast(HDDelUserActivity.this, resString);
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the dialog closes and an error is shown. The button keeps its current state.
                mLoadDialog.dismiss();
                TToast.shortToast(HDDelUserActivity.this, R.string.lms_setting_http_error);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only spaces left after trimming, that is inner ones, trigger the rewrite. setText calls
        // this watcher again, but that second pass finds no spaces and stops. The cursor is then
        // moved to the end.
        String code=mEtCode.getText().toString().trim();
        if(!TextUtils.isEmpty(code)&&code.contains(" ")){
            code=code.replaceAll(" ","");
            mEtCode.setText(code);
            mEtCode.setSelection(code.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The confirm button is enabled only while the field holds a non-blank code.
        if(!TextUtils.isEmpty(s.toString().trim())){
            mBtnConfirm.setEnabled(true);
        }else{
            mBtnConfirm.setEnabled(false);
        }
    }

    /**
     * Returns the live activity or null. The value depends on the initView and onDestroy
     * lifecycle.
     */
    public static HDDelUserActivity getInstance() {
        return mInstance;
    }

    private void showDelDialog() {
        mDialog = new VciClassicDialog(HDDelUserActivity.this);
        // The message starts with the login name fetched fresh from LMS, followed by the warning
        // text on a new line.
        mDialog.setMessage(LMS.getInstance().getLoginName() + "\n" + getString(R.string.person_delete_user_tip), Gravity.CENTER);
        mDialog.setLeftListener(R.string.app_cancel, null);
        // The dialog is dismissed before delUser so the loading dialog that follows is not stacked
        // under it.
        mDialog.setRightListener(R.string.app_confirm, view -> {
            mDialog.dismiss();
            delUser();
        });
        mDialog.show();
    }

    private void showRevokeDialog() {
        mDialog = new VciClassicDialog(HDDelUserActivity.this);
        mDialog.setTitle(getString(R.string.important_tip));
        // App type 1 gets the neutral wording of the revoke warning.
        if (LMS.getInstance().getAppType() == 1) {
            mDialog.setMessage(getString(R.string.revoke_authorization_tips5_neutral));
        } else {
            mDialog.setMessage(getString(R.string.revoke_authorization_tips5));
        }
        mDialog.setLeftListener(R.string.lms_app_cancel, null);
        mDialog.setRightListener(R.string.lms_app_confirm, view -> {
            mDialog.dismiss();
            delUser();
        });
        mDialog.show();
    }

    /**
     * Shown only after the captcha request returns code 2000.
     */
    private void showSendDialog() {
        mDialog = new VciClassicDialog(HDDelUserActivity.this);
        mDialog.setTitle(getString(R.string.send_success));
        mDialog.setMessage(getString(R.string.send_email_tip));
        mDialog.setRightListener(R.string.app_confirm, view -> mDialog.dismiss());
        mDialog.show();
    }

    /**
     * Shown when deletion returns code 60113. It has a confirm button with no action.
     */
    private void showBindDialog() {
        mDialog = new VciClassicDialog(HDDelUserActivity.this);
        mDialog.setTitle(getString(R.string.account_deregistration_failure));
        mDialog.setMessage(getString(R.string.device_bound_tips), Gravity.CENTER);
        mDialog.setRightListener(R.string.app_confirm, null);
        mDialog.show();
    }

    /**
     * 删除账号
     */
    private void delUser() {
        // Checks the network before the field, so with no connection the empty-code message is
        // never shown.
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        // The loading dialog is made non-cancelable so it cannot be dismissed while the request is
        // in flight. Every branch below dismisses it.
        mLoadDialog.setCancelable(false);
        mLoadDialog.show();
        // The code is trimmed before sending. Inner spaces are already stripped by onTextChanged.
        String code = mEtCode.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            mLoadDialog.dismiss();
            TToast.shortToast(mContext,R.string.tip_enter_code);
        }else{
            // The second argument is 1 when the account string is numeric and 0 otherwise.
            LMS.getInstance().delUser(code, StringUtils.isNumeric(account) ? 1 : 0, bean -> {
                if (bean.code == 2000) {
                    TToast.shortToast(mContext, R.string.person_delete_user_success);
                    // Other components are notified through a local broadcast before logout
                    // begins.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.ACTION_BROADCAST_DELUSER));
                    // The callback is registered before accountLogout is called, so it is already
                    // in place when logout reports back and this screen finishes.
                    LMS.getInstance().setLogoutCallback(new ILogoutCallback() {
                        @Override
                        public void callback() {
                            HDDelUserActivity.this.finish();
                        }
                    });
                    LMS.getInstance().accountLogout();
                } else if (bean.code == 60113) {
                    showBindDialog();
                } else {
                    TToast.shortToast(mContext, StringUtils.getResString(mContext, bean.code));
                }
                // Runs after every result code, including the 60113 dialog path.
                mLoadDialog.dismiss();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown tick so it does not touch this activity's views after
        // destruction, then clears the static handle.
        mCountdownHandler.removeCallbacks(mCountdownRunnable);
        mInstance = null;
    }
}
