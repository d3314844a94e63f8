/*
 * Serves as the base screen for the SDK's activities. onCreate applies orientation, theme and
 * optional full-screen flags before inflating the layout a subclass returns. It then builds the
 * loading dialog and error-view holder and runs the subclass hooks initView, setListener and
 * initData in that order. Shared helpers fill the title bar, build clickable policy text that
 * fetches a legal document URL and opens it in a page activity, switch an error overlay by error
 * code, and finish groups of login and verification screens by class. Page entry and exit are
 * reported to the LMS singleton from onCreate and onDestroy.
 */
package com.dorritro.lms.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.geek.thread.GeekThreadManager;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.hd.WebViewActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.LanguageUtils;
import com.dorritro.lms.sdk.utils.LoginTypeToolKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.LmsTitleHolder;
import com.dorritro.lms.sdk.weiget.OtherView;
import com.dorritro.lms.sdk.weiget.OtherViewHolder;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.List;

/**
 * Subclasses supply the layout through setLayoutResID and may override the no-op hooks; the class
 * is its own click listener, so subclasses can pass this to views and override onClick.
 */
public abstract class LmsBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate, so it is null until then.
     */
    public Context mContext;
    /**
     * Created in onCreate and set to null in onDestroy, so code running after destruction must
     * check for null as lmsDialogDismiss does.
     */
    public LmsLoadDialog lmsLoadDialog;
    /**
     * Stays null when the layout has no R.id.otherView; showContentView, showErrorView and
     * setErrorViewBg dereference it, so they need a layout that contains that view.
     */
    public OtherView otherView;
    public View statusView;
    public GeekThreadManager geekThreadManager;
    /**
     * The same holder is given to otherView and to setRetryListener, which is how a retry listener
     * reaches the error overlay.
     */
    private OtherViewHolder mHolder;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and theme are set before setContentView so the first inflation already uses
        // them.
        setRequestedOrientation(LMS.getInstance().getScreenOrientation());
        mContext = this;
        // These two login types always get a fixed theme, and getThemeId is never consulted for
        // them.
        if (LoginTypeToolKt.isDorritroOne() || LoginTypeToolKt.isUltraDiag()) {
            setTheme(R.style.Theme_ArtiDiag900);
        } else {
            // The default getThemeId returns 0, meaning keep the manifest theme. Subclasses
            // override it to pick another; the DorritroOne and UltraDiag branch above ignores the
            // override.
            if (getThemeId() != 0) {
                setThemeId(getThemeId());
            }
        }

        // requestWindowFeature has to run before setContentView; Android rejects a feature request
        // once content has been added.
        if (LoginTypeToolKt.isArtiDiag800() || LoginTypeToolKt.isArtiDiag500() || LoginTypeToolKt.isDorritroOne()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The abstract setLayoutResID supplies the layout resource id inflated here.
        setContentView(setLayoutResID());

        lmsLoadDialog = new LmsLoadDialog(mContext);
        mHolder = new OtherViewHolder(this);
        // The overlay is optional; when present it starts hidden and shares mHolder.
        if (findViewById(R.id.otherView) != null) {
            otherView = findViewById(R.id.otherView);
            otherView.setHolder(mHolder);
            otherView.setVisibility(View.GONE);
        }
        geekThreadManager = GeekThreadManager.getInstance();
        // Hooks run after the layout and dialog exist, and initConfiguration runs last so it sees
        // every view the subclass set up.
        initView();
        setListener();
        initData();
        initConfiguration();
        // Flag 0 marks page entry; onDestroy sends 1 for exit with the same class name.
        LMS.getInstance().setEntryOrExitPageDCEvent(getClass().getName(), 0);
    }

    public abstract int setLayoutResID();

    @Override
    protected void onResume() {
        super.onResume();
        // Insets handling is reapplied on every resume, not just once in onCreate.
        setNavigationBar(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for a locale-adjusted one, so every string and resource this
        // activity loads resolves in the chosen language.
        super.attachBaseContext(LanguageUtils.getNewLocalContext(newBase));
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // The Configuration object is edited in place and pushed back with updateConfiguration.
        // For example, a system font scale of 1.3 is forced to 1, so sp text renders at its
        // unscaled size, and later calls see 1 and skip the update.
        if (!LoginTypeToolKt.isArtiDiag500() && !LoginTypeToolKt.isArtiDiag800() && !LoginTypeToolKt.isTs001() && res != null && res.getConfiguration().fontScale != 1) { //非500、800、TS001时固定字体缩放
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 更新界面适配配置
     */
    private void initConfiguration() {
        // Login type 9 skips the layout adjustment entirely; type 4 also gets a fixed dark
        // background on the root view.
        if (LMS.mLoginType != 9) {
            ViewGroup contentFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root of the layout inflated by
            // setContentView.
            View parentView = contentFrameLayout.getChildAt(0);
            ConfigurationUtilsKt.updateConfiguration(this, findViewById(R.id.tb_top_view));
            if (LMS.mLoginType == 4) {
                parentView.setBackgroundResource(R.color.lms_color_16131E);
            }
        }
    }

    public void setBack(View.OnClickListener onClickListener) {
        // Each title helper wraps R.id.rl_title in a fresh LmsTitleHolder instead of caching one,
        // so they all need a layout that contains that view.
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.back(onClickListener);
    }

    public void setTitleBack(View.OnClickListener onClickListener) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.titleBack(onClickListener);
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBack() {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.hideBack();
    }

    public void setTitle(String title) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setTitle(title);
        // Besides the text, setTitle binds the back action to finish().
        mHolder.back(v -> finish());
    }

    public void setTitleTextAndColor(int stringId) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setTitle(stringId);
        mHolder.back(v -> finish());
    }

    public void setTitleAndSave(String title, int res, View.OnClickListener listener) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setTitle(title);
        mHolder.setTvSave(res, listener);
        mHolder.back(v -> finish());
    }

    public void setRightText(int res, View.OnClickListener listener) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setTvSave(res, listener);
        mHolder.back(v -> finish());
    }

    public void setRightMenu(int res, View.OnClickListener listener) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setRight(res, listener);
        mHolder.back(v -> finish());
    }

    public void setDotViewVisibility(int visibility) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.setDotView(visibility);
    }

    public void setLineVisibility(int visibility) {
        LmsTitleHolder mHolder = new LmsTitleHolder(findViewById(R.id.rl_title));
        mHolder.showLine(visibility);
    }

    /**
     * 设置主题
     */
    public void setThemeId(int resId) {
        // Wraps setTheme so onCreate can apply a theme chosen through getThemeId.
        setTheme(resId);
    }

    /**
     * Returning 0 means keep the manifest theme; any other value is passed to setThemeId in
     * onCreate.
     */
    public int getThemeId() {
        return 0;
    }

    public void initView() {

    }

    public void setListener() {

    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 输入框关闭键盘和清除焦点
     */
    public void inputClose(View view) {
        // Focus is cleared only for EditText, but the soft keyboard is hidden for any view passed
        // in.
        if (view instanceof EditText) {
            view.clearFocus();
        }
        KeyboardUtils.hideSoftInput(view);
    }

    /**
     * 隐私条款
     */
    public void updatePolicy(TextView tvPolicy) {
        // Colors resolve against LMS.mContext, not this activity, using the ids held in ColorUtil.
        int mPrimaryColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textColor);
        int mSecondaryColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textSecondaryColor);
        // Builds intro text, the privacy title in guillemets, a joining word, and the terms title
        // in guillemets; app type 0 picks the first intro string and every other type the neutral
        // one.
        SpanUtils.with(tvPolicy)
                .append(getString(LMS.getInstance().getAppType() == 0 ? R.string.lms_login_privacy_and_agreement : R.string.lms_login_privacy_and_agreement_neutral)).setForegroundColor(mPrimaryColor)
                .append("《" + getString(R.string.privacy_agreement) + "》").setForegroundColor(mSecondaryColor).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The request only goes out when SystemUtil.isFastClick returns true for
                        // the tapped widget.
                        if (!SystemUtil.isFastClick(widget)) return;
                        // Type "22" requests the privacy document and "21" the terms, matching the
                        // mapping in ClickStatement.
                        getStatement("22", getString(R.string.privacy_agreement));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // ClickableSpan draws link color and underline by default, so both are
                        // overridden here to keep the secondary color without underline.
                        ds.setColor(mSecondaryColor);   // 设置文本颜色
                        ds.setUnderlineText(false);  // 去掉下划线
                    }
                }).append(getString(R.string.lms_and)).setForegroundColor(mPrimaryColor)
                .append("《" + getString(R.string.lms_term_of_service) + "》").setForegroundColor(mSecondaryColor).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!SystemUtil.isFastClick(widget)) return;
                        getStatement("21", getString(R.string.lms_term_of_service));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mSecondaryColor);   // 设置文本颜色
                        ds.setUnderlineText(false);  // 去掉下划线
                    }
                }).append(" ").create();
        // A transparent highlight hides the colored background Android paints behind a pressed
        // link.
        tvPolicy.setHighlightColor(ContextCompat.getColor(LMS.mContext, R.color.transparent));
    }

    /**
     * 隐私条款（带下划线）
     */
    public void updatePolicy3(TextView tvPolicy) {
        // Same flow as updatePolicy, except both links are underlined, wrapped in spaces instead
        // of guillemets, and the intro string does not depend on the app type.
        int mPrimaryColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textColor);
        int mSecondaryColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textSecondaryColor);

        SpanUtils.with(tvPolicy)
                .append(getString(R.string.lms_register_privacy_and_agreement)).setForegroundColor(mPrimaryColor)
                .append(" " + getString(R.string.privacy_agreement) + " ").setUnderline().setForegroundColor(mSecondaryColor).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!SystemUtil.isFastClick(widget)) return;
                        getStatement("22", getString(R.string.privacy_agreement));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mSecondaryColor);   // 设置文本颜色
                        ds.setUnderlineText(true);  // 显示下划线
                    }
                }).append(getString(R.string.lms_and)).setForegroundColor(mPrimaryColor)
                .append(" " + getString(R.string.lms_term_of_service)).setUnderline().setForegroundColor(mSecondaryColor).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!SystemUtil.isFastClick(widget)) return;
                        getStatement("21", getString(R.string.lms_term_of_service));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mSecondaryColor);   // 设置文本颜色
                        ds.setUnderlineText(true);  // 显示下划线
                    }
                }).append(" ").create();
        tvPolicy.setHighlightColor(ContextCompat.getColor(LMS.mContext, R.color.transparent));
    }

    /**
     * 点击协议
     */
    public void ClickStatement(String type) {
        // Any type other than "22" gets the terms-of-service title.
        getStatement(type, getString(type.equals("22") ? R.string.privacy_agreement : R.string.lms_term_of_service));
    }

    private void getStatement(String type, String title) {
        // Without a connection the user sees a toast and no request is made.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        LMS.getInstance().getStatement(type, new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                // A success response has code 2000, and its data field is itself a JSON string
                // parsed a second time to read legalDocumentsH5Url.
                CommonBean info = JSONObject.parseObject(response, CommonBean.class);
                if (info.code == 2000) {
                    String url = JSONObject.parseObject(info.data).getString("legalDocumentsH5Url");
                    if (!TextUtils.isEmpty(url)) {
                        //处理成单独activity
                        Intent intent;
                        // The target screen depends on isAd800AndAd500; both targets receive the
                        // same URL and TITLE extras.
                        if (LMS.getInstance().isAd800AndAd500()) {
                            intent = new Intent(LmsBaseActivity.this, WebViewActivity.class);
                        } else {
                            intent = new Intent(LmsBaseActivity.this, LmsStatementActivity.class);
                        }
                        intent.putExtra("URL", url);
                        intent.putExtra("TITLE", title);
                        startActivity(intent);
                    } else {
                        // A success response with an empty URL gets a different toast from a
                        // failed request.
                        TToast.shortToast(LmsBaseActivity.this, R.string.http_code_z996);
                    }
                } else {
                    // Non-2000 codes and transport failures show the same request-failed toast.
                    TToast.shortToast(LmsBaseActivity.this, R.string.lms_request_fail);
                }
            }

            @Override
            public void onFail(Exception e) {
                TToast.shortToast(LmsBaseActivity.this, R.string.lms_request_fail);
            }
        });
    }

    /**
     * 关闭要显示的dialog
     */
    public void lmsDialogDismiss() {
        // Safe to call after onDestroy has nulled the dialog.
        if (lmsLoadDialog != null) {
            lmsLoadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed if still showing, since a dialog left attached to a destroyed
        // activity leaks its window.
        if (lmsLoadDialog != null && lmsLoadDialog.isShowing()) {
            lmsLoadDialog.dismiss();
        }
        lmsLoadDialog = null;
        LMS.getInstance().setEntryOrExitPageDCEvent(getClass().getName(), 1);
    }

    public void showContentView() {
        // Needs otherView to be present; see the field note.
        otherView.showContentView();
        otherView.setVisibility(View.GONE);
    }

    public void showErrorView(final int errorCode) {
        // Posted to the UI thread so it can be called straight from network callbacks. Codes map
        // as follows: -1000 gives the data error view, 100001 the timeout view, -1 the network
        // view, and anything else the server view.
        runOnUiThread(() -> {
            otherView.setVisibility(View.VISIBLE);
            if (errorCode == -1000) {
                otherView.showDataErrorView();
            } else if (errorCode == 100001) {
                otherView.showTimeOutView();
            } else if (errorCode == -1) {
                otherView.showNetView();
            } else {
                otherView.showServerView();
            }
        });
    }

    public void setErrorViewBg(int res) {
        otherView.setBackgroundResource(res);
    }

    public void setRetryListener(OtherViewHolder.RetryBtnListener onListener) {
        mHolder.setOnListener(onListener);
    }

    /**
     * 关闭登录相关页面
     */
    public void finishActivity() {
        // Only activities whose runtime class equals one of the listed classes are finished;
        // others in the list are untouched.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            // Every page is matched by exact class, so subclasses of those stay open.
            if (isScreen(activity, "com.dorritro.lms.sdk.activity.doi.DoiLoginForPwActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.doi.DoiLoginForCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.BackupCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.chinese.LoginForOneKeyActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.LoginForCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.SelectAccountActivity") ||
                    activity.getClass().equals(LoginForPwActivity.class) ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.chinese.EmailCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.chinese.CaptchaCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.hd.HDLoginForCodeActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.hd.HDLoginForPwActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.hd.HDEmailCodeActivity")) {
                activity.finish();
            }
        }
    }

    /** The screens named here that are not in this build are matched by their class name. */
    private static boolean isScreen(Activity activity, String className) {
        return activity.getClass().getName().equals(className);
    }

    public void finishVerificationActivity() {
        // Finishes all four secondary verification screens, including the entry
        // SecondaryVerificationActivity.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationFirstActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationThirdActivity")) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭二次验证页面，保留SecondaryVerificationActivity
     */
    public void finishVerificationActivity2() {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationFirstActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity") ||
                    isScreen(activity, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationThirdActivity")) {
                activity.finish();
            }
        }
    }


    /**
     * Static so any activity can apply it; it does nothing for a null activity or window, or below
     * API level 35.
     */
    public static void setNavigationBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = activity.getWindow();
            // Allow app content to draw edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(window, false);
            View rootView = window.getDecorView().findViewById(android.R.id.content);
            // Android keeps one insets listener per view, so each resume replaces the earlier one
            // instead of stacking.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    androidx.core.graphics.Insets pInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Padding is reset to zero on every dispatch, and the insets are returned
                    // unconsumed so child views still receive them.
                    v.setPadding(0, 0, 0, 0);
                    return insets;
                }
            });
            // Asks for an immediate insets pass so the listener runs without waiting for the next
            // layout change.
            rootView.requestApplyInsets();
        }
    }
}
