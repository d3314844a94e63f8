/*
 * Shows a screen about revoking privacy consent and leads the user into account deletion. initView
 * fills the tip texts for the current app or login type, themes the views, and wires the Next
 * button to the portrait or landscape delete-user screen. It also registers a local broadcast
 * receiver that closes this screen when the account-deleted action arrives. onDestroy unregisters
 * that receiver.
 */
package com.dorritro.lms.sdk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.hd.HDDelUserActivity;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.LoginTypeToolKt;

/**
 * 撤销隐私授权页
 */
public class LmsRevokePrivacyActivity extends LmsBaseActivity {
    private ConstraintLayout mRlRoot;
    private TextView tvTitle, tvTitle1, tvTitle2,tvTip1, tvTip2;

    private Button btnNext;
    @Override
    public int setLayoutResID() {
        return R.layout.activity_revoke_privacy_authorization;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.revoke_privacy_authorization));
        mRlRoot = findViewById(R.id.rl_root);

        tvTitle = findViewById(R.id.tv_title3);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvTip1 = findViewById(R.id.tv_tip1);
        tvTip2 = findViewById(R.id.tv_tip2);

        btnNext = findViewById(R.id.btn_next);

        // The order of these checks matters: app type 1 wins over the Topscan and ArtiDiag checks,
        // and only the first match applies. In the final else only tvTip1 is set, so tvTip2 keeps
        // the text from the layout.
        if (LMS.getInstance().getAppType() == 1) {
            tvTip1.setText(R.string.revoke_authorization_tips2_neutral);
            tvTip2.setText(R.string.revoke_authorization_tips4_neutral);
        } else if (LoginTypeToolKt.isTopscan()) {
            tvTip1.setText(R.string.revoke_authorization_tips2);
            tvTip2.setText(R.string.revoke_authorization_tips4);
        } else if (LoginTypeToolKt.isArtiDiag()) {
            // 删除sdk中的强制空格
            String tips1 = getString(R.string.revoke_authorization_tips2_new);
            // Removes every plain space, then turns each double newline into a single one. For
            // example, "A B\n\nC" becomes "AB\nC". Replacement does not overlap, so a run of three
            // newlines becomes two.
            String messageData1 = tips1.replace(" ", "");
            messageData1 = messageData1.replace("\n\n", "\n");
            tvTip1.setText(messageData1);
            String tips2 = getString(R.string.revoke_authorization_tips4);
            String messageData2 = tips2.replace(" ", "");
            messageData2 = messageData2.replace("\n\n", "\n");
            tvTip2.setText(messageData2);
        } else {
            tvTip1.setText(R.string.revoke_authorization_tips2_new);
        }

        btnNext.setOnClickListener(v -> {
            // The email is sent under the extra key "phone" together with intentType 1, so both
            // target screens must read those same keys.
            PersonInfoBean mUserInfo = LMS.getInstance().getLocalUserInfo();
            Intent intent;
            // Only an exact portrait setting picks LmsDelUserActivity. Any other orientation
            // value, such as landscape or sensor, goes to the HD variant.
            if(LMS.getInstance().getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                intent = new Intent(this, LmsDelUserActivity.class);
            } else {
                intent = new Intent(this, HDDelUserActivity.class);
            }
            intent.putExtra("phone",mUserInfo.getEmail());
            intent.putExtra("intentType",1);
            startActivity(intent);
        });


        // Runs after every findViewById above, because updateColor uses all of these fields.
        updateColor();

        //注册一个广播 用来收到注销账号的成功广播 finishActivity
        registerBroadcastReceiver();
    }

    /**
     * Applies the configured background, text, hint and button colours through
     * ConfigurationUtilsKt. Call it only after initView has looked up the views.
     */
    public void updateColor(){
        ConfigurationUtilsKt.updateAppBg(mRlRoot,1);
        ConfigurationUtilsKt.updateTextColor(tvTitle,tvTitle1,tvTitle2);
        ConfigurationUtilsKt.updateHintTextColor(tvTip1,tvTip2);
        ConfigurationUtilsKt.updatebtnConfirmBg(btnNext);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same final receiver instance that registerBroadcastReceiver registered,
        // so the pair stays matched.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * A final field set at construction, so it already exists when initView registers it and when
     * onDestroy unregisters it.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only this action, so this repeats that check. Receiving it closes
            // this screen once account deletion has succeeded.
            if (action.equals(Config.ACTION_BROADCAST_DELUSER)) {
                finish();
            }
        }
    };

    /**
     * LocalBroadcastManager keeps the registration inside this app process, so only in-app senders
     * of the action reach this receiver.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.ACTION_BROADCAST_DELUSER);//注销账号的成功广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }
}
