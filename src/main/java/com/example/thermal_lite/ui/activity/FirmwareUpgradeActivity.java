/*
 * Runs device firmware upgrades over USB, either from a whole-package zip or from a single
 * firmware file. A button sets the upgrade mode and opens the system file picker. The picked Uri
 * is turned into a path and stored, together with the mode, in the FirmwareUpgradeManager
 * singleton. The USB monitor is then re-registered so the device connects again, and the connect
 * callback passes the control block to that manager. Progress comes back as Messages on mHandler,
 * which updates the progress text and drops the USB listener when the upgrade finishes. If the
 * manager reports an unfinished upgrade when the page opens, the monitor is re-registered at once,
 * with no file being picked.
 */
package com.example.thermal_lite.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.util.FileUtil;
import com.gartelor.iruvccamera.usb.USBMonitor;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.FirmwareUpgradeManager;
import com.example.thermal_lite.camera.OnUSBConnectListener;
import com.example.thermal_lite.camera.USBMonitorManager;
import com.example.thermal_lite.databinding.ActivityFirmwareUpgradeBinding;

/**
 * 固件升级页面
 */
public class FirmwareUpgradeActivity extends BaseActivity<BaseViewModel, ActivityFirmwareUpgradeBinding> implements View.OnClickListener {
    private final static String TAG = "FirmwareUpgradeActivity";
    //更新界面固件升级进度
    public static final int MESSAGE_PROGRESS_UPDATE = 1000;
    //固件升级进度完成
    public static final int MESSAGE_PROGRESS_FINISH = 1001;

    /**
     * Null until a button is pressed in this instance. onDestroy uses that to decide whether to
     * keep the USB listener.
     */
    private CommonParams.UpgradeMode mCurrentUpgradeMode = null; //当前升级方式
    private ActivityResultLauncher<Intent> mActivityResult;
    private OnUSBConnectListener mOnUSBConnectListener;

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(mBinding.toolbar);
        mBinding.wholePackageUpgrade.setOnClickListener(this);
        mBinding.firmwareSingleUpgrade.setOnClickListener(this);
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created in initData and not in onClick.
        mActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick or an empty result does nothing, though mCurrentUpgradeMode
                    // keeps the mode of the button pressed.
                    if ((result.getData() != null) && (result.getResultCode() == Activity.RESULT_OK)) {
                        Uri uri = result.getData().getData();
                        Log.d(TAG, "onActivityResult->getPath=" + uri.getPath());

                        String upgradePath = FileUtil.getPathByUri(mThisActivity, uri);
                        Log.d(TAG, "onActivityResult->upgradePath=" + upgradePath);
                        // Path and mode are stored before the monitor is re-registered, so they
                        // are already in the manager when onConnect passes it the control block.
                        FirmwareUpgradeManager.getInstance().setUpgradePath(upgradePath);
                        FirmwareUpgradeManager.getInstance().setUpgradeMode(mCurrentUpgradeMode);
                        //重新打开USB设备开始升级
                        USBMonitorManager.getInstance().unregisterMonitor();
                        USBMonitorManager.getInstance().registerMonitor();
                    }

                }
            });
        // mHandler is a field initializer, so it is already built when initData passes it to the
        // manager.
        FirmwareUpgradeManager.getInstance().init(mHandler);
        initUSBMonitorManager();

        // Re-registering here lets an unfinished upgrade resume when the page reopens, without the
        // user picking a file again.
        if (FirmwareUpgradeManager.getInstance().isNeedContinueUpgrade()) {
            //重新打开USB设备开始升级
            USBMonitorManager.getInstance().unregisterMonitor();
            USBMonitorManager.getInstance().registerMonitor();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wholePackageUpgrade) {
            mCurrentUpgradeMode = CommonParams.UpgradeMode.WHOLE_PACKAGE_ZIP;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mActivityResult.launch(intent);
        } else if (v.getId() == R.id.firmwareSingleUpgrade) {
            mCurrentUpgradeMode = CommonParams.UpgradeMode.SINGLE_FIRMWARE_FILE;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mActivityResult.launch(intent);
        }
    }

    /**
     * Connects this page to the USB monitor singleton. It registers a listener keyed by the class
     * name whose only active callbacks are onCancel and onConnect.
     */
    private void initUSBMonitorManager() {
        USBMonitorManager.getInstance().init();
        mOnUSBConnectListener = new OnUSBConnectListener() {

            @Override
            public void onCancel(UsbDevice device) {
                // If the USB request is cancelled, the page closes.
                finish();
            }

            @Override
            public void onAttach(UsbDevice device) {
            }

            @Override
            public void onGranted(UsbDevice usbDevice, boolean granted) {
            }

            @Override
            public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
                // Each connection, including one caused by re-registering the monitor, is handed
                // to the upgrade manager.
                FirmwareUpgradeManager.getInstance().handleUSBConnect(ctrlBlock);
            }

            @Override
            public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {

            }

            @Override
            public void onDetach(UsbDevice device) {
            }

            @Override
            public void onCompleteInit() {
            }
        };
        // Any registration already held under this class name is removed before the new listener
        // is added under the same key.
        USBMonitorManager.getInstance().removeOnUSBConnectListener(FirmwareUpgradeActivity.class.getName());
        USBMonitorManager.getInstance().addOnUSBConnectListener(FirmwareUpgradeActivity.class.getName(), mOnUSBConnectListener);
    }

    /**
     * Looper.myLooper() is read when the activity is constructed, which happens on the main
     * thread. handleMessage therefore runs there and may update mBinding directly.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_PROGRESS_UPDATE) {
                if (msg.obj instanceof String) {
                    mBinding.upgradeProgress.setText((String) msg.obj);
                }
            } else if (msg.what == MESSAGE_PROGRESS_FINISH) {
                mBinding.upgradeProgress.setText("upgrade success!");
                // Once the upgrade succeeds, the listener is removed so later USB connections no
                // longer reach the upgrade manager.
                USBMonitorManager.getInstance().removeOnUSBConnectListener(FirmwareUpgradeActivity.class.getName());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // When an upgrade mode was chosen in this instance, the listener stays registered after
        // the page is destroyed, so a later USB connect still reaches the manager. It is removed
        // here only when no button was pressed.
        if (mCurrentUpgradeMode == null) {
            USBMonitorManager.getInstance().removeOnUSBConnectListener(FirmwareUpgradeActivity.class.getName());
        }
    }
}
