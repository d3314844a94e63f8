/*
 * Abstract base for the module's screens that fixes their start-up order and shared services.
 * onCreate tracks the activity in ActivityUtil and sets mHandler and mContext. It then calls init,
 * initView, initTitle and initData in that order before registering with EventBus, and onDestroy
 * unregisters the activity and removes it from ActivityUtil. attachBaseContext applies the locale
 * from LanguageUtils, and getResources pins the font scale to 1.0 for every device type except TC.
 */
package com.dorritro.upgrademodel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.geek.thread.GeekThreadManager;
import com.gyf.immersionbar.ImmersionBar;
import com.dorritro.lms.sdk.utils.WeakReferenceHandler;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.utils.ActivityUtil;
import com.dorritro.upgrademodel.utils.DeviceType;
import com.dorritro.upgrademodel.utils.LanguageUtils;
import com.dorritro.upgrademodel.utils.ULog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    protected Handler mHandler;
    /**
     * Holds the activity weakly, so a message is forwarded to handleResultMessage only while the
     * activity is still referenced; otherwise the message is dropped.
     */
    public static class MyHandler extends WeakReferenceHandler<BaseActivity> {

        MyHandler(BaseActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity mActivity = getReferencedObject();
            if(mActivity !=null){
                mActivity.handleResultMessage(msg);
            }
        }
    }

    public Context mContext;

    public GeekThreadManager geekThreadManager;//用于沉淀周期内需要的线程池
    public LmsLoadDialog lmsLoadDialog;//Loading窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        geekThreadManager = GeekThreadManager.getInstance();

        //存储活跃的Activity进行管理，用完即销毁
        ActivityUtil.getInstance().addActivity(this);
        mHandler = new MyHandler(this);
        mContext = this;
        isMultiWindowMode();
        // Subclasses set their layout in init because initView and initTitle run next and look up
        // views; FirmwareUpgradeSuccessActivity does exactly that.
        init();
        initView();
        initTitle();
        initData();

        // Registration comes after the hooks, so events posted during init are not delivered here;
        // the isRegistered check stops EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 打印当前语言
     */
    @Override
    protected void onResume() {
        super.onResume();
        Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
        ULog.w("bcf----语言222=","language="+configuration.locale.getLanguage()+"--country="+configuration.locale.getCountry());
    }

    /**
     * When the activity opens in split-screen, it finishes and kills its own process after 1000
     * ms; any exception from the check is printed and start-up continues.
     */
    private void isMultiWindowMode() {
        try {
            if (isInMultiWindowMode()){
                //不能分屏，处理 app 退出分屏模式
                new Handler().postDelayed(() -> {
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                },1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the two-argument overload with R.color.color_F8F8F8.
     */
    protected void setStatusBar(View statusBarView) {
        setStatusBar(statusBarView, R.color.color_F8F8F8);
    }

    protected void setStatusBar(View statusBarView, int color) {
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.ble_bg_color)
                .keyboardEnable(false)
                .init();
    }



    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventInit(View view) {

    }

    /**
     * Any Integer posted on EventBus reaches every registered screen, and each screen stores it
     * under themeType in the theme preferences; apply writes in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTheme(Integer theme) {
        SharedPreferences sp = getSharedPreferences("theme", 0);
        sp.edit().putInt("themeType", theme).apply();
    }



    //用于绑定初始化
    protected abstract void init();

    protected void initView() {
    }

    protected void initTitle() {
    }

    protected void initData() {
    }

    protected void handleResultMessage(Message msg) {

    }

    /**
     * lmsLoadDialog is never created here, so this does nothing until a subclass assigns it.
     */
    public void lmsDialogDismiss(){
        if (lmsLoadDialog != null){
            lmsLoadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityUtil.getInstance().removeActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.getNewLocalContext(newBase));
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For any device type except TC, a user font scale such as 1.3 is reset to 1.0 in place,
        // so the system text size never changes these layouts.
        if (UpgradeManager.mDeviceType != DeviceType.TC && resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}
