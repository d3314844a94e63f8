/*
 * Lazily created singleton that keeps the application context and two static soft codes, and
 * reopens a Bluetooth upgrade screen when an unfinished upgrade step is stored. init must run
 * before setContinueUpgrading, setRevertUpgrading or setContinueUpgradingHD, because those pass
 * mContext to SPUtils and to the activity start. The setters return the shared instance, so calls
 * can be chained after getInstance().
 */
package com.dorritro.upgrademodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity;
import com.dorritro.upgrademodel.activity.HDBluetoothUpgradeActivity;
import com.dorritro.upgrademodel.utils.ActivityUtil;

public class BluetoothUpgradeManager {

    private Application application;

    public static boolean isBootVci = false;

    private Context mContext;
    private static BluetoothUpgradeManager mInstance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BluetoothUpgradeManager getInstance(){
        if (mInstance == null){
            mInstance = new BluetoothUpgradeManager();
        }
        return mInstance;
    }

    public BluetoothUpgradeManager init(Application application) {
        this.application = application;
        this.mContext = application.getApplicationContext();
        return mInstance;
    }

    /**
     * Static, so each keeps one value for the whole process; both stay empty strings until their
     * setters run.
     */
    public static String bluetoothSoftCode = "";
    public static String firmwareSoftCode = "";
    private static final String TAG = "BluetoothUpgradeManager";
    public BluetoothUpgradeManager setBluetoothSoftCode(String softCode) {
        bluetoothSoftCode = softCode;
        return mInstance;
    }

    public BluetoothUpgradeManager setFirmwarehSoftCode(String softCode) {
        firmwareSoftCode = softCode;
        return mInstance;
    }

    /**
     *  继续更新
     */
    public void setContinueUpgrading(String versionNo) {
        // The stored step defaults to 0, which means there is nothing to resume; a stored 2, for
        // example, reopens the upgrade screen at step 2 if the user is logged in.
        int step = (int) SPUtils.getInstance(mContext).get("bluetooth_upgrade_step", 0);

        if (step != 0){
            if (LMS.getInstance().isLogin()){
                // A screen is started only when ActivityUtil tracks no BluetoothUpgradeActivity,
                // so a second copy is not opened.
                Activity bluetoothUpgradeActivity = ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class);
                if (bluetoothUpgradeActivity == null){
                    UpgradeManager.INSTANCE.btEnterUpdate();
                    UpgradeManager.INSTANCE.bleFirmwareOperate(0);
                    BluetoothUpgradeActivity.startActivity(mContext, step, versionNo);
                }
            }
        }
    }

    /**
     *  以步骤 3 打开升级页面
     */
    public void setRevertUpgrading(String versionNo) {
        BluetoothUpgradeActivity.startActivity(mContext, 3, versionNo);
    }

    /**
     * Makes the same checks as setContinueUpgrading but for the HD screen, and it calls only
     * bleFirmwareOperate(0), without btEnterUpdate, before the start.
     */
    public void setContinueUpgradingHD(String versionNo) {
        int step = (int) SPUtils.getInstance(mContext).get("bluetooth_upgrade_step", 0);
        if (step != 0){
            if (LMS.getInstance().isLogin()){
                Activity bluetoothUpgradeActivity = ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class);
                if (bluetoothUpgradeActivity == null){
                    UpgradeManager.INSTANCE.bleFirmwareOperate(0);
                    HDBluetoothUpgradeActivity.startActivity(mContext, step, versionNo);
                }
            }
        }
    }
}
