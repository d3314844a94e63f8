/*
 * Runs a Bluetooth firmware upgrade for a connected device from one Android screen. It reads the
 * module's current version from EventBus messages, then asks the server for a newer package or
 * falls back to firmware bundled with the app, and shows the result on a panel. When the upgrade
 * starts, it scans for a device whose name contains the saved name, connects through the DFU
 * manager, waits two seconds and streams the package, with progress shown in a dialog. Except for
 * entry code 3, success is confirmed by reading the module version again, and failures retry up to
 * three times before a retry button appears. Shared flags (isUpdating, isUpgrade, isVerification,
 * isConnected) and a single one-shot timer tie together callbacks that arrive from the bus, the
 * DFU manager and background threads.
 */
package com.dorritro.upgrademodel.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.geek.thread.ThreadPriority;
import com.geek.thread.ThreadType;
import com.geek.thread.task.GeekRunnable;
import com.lanmenex.iton_ble_dfu.BLEDFUManager;
import com.lanmenex.iton_ble_dfu.tool.ota.ble.interfaces.BleEventCallback;
import com.lanmenex.iton_ble_dfu.tool.ota.ble.model.BleScanInfo;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BleScanMessage;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.base.CommandBase;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.FirmwareDetailBean;
import com.dorritro.upgrademodel.bean.SaveBean;
import com.dorritro.upgrademodel.bean.VciStateBean;
import com.dorritro.upgrademodel.service.BluetoothFirmwareDownloadService;
import com.dorritro.upgrademodel.utils.ActivityUtil;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.FileSizeUtil;
import com.dorritro.upgrademodel.utils.FirmwareConstants;
import com.dorritro.upgrademodel.utils.MFIInfoUtils;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.VCIUtils;
import com.dorritro.upgrademodel.utils.VersionUtils;
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog;
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every clickable view is routed through the single onClick below, which branches on the view id.
 */
public class BluetoothUpgradeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = BluetoothUpgradeActivity.class.getSimpleName();

    public static final String MAIN_ENTER = "main_enter";//从哪里进入升级
    public LmsLoadDialog mLoadDialog;
    ConstraintLayout clUpgrade;
    ConstraintLayout clLoading;
    TextView tvTitle;
    TextView tvVersion;
    TextView tvVersion1;
    TextView tvVersionTips;
    TextView tvStepTitle;
    TextView tvStep1;
    TextView tvStep2;
    Button btnRetry;
    Button btnUpgrade;
    ImageView ivMore;
    TextView tvFirmwareName;
    TextView tvFirmwareVersion;
    TextView tvFirmwareVersionSize;
    ConstraintLayout cl_firmware_details;
    ProgressBar pbNet;

    /**
     * Set only by upgradeSuccessfully. It lets exitActivity finish for a non-zero entry code, and
     * it makes processMsg ignore later version reports.
     */
    private boolean vciUpdateSuccess;
    /**
     * Filled from the server reply, from the JSON stored under BLUETOOTH_UPGRADE_INFO, or built
     * empty for the bundled-firmware case. Its step value decides whether leaving the screen needs
     * a confirm dialog.
     */
    private FirmwareBean.DataBean.RecordsBean recordsBean;
    private FirmwareDetailBean.DataBean.SoftConfigBean softConfigBean;

    /**
     * The entry code travels as the MAIN_ENTER extra and is read back in initData.
     * FLAG_ACTIVITY_NEW_TASK is required by Android when the given Context is not an Activity.
     */
    public static void startActivity(Context context, int main_enter, String deviceSn) {
        Intent intent = new Intent(context, BluetoothUpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MAIN_ENTER, main_enter);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private VciClassicDialog vciClassicDialog;
    /**
     * Module version as reported by the device, stored with its leading "V" (for example "V1.02").
     * It is reloaded from the last_mBleFwVersion preference in initListener.
     */
    private String btVersion = "1.00";
    /**
     * Target version without the "V" prefix (for example "1.06"). The analytics events add the "V"
     * back.
     */
    private String newVersion;
    String localVersion;
    private String mTextDescription = "";
    private boolean isFeedbackActivity = false;
    /**
     * Keeps getNetList from sending a second firmware request while one has already been issued.
     */
    private boolean isRequest = false;
    /**
     * Becomes true on the first onProgress callback. From then on onConnection ignores link
     * changes, so a reconnect cannot restart the transfer midway.
     */
    private boolean isUpgrade = false;
    /**
     * True from the moment an upgrade starts until success, a timeout or the error view. While
     * true, exit is blocked, the disconnect dialog is suppressed, and a dropped link triggers a
     * rescan.
     */
    private boolean isUpdating = false;
    /**
     * Set after the device reports the exit-update result (TYPE 11118). The next version report is
     * then treated as the post-upgrade check instead of a normal read.
     */
    private boolean isVerification = false;
    /**
     * Holds the name to match against scanned devices. Its source depends on the entry code (see
     * initData).
     */
    private SaveBean saveBean;
    private boolean isConnected = false;
    /**
     * Byte counters and the timestamp kept between getNetSpeed calls so that each call measures
     * only the interval since the previous one.
     */
    private long mCurrentTotalDown = 0;
    private long   mLastTotalDown      = 0;
    private long   lastTimeStampTotalDown = 0;
    /**
     * Number of rescans after the link drops during an upgrade. Values 0 to 2 schedule another
     * scan; once it exceeds 2, the next drop ends in bleConnectTimeOut.
     */
    private int  count       = 0;
    /**
     * Number of automatic retries after an OTA error. It is reset to 0 by retryUpgrading and by
     * tapping the upgrade button, and it is sent in the success event as MissionsRetry.
     */
    private int  upgradeCount = 0;
    private String     filePath;
    private boolean isRequestSuccess = false;
    /**
     * Entry code from the launching intent. 0 runs the full version check; any other value goes
     * straight to retryUpgrading; 3 also skips the post-upgrade version check.
     */
    private int isMainEnter;
    private boolean isStartLog;
    /**
     * Set by both failure views. While true, setVciState does not show the disconnect dialog.
     */
    private boolean isUpgradeError;
    ConstraintLayout clFaild, clSuccess, clDownload;
    TextView tv_download_tips, tv_loading_speed, tv_progress, tv_fail_tip_feed, tv_fail_tip_more;
    ProgressBar pb_loading;
    private FirmwareUpdatingDialog mUpdatingDialog;
    private UpgradeDescriptionDialog upgradeDescriptionDialog;
    long startTime;
    ImageView iv_upgrade1;
    /**
     * Rebuilt with release, getInstance and initBleManager(bleEventCallback) before most fresh
     * attempts, so that scan results are always delivered to bleEventCallback again.
     */
    private BLEDFUManager bleDFUManager;

    /**
     * Receives scan and link events from the DFU manager's BLE layer. Only discovery does real
     * work here: it picks the target device and hands the connection over to iBluetoothCallback.
     */
    private final BleEventCallback bleEventCallback = new BleEventCallback() {
        @Override
        public void onAdapterChange(boolean enable) {
            super.onAdapterChange(enable);

        }

        @Override
        public void onDiscoveryBleChange(boolean discovery) {
            super.onDiscoveryBleChange(discovery);

        }

        @Override
        public void onDiscoveryBle(BluetoothDevice device, BleScanInfo results) {
            super.onDiscoveryBle(device, results);
            // While the diagnosis screen is still open, scan results are logged and ignored so the
            // two screens do not both act on the device.
            if (ActivityUtil.getInstance().getActivity(BluetoothDiagnosisActivity.class) != null) {
                ULog.w("bcf", "onDiscoveryBle------BluetoothDiagnosisActivity页面未关闭");
            } else {
                ULog.w("bcf", "onDiscoveryBle------" + device.getAddress() + "------" + device.getName());
                if (!TextUtils.isEmpty(device.getName())) {
                    // The match is a substring test. A saved name "ABC" also matches a device
                    // named "ABC-2", and the first matching result wins because scanning stops
                    // right after it.
                    if (device.getName().contains(saveBean.getName())) {
                        ULog.w("bcf", "onDiscoveryBle------开始连接设备");
                        // The button is disabled while connecting so a second tap cannot start a
                        // parallel scan or OTA.
                        btnUpgrade.setEnabled(false);
                        btnUpgrade.setText(R.string.ble_connecting);
                        //回调数据会一直回调，App获取到需要的设备信息后，可以先停止扫描；
                        bleDFUManager.stopScan();
                        //连接设备；
                        bleDFUManager.connectBtDevice(device);
                        //init bluetooth callback
                        bleDFUManager.initOTAManager(iBluetoothCallback);
                    }
                }
            }

        }

        @Override
        public void onBleConnection(BluetoothDevice device, int status) {
            super.onBleConnection(device, status);
            ULog.w("bcf", "onBleConnection------" + device.getAddress() + "------" + device.getName());
            ULog.w("bcf", "STATE_CONNECTED------" + status);

        }

        @Override
        public void onConnectionUpdated(BluetoothDevice device, int interval, int latency, int timeout, int status) {
            super.onConnectionUpdated(device, interval, latency, timeout, status);
        }
    };
    /**
     * Link-state callback registered with initOTAManager after a device is picked. It starts the
     * OTA once the link is up, and it rescans when the link drops during an upgrade.
     */
    private BtEventCallback iBluetoothCallback = new BtEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (ActivityUtil.getInstance().getActivity(BluetoothDiagnosisActivity.class) != null) {
                ULog.w("bcf", "onDiscoveryBle------BluetoothDiagnosisActivity页面未关闭");
                return;
            }
            ULog.w("bcf", "onConnection----device: " + device.getName() + "----status: " + status);

            if (bleDFUManager == null) {
                return;
            } else {
                ULog.w("bcf", "bleDFUManager不为空--isUpgrade = " + isUpgrade);
                // Once progress has started (isUpgrade true), connection changes are not acted on
                // here. Errors and timeouts handle that case instead.
                if (!isUpgrade) {
                    ULog.w("bcf", "onConnection----device: jdoe-----" + bleDFUManager.isOTA());
                    // Branches on whether the manager is already in OTA. A fresh connection gets a
                    // 2 s delay first; a reconnect during OTA restarts the transfer at once.
                    if(!bleDFUManager.isOTA()){
                        ULog.w("bcf", "onConnection----device: jdoe--" +
                                device.getName() + "----status: " + status+ "---");
                        // Status 4 or 1 is taken as connected. The 60 s connect timer is stopped
                        // first, because startScheduled ignores new requests while a timer exists;
                        // without this the 120 s upgrade timer would never be armed.
                        if (status == 4 || status == 1) {
                            stopScheduled();
                            ULog.w("bcf", "BLE已连接");
                            isConnected = true;
                            ULog.w("bcf", "BLE已连接，等待2S之后开始升级");
                            // Runs after 2000 ms. It then arms the 120 s upgrade timer (tag 1) and
                            // starts the OTA with the path that startUpgrade or loadBinFile
                            // stored.
                            new Handler().postDelayed(() -> {
                                ULog.w("bcf", "BLE已连接，等待完成开始升级");
                                ULog.w("bcf", "蓝牙升级包路径==" + filePath);
                                Log.e("bcf", "ble---开始倒计时");
                                startScheduled(1);
                                bleDFUManager.startOTA(filePath, iUpgradeCallback);
                            }, 2000);
                        }

                        // Status 2 or 0 is taken as disconnected. A retry only happens while an
                        // upgrade is running; otherwise the flags are cleared and nothing more is
                        // done.
                        if (status == 2 || status == 0) {
                            ULog.w("bcf", "BLE未连接");
                            stopScheduled();
                            isConnected = false;
                            if (isUpdating) {
                                // Example: drops with count 0, 1 and 2 each schedule a rescan,
                                // raising count to 3. The fourth drop sees 3 > 2 and ends in the
                                // connection-failure view.
                                if (count > 2) {
                                    bleConnectTimeOut();
                                    count = 0;
                                } else {
                                    ULog.w("bcf", "BLE连接超时，等待10S之后重新搜素");
                                    // After 10 s the code arms the 60 s connect timer, counts the
                                    // attempt, rebuilds the manager and scans again, so a rescan
                                    // starts from a fresh manager state.
                                    new Handler().postDelayed(() -> {
                                        startScheduled(0);
                                        ULog.w("bcf", "蓝牙升级包路径==" + filePath);
                                        count = count + 1;
                                        ULog.w("bcf", "BLE未连接,重新搜索蓝牙");
                                        bleDFUManager.releaseBLE();
                                        bleDFUManager = null;
                                        bleDFUManager = BLEDFUManager.getInstance(getApplication());
                                        bleDFUManager.initBleManager(bleEventCallback);
                                        bleDFUManager.startScan();
                                    }, 10000);
                                }
                            }
                        }
                    }else{
                        // Reconnected while still in OTA: the transfer is restarted immediately
                        // under a new 120 s timer.
                        if (status == 4 || status == 1) {
                            stopScheduled();

                            ULog.w("bcf", "BLE已连接，重新开始升级");
                            startScheduled(1);
                            bleDFUManager.startOTA(filePath, iUpgradeCallback);
                        }
                    }
                }
            }
        }

        @Override
        public void onDiscoveryStatus(boolean isOnDiscoveryMode, boolean isSuccess) {
        }

        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage bleMessage) {
        }

        @Override
        public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {

        }

        @Override
        public void onReceiveCommand(BluetoothDevice device, CommandBase command) {
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            //设备请求强制更新
        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onA2dpStatus(BluetoothDevice device, int status) {

        }

        // Link-level errors take the same route as OTA errors: a FirmwareConstants 100019 event,
        // the retry logic in upgradeError, and a failure analytics event.
        @Override
        public void onError(BaseError error) {
            ULog.w("bcf", "ble---IBluetoothCallback.onError：" + error);
            EventBus.getDefault().post(new FirmwareConstants(100019, error.getMessage()));
            upgradeError();
            sendEvent_Cus_BluUpgradeFail(error.getMessage());
        }

        @Override
        public void onAdapterStatus(boolean enable, boolean discovering) {

        }
    };
    /**
     * Receives OTA progress. Each stage writes bluetooth_upgrade_step to preferences (1 on start,
     * type+1 during progress, 0 on stop), so the stage can be read back later.
     */
    IUpgradeCallback iUpgradeCallback = new IUpgradeCallback() {
        @Override
        public void onStartOTA() {
            SPUtils.getInstance(mContext).put("bluetooth_upgrade_step", 1);
            ULog.w("bcf", "ble---onStartOTA");
            // Hides the download area and upgrade button and shows the progress dialog.
            showUpdateing();

        }

        @Override
        public void onNeedReconnect(String s, boolean b) {
            ULog.w("bcf", "ble---onNeedReconnect");
        }

        @Override
        public void onProgress(int type, float progress) {
            // Example: progress type 0 stores step 1 and shows the verify title; type 1 stores
            // step 2 and shows the updating title.
            SPUtils.getInstance(mContext).put("bluetooth_upgrade_step", type + 1);
            ULog.i("bcf", "onProgress----type: " + type + "----progress: " + progress);
            if (mUpdatingDialog != null) {
                mUpdatingDialog.setTitle(getString(type == 0 ? R.string.ble_upgreade_result_verify : R.string.firmware_version_updating));
                // The value is cast first and then capped. Both 99.7 and 100.0 display as 99, so
                // 100% is never shown; the dialog is dismissed on success instead.
                mUpdatingDialog.setProgress((int) progress >= 99 ? 99 : (int) progress);
            }
            isUpgrade = true;
        }

        @Override
        public void onStopOTA() {
            ULog.i("bcf", "ble---onStopOTA");
            SPUtils.getInstance(mContext).put("bluetooth_upgrade_step", 0);
            if (mUpdatingDialog != null) {
                mUpdatingDialog.setTitle(getString(R.string.firmware_version_updating));
                mUpdatingDialog.setProgress(99);
            }
            // OTA resources are released as soon as the transfer ends, before the result is known.
            bleDFUManager.releaseOTA();
            // Entry code 3 counts the end of the transfer as success. Other entries tell
            // UpgradeManager the operation ended, and processMsg then confirms the result by
            // reading the version.
            if (isMainEnter == 3) {
                upgradeSuccessfully();
            } else {
                UpgradeManager.INSTANCE.bleFirmwareOperate(1);
            }
        }

        @Override
        public void onCancelOTA() {
            ULog.w("bcf", "ble---onCancelOTA");
        }

        @Override
        public void onError(BaseError baseError) {
            ULog.w("bcf", "ble---IUpgradeCallback.onError:" + baseError.getMessage());
            EventBus.getDefault().post(new FirmwareConstants(100019, baseError.getMessage()));
            upgradeError();
            sendEvent_Cus_BluUpgradeFail(baseError.getMessage());
        }
    };

    /**
     * Shared failure handler for both callbacks and for a failed version check. It runs on the UI
     * thread because callers may be on DFU or bus threads.
     */
    private void upgradeError() {
        runOnUiThread(() -> {
            isConnected = false;
            isUpgrade = false;
            stopScheduled();
            if (mUpdatingDialog != null) {
                mUpdatingDialog.dismiss();
                mUpdatingDialog = null;
            }
            Log.e("bcf", "取消OTA");
            // With the adapter switched off a retry cannot connect, so the failure view is shown
            // directly.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                upgradeErrorView();
            } else {
                // Allows three automatic retries. Failures at counts 0, 1 and 2 retry after 3 s;
                // the failure at count 3 shows the error view.
                if (upgradeCount < 3) {
                    bleDFUManager.releaseOTA();
                    bleDFUManager.releaseBLE();
                    bleDFUManager = null;
                    bleDFUManager = BLEDFUManager.getInstance(getApplication());
                    bleDFUManager.initBleManager(bleEventCallback);
                    lmsLoadDialog.setMessage(R.string.ble_upgrade_failure_restart);
                    lmsLoadDialog.show();
                    upgradeCount++;
                    Log.e("bcf", "重试第" + upgradeCount + "次测试");
                    Log.e("bcf", "3S后重新升级");
                    new Handler().postDelayed(() -> upgradeAgain(), 3000);
                } else {
                    upgradeErrorView();
                }
            }
        });
    }

    /**
     * Called 3 s after a failure. It rebuilds the manager, restarts the OTA if a device is still
     * connected, and otherwise scans again under a 60 s connect timer. Either way it closes the
     * restart dialog opened in upgradeError.
     */
    private void upgradeAgain() {
        Log.e("bcf", "重新升级");
        bleDFUManager.releaseOTA();
        bleDFUManager.releaseBLE();
        bleDFUManager = null;
        bleDFUManager = BLEDFUManager.getInstance(getApplication());
        bleDFUManager.initBleManager(bleEventCallback);
        ULog.w("bcf", "ble-- bleDFUManager.releaseOTA()==释放蓝牙资源");
        // A connected device means no scan is needed, and the OTA can restart on the existing
        // link.
        if (bleDFUManager.getConnectedDevice() != null) {
            ULog.w("bcf", "ble---bleDFUManager.getConnectedDevice()==" + bleDFUManager.getConnectedDevice().getName());
            bleDFUManager.startOTA(filePath, iUpgradeCallback);
        } else {
            startScheduled(0);
            bleDFUManager.startScan();
            btnUpgrade.setText(R.string.ble_connecting);
            btnUpgrade.setEnabled(false);
            btnUpgrade.setVisibility(View.VISIBLE);
        }
        lmsLoadDialog.dismiss();
    }

    /**
     * Final failure state. The manager is rebuilt so a later retry begins clean, and the button is
     * turned into the retry action.
     */
    private void upgradeErrorView() {
        ULog.w("bcf", "ble-- upgradeErrorView.show");
        isConnected = false;
        isUpgrade = false;
        // This flag, together with the button text set below, is what onClick and loadBinFile use
        // to recognise a retry.
        isUpgradeError = true;
        isUpdating = false;
        if(mUpdatingDialog != null && mUpdatingDialog.isShowing()){
            mUpdatingDialog.dismiss();
        }
        bleDFUManager.releaseOTA();
        bleDFUManager.releaseBLE();
        bleDFUManager = null;
        bleDFUManager = BLEDFUManager.getInstance(getApplication());
        bleDFUManager.initBleManager(bleEventCallback);
        TToast.shortToast(mContext, R.string.ble_update_fail);
        btnUpgrade.setVisibility(View.VISIBLE);
        // onClick and loadBinFile compare the button text with this string to tell a retry from a
        // first attempt, so both must use the same resource.
        btnUpgrade.setText(getString(R.string.firmware_update_retry));
        btnUpgrade.setEnabled(true);
        iv_upgrade1.setImageResource(R.mipmap.upgrade_pic_bluetooth_faild);
    }

    @Override
    protected void init() {
        setContentView(R.layout.lib_activity_bluetooth_upgrade);
        // Sends the diagnosis log as soon as the layout is set.
        UpgradeManager.INSTANCE.sendDiagLog();
    }

    @Override
    protected void initView() {
        super.initView();
        clLoading = findViewById(R.id.cl_loading);

        clUpgrade = findViewById(R.id.cl_upgrade);
        tvTitle = findViewById(R.id.tv_title);
        tvVersion = findViewById(R.id.tv_version_no);
        tvVersion1 = findViewById(R.id.tv_version_no1);
        tvVersionTips = findViewById(R.id.tv_version_tips);
        tvStepTitle = findViewById(R.id.tv_firmware_step);
        tvStep1 = findViewById(R.id.tv_firmware_step1);
        tvStep2 = findViewById(R.id.tv_firmware_step2);
        btnRetry = findViewById(R.id.btn_retry);
        btnUpgrade = findViewById(R.id.btn_upgrade);
        
        tvFirmwareName = findViewById(R.id.tv_firmware_name);
        tvFirmwareVersion = findViewById(R.id.tv_firmware_version);
        tvFirmwareVersionSize = findViewById(R.id.tv_firmware_version_size);
        cl_firmware_details = findViewById(R.id.cl_firmware_details);
        ivMore = findViewById(R.id.iv_more);

        tv_loading_speed = findViewById(R.id.tv_loading_speed);
        tv_progress = findViewById(R.id.tv_progress);
        tv_download_tips = findViewById(R.id.tv_download_tips);
        pb_loading = findViewById(R.id.pb_loading);
        clDownload = findViewById(R.id.cl_download);
        iv_upgrade1 = findViewById(R.id.iv_upgrade1);

        clFaild = findViewById(R.id.cl_faild);
        clSuccess = findViewById(R.id.cl_success);
        pbNet = findViewById(R.id.pb_net);
        tv_fail_tip_feed = findViewById(R.id.tv_fail_tip_feed);
        tv_fail_tip_more = findViewById(R.id.tv_fail_tip_more);

        // Fills the step instructions with the Bluetooth-mode label and the fixed device label.
        tvStepTitle.setText(getString(R.string.firmware_update_step_title_new, getString(R.string.func_ble_mode)));
        tvStep1.setText(getString(R.string.firmware_update_steps1_new, "VCI"));
        tvStep2.setText(getString(R.string.firmware_update_steps2_new, getString(R.string.func_ble_mode)));
        mLoadDialog = new LmsLoadDialog(mContext);

        initListener();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_firmware_details).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);//升级蓝牙连接异常按钮跳转检查手机蓝牙状态
        btnUpgrade.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        // The cached version is restored here, and processMsg overwrites it when the device
        // reports a fresh one.
        btVersion = (String) SPUtils.getInstance(mContext).get("last_mBleFwVersion", "");
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setStatusBar(findViewById(R.id.tb_top_view));
    }

    /**
     * Creates the DFU manager, loads the device name to match, and then either starts upgrading at
     * once (non-zero entry code) or starts the version check.
     */
    @Override
    protected void initData() {
        super.initData();
        bleDFUManager = BLEDFUManager.getInstance(getApplication());
        bleDFUManager.initBleManager(bleEventCallback);
        isVerification = false;
        // A missing extra defaults to 0, which is the full check path.
        isMainEnter = getIntent().getIntExtra(MAIN_ENTER, 0);
        String deviceSn = UpgradeManager.INSTANCE.getVciSn();
        String glDeviceSaveName = "";
        String saveBean1 = "";
        // For entries other than 3, the saved device comes from UpgradeManager as JSON. Entry 3
        // reads JSON stored per serial number and always replaces the name with the one from
        // MFIInfoUtils.
        if(isMainEnter != 3){
            saveBean1 = UpgradeManager.INSTANCE.getBluetoothMac();
            saveBean = GsonUtils.fromJson(saveBean1, SaveBean.class);
            ULog.w("bcf", "BluetoothUpgradeActivity--deviceSn------" + deviceSn + "--SaveBean------" + saveBean1);
        }else {
            saveBean1 = (String) SPUtils.getInstance(mContext).get("DEVICE_INFO_" + deviceSn, "");
            saveBean = GsonUtils.fromJson(saveBean1, SaveBean.class);
            ULog.w("bcf", "BluetoothUpgradeActivity11--deviceSn------" + deviceSn + "--SaveBean------" + saveBean1);
            // Entry 3 may have nothing stored for this serial, so an empty SaveBean is created to
            // carry the name.
            if (saveBean == null) {
                saveBean = new SaveBean();
            }
            glDeviceSaveName = MFIInfoUtils.getDeviceName(deviceSn);
            saveBean.setName(glDeviceSaveName);

            ULog.w("bcf", "BluetoothUpgradeActivity22--deviceSn------" + deviceSn + "--SaveBean------" + saveBean1);
        }


        ULog.w("bcf", "BluetoothUpgradeActivity--isMainEnter=" + isMainEnter);
        // Non-zero entries go straight to the upgrade. The timer is stopped first so that
        // retryUpgrading can arm a new one.
        if (isMainEnter != 0) {
            stopScheduled();
            retryUpgrading();
        } else {
            // If the connected serial does not match the saved device name, the code posts event
            // 100021 and shows the no-update panel instead of checking versions.
            if (!checkSnAndName()) {
                ULog.w("bcf", "BluetoothUpgradeActivity当前已连接的蓝牙名称和STD的sn不一致，无法反馈");
                EventBus.getDefault().post(new FirmwareConstants(100021));
                noUpdateshow();
                return;
            }
            // The version reply arrives later as a TYPE 11113 message in processMsg.
            UpgradeManager.INSTANCE.btVersion();
        }
    }

    /**
     * Removes the fixed text that LMS.mLoginType selects from the saved name, then checks whether
     * the connection serial contains what is left. Example: login type 0 and name "JV1234" give
     * "1234", which matches a serial "X1234". Other login types use the name unchanged.
     */
    private boolean checkSnAndName() {
        String sn = UpgradeManager.INSTANCE.getConnectionSn();
        String deviceName = saveBean.getName();
        switch (LMS.mLoginType) {
            case 0:
                deviceName = deviceName.replace("JV", "");
                break;
            case 7:
                deviceName = deviceName.replace("小车探", "");
                break;
            case 8:
                deviceName = deviceName.replace("小车探Pro", "").replace("JV", "");
                break;
            case 11:
                deviceName = deviceName.replace("CarPal", "");
                break;
        }
        ULog.w("bcf", "BluetoothUpgradeActivity--sn=" + sn + "--deviceName=" + saveBean.getName());
        return sn.contains(deviceName);
    }

    /**
     * Writes the same text to both version labels on the UI thread, and shows "--" when no version
     * is known.
     */
    private void showLocalVersion() {
        runOnUiThread(() -> {
            tvVersion.setText(getString(R.string.setting_firmware_update_version) +
                    (StringUtils.isEmpty(btVersion) ? "--" : btVersion));
            tvVersion1.setText(getString(R.string.setting_firmware_update_version) +
                    (!StringUtils.isEmpty(btVersion) ? btVersion : "--"));
        });

    }

    /**
     * Requests firmware info from the server and decides between a server package, the bundled
     * firmware, or "no update". Without a network it shows the error panel and sends nothing.
     */
    public void getNetList() {
        ULog.w("bcf", "BluetoothUpgradeActivity--请求固件信息");
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            showGetDataError();
            return;
        }
        if (isRequest) {
            ULog.w("bcf", "BluetoothUpgradeActivity--正在请求");
            return;
        }
        // Drops everything up to the first "V". Example: "V1.02" gives "1.02"; a value with no "V"
        // gives indexOf -1, so the substring starts at 0 and the value is unchanged.
        int subIndex = btVersion.indexOf("V")+1;
        String localVersion = btVersion.substring(subIndex);
        //请求固件信息
        isRequest = true;
        // Setting isRequestSuccess inside the reply keeps processMsg from calling getNetList again
        // on later version reports.
        UpdateHttpUtils.getBleSoft((type, bean ) -> {
            pbNet.setVisibility(View.GONE);
            isRequestSuccess = true;
            recordsBean = bean;
            // Type 1 means a server package is used: the record is stored for startUpgrade, and
            // the download service starts only when the server version compares newer than the
            // local one.
            if (type == 1) {
                SPUtils.getInstance(mContext).put("BLUETOOTH_UPGRADE_INFO", GsonUtils.toJson(recordsBean));
                ULog.w("bcf", "BluetoothUpgradeActivity--蓝牙模块信息--服务器版本大于内置版本，静默下载");
                softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                // If either the server version or the local version is empty, no comparison is
                // made and the panel is left as it is.
                if (!TextUtils.isEmpty(softConfigBean.getVersionNo()) && !TextUtils.isEmpty(btVersion)) {
                    newVersion = softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V") + 1);
                    boolean result = VersionUtils.compareVersions(newVersion, localVersion);
                    if (result) {
                        //启动下载服务
                        UpdateHttpUtils.startBleFirmvareDownloadService(recordsBean);
                    } else {
                        noUpdateshow();
                    }
                }
            } else {
                // Any other type falls back to the bundled firmware. A null bean gets empty
                // records so the name, version and size fields below can still be filled.
                if (bean == null) {
                    recordsBean = new FirmwareBean.DataBean.RecordsBean();
                    softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                } else {
                    SPUtils.getInstance(mContext).put("BLUETOOTH_UPGRADE_INFO", GsonUtils.toJson(recordsBean));
                    softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                }
                String builtInVersion = VCIUtils.getBuiltInVersion(BluetoothUpgradeActivity.this);
                mTextDescription = "";
                recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
                softConfigBean.setVersionNo("V" + builtInVersion);
                ULog.w("bcf", "BluetoothUpgradeActivity--builtInVersion==" + builtInVersion + ",--newVersion==" + newVersion + ",--localVersion==" + localVersion);
                // The bundled version is compared against the module version. The panel is shown
                // only if the compare passes and the bundled file could be copied.
                boolean result = VersionUtils.compareVersions(builtInVersion, localVersion);
                if (result) {
                    newVersion = builtInVersion;
                    File btFile = VCIUtils.copyBlueFirmware(this);
                    if (btFile != null) {
                        // The size is measured from the copied file and stored on the record, so
                        // showNewData displays the real package size.
                        String sizeStr = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(btFile.getPath()), 3));//拷贝的文件大小
                        recordsBean.setRenewSoftPackageNotUnZipSize(sizeStr);
                        showNewData();
                    } else {
                        noUpdateshow();
                    }
                } else {
                    noUpdateshow();
                }
            }
        });
    }

    /**
     * Restarts the upgrade from the retry button, bus events 100017 and 100018, or a non-zero
     * entry code. It prefers a downloaded file (type 0) and otherwise copies the bundled firmware;
     * if that copy returns null, nothing starts.
     */
    private void retryUpgrading() {
        ULog.w("bcf", "BluetoothUpgradeActivity----retryUpgrading= 继续升级");
        upgradeCount = 0;
        VCIUtils.ufwFileIsExist((type, file) -> {
            sendEvent_Cus_StartBlueUpgrade();
            if(type == 0){
                startUpgrade(file);
            }
            else {
                File btFile = VCIUtils.copyBlueFirmware(BluetoothUpgradeActivity.this);
                if (btFile != null) {
                    // With the bundled file, the target version becomes the bundled version, so
                    // the later verification compares against it.
                    newVersion = VCIUtils.getBuiltInVersion(BluetoothUpgradeActivity.this);
                    startUpgrade(btFile);
                }
            }
        });
    }

    /**
     * Prepares the panel from the stored server record or from placeholder text, arms the 60 s
     * connect timer, and rebuilds the manager before scanning. The match is then handled in
     * onDiscoveryBle.
     */
    private void startUpgrade(File file) {
        if (!isStartLog) {
            startLog();
        }
        UpgradeManager.INSTANCE.bleFirmwareOperate(0);
        String upgradeBleStr = (String) SPUtils.getInstance(mContext).get("BLUETOOTH_UPGRADE_INFO", "");
        // A stored record restores the name, version and description. newVersion is taken from it
        // only if nothing has set it yet, for example the bundled path in retryUpgrading.
        if (!StringUtils.isEmpty(upgradeBleStr)) {
            recordsBean = GsonUtils.fromJson(upgradeBleStr, FirmwareBean.DataBean.RecordsBean.class);
            softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
            if (newVersion == null && !TextUtils.isEmpty(softConfigBean.getVersionNo())) {
                newVersion = softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V") + 1);
            }
            setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());
            showNewData();
        } else {
            pbNet.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clLoading.setVisibility(View.GONE);
            clUpgrade.setVisibility(View.VISIBLE);
            tvFirmwareName.setText("蓝牙升级包");
            tvFirmwareVersion.setText(getString(R.string.versions) + "--");
            tvFirmwareVersionSize.setText(getString(R.string.vehicle_size) + "：--");
        }
        startScheduled(0);
        isUpdating = true;
        isUpgradeError = false;
        // Rescan attempts are counted from zero for each new upgrade start.
        count = 0;

        // Stored for the OTA start in onConnection and upgradeAgain.
        filePath = file.getPath();
        bleDFUManager.releaseOTA();
        bleDFUManager.releaseBLE();
        bleDFUManager = null;
        bleDFUManager = BLEDFUManager.getInstance(getApplication());
        bleDFUManager.initBleManager(bleEventCallback);
        ULog.w("bcf", "ble-- bleDFUManager.releaseOTA()==释放蓝牙资源");
        ULog.w("bcf", "BluetoothUpgradeActivity--- bleDFUManager.startScan()");
        bleDFUManager.startScan();
        btnUpgrade.setText(R.string.ble_connecting);
        btnUpgrade.setEnabled(false);
    }

    /**
     * Persists the current record, then shows the upgrade panel or the no-update panel depending
     * on compareVersions(localVersion, newVersion).
     */
    private void versionCompare(String localVersion, String newVersion) {
        SPUtils.getInstance(mContext).put("BLUETOOTH_UPGRADE_INFO", GsonUtils.toJson(recordsBean));
        boolean result = VersionUtils.compareVersions(localVersion, newVersion);
        if (result) {
            showNewData();
        } else {
            ULog.e("bcf", "BluetoothUpgradeActivity--noUpdateshow：4");
            noUpdateshow();
        }
    }

    /**
     * Error panel with the retry button. It runs on the UI thread so that network callbacks can
     * call it.
     */
    private void showGetDataError() {
        runOnUiThread(() -> {
            pbNet.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_error_tips);
        });
    }

    /**
     * Shows the upgrade panel from whichever beans are set, skipping any that are null. The size
     * is shown with an "MB" suffix.
     */
    private void showNewData() {
        runOnUiThread(() -> {
            pbNet.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clLoading.setVisibility(View.GONE);
            clUpgrade.setVisibility(View.VISIBLE);
            if(softConfigBean != null){
                tvFirmwareVersion.setText(getString(R.string.versions) + softConfigBean.getVersionNo());
            }
            if (recordsBean != null) {
                tvFirmwareName.setText(recordsBean.getSoftName());
                tvFirmwareVersionSize.setText(getString(R.string.vehicle_size) + "：" + recordsBean.getRenewSoftPackageNotUnZipSize() + "MB");
            }
            // The details arrow is shown only when setOtherExplainData found a description, and
            // onClick opens the description dialog only in that case too.
            if (TextUtils.isEmpty(mTextDescription)) {
                ivMore.setVisibility(View.INVISIBLE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * "No update" state: title and loading area visible, upgrade panel hidden.
     */
    private void noUpdateshow() {
        runOnUiThread(() -> {
            tvTitle.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            pbNet.setVisibility(View.GONE);
            tvVersionTips.setText(R.string.ble_upgrade_no);
        });
    }

    /**
     * Returns the screen to the "checking" state, with the spinner shown and the result and retry
     * views hidden, before the version is requested again.
     */
    private void retryVersion() {
        runOnUiThread(() -> {
            tvTitle.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            clSuccess.setVisibility(View.GONE);
            clFaild.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            pbNet.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_upgrading);
        });
    }

    /**
     * Ensures the disconnect dialog is created only once; later events reuse and re-show it.
     */
    private int current = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVciState(VciStateBean data) {
        // Shows the dialog only when the Bluetooth value is 1, the device is disconnected, no
        // upgrade is running or has failed, and the screen was opened with entry code 0.
        // Confirming closes the screen.
        if (data.getBluetooth() == 1 && !data.isConnect() && !isUpdating && !isUpgradeError && isMainEnter == 0) {
            if (current == 0) {
                vciClassicDialog = new VciClassicDialog(this);
                vciClassicDialog.setMessage(R.string.bluetooth_disconnect_tips);
                vciClassicDialog.setRightListener(R.string.app_confirm, view -> {
                    vciClassicDialog.dismiss();
                    finish();
                });
                current ++;
            }
            vciClassicDialog.show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareConstants event) {
        // Codes 100017 and 100018 take the same path: hide the failure view, show the upgrade
        // panel, and call retryUpgrading.
        switch (event.getWhat()) {
            case 100017:
                ULog.i("bcf", "BluetoothUpgradeActivity--FIRMWARE_CONTINUE_UPGRADE_BLE--ble模式继续升级");
                clFaild.setVisibility(View.GONE);
                clUpgrade.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                retryUpgrading();
                break;
            case 100018:
                ULog.i("bcf", "BluetoothUpgradeActivity--FIRMWARE_CONTINUE_UPGRADE_BLE--ble模式继续升级");
                clFaild.setVisibility(View.GONE);
                clUpgrade.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                retryUpgrading();
                break;
            default:
                break;
        }
    }

    /**
     * Receives download-progress records, copies the step into recordsBean so exitActivity sees
     * the latest step, and updates the panel at step 2 or when falling back at step -100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean bean) {
        ULog.w("bcf", "BluetoothUpgradeActivity--bcf--Step =" + bean.getStep());
        int step = bean.getStep();
        if(recordsBean != null){
            recordsBean.setStep(step);
        }
        // Step 2 shows the firmware panel. Step -100 falls back to the bundled firmware, compared
        // against the Bluetooth module version held in btVersion.
        switch (step) {
            case 0:
            case 1:
                break;
            case 2:
                showNewData();
                break;
            case -100:
                String builtInVersion = VCIUtils.getBuiltInVersion(BluetoothUpgradeActivity.this);
                ULog.w("bcf", "BluetoothUpgradeActivity--builtInVersion==" + builtInVersion + ",--newVersion==" + newVersion + ",--localVersion==" + localVersion);
                // Example: btVersion "V1.02" is compared as "1.02" with the bundled version.
                boolean result = VersionUtils.compareVersions(builtInVersion, btVersion.substring(btVersion.indexOf("V") + 1));
                if (result) {
                    newVersion = builtInVersion;
                    VCIUtils.copyBlueFirmware(this);
                    showNewData();
                } else {
                    noUpdateshow();
                }
                break;
        }

    }

    /**
     * Back goes through the same checks as the back icon, so it cannot leave during an upgrade.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            exitActivity();
        } else if (id == R.id.cl_firmware_details) {
            if (TextUtils.isEmpty(mTextDescription)) {
                ULog.w("bcf", "BluetoothUpgradeActivity--更新内容为空不弹框");
                return;
            }
            // The dialog is built once, so the version and text it shows are the ones present on
            // the first tap.
            if (upgradeDescriptionDialog == null) {
                upgradeDescriptionDialog = new UpgradeDescriptionDialog(this);
                upgradeDescriptionDialog.setContent(softConfigBean.getVersionNo(), mTextDescription);
            }
            upgradeDescriptionDialog.show();
        } else if (id == R.id.btn_retry) {
            // Resets the screen to "checking" and asks for the module version again; the reply
            // comes back through processMsg.
            retryVersion();
            UpgradeManager.INSTANCE.btVersion();
        } else if (id == R.id.btn_upgrade) {
            upgradeCount = 0;
            // Upgrades are refused below 10, as returned by UpdateHttpUtils.getBattery.
            if (UpdateHttpUtils.getBattery(this)<10){
                TToast.shortToast(this, R.string.low_battery_warning);
                return;
            }
            ULog.w("bcf", "BluetoothUpgradeActivity--下载固件事件");
            isUpgrade = false;
            if (!isStartLog) {
                startLog();
            }
            // Matching the retry text means a failure view is up, so the whole start sequence runs
            // again. Otherwise the downloaded file is loaded and the start event is sent.
            if (btnUpgrade.getText().equals(getString(R.string.firmware_update_retry))) {
                retryUpgrading();
            } else {
                downFileFinish();
                sendEvent_Cus_StartBlueUpgrade();
            }
        } else if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_check) {
            // Ignores the tap when SystemUtil.isFastClick returns false, so rapid taps do not open
            // the diagnosis screen twice.
            if (!SystemUtil.isFastClick(v)) {
                return;
            }
            Intent intent = new Intent(this, BluetoothDiagnosisActivity.class);
            intent.putExtra("diagnosis_type", 0);
            startActivity(intent);
        }
    }

    /**
     * Checks run in order: a running upgrade blocks exit with a toast; a record whose step is not
     * -1, 2 or -100 asks for confirmation; a non-zero entry code may leave only after a successful
     * upgrade.
     */
    private void exitActivity() {
        if (isUpdating) {
            TToast.shortToast(mContext, getString(R.string.updating_no_out_tips, getString(R.string.func_ble_mode)));
            return;
        }
        //固件更新需要弹框确认
        if (recordsBean != null && recordsBean.getStep() != -1 && recordsBean.getStep() != 2 && recordsBean.getStep() != -100) {
            showPopDialog(getString(R.string.ble_updating_out_tips));
            return;
        }
        if (isMainEnter != 0) {
            if (vciUpdateSuccess) {
                finish();
            } else {
                TToast.shortToast(mContext, R.string.firmware_version_low);
            }
        } else {
            finish();
        }
    }

    /**
     * The cancel button only closes the dialog, and the exit button closes it and finishes the
     * screen.
     */
    private void showPopDialog(String content) {
        VciClassicDialog dialog = new VciClassicDialog(this);
        dialog.setMessage(content);
        dialog.setLeftListener(R.string.app_cancel, null);
        dialog.setRightListener(R.string.app_exit, view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Starts the download right away on Wi-Fi or Ethernet. On other networks it first asks for
     * confirmation, and with no network it shows the error panel.
     */
    private void checkDownStaues() {
        if (!NetworkUtil.isConnected(this)) {
            showGetDataError();
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }
        if (NetworkUtil.isWifiConnected(mContext)||NetworkUtil.isEthernetConnected(mContext)) {
            ULog.w("bcf", "BluetoothUpgradeActivity--wifi--或者以太网");
            startFirmvareDownloadService();
        } else {
            ULog.w("bcf", "BluetoothUpgradeActivity--移动网络");
            VciClassicDialog vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setTitle(R.string.app_tip);
            vciClassicDialog.setMessage(R.string.firmware_update_tip);
            vciClassicDialog.setLeftListener(R.string.app_cancel, null);
            vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFirmvareDownloadService();
                }
            });
            vciClassicDialog.show();
        }
    }

    private void startFirmvareDownloadService() {
        String path = UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH);
        // Clears the firmware folder before downloading, so the file found later by ufwFileIsExist
        // is the new one.
        FileUtils.deleteAllInDir(path);
        Intent intent = new Intent(mContext, BluetoothFirmwareDownloadService.class);
        intent.setAction("BluetoothFirmwareDownloadService");
        // The service receives the whole record through the "bean" extra, and this screen switches
        // from the button to the download progress area.
        intent.putExtra("bean", recordsBean);
        mContext.startService(intent);
        btnUpgrade.setVisibility(View.GONE);
        clDownload.setVisibility(View.VISIBLE);
        tv_download_tips.setText(R.string.firmware_downloading);
        tv_progress.setText("0%");
        pb_loading.setProgress(0);
    }

    /**
     * Locks the button and marks the upgrade as running before the file lookup, so exit and the
     * disconnect dialog are blocked from that point on.
     */
    private void downFileFinish() {
        btnUpgrade.setEnabled(false);
        btnUpgrade.setText(R.string.ble_connecting);
        isUpdating = true;
        loadBinFile();
    }

    /**
     * Looks for the downloaded file on a background thread and continues only when it exists (type
     * 0).
     */
    private void loadBinFile() {
        geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                VCIUtils.ufwFileIsExist((type, file) -> {
                    if (type == 0) {
                        filePath = file.getPath();

                        // On a retry or a non-zero entry code the device is assumed to be in
                        // update mode already: the code starts the OTA on an existing link or
                        // scans for one. A first attempt from entry 0 first asks the device to
                        // enter update mode.
                        if (btnUpgrade.getText().equals(getString(R.string.firmware_update_retry)) || isMainEnter != 0) {
                            if (bleDFUManager == null) {
                                bleDFUManager = BLEDFUManager.getInstance(getApplication());
                                bleDFUManager.initBleManager(bleEventCallback);
                            }
                            if (isConnected) {
                                bleDFUManager.startOTA(filePath, iUpgradeCallback);
                            } else {
                                // Scanning here resets the rescan count, so the retry gets the
                                // full three rescans.
                                count = 0;
                                bleDFUManager.startScan();
                            }
                        } else {
                            btEnterUpdate();
                        }
                    }
                });
            }
        }, ThreadType.NORMAL_THREAD);
    }

    /**
     * Returns the receive rate since the previous call, taken from TrafficStats totals. The first
     * call measures against zero counters.
     */
    public String getNetSpeed() {
        long nowTotalDown = TrafficStats.getTotalRxBytes();
        long nowStamp = System.currentTimeMillis();
        long calculationTotalDown = nowTotalDown - mLastTotalDown;
        mCurrentTotalDown = calculationTotalDown;
        long calculationTime = (nowStamp - lastTimeStampTotalDown);//计算差值时间
        // Bytes are divided by 1024 as a long before scaling to per-second. Example: 2,048,000
        // bytes in 1000 ms gives 2000 * 1000 / 1000.0 = 2000.0.
        BigDecimal bg = BigDecimal.valueOf((calculationTotalDown / 1024 * 1000) / (calculationTime * 1.0));//速度
        mLastTotalDown = nowTotalDown;
        lastTimeStampTotalDown = nowStamp;
        BigDecimal downKbp = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
        double downKb = downKbp.doubleValue();
        double download = downKb / 1024;
        // Below 1024 the value is shown in KB/s; otherwise it is divided by 1024 and formatted by
        // VersionUtils.getResult. Example: 2000.0 gives about 1.95 M/s.
        return downKb < 1024 ? downKb + "KB/s" : VersionUtils.getResult(download) + "M/s";
    }


    /**
     * The flag makes sure logging starts only once per upgrade; processMsg and onDestroy stop it.
     */
    private void startLog() {
        isStartLog = true;
        UpgradeManager.INSTANCE.startLogBle();
        UpgradeManager.INSTANCE.startLog(1);
    }

    /**
     * 此时VCI机器已连接，App直接进入蓝牙OTA升级
     */
    private void btEnterUpdate() {
        // Arms the 60 s connect timer before asking the device to enter update mode. The answer
        // arrives as a TYPE 11114 message, which starts the scan.
        startScheduled(0);
        UpgradeManager.INSTANCE.btEnterUpdate();
        UpgradeManager.INSTANCE.bleFirmwareOperate(0);
    }

    /**
     * Removes one used firmware file after success. Any exception is caught and printed, so a
     * failed delete cannot interrupt the success flow.
     */
    private void deleteFile() {
        try {
            File file = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH));
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Only the first .ufw file whose name contains the marker in the code is
                    // deleted; the loop stops there.
                    if (f.getName().endsWith(".ufw") && f.getName().contains("JB6321")) {
                        if (f.exists()) {
                            f.delete();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final success state: it clears the upgrade flags and stored step, stops the timer, posts
     * event 100006, deletes the firmware file, shows the success view and sends the success event.
     */
    private void upgradeSuccessfully() {
        isUpdating = false;
        SPUtils.getInstance(mContext).put("bluetooth_upgrade_step", 0);
        vciUpdateSuccess = true;
        stopScheduled();
        EventBus.getDefault().post(new FirmwareConstants(100006));
        ULog.w("bcf", "ble---onStopOTA");
        isUpgrade = true;
        deleteFile();
        if (mUpdatingDialog != null) {
            mUpdatingDialog.dismiss();
            mUpdatingDialog = null;
        }
        clSuccess.setVisibility(View.VISIBLE);
        clLoading.setVisibility(View.GONE);
        clUpgrade.setVisibility(View.GONE);
        clFaild.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        sendEvent_Cus_BluUpgradeSuc();
    }

    /**
     * Handles device replies sent over the bus as Message objects whose bundle TYPE selects the
     * branch: 11113 version report, 11114 enter-update result, 9 info data, 11118 exit-update
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMsg(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle.getInt("TYPE") == 11113) {
            // After success, any further version report is ignored so the result cannot be
            // changed.
            if (vciUpdateSuccess) return;
            String btFwVersion = bundle.getString("BtVersion");
            // In verification mode the report confirms the upgrade. An empty version counts as
            // failure and goes through the normal retry path.
            if (isVerification) {
                if (TextUtils.isEmpty(btFwVersion)) {
                    ULog.w("bcf", "版本比较：升级失败");
                    isVerification = false;
                    upgradeError();
                    return;
                }
                // Keeps the text from the last "V". Example: "XX_V1.06" is stored as "V1.06", and
                // the "V" is removed again for the comparison.
                btVersion = btFwVersion.substring(btFwVersion.lastIndexOf("V"));
                SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);
                ULog.w("bcf", "版本比较：" + newVersion + "---" + btVersion + "，是否需要更新= " + VersionUtils.compareVersions(newVersion, btVersion.substring(btVersion.indexOf("V") + 1)));
                // If compareVersions still returns true for the target version against the
                // reported version, the upgrade counts as failed; otherwise it succeeded.
                if (VersionUtils.compareVersions(newVersion, btVersion.substring(btVersion.indexOf("V") + 1))) {
                    ULog.w("bcf", "版本比较：升级失败");
                    upgradeError();
                } else {
                    ULog.w("bcf", "版本比较：升级完成");
                    upgradeSuccessfully();
                }
                isVerification = false;
                // Logging stops once the verification result is known, whether it succeeded or
                // failed.
                if (isStartLog) {
                    ULog.w("bcf", "BluetoothUpgradeActivity升级完成结束写入日志");
                    isStartLog = false;
                    UpgradeManager.INSTANCE.stopLogBle();
                    UpgradeManager.INSTANCE.endLog();
                }
            } else {
                // Outside verification, version reports are used only on the entry-0 path. Other
                // entry codes never reach the server check.
                if (isMainEnter != 0) return;
                if (!TextUtils.isEmpty(btFwVersion)) {
                    btVersion = btFwVersion.substring(btFwVersion.lastIndexOf("V"));
                    SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);
                    ULog.w("bcf", "BluetoothUpgradeActivity----isRequestSuccess=" + isRequestSuccess);
                    // Only the first report triggers the server request. Later reports just
                    // refresh the stored and shown version.
                    if(!isRequestSuccess) {
                        getNetList();
                    }
                } else {
                    // An empty report clears the stored version and shows the no-update panel,
                    // unless an upgrade is already running.
                    btVersion = "";
                    SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);
                    if (!isUpdating) {
                        ULog.e("bcf", "BluetoothUpgradeActivity--noUpdateshow：5");
                        noUpdateshow();
                    }
                }
                showLocalVersion();
            }
        } else if (bundle.getInt("TYPE") == 11114) {
            boolean isSuccess = bundle.getBoolean("result");
            ULog.w("bcf", "btEnterUpdate--" + isSuccess);
            if (isSuccess) {
                // Recreates the manager if needed, resets the rescan count, and starts the scan
                // that onDiscoveryBle waits for.
                if (bleDFUManager == null) {
                    bleDFUManager = BLEDFUManager.getInstance(getApplication());
                    bleDFUManager.initBleManager(bleEventCallback);
                }
                count = 0;
                bleDFUManager.startScan();
            }
        } else if (bundle.getInt("TYPE") == 9) {
            // Once verification mode is set, info data is not parsed; it only triggers the version
            // request that finishes the check.
            if (isVerification) {
                UpgradeManager.INSTANCE.btVersion();
                return;
            }
            String mBtInfo = bundle.getString("Data");
            ULog.w("bcf", "BluetoothUpgradeActivity--固件信息--" + mBtInfo);
            JSONObject object = JSONObject.parseObject(mBtInfo);
            String command = object.getString("ACTION");
            // A GetInfo reply while the progress dialog exists asks the device to leave update
            // mode, which leads to the 11118 reply below.
            if (command.equals("GetInfo")) {
                if (mUpdatingDialog != null) {
                    UpgradeManager.INSTANCE.btExitUpdate();
                }
            }
        } else if (bundle.getInt("TYPE") == 11118) {
            // Any result turns on verification mode, because the boolean is only logged.
            ULog.w("bcf", "BtExitUpdate--" + bundle.getBoolean("result"));
            isVerification = true;

        }
    }

    /**
     * Single-thread executor holding at most one pending timeout. It is non-null exactly while a
     * timer is armed.
     */
    private ScheduledThreadPoolExecutor executor;
    private ScheduledFuture<?> scheduledTask;

    /**
     * Arms a one-shot timeout: tag 0 calls bleConnectTimeOut after 60 s; any other tag calls
     * upgradeTimeOut after 120 s.
     */
    private void startScheduled(int tag) {
        // A timer that already exists is kept and the new request is dropped, so callers stop the
        // old timer before arming one with a different tag.
        if (executor != null) {
            return;
        }
        ULog.w("bcf", "ble---startScheduled");
        executor = new ScheduledThreadPoolExecutor(1);
        scheduledTask = executor.schedule(() -> {
            if (tag == 0) {
                ULog.w("bcf", "ble---bleConnectTimeOut");
                bleConnectTimeOut();
            } else {
                upgradeTimeOut();
                ULog.w("bcf", "ble---upgradeTimeOut");
            }
        }, tag == 0 ? 60 : 120, TimeUnit.SECONDS);
    }

    private void stopScheduled() {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        ULog.w("bcf", "ble---stopScheduled");
        // The pending task is cancelled and the executor shut down; clearing the field lets
        // startScheduled create a new one.
        scheduledTask.cancel(true);
        executor.shutdown();
        executor = null;
    }

    /**
     * Connection-failure view with the two help texts. It runs on the UI thread because the timer
     * fires on the executor thread.
     */
    private void bleConnectTimeOut() {
        runOnUiThread(() -> {
            isUpdating = false;
            isUpgradeError = true;
            count = 0;
            stopScheduled();
            clFaild.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.GONE);
            clUpgrade.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            setTipsStr();
            setTipsStr1();
        });
    }

    /**
     * An upgrade that exceeds 120 s goes straight to the final error view, without the automatic
     * retries.
     */
    private void upgradeTimeOut() {
        runOnUiThread(() -> {
            stopScheduled();
            upgradeErrorView();
        });
    }

    private void showUpdateing() {
        ULog.d("bcf", "BluetoothUpgradeActivity--升级中---");
        clDownload.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.GONE);
        showUpdatingPopDialog();
    }

    /**
     * The dialog is reused while it exists; upgradeError and upgradeSuccessfully set it to null so
     * the next upgrade creates a new one.
     */
    private void showUpdatingPopDialog() {
        if (mUpdatingDialog == null) {
            mUpdatingDialog = new FirmwareUpdatingDialog(mContext);
        }
        mUpdatingDialog.show();
    }

    /**
     * Makes the status-check phrase inside the longer help text coloured and bold by finding where
     * it starts.
     */
    private void setTipsStr1() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getString(R.string.ble_connect_fail_tip_more_check_1));
        String content = getString(R.string.ble_status_check);
        int fontIndex = style.toString().indexOf(content);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ble_text_color_first)), fontIndex, fontIndex + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), fontIndex, fontIndex + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_fail_tip_more.setText(style);
        // Android only passes taps to spans in a TextView that has LinkMovementMethod set.
        tv_fail_tip_more.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Turns the feedback label inside the help text into an underlined, coloured link.
     */
    private void setTipsStr() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getString(R.string.ble_connect_fail_tip_more_check_2, SystemUtil.getAppName(this)));
        String content = getString(com.dorritro.lms.sdk.R.string.mine_feedback);
        int fontIndex = style.toString().indexOf(content);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_progress)), fontIndex, fontIndex + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The tap posts event 100015 from a worker thread of the thread manager, not from
                // the UI thread.
                geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new FirmwareConstants(100015));
                    }
                }, ThreadType.NORMAL_THREAD);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_color_progress));
                ds.setUnderlineText(true);
            }
        }, fontIndex, fontIndex + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_fail_tip_feed.setText(style);
        tv_fail_tip_feed.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stops logging, posts 100016 if feedback was opened, stops the timer and releases the
     * manager. All of this is inside a try, so super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (isStartLog) {
                UpgradeManager.INSTANCE.stopLogBle();
            }
            if (isFeedbackActivity) {
                EventBus.getDefault().post(new FirmwareConstants(100016));
                isFeedbackActivity = false;
            }
            stopScheduled();
            if (bleDFUManager != null) {
                // An OTA still in progress is cancelled before the OTA and BLE resources are
                // released.
                if(bleDFUManager.isOTA()){
                    bleDFUManager.cancelOTA();
                }
                bleDFUManager.releaseOTA();
                bleDFUManager.releaseBLE();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Records the start time used by the success event, and sets localVersion to the device
     * firmware version from its last "V". Example: "ABC_V2.10" becomes "V2.10".
     */
    private void sendEvent_Cus_StartBlueUpgrade() {
        String fwVersionStr = UpgradeManager.INSTANCE.getFwVersion();
        localVersion = fwVersionStr.substring(fwVersionStr.lastIndexOf("V"));
        startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        map.put("StartUpgrade", startTime);
        map.put("VCIVersion", localVersion);
        map.put("BLEOldVersion", btVersion);
        // newVersion is kept without a prefix, so "V" is added back. Example: "1.06" is reported
        // as "V1.06".
        map.put("BLELatestVersion", "V" + newVersion);
        String mapStr  = JSON.toJSONString(map);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_StartBLEUpgrade", mapStr);
    }
    private void sendEvent_Cus_BluUpgradeSuc(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("StartUpgrade", startTime);
        map.put("VCIVersion", localVersion);
        map.put("BLEOldVersion", btVersion);
        map.put("BLELatestVersion", "V" + newVersion);
        // Elapsed milliseconds since the start event. If no start event was sent in this screen,
        // startTime is still 0.
        map.put("Time", System.currentTimeMillis() - startTime);//（时间毫秒）
        map.put("MissionsRetry", upgradeCount);//（重试次数）
        String mapStr  = JSON.toJSONString(map);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_BLEUpgradeSuc", mapStr);
    };
    /**
     * Failure events carry the version fields and the error message, without any timing.
     */
    private void sendEvent_Cus_BluUpgradeFail(String errorMsg){
        HashMap<String, Object> map = new HashMap<>();
        map.put("VCIVersion", localVersion);
        map.put("BLEOldVersion", btVersion);
        map.put("BLELatestVersion", "V" + newVersion);
        map.put("ErrorInfo", errorMsg);//（错误信息）
        String mapStr  = JSON.toJSONString(map);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_BLEUpgradeFail", mapStr);
    };

    /**
     * Uses the text of the first entry whose value type is 3 as the update description. A null
     * list clears the description; a list with no such entry leaves the previous text unchanged.
     */
    private  void setOtherExplainData(List<FirmwareDetailBean.DataBean.OtherExplainBean> otherExplain){
        if(otherExplain!=null){
            for (int i = 0; i < otherExplain.size(); i++) {
                FirmwareDetailBean.DataBean.OtherExplainBean bean  = otherExplain.get(i);
                //固件更新内容
                if(bean.getValueType() == 3){
                    mTextDescription = bean.getTextDescription();
                    break;
                }
            }
        }else{
            mTextDescription = "";
        }
    }
}
