/*
 * Shows the logged-in user's phone, WeChat and email bindings and sends taps to the matching bind,
 * change or unbind flow. Data arrives from two sources: cached local user info is painted in
 * initView, then initData fetches fresh info from the server. onResume reruns initData whenever
 * the screen comes back, so changes made in the code-verification screens show up here. Both
 * sources go through setView, which stores the bean that onClick and the intent builders later
 * read. Unbinding sends a type code and refreshes through initData on success, while a separate
 * password check shows or hides the set-password entry.
 */
package com.dorritro.lms.sdk.activity.chinese;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.IPersonCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.dorritro.lms.sdk.xutils.image.ImageOptions;
import com.dorritro.lms.sdk.xutils.x;

public class BindAccountActivity extends LmsBaseActivity {
    private LmsLoadDialog mLoadDialog;
    /**
     * Shared by every show*Dialog method; each one replaces it, and the button lambdas dismiss the
     * current instance through this field.
     */
    private VciClassicDialog dialog;
    /**
     * Holds the last non-null bean passed to setView; onClick reads phone, email and bindWechat
     * from it to pick a flow.
     */
    private PersonInfoBean mPersonInfoBean;
    private LinearLayout llWechat, llNick, llRoot, llEmail, linear;
    private TextView tvState, tvEmail, tvNickname, tvPhone, tvPhoneTitle, tvWechatTitle, tvEmailTitle, tvSetpwd;
    private ImageView ivHead, ivPhone, ivEmail, ivWechat;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_bind_account;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.lms_bind_account));
        mLoadDialog = new LmsLoadDialog(mContext);
        llRoot = findViewById(R.id.ll_root);
        linear = findViewById(R.id.linear);
        llNick = findViewById(R.id.ll_lms_nick);
        llWechat = findViewById(R.id.ll_lms_head);
        llEmail = findViewById(R.id.ll_email);
        tvPhone = findViewById(R.id.tv_phone);
        tvNickname = findViewById(R.id.tv_nickname);
        ivHead = findViewById(R.id.iv_lms_head);
        tvState = findViewById(R.id.tv_state);
        tvEmail = findViewById(R.id.tv_email);
        tvPhoneTitle = findViewById(R.id.tv_phone_title);
        tvWechatTitle = findViewById(R.id.tv_wehchat_title);
        tvEmailTitle = findViewById(R.id.tv_email_title);

        ivPhone = findViewById(R.id.iv_phone);
        ivEmail = findViewById(R.id.iv_email);
        ivWechat = findViewById(R.id.iv_wechat);
        tvSetpwd = findViewById(R.id.tv_setpwd);

        // Fills the views from locally cached info at once, before initData replaces them with
        // server data.
        LMS.getInstance().getLocalUserInfo((IPersonCallback) bean -> setView(bean));
        ConfigurationUtilsKt.updateAppBg(llRoot, 1);
        ConfigurationUtilsKt.updateAppBg(linear, 2);
        ConfigurationUtilsKt.updateUserInfoValueTextColor(tvPhone, tvNickname, tvState, tvEmail);
        ConfigurationUtilsKt.updateUserInfoItemBg(llNick, llWechat, llEmail);
        ConfigurationUtilsKt.updateTextColor(tvPhoneTitle, tvWechatTitle, tvEmailTitle);
        ConfigurationUtilsKt.updateImageArrowRes(ivPhone, ivEmail, ivWechat);
        ConfigurationUtilsKt.updateHintTextColor(tvSetpwd);
        tvSetpwd.setBackgroundResource(ColorUtil.registerSecureBgColor);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvPhone.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvEmail.setOnClickListener(this);

        tvSetpwd.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // With no phone, bindPhone verifies through email with TYPE 11; with a phone, a confirm
        // dialog leads to the captcha screen with TYPE 7.
        if (id == R.id.tv_phone || id == R.id.iv_phone) {//修改或绑定 手机号
            if (StringUtils.isEmpty(mPersonInfoBean.getPhone())) {
                bindPhone();
            } else {
                showChangePhoneDialog();
            }
        } else if (id == R.id.tv_state) {
            // setView shows tvState only when WeChat is not bound, so a tap here always starts a
            // bind login.
            LMS.loginWeixin("state_wechat_bind");
        } else if (id == R.id.tv_nickname || id == R.id.iv_lms_head || id == R.id.iv_wechat) {
            // The same views unbind (type 1) when WeChat is bound and start a bind login
            // otherwise.
            if (mPersonInfoBean.bindWechat) {
                showUnBindDialog();
            } else {
                LMS.loginWeixin("state_wechat_bind");
            }
        } else if (id == R.id.tv_setpwd) {
            // Password setup is verified by phone code when a phone exists and by email code
            // otherwise; both use TYPE 2.
            Intent intent = null;
            if (!StringUtils.isEmpty(mPersonInfoBean.getPhone())) {
                intent = new Intent(this, CaptchaCodeActivity.class);
                intent.putExtra("phone", mPersonInfoBean.getPhone());
            } else {
                intent = new Intent(this, EmailCodeActivity.class);
                intent.putExtra("email", mPersonInfoBean.getEmail());
            }
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        } else if (id == R.id.iv_email || id == R.id.tv_email) {
            // No email opens the captcha screen with TYPE 10. An email without a phone gets a
            // notice dialog instead of unbinding, and an email with a phone gets the unbind
            // confirm (type 4).
            if (StringUtils.isEmpty(mPersonInfoBean.getEmail())) {
                startRegisterCodeActivity(10);
            } else {
                if (StringUtils.isEmpty(mPersonInfoBean.phone)) {
                    showNotUnBindEmailDialog();
                } else {
                    showUnBindEmailDialog();
                }
            }
        }
    }

    @Override
    public void initData() {
        // The password check and the user-info fetch are independent requests, and either may
        // finish first.
        havaPassword();
        LMS.getInstance().getUserInfo((ICommonCallback) bean -> {
            // 2000 is the success code; any other code is turned into a message through
            // StringUtils.getResString.
            if (bean.code != 2000) {
                TToast.shortToast(BindAccountActivity.this, StringUtils.getResString(BindAccountActivity.this, bean.code));
                return;
            }
            setView(JSONObject.parseObject(bean.data, PersonInfoBean.class));
        });
    }

    private void setView(PersonInfoBean mPersonInfoBean) {
        // A null bean is ignored, so the previous bean and view state stay in place.
        if (mPersonInfoBean == null) {
            return;
        }
        this.mPersonInfoBean = mPersonInfoBean;

        /**
         * 带 * 的显示手机号
         */
        if (StringUtils.isEmpty(mPersonInfoBean.phone)) {
            // The llNick container is hidden when there is no phone and shown with the masked
            // number otherwise.
            llNick.setVisibility(View.GONE);
        } else {
            llNick.setVisibility(View.VISIBLE);
            // Masks the middle four digits of an 11-digit run, e.g. "13812345678" becomes
            // "138****5678"; strings with no such run are left unchanged.
            String phone = mPersonInfoBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(phone);
        }
        // When WeChat is bound, its nickname and avatar take the place of the state label; when it
        // is not, only the label shows.
        if (mPersonInfoBean.bindWechat) {
            tvNickname.setText(mPersonInfoBean.wechatNickname);
            loadHead(mPersonInfoBean.wechatAvatar);
            tvNickname.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvNickname.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
        }
        //邮箱
        if (StringUtils.isEmpty(mPersonInfoBean.email)) {
            tvEmail.setText(R.string.lms_unbind);
        } else {
            tvEmail.setText(mPersonInfoBean.email);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is checked on every resume; a logged-out user is sent to login and this screen
        // closes.
        if (LMS.getInstance().isLogin()) {
            initData();
        } else {
            LMS.getInstance().activityLogin();
            finish();
        }
    }

    private void loadHead(String avatarUrl) {
        TLog.i("bcf", "loadHead path: " + avatarUrl);
        // An empty path, or one starting with neither "http" (which also covers https) nor "/",
        // shows the default head without loading anything.
        if (TextUtils.isEmpty(avatarUrl)) {
            ivHead.setImageResource(ColorUtil.defaultHead);
            return;
        }
        if (!avatarUrl.startsWith("http") && !avatarUrl.startsWith("/")) {
            ivHead.setImageResource(ColorUtil.defaultHead);
            return;
        }
        // Loads a circular image with the memory cache off, and uses the default head as both the
        // loading and the failure placeholder.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setCircular(true)
                .setUseMemCache(false)
                .setFailureDrawableId(ColorUtil.defaultHead)
                .setLoadingDrawableId(ColorUtil.defaultHead)
                .build();
        x.image().bind(ivHead, avatarUrl, options);
    }

    private void showChangePhoneDialog() {
        dialog = new VciClassicDialog(mContext);
        dialog.setTitle(R.string.lms_modify_mobile);
        dialog.setMessage(R.string.lms_modify_mobile_alert_content);
        // The left button leads to phone change (captcha TYPE 7); the right button's null listener
        // only cancels.
        dialog.setLeftListener(R.string.lms_modify, v -> {
            dialog.dismiss();
            startRegisterCodeActivity(7);
        });
        dialog.setRightListener(R.string.lms_app_cancel, null);
        dialog.show();
    }

    private void showUnBindDialog() {
        dialog = new VciClassicDialog(mContext);
        dialog.setTitle(R.string.lms_confirm_unbind);
        dialog.setMessage(R.string.lms_confim_unbind_content);
        dialog.setLeftListener(R.string.lms_app_cancel, null);
        // Type 1 is sent for WeChat unbinding; the email dialog below sends 4.
        dialog.setRightListener(R.string.app_unbound, v -> {
            dialog.dismiss();
            unBindThirdAccount(1);
        });
        dialog.show();
    }

    private void showUnBindEmailDialog() {
        dialog = new VciClassicDialog(mContext);
        dialog.setTitle(R.string.lms_unbind_email);
        dialog.setMessage(R.string.lms_confim_unbind_email);
        dialog.setLeftListener(R.string.lms_app_cancel, null);
        dialog.setRightListener(R.string.app_unbound, v -> {
            dialog.dismiss();
            unBindThirdAccount(4);
        });
        dialog.show();
    }

    private void showNotUnBindEmailDialog() {
        dialog = new VciClassicDialog(mContext);
        dialog.setTitle(R.string.dialog_prompt);
        dialog.setMessage(R.string.lms_cant_unbind_email_tips);
        // Only an OK button is set, and it just closes the notice.
        dialog.setRightListener(R.string.lms_app_ok, v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 跳转验证码界面
     */
    private void startRegisterCodeActivity(int type) {
        // The phone extra is always added, even when the bean holds no phone.
        Intent r = new Intent(BindAccountActivity.this, CaptchaCodeActivity.class);
        r.putExtra("phone", mPersonInfoBean.getPhone());
        r.putExtra("TYPE", type);
        startActivity(r);
    }

    private void bindPhone() {
        // Binding a phone is verified through the account's email, using TYPE 11.
        Intent r = new Intent(this, EmailCodeActivity.class);
        r.putExtra("email", mPersonInfoBean.getEmail());
        r.putExtra("TYPE", 11);
        startActivity(r);
    }

    /**
     * 解绑 微信 和 邮箱
     */
    private void unBindThirdAccount(int type) {
        // When offline, a toast is shown and no request or loading dialog is started.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        // Shown before the request and dismissed in onResponse and in both onFail methods.
        mLoadDialog.show();
        LMS.getInstance().unBindThirdAccount(type, new IResponseCallback() {
            @Override
            public void onResponse(String msg) {
                mLoadDialog.dismiss();
                JSONObject object = JSON.parseObject(msg);
                int status = object.getIntValue("code");
                // On success initData runs again, which re-fetches user info and password state so
                // the rows reflect the unbind.
                if (2000 == status) {
                    initData();
                    TToast.shortToast(BindAccountActivity.this, getString(R.string.lms_unbind_successful));
                } else {
                    String error = StringUtils.getResString(BindAccountActivity.this, status);
                    TToast.shortToast(BindAccountActivity.this, error);
                }
            }

            @Override
            public void onFail(String msg, String code) {
                mLoadDialog.dismiss();
                // An empty error code is replaced with "-500" before it is looked up as a message.
                TToast.shortToast(BindAccountActivity.this, StringUtils.getResString(BindAccountActivity.this, (TextUtils.isEmpty(code)) ? "-500" : code));
            }

            @Override
            public void onFail(Exception e) {
                mLoadDialog.dismiss();
                TToast.shortToast(BindAccountActivity.this, R.string.lms_setting_http_error);
            }
        });
    }

    /**
     * 获取是否设置过密码
     */
    private void havaPassword() {
        // When offline the check is skipped silently, and tvSetpwd keeps its current visibility.
        if (!NetworkUtil.isConnected(this)) {
            return;
        }

        LMS.getInstance().havePassword(new IResponseCallback() {
            @Override
            public void onResponse(String msg) {
                JSONObject data = JSON.parseObject(msg);
                int status = data.getIntValue("code");
                if (2000 == status) {
                    // A true data value means a password already exists, so the set-password entry
                    // is hidden.
                    boolean flag = data.getBoolean("data");
                    tvSetpwd.setVisibility(flag ? View.GONE : View.VISIBLE);
                }
            }

            // Request failures are ignored and leave tvSetpwd unchanged.
            @Override
            public void onFail(String msg, String status) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
