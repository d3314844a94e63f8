/*
 * Developer screen that picks the server base URL from fixed presets or a custom entry and applies
 * it. Saving passes the URL to UrlConstant.setBaseUrl, stores it in SPUtils under KEY_BASE_URL,
 * shows a toast and ends the app's processes half a second later. Which presets appear depends on
 * isDOIProject, and the production preset depends on the app type. initData checks whichever
 * choice equals the current UrlConstant.BASE_URL. The presets sit in a RadioGroup while the custom
 * option is a separate RadioButton, so two listeners keep only one of them checked.
 */
package com.dorritro.lms.sdk.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.UrlConstant;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.List;

/**
 * @Description 环境配置
 */
public class LmsEnvConfigureActivity extends LmsBaseActivity {
    private ImageView mIvBack;
    private TextView mTvSave;
    private RadioGroup mRadioGroup;
    private RadioButton mRB1;
    private RadioButton mRB2;
    private RadioButton mRB3;
    private RadioButton mRB4;
    private RadioButton mRB5;
    private RadioButton mRB6;
    private RadioButton mRBCustom;
    private EditText mEtEnv;
    /**
     * Chosen in initView from the app type, then read by the save handler and by initData.
     */
    private String productionEnvUrl;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be launched from a non-activity Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LmsEnvConfigureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_env;
    }

    @Override
    public void initView() {
        setTitle(R.string.url_change_tips);
        // App type 1 uses the neutral production host, and any other type uses the standard one.
        if (LMS.getInstance().getAppType() == 1) {
            productionEnvUrl = "https://api.neutral-service.example/";
        } else {
            productionEnvUrl = "https://api.service.example/";
        }
        mIvBack = findViewById(R.id.iv_back);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(view -> finish());
        // The buttons and group are read only on click, after they are assigned below. Each preset
        // branch runs the same steps: set the URL, store it, show a toast, then killAppProcess.
        mTvSave.setOnClickListener(view -> {
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == mRB1.getId()) {
                //开发环境
                UrlConstant.setBaseUrl("http://dev-app.service.example:8015/", LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", "http://dev-app.service.example:8015/");
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (checkedRadioButtonId == mRB2.getId()) {
                //测试环境
                UrlConstant.setBaseUrl("http://test-api.service.example:8022/", LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", "http://test-api.service.example:8022/");
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (checkedRadioButtonId == mRB3.getId()) {
                //根据版本显示产品环境
                UrlConstant.setBaseUrl(productionEnvUrl, LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", productionEnvUrl);
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (checkedRadioButtonId == mRB4.getId()) {
                //其他环境
                UrlConstant.setBaseUrl("http://172.16.50.97:8762/", LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", "http://172.16.50.97:8762/");
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (checkedRadioButtonId == mRB5.getId()) {
                //doi产品
                UrlConstant.setBaseUrl("https://doi.service.example/", LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", "https://doi.service.example/");
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (checkedRadioButtonId == mRB6.getId()) {
                //doi其他
                UrlConstant.setBaseUrl("https://doi-uat.service.example/", LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", "https://doi-uat.service.example/");
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            } else if (mRBCustom.isChecked()) {
                String url = mEtEnv.getText().toString().trim();
                // An empty entry, or one that StringUtils.isHttpUrl rejects, shows a tip and saves
                // nothing.
                if (TextUtils.isEmpty(url)) {
                    TToast.shortToast(this, getString(R.string.url_custom_tips));
                    return;
                }
                if (!StringUtils.isHttpUrl(url)) {
                    TToast.shortToast(this, getString(R.string.url_error_tips));
                    return;
                }
                UrlConstant.setBaseUrl(url, LMS.getInstance().isDOIProject());
                SPUtils.getInstance(getApplicationContext()).put("KEY_BASE_URL", url);
                TToast.shortToast(this, R.string.lms_tip_save_success);
                killAppProcess();
            }
        });
        mRadioGroup = findViewById(R.id.rg_url);
        mRB1 = findViewById(R.id.radio_1);
        mRB2 = findViewById(R.id.radio_2);
        mRB3 = findViewById(R.id.radio_3);
        mRB4 = findViewById(R.id.radio_4);
        mRB5 = findViewById(R.id.radio_5);
        mRB6 = findViewById(R.id.radio_6);
        mRBCustom = findViewById(R.id.radio_custom);
        mEtEnv = findViewById(R.id.et_env);
        // DOI projects show the two DOI presets and hide test, production and the extra preset,
        // and other projects show the reverse. mRB1 keeps the visibility the layout gives it.
        if (LMS.getInstance().isDOIProject()) {
            mRB2.setVisibility(View.GONE);
            mRB3.setVisibility(View.GONE);
            mRB4.setVisibility(View.GONE);
            mRB5.setVisibility(View.VISIBLE);
            mRB6.setVisibility(View.VISIBLE);
        } else {
            mRB2.setVisibility(View.VISIBLE);
            mRB3.setVisibility(View.VISIBLE);
            mRB4.setVisibility(View.VISIBLE);
            mRB5.setVisibility(View.GONE);
            mRB6.setVisibility(View.GONE);
        }
        // Checking a preset unchecks custom. When the custom listener calls clearCheck, this
        // listener fires with no checked id; findViewById(View.NO_ID) returns null, so custom
        // stays checked and the listeners don't loop.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = findViewById(group.getCheckedRadioButtonId());
            if (rb != null && rb.isChecked()) {
                mRBCustom.setChecked(false);
            }
        });
        // This listener also fires when custom is unchecked; isChecked is then false, so the group
        // is left alone.
        mRBCustom.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mRBCustom.isChecked()) {
                mRadioGroup.clearCheck();
            }
        });
    }

    @Override
    public void initData() {
        //开发环境
        mRB1.setText(getString(R.string.server_development) + "\nhttp://dev-app.service.example:8015/");
        //测试环境
        mRB2.setText(getString(R.string.server_test) + "\nhttp://test-api.service.example:8022/");
        //根据版本显示产品环境
        mRB3.setText(getString(R.string.server_product) + "\n" + productionEnvUrl);
        //其他
        mRB4.setText(getString(R.string.server_other) + "\nhttp://172.16.50.97:8762/");
        //doi产品
        mRB5.setText(getString(R.string.server_product) + "\nhttps://doi.service.example/");
        //doi其他
        mRB6.setText(getString(R.string.server_other) + "\nhttps://doi-uat.service.example/");
        // Matching uses exact string equality, so a URL that differs only by a trailing slash is
        // treated as custom. An unmatched URL is copied into the edit field and custom is checked.
        if (TextUtils.equals(UrlConstant.BASE_URL, "http://dev-app.service.example:8015/")) {
            mRadioGroup.check(mRB1.getId());
        } else if (TextUtils.equals(UrlConstant.BASE_URL, "http://test-api.service.example:8022/")) {
            mRadioGroup.check(mRB2.getId());
        } else if (TextUtils.equals(UrlConstant.BASE_URL, productionEnvUrl)) {
            mRadioGroup.check(mRB3.getId());
        } else if (TextUtils.equals(UrlConstant.BASE_URL, "http://172.16.50.97:8762/")) {
            mRadioGroup.check(mRB4.getId());
        } else if (TextUtils.equals(UrlConstant.BASE_URL, "https://doi.service.example/")) {
            mRadioGroup.check(mRB5.getId());
        } else if (TextUtils.equals(UrlConstant.BASE_URL, "https://doi-uat.service.example/")) {
            mRadioGroup.check(mRB6.getId());
        } else {
            mEtEnv.setText(UrlConstant.BASE_URL);
            mRBCustom.setChecked(true);
        }
    }

    /**
     * 延迟杀掉整个应用进程
     */
    public void killAppProcess() {
        // After 500 ms on the save button's queue, each process in getRunningAppProcesses other
        // than this one is killed, then this process, then System.exit(0); the save toast is
        // already posted by then.
        mTvSave.postDelayed(() -> {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid != Process.myPid()) {
                    Process.killProcess(appProcess.pid);
                }
            }
            Process.killProcess(Process.myPid());
            System.exit(0);
        }, 500);
    }
}
