/*
 * Shows a dialog-sized screen asking the user to accept the privacy policy and terms of service.
 * onCreate shrinks the window, then initView builds the message text with two clickable links and
 * applies theme colours and backgrounds from ColorUtil. Each link goes through ClickStatement,
 * which opens LmsStatementActivity with a URL and title chosen by a type code. Tapping the confirm
 * button sends a local agree broadcast, calls LMS.loginWeixin and closes the screen. The close
 * icon only closes it.
 */
package com.dorritro.lms.sdk.activity.chinese;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SpanUtils;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsStatementActivity;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.xutils.common.util.DensityUtil;

public class AgreePrivacyActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mTvMessage;
    TextView mTvRight;
    LinearLayout ll_root;
    TextView tvTitle;
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_privacy);
        // The window attributes are read, edited and written back with setAttributes, because
        // editing the copy alone does not resize the window; a 1080 px wide screen gives a width
        // of 864 px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
        getWindow().setAttributes(lp);
        initView();
    }

    private void initView() {
        ll_root = findViewById(R.id.ll_root);
        mTvMessage = findViewById(R.id.tv_message);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        mTvRight = findViewById(R.id.tv_right_btn);
        // SpanUtils styles the segment appended just before each setter. An app type of 0 picks
        // the first intro string and any other value picks the neutral one. Each bracketed title
        // then gets its own click span.
        SpanUtils
                .with(mTvMessage)
                .append(getString(LMS.getInstance().getAppType() == 0 ? R.string.lms_login_privacy_and_agreement : R.string.lms_login_privacy_and_agreement_neutral)).setForegroundColor(ContextCompat.getColor(this, ColorUtil.textColor))
                .append("《" + getString(R.string.privacy_agreement) + "》").setForegroundColor(ContextCompat.getColor(this, ColorUtil.textSecondaryColor))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The code "22" makes ClickStatement open the privacy policy.
                        ClickStatement("22");
                    }

                    // This overrides the default link paint so the text keeps the secondary colour
                    // and has no underline.
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LMS.mContext, ColorUtil.textSecondaryColor));
                        ds.setUnderlineText(false);
                    }
                })
                .append(getString(R.string.lms_and)).setForegroundColor(ContextCompat.getColor(this, ColorUtil.textColor))
                .append("《" + getString(R.string.lms_term_of_service) + "》").setForegroundColor(ContextCompat.getColor(this, ColorUtil.textSecondaryColor))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // ClickStatement treats any code other than "22" as the terms of service.
                        ClickStatement("21");
                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LMS.mContext, ColorUtil.textSecondaryColor));
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        // A transparent highlight stops a coloured background from showing when a link is tapped.
        mTvMessage.setHighlightColor(ContextCompat.getColor(LMS.mContext, R.color.transparent));
        initListener();
        //更新配置信息
        ll_root.setBackgroundResource(ColorUtil.dialogBg);
        ivClose.setImageResource(ColorUtil.popupCloseDrawable);
        ConfigurationUtilsKt.updateTextColor(tvTitle);
        ConfigurationUtilsKt.updateTxtConfirmBg(mTvRight);
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }


    /**
     * 点击跳转服务条款和隐私政策
     */
    private void ClickStatement(String type) {
        // When offline, a toast is shown and no statement page is opened.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        Intent intent = new Intent(this, LmsStatementActivity.class);
        // Both the URL and the title depend on the same "22" test, so the page and its heading
        // always match.
        intent.putExtra("URL", type.equals("22") ? Config.PRIVACY_POLICY : Config.SERVICES_AGREEMENT);
        intent.putExtra("TITLE", getString(type.equals("22") ? R.string.privacy_agreement : R.string.lms_term_of_service));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Closing does not send the agree broadcast, so listeners never learn of a refusal.
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_right_btn) {
            // The broadcast goes out before the login call and finish, so receivers in the same
            // process hear of the agreement first.
            Intent privacyIntent = new Intent(Config.ACTION_BROADCAST_AGREE_PRIVACY);
            LocalBroadcastManager.getInstance(this).sendBroadcast(privacyIntent);
            LMS.loginWeixin("state_wechat_login");
            finish();
        }
    }
}
