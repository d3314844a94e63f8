/*
 * Runs a Bluetooth firmware upgrade for a VCI device and shows each stage on one screen. In normal
 * entry it asks the device for its current version (processMsg, TYPE 11113), then fetches the
 * newest package record from the server (getNetList) and compares the two versions. A click starts
 * BluetoothFirmwareDownloadService, whose progress arrives as RecordsBean events. A finished
 * download asks the device to enter BT update mode (11114). The activity then scans for the BLE
 * device whose name contains the saved name, connects, and runs OTA through BLEDFUManager with
 * iBluetoothCallback and iUpgradeCallback. After OTA stops, the device reports leaving update mode
 * (11118), a second version query decides success or failure, and flags such as isUpdating,
 * isUpgrade and isVerification route these events. One scheduled timeout at a time guards the
 * connect stage (60 s) and the upgrade stage (100 s).
 */
package com.dorritro.upgrademodel.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.dorritro.upgrademodel.BluetoothUpgradeManager;
import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.FirmwareDetailBean;
import com.dorritro.upgrademodel.bean.SaveBean;
import com.dorritro.upgrademodel.bean.VciStateBean;
import com.dorritro.upgrademodel.service.BluetoothFirmwareDownloadService;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.FirmwareConstants;
import com.dorritro.upgrademodel.utils.HttpUtils;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.VersionUtils;
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog;
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDBluetoothUpgradeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BluetoothUpgradeActivity";


    /**
     * Intent extra keys written by startActivity; VCI_SN is read in getNetList and MAIN_ENTER in
     * initData.
     */
    public static final String VCI_SN = "VCI_SN";
    public static final String MAIN_ENTER = "main_enter";
    ImageView ivMore;
    private UpgradeDescriptionDialog upgradeDescriptionDialog;
    /**
     * Text of the first other-explain entry whose value type is 3; when empty, showNewData hides
     * the "more" icon and onClick refuses to open the details dialog.
     */
    private String mTextDescription = "";
    /**
     * Device firmware version text, normally with a "V" prefix. It is replaced from preferences in
     * initListener and from device replies in processMsg. Comparisons drop everything up to the
     * first "V", so "V1.02" is compared as "1.02".
     */
    private String btVersion = "1.00";
    ConstraintLayout clLoading;
    ConstraintLayout clUpgrade;
    ConstraintLayout clDownload;
    ConstraintLayout clSuccess;
    TextView tvVersion;
    TextView tvVersion1;
    TextView tvVersionTips;
    ProgressBar pbNet;
    Button btnRetry;
    Button btnUpgrade;
    TextView tvFirmwareName;
    TextView tvFirmwareVersion;
    TextView tvFirmwareVersionSize;
    TextView tvLoadingSpeed;
    TextView tvProgress;
    TextView tvDownloadTips;
    ProgressBar pbLoading;
    ImageView ivUpgrade;

    NestedScrollView sv_faild;
    TextView tv_fail_tip_feed;

    private boolean isFeedbackActivity = false; //是否跳转FeedbackActivity中

    /**
     * 0 means a normal entry that checks versions first. Any other value means the device is in
     * boot mode: initData offers retryUpgrading at once, and exitActivity blocks leaving until
     * vciUpdateSuccess is set.
     */
    private int isMainEnter;
    private boolean vciUpdateSuccess;
    /**
     * Keeps getNetList from starting a second request while one is pending or after one has
     * succeeded.
     */
    private boolean isRequest = false;

    /**
     * Set once OTA reports progress, and again on success or error; while it is true, onConnection
     * in iBluetoothCallback ignores every event. The upgrade button click sets it back to false.
     */
    private boolean isUpgrade = false;
    /**
     * True from the end of the download (or a retry with a package on disk) until success, error
     * or connect timeout. While true it blocks exitActivity, keeps noUpdateshow and the disconnect
     * dialog from showing, and makes a BLE disconnect restart scanning.
     */
    private boolean isUpdating = false;
    /**
     * Set when the device reports leaving BT update mode (TYPE 11118). The next version reply then
     * decides success or failure instead of feeding the server check.
     */
    private boolean isVerification = false;
    private FirmwareUpdatingDialog mUpdatingDialog;
    private FirmwareBean.DataBean.RecordsBean recordsBean;
    private FirmwareDetailBean.DataBean.SoftConfigBean softConfigBean;
    private String newVersion;
    private VciClassicDialog vciClassicDialog;
    private String filePath;
    private boolean isConnected = false;
    private BLEDFUManager bleDFUManager;
    private long mCurrentTotalUp = 0;
    private long mCurrentTotalDown = 0;
    private long mLastTotalUp = 0;
    /**
     * mLastTotalDown and lastTimeStampTotalDown hold the previous sample taken by getNetSpeed, so
     * each call measures only the bytes received since the last call.
     */
    private long mLastTotalDown = 0; // 总的下载流量
    private long lastTimeStampTotalDown = 0; // 上次总流量的时间戳
    /**
     * One executor holds at most one pending timeout. startScheduled does nothing while it is
     * non-null, so a new timeout needs stopScheduled first.
     */
    private ScheduledThreadPoolExecutor executor;
    private ScheduledFuture<?> sf;
    /**
     * Counts reconnect attempts after a status 0 in onBleConnection. Reconnects happen while count
     * is 0 to 3, so the fifth drop in a row ends in bleConnectTimeOut and resets the count.
     */
    private int count = 0;
    /**
     * Set when the server answers with code 2000, so later version replies do not call getNetList
     * again.
     */
    private boolean isRequestSuccess = false;
    private SaveBean saveBean;
    /**
     * True from startLog until the verification branch of processMsg ends the logs; onDestroy
     * stops BLE logging if it is still set.
     */
    private boolean isStartLog;
    /**
     * Set by bleConnectTimeOut; while set, setVciState shows no disconnect dialog.
     */
    private boolean isUpgradeError;

    /**
     * Receives scan and link events from the BLE manager. It is used to find the target device by
     * name and to reconnect after a dropped link.
     */
    private final BleEventCallback bleEventCallback = new BleEventCallback() {
        @Override
        public void onAdapterChange(boolean enable) {
            super.onAdapterChange(enable);
        }

        @Override
        public void onDiscoveryBleChange(boolean enable) {
            super.onDiscoveryBleChange(enable);
        }

        @Override
        public void onDiscoveryBle(BluetoothDevice bluetoothDevice, BleScanInfo bleScanInfo) {
            super.onDiscoveryBle(bluetoothDevice, bleScanInfo);
            ULog.w("bcf", "onDiscoveryBle------" + bluetoothDevice.getAddress() + "------" + bluetoothDevice.getName());
            // Devices without a name are skipped. A match only needs the scanned name to contain
            // the saved name, so any device whose name includes it is accepted.
            if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
                if (saveBean != null && saveBean.getName() != null && bluetoothDevice.getName().contains(saveBean.getName())) {
                    ULog.w("bcf", "onDiscoveryBle------" + "开始连接设备");
                    btnUpgrade.setEnabled(false);
                    btnUpgrade.setText(R.string.ble_connecting);

                    // Scanning stops before the connect. The OTA manager is set up with
                    // iBluetoothCallback, so later connection states reach onConnection there.
                    bleDFUManager.stopScan();
                    bleDFUManager.connectBtDevice(bluetoothDevice);
                    bleDFUManager.initOTAManager(iBluetoothCallback);
                }
            }
        }

        @Override
        public void onBleConnection(BluetoothDevice bluetoothDevice, int status) {
            super.onBleConnection(bluetoothDevice, status);
            ULog.w("bcf", "onBleConnection------" + bluetoothDevice.getAddress() + "------" + bluetoothDevice.getName());

            ULog.w("bcf", "STATE_CONNECTED------" + status);
            if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
                // Status 0 is handled as a lost link; up to four reconnects are tried before
                // giving up.
                if (status == 0) {
                    if (count > 3) {
                        bleConnectTimeOut();
                        isUpdating = false;
                        count = 0;
                    } else {
                        count++;
                        bleDFUManager.connectBtDevice(bluetoothDevice);
                    }

                }
            }
        }

        @Override
        public void onConnectionUpdated(BluetoothDevice device, int interval, int latency, int timeout, int status) {
            super.onConnectionUpdated(device, interval, latency, timeout, status);
        }
    };
    /**
     * Connection events from the OTA side. A connect starts OTA, and a drop during an update
     * restarts the scan.
     */
    private BtEventCallback iBluetoothCallback = new BtEventCallback() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            ULog.w("bcf", "onConnection----device: " + device.getName() + "----status: " + status);
            if (bleDFUManager == null) return;
            ULog.w("bcf", "bleDFUManager不为空" + "--isUpgrade = " + isUpgrade);
            // Once OTA has reported progress or the upgrade has ended, further connection events
            // are ignored.
            if (!isUpgrade) {
                ULog.w("bcf", "onConnection----device: " + "tester" + "-----" + bleDFUManager.isOTA());
                if (!bleDFUManager.isOTA()) {
                    ULog.w("bcf", "onConnection----device: " + "tester" + "--" + device.getName() + "----status: " + status + "---");
                    // Status 4 or 1 counts as connected. OTA starts on a new thread after a 2 s
                    // sleep, so the callback thread is not blocked by the wait.
                    if (status == 4 || status == 1)
                    {
                        isConnected = true;
                        new Thread(() ->
                        {
                            try {
                                ULog.w("bcf", "BLE已连接，等待2S之后开始升级");
                                Thread.sleep(2000);
                                ULog.w("bcf", "BLE已连接，等待完成开始升级");
                                ULog.w("bcf", "蓝牙升级包路径==" + filePath);
                                bleDFUManager.startOTA(filePath, iUpgradeCallback);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }).start();
                    }
                    // Status 2 or 0 counts as disconnected. During an update the manager is
                    // released and a fresh instance scans again, so onDiscoveryBle can find and
                    // reconnect the device.
                    if (status == 2 || status == 0) {
                        ULog.w("bcf", "BLE未连接");
                        isConnected = false;
                        if (isUpdating) {
                            ULog.w("bcf", "BLE未连接,停止搜索蓝牙");
                            bleDFUManager.releaseBLE();
                            bleDFUManager = null;
                            bleDFUManager = BLEDFUManager.getInstance(getApplication());
                            bleDFUManager.initBleManager(bleEventCallback);
                            bleDFUManager.startScan();
                        }
                    }
                }else {
                    // When the manager already reports OTA mode, a connection resumes OTA at once,
                    // without the 2 s wait.
                    if (status == 4 || status == 1) {
                        bleDFUManager.startOTA(filePath, iUpgradeCallback);
                    }
                }
            }

        }

        @Override
        public void onA2dpStatus(BluetoothDevice device, int status) {
        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {
        }

        @Override
        public void onDiscoveryStatus(boolean isStartScan, boolean isScanning) {
        }

        @Override
        public void onBtDeviceConnection(BluetoothDevice device, int status) {
        }

        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage) {
        }

        @Override
        public void onAdapterStatus(boolean isEnabled, boolean isBleBluetooth) {
        }

        @Override
        public void onReceiveCommand(BluetoothDevice device, CommandBase commandBase) {
        }

        @Override
        public void onError(BaseError error) {
            ULog.w("bcf", "ble---onError：" + error);
            // Any SDK error ends the attempt through upgradeError, which shows the retry button.
            upgradeError();
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {

        }

        @Override
        public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
        }

    };
    /**
     * OTA lifecycle events. They drive the updating dialog, the upgrade timeout and the hand-off
     * to the version check.
     */
    IUpgradeCallback iUpgradeCallback = new IUpgradeCallback() {
        @Override
        public void onStartOTA() {
            ULog.w("bcf", "ble---onStartOTA");
            // stopScheduled must run first because startScheduled ignores calls while an executor
            // exists. This swaps the 60 s connect timeout for the 100 s upgrade timeout.
            stopScheduled();
            showUpdateing();
            Log.e("bcf", "ble---开始倒计时");
            startScheduled(1);
        }

        @Override
        public void onNeedReconnect(String address, boolean isNeedClearCache) {
            ULog.w("bcf", "ble---onNeedReconnect");
        }

        @Override
        public void onProgress(int type, float progress) {
            // Stores the stage as type plus one, so type 0 is saved as step 1 and type 1 as step
            // 2.
            SPUtils.getInstance(mContext).put("bluetooth_upgrade_step",type+1);
            ULog.i("bcf", "onProgress----type: " + type + "----progress: " + progress);
            if (mUpdatingDialog != null) {
                mUpdatingDialog.setTitle(getString(type == 0 ? R.string.ble_upgreade_result_verify : R.string.ble_upgrading));
                // Progress is capped at 99 until the version check confirms success. For example,
                // 99.7 casts to 99 and 100.0 is shown as 99.
                mUpdatingDialog.setProgress(((int) progress) >= 99 ? 99 : (int) progress);
            }

            isUpgrade = true;

        }

        @Override
        public void onStopOTA() {
            ULog.i("bcf", "ble---onStopOTA");

            // Finishing OTA is not yet success. The dialog shows "verifying" at 99, the SDK
            // resources are released, and UpgradeManager is told to continue. The result comes
            // later from the version reply in processMsg, and the 100 s timeout keeps running
            // until then.
            if (mUpdatingDialog != null) {
                mUpdatingDialog.setTitle(getString(R.string.ble_upgreade_result_verify));
                mUpdatingDialog.setProgress(99);
            }
            bleDFUManager.releaseOTA();
            bleDFUManager.releaseBLE();
            UpgradeManager.INSTANCE.bleFirmwareOperate(1);
        }

        @Override
        public void onCancelOTA() {
            ULog.w("bcf", "ble---onCancelOTA");
        }

        @Override
        public void onError(BaseError error) {
            ULog.w("bcf", "ble---onError:" + error.getMessage());
            upgradeError();
        }
    };

    /**
     * Builds the launch intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startActivity(Context context, int isMainEnter,String vciSN){
        Intent intent = new Intent(context,HDBluetoothUpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MAIN_ENTER, isMainEnter);
        intent.putExtra(VCI_SN, vciSN);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.Theme_ArtiDiag900);
        setContentView(R.layout.lib_activity_bluetooth_upgrade_hd);
        UpgradeManager.INSTANCE.sendDiagLog();

    }

    @Override
    protected void initView() {
        super.initView();
        clLoading = findViewById(R.id.cl_loading);
        clUpgrade = findViewById(R.id.cl_upgrade);

        tvVersion = findViewById(R.id.tv_version_no);
        tvVersion1 = findViewById(R.id.tv_version_no1);
        tvVersionTips = findViewById(R.id.tv_version_tips);
        pbNet = findViewById(R.id.pb_net);
        btnRetry = findViewById(R.id.btn_retry);
        btnUpgrade = findViewById(R.id.btn_upgrade);
        tvFirmwareName = findViewById(R.id.tv_firmware_name);
        tvFirmwareVersion = findViewById(R.id.tv_firmware_version);
        tvFirmwareVersionSize = findViewById(R.id.tv_firmware_version_size);
        ivMore = findViewById(R.id.iv_more);
        tvLoadingSpeed = findViewById(R.id.tv_loading_speed);
        tvProgress = findViewById(R.id.tv_progress);
        tvDownloadTips = findViewById(R.id.tv_download_tips);
        pbLoading = findViewById(R.id.pb_loading);
        clDownload = findViewById(R.id.cl_download);
        ivUpgrade = findViewById(R.id.iv_upgrade1);
        sv_faild = findViewById(R.id.sv_faild);
        clSuccess = findViewById(R.id.cl_success);
        tv_fail_tip_feed = findViewById(R.id.tv_fail_tip_feed);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_firmware_details).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        // Restores the last version read from the device; an empty value becomes "V1.00" in
        // showLocalVersion.
        btVersion = (String) SPUtils.getInstance(mContext).get("last_mBleFwVersion", "");
        showLocalVersion();

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setStatusBar(findViewById(R.id.tb_top_view));
    }
    /**
     * Sets up the BLE manager, restores the saved device, then either offers boot-mode recovery or
     * asks the device for its version.
     */
    @Override
    protected void initData() {
        super.initData();
        bleDFUManager = BLEDFUManager.getInstance(getApplication());
        bleDFUManager.initBleManager(bleEventCallback);

        // The saved device comes back as JSON. When it has a MAC but no name, the name is filled
        // from the bonded devices with the same address, because discovery matches by name only.
        SaveBean bleSaveBean = GsonUtils.fromJson(UpgradeManager.INSTANCE.getBluetoothMac(), SaveBean.class);
        saveBean = bleSaveBean;

        if (bleSaveBean != null && TextUtils.isEmpty(bleSaveBean.getName())) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    ULog.e("bcf", "系统配对数据=" + bluetoothDevice.getAddress() + ",名称：" + bluetoothDevice.getName());
                    if (bluetoothDevice.getAddress().equals(saveBean.getMac())) {
                        saveBean.setName(bluetoothDevice.getName());
                    }
                }
            }
        }



        isVerification = false;
        isMainEnter = getIntent().getIntExtra(MAIN_ENTER, 0);
        ULog.w("bcf", TAG + "--isMainEnter=" + isMainEnter);
        // In boot mode, confirming the dialog goes straight to retryUpgrading. Otherwise the
        // device's version is requested, and its reply arrives in processMsg as TYPE 11113.
        if(isMainEnter!=0){
            VciClassicDialog commonDialog = new VciClassicDialog(this);
            commonDialog.setMessage(getString(R.string.the_boot_model));
            commonDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryUpgrading();
                    commonDialog.dismiss();
                }
            });
            commonDialog.show() ;

        }else {
            UpgradeManager.INSTANCE.btVersion();
        }

    }

    /**
     * Posts to the UI thread and shows the same version text in both version views.
     */
    private void showLocalVersion() {
        runOnUiThread(() -> {

            if (StringUtils.isEmpty(btVersion)) {
                btVersion = "V1.00";
            }
            tvVersion.setText(getString(R.string.setting_firmware_update_version) + btVersion);
            tvVersion1.setText(getString(R.string.setting_firmware_update_version) + btVersion);
        });
    }

    /**
     * Fetches the newest package record for this product's serial number and decides between
     * showing the package and the "no update" state.
     */
    public void getNetList() {
        ULog.w("bcf", TAG + "--请求固件信息");
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            showGetDataError();
            return;
        }

        // The failure paths clear this flag. After a success, later calls return here.
        if (isRequest) {
            ULog.w("bcf", TAG + "--正在请求");
            return;
        }
        isRequest = true;
        String productSn = getIntent().getStringExtra(VCI_SN);
        List<Integer> valueTypeList = new ArrayList<>();
        valueTypeList.add(1);
        HttpUtils.getSoftPage(productSn,valueTypeList, BluetoothUpgradeManager.bluetoothSoftCode , new IResponseCallback() {
            @Override
            public void onResponse(String responseStr) {
                try {
                    ULog.w("bcf", TAG + "--请求固件返回信息");
                    FirmwareBean firmwareBean = JSONObject.parseObject(responseStr, FirmwareBean.class);
                    // Code 2000 is success; only the first record is used.
                    if (firmwareBean.getCode() == 2000) {
                        isRequestSuccess = true;
                        if (firmwareBean.getData() != null && firmwareBean.getData() .getRecords() != null
                                && firmwareBean.getData() .getRecords().size() > 0) {
                            recordsBean = firmwareBean.getData().getRecords().get(0);
                            if (recordsBean.getMaxVersionDetailResVO() != null && recordsBean.getMaxVersionDetailResVO().getSoftConfig() != null) {
                                softConfigBean =  recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                                setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());

                                // The version parts are what follows the first "V". For example,
                                // "V1.05" gives "1.05". A value without "V" is kept whole, because
                                // indexOf returns -1 and -1 + 1 is 0.
                                if (TextUtils.isEmpty(softConfigBean.getVersionNo())||TextUtils.isEmpty(btVersion)) {
                                    return;
                                }
                                newVersion = softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V") + 1);
                                // 版本比较
                                String btNumber = btVersion.substring(btVersion.indexOf("V") + 1);
                                // A normal entry shows the package only when it is newer. A
                                // boot-mode entry shows it regardless of version.
                                if (isMainEnter == 0) {
                                    versionCompare(newVersion, btNumber);
                                }else {
                                    showNewData();
                                }
                            } else {
                                ULog.e("bcf", TAG + "--noUpdateshow：2");
                                noUpdateshow();

                            }

                        } else {
                            ULog.e("bcf", TAG + "--noUpdateshow：3");
                            noUpdateshow();
                        }
                    } else {
                        // Clearing the flag lets the retry button request again.
                        isRequest = false;
                        TToast.shortToast(mContext, com.dorritro.lms.sdk.utils.StringUtils.getResString(mContext, firmwareBean.getCode()));
                        showGetDataError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isRequest = false;
                    showGetDataError();
                }
            }

            @Override
            public void onFail(Exception e) {
                isRequest = false;
                showGetDataError();
            }

            @Override
            public void onFail(String err, String errorCode) {
                // Shows a toast for the error code and uses -500 when the code is empty; a
                // non-numeric code is caught. Unlike the other failure paths, it leaves the
                // current layout as it is.
                try {
                    isRequest = false;
                    ULog.w("bcf", TAG + "--" + err + "--errorCode=" + errorCode);
                    TToast.shortToast(mContext, com.dorritro.lms.sdk.utils.StringUtils.getResString(mContext, TextUtils.isEmpty(errorCode) ? -500 : Integer.parseInt(errorCode)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void continueUpgrading() {
        ufwFileIsExist(new CallBackListener() {
            @Override
            public void result(int result,File file) {
                if (result == 0) {
                    UpgradeManager.INSTANCE.bleFirmwareOperate(0);

                    String save = (String) SPUtils.getInstance(mContext).get("BLUETOOTH_UPGRADE_INFO", "");
                    if (!StringUtils.isEmpty(save)) {
                        recordsBean = GsonUtils.fromJson(save, FirmwareBean.DataBean.RecordsBean.class);
                        softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                        setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                        filePath = file.getPath();
                        startScheduled(0);
                        bleDFUManager.startScan();
                        showNewData();
                        btnUpgrade.setText(R.string.ble_connecting);
                        btnUpgrade.setEnabled(false);
                    }

                }else {
                    if (LMS.getInstance().isLogin()) {
                        btVersion = "11" + "V1.00";
                        ULog.e("bcf", TAG + "--BtVersion：" + btVersion);
                        getNetList();

                    }
                }
            }
        });
    }
    /**
     * 单击升级请求
     */
    private void retryUpgrading() {
        // With a package file already on disk, it restores the saved record for display, marks the
        // update as running, starts the 60 s connect timeout and scans. Without a file, and only
        // when logged in, it sets btVersion to "11V1.00" (compared as "1.00") and either fetches
        // the record or starts the download.
        ufwFileIsExist(new CallBackListener() {
            @Override
            public void result(int result,File file) {
                if (result == 0) {
                    UpgradeManager.INSTANCE.bleFirmwareOperate(0);
                    String save = (String) SPUtils.getInstance(mContext).get("BLUETOOTH_UPGRADE_INFO", "");
                    if (!StringUtils.isEmpty(save)) {
                        recordsBean = GsonUtils.fromJson(save, FirmwareBean.DataBean.RecordsBean.class);
                        softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                        setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                        showNewData();
                    }
                    isUpdating = true;
                    filePath = file.getPath();
                    startScheduled(0);
                    bleDFUManager.startScan();
                    btnUpgrade.setText(R.string.ble_connecting);
                    btnUpgrade.setEnabled(false);
                }else {
                    if (LMS.getInstance().isLogin()) {
                        btVersion = "11" + "V1.00";
                        ULog.e("bcf", TAG + "--BtVersion：" + btVersion);
                        if (recordsBean == null) {
                            getNetList();
                        } else {
                            checkDownStaues();
                        }
                    }
                }
            }
        });
    }
    /**
     * Saves the record as JSON under "BLUETOOTH_UPGRADE_INFO" so retryUpgrading can restore it
     * later. The package is shown only when compareVersions says the server version wins.
     */
    private void versionCompare(String newVersion, String btVersion) {
        SPUtils.getInstance(UpgradeManager.INSTANCE.getApplicationContext()).put("BLUETOOTH_UPGRADE_INFO", GsonUtils.toJson(recordsBean));

        if (VersionUtils.compareVersions(newVersion, btVersion)) {
            showNewData();
        } else {
            ULog.e("bcf", TAG + "--noUpdateshow：4");
            noUpdateshow();
        }
    }

    private void showGetDataError() {
        // Error state: loading area with the retry button and no spinner.
        runOnUiThread(() -> {
            pbNet.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_error_tips);
        });
    }

    private void showNewData() {
        // Switches to the upgrade card and fills name, version and size from whichever of the two
        // beans are set.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbNet.setVisibility(View.GONE);
                clLoading.setVisibility(View.GONE);
                clUpgrade.setVisibility(View.VISIBLE);
                if (softConfigBean != null) {
                    tvFirmwareVersion.setText(getString(R.string.versions) + softConfigBean.getVersionNo());
                }
                if (recordsBean != null) {
                    tvFirmwareName.setText(recordsBean.getSoftName());
                    tvFirmwareVersionSize.setText(getString(R.string.vehicle_size) + "：" + recordsBean.getRenewSoftPackageNotUnZipSize() + "MB");
                }
                if (TextUtils.isEmpty(mTextDescription)) {
                    ivMore.setVisibility(View.INVISIBLE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void noUpdateshow() {
        // Loading area with the "no update" text. The saved step is reset only for a normal entry.
        runOnUiThread(() -> {
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            pbNet.setVisibility(View.GONE);
            tvVersionTips.setText(R.string.ble_upgrade_no);
            if (isMainEnter==0){
                SPUtils.getInstance(mContext).put("bluetooth_upgrade_step",0);
            }
        });
    }

    private void retryVersion() {
        // Back to the checking state with the spinner, hiding both the success and failure
        // layouts.
        runOnUiThread(() -> {
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            clSuccess.setVisibility(View.GONE);
            sv_faild.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            pbNet.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_upgrading);
        });
    }

    /**
     * Takes the first entry with value type 3. A null list clears the text; a list with no such
     * entry leaves the previous text in place.
     */
    private void setOtherExplainData(List<FirmwareDetailBean.DataBean.OtherExplainBean> otherExplainBeans) {
        if (otherExplainBeans != null) {
            for (int i = 0; i < otherExplainBeans.size(); i++) {
                FirmwareDetailBean.DataBean.OtherExplainBean otherExplainBean = otherExplainBeans.get(i);
                if (otherExplainBean.getValueType() == 3) {
                    mTextDescription = otherExplainBean.getTextDescription();
                    break;
                }
            }
        } else {
            mTextDescription = "";
        }
    }
    /**
     * Counts how many times the disconnect dialog was built; setVciState builds it once and
     * reshows the same one.
     */
    private int current = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMsg(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle.getInt("TYPE") == 11113) {//BT版本响应
            String aString = bundle.getString("BtVersion");
            if (isVerification) {
                // When the reply contains a V, keeps the text from the last one. Example:
                // "xxV1.02" becomes "V1.02".
                if (aString != null && aString.contains("V")) {
                    btVersion = aString.substring(aString.lastIndexOf("V"));
                    SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);
                }
                // Here compareVersions returning true means the server version is still newer than
                // what the device reports, so the upgrade did not take.
                ULog.w("bcf", "版本比较：" + newVersion + "---" + btVersion + "，" + "是否需要更新= " + VersionUtils.compareVersions(newVersion, btVersion.substring(btVersion.indexOf("V") + 1)));
                if (VersionUtils.compareVersions(newVersion, btVersion.substring(btVersion.indexOf("V") + 1))) {
                    ULog.w("bcf", "版本比较：" + "升级失败");
                    upgradeError();
                } else {
                    ULog.w("bcf", "版本比较：" + "升级完成");
                    upgradeSuccessfully();
                }
                // Verification ends after one reply, and logging started by the upgrade click is
                // closed here.
                isVerification = false;
                if (isStartLog) {
                    ULog.w("bcf", TAG + "升级完成结束写入日志");
                    isStartLog = false;
                    UpgradeManager.INSTANCE.stopLogBle();
                    UpgradeManager.INSTANCE.endLog();
                }

            } else {
                // Outside verification, a version reply updates the shown version and triggers the
                // server check until one request has succeeded.
                if (!TextUtils.isEmpty(aString)) {
                    btVersion = aString.substring(aString.lastIndexOf("V"));
                    SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);

                    ULog.w("bcf", TAG + "----isRequestSuccess=" + isRequestSuccess);
                    if (!isRequestSuccess) {
                        getNetList();
                    }
                } else {
                    // An empty reply stores "V1.00" as the last version. The "no update" state is
                    // shown only when no update is running.
                    SPUtils.getInstance(mContext).put("last_mBleFwVersion", "V1.00");
                    if (!isUpdating)
                    {
                        ULog.e("bcf", TAG + "--noUpdateshow：5");
                        noUpdateshow();
                    }
                }

                showLocalVersion();

            }
        } else if (bundle.getInt("TYPE") == 11114) {//退出AP进入BT回调
            boolean result = bundle.getBoolean("result");
            ULog.w("bcf", "btEnterUpdate--" + result);
            // The device is in BT update mode: the manager is created if released, the 60 s
            // connect timeout starts, scanning begins, and step 1 is saved.
            if (result) {
                if (bleDFUManager == null) {
                    bleDFUManager = BLEDFUManager.getInstance(getApplication());
                    bleDFUManager.initBleManager(bleEventCallback);
                }
                startScheduled(0);
                bleDFUManager.startScan();

                SPUtils.getInstance(mContext).put("bluetooth_upgrade_step",1);
            }
        } else if (bundle.getInt("TYPE") == 11117) {
            boolean result = bundle.getBoolean("result");
            ULog.w("bcf", "BtReset--" + result);
            if (result) {
                // A successful reset runs the package lookup and connect path again.
                loadBinFile();
            }
        } else if (bundle.getInt("TYPE") == 9) {//固件版本信息响应
            // During verification any firmware-info reply triggers a version request, whose 11113
            // reply goes to the verification branch.
            if (isVerification) {
                UpgradeManager.INSTANCE.btVersion();
                return;
            }
            String string = bundle.getString("Data");
            ULog.w("bcf", TAG + "--固件信息--" + string);
            JSONObject jsonObject = JSONObject.parseObject(string);
            String aString1 = jsonObject.getString("ACTION");
            // A GetInfo reply while the updating dialog exists asks the device to leave update
            // mode; its answer arrives as TYPE 11118.
            if (aString1.equals("GetInfo")) {
                if (mUpdatingDialog != null) {
                    UpgradeManager.INSTANCE.btExitUpdate();

                }
            }
        } else if (bundle.getInt("TYPE") == 11118) {//退出BT进入AP回调
            boolean result = bundle.getBoolean("result");
            ULog.w("bcf", "BtExitUpdate--" + result);
            isVerification = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same exit rules as the back icon.
        exitActivity();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            exitActivity();
        } else if (viewId == R.id.cl_firmware_details) {
            if (TextUtils.isEmpty(mTextDescription)) {
                ULog.w("bcf", TAG + "--更新内容为空不弹框");
                return;
            }
            // The dialog is built once, so it keeps the version and text from its first opening.
            if (null == upgradeDescriptionDialog) {
                upgradeDescriptionDialog = new UpgradeDescriptionDialog(this);
                upgradeDescriptionDialog.setContent(softConfigBean.getVersionNo(), mTextDescription);
            }
            upgradeDescriptionDialog.show();
        }
        else if (viewId == R.id.btn_retry) {
            // Resets the screen to checking and asks the device again; the reply restarts the flow
            // in processMsg.
            retryVersion();
            UpgradeManager.INSTANCE.btVersion();

        }
        else if (viewId == R.id.btn_upgrade) {
            // 固件下载
            if (UpdateHttpUtils.getBattery(this) < 10) {
                TToast.shortToast(this, R.string.low_battery_warning);
                return;
            }
            ULog.w("bcf", TAG + "--下载固件事件");
            isUpgrade = false;
            if (!isStartLog) startLog();
            // The button label tells the stages apart. After a failure it reads "retry" and reuses
            // any package on disk; otherwise a new download starts.
            if (btnUpgrade.getText().equals(getString(R.string.firmware_update_retry))) {
                retryUpgrading();
                return;
            }
            checkDownStaues();

        }
        else if (viewId == R.id.btn_back) {
            finish();

        }
    }

    /**
     * Forced-return state: is_click_forced_return is set by the Home event (3082), and
     * is_in_forced_return is set while the exit dialog from that event is open. Either can lead to
     * posting event 3333 before closing.
     */
    private boolean is_in_forced_return = false;
    private boolean is_click_forced_return = false;
    private void exitActivity() {
        // Exit rules in order: never during an update, ask first while a download is in progress,
        // and in boot mode only after success.
        if (isUpdating) {
            TToast.shortToast(mContext, getString(R.string.updating_no_out_tips, getString(R.string.func_ble_mode)));
            return;
        }
        // Steps -1, 2 and -100 let the screen close at once. Other steps, such as 0 (downloading)
        // or 1 (unzipping) set in OnMessageEvent, ask for confirmation.
        if (recordsBean != null && (recordsBean.getStep() != -1 && recordsBean.getStep() != 2 && recordsBean.getStep() != -100))
        {
            showPopDialog(getString(R.string.download_Exit));
            return;
        }
        if (isMainEnter != 0) {
            if (vciUpdateSuccess) {
                if (is_click_forced_return) {
                    EventBus.getDefault().post(new FirmwareConstants(3333));
                    is_click_forced_return=false;
                }
                finish();
            } else {
                TToast.shortToast(mContext, R.string.firmware_version_low);
            }
        } else {
            if (is_click_forced_return) {
                EventBus.getDefault().post(new FirmwareConstants(3333));
                is_click_forced_return=false;
            }
            finish();
        }
    }

    private void showUpdatePop() {
        VciClassicDialog commonDialog = new VciClassicDialog(this);
        commonDialog.setMessage(R.string.firmware_version_updating);
        commonDialog.setRightListener(R.string.app_confirm, null);
        commonDialog.show();

    }

    private void showPopDialog(String tip) {
        // Cancel clears is_in_forced_return. Exit posts 3333 when a forced return is pending, then
        // finishes.
        VciClassicDialog commonDialog = new VciClassicDialog(this);
        commonDialog.setMessage(tip);
        commonDialog.setLeftListener(R.string.app_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                if (is_click_forced_return) {
                    is_in_forced_return = false;
                }
            }
        });
        commonDialog.setRightListener(R.string.app_exit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                if (is_in_forced_return) EventBus.getDefault().post(new FirmwareConstants(3333));

                if (is_click_forced_return) is_in_forced_return = true;

                finish();

            }
        });
        if (is_click_forced_return) is_in_forced_return = true;
        commonDialog.show();
    }

    /**
     * With no network it shows the error state. On a mobile connection it asks before downloading.
     * On Wi-Fi or Ethernet it starts the download directly.
     */
    private void checkDownStaues() {
        if (!NetworkUtil.isConnected(this)) {
            showGetDataError();
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }
        // 是否wifi连接  或是以太网
        if (!NetworkUtil.isWifiConnected(mContext) && !NetworkUtil.isEthernetConnected(mContext)) {
            ULog.w("bcf", TAG + "--移动网络");
            VciClassicDialog vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setTitle(R.string.app_tip);
            vciClassicDialog.setMessage(R.string.firmware_update_tip);
            vciClassicDialog.setLeftListener(R.string.app_cancel, null);
            vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFirmvareDownloadService();
                }
            });
            vciClassicDialog.show();

        }else {
            ULog.w("bcf", TAG + "--wifi--或者以太网");
            startFirmvareDownloadService();
        }

    }

    /**
     * The firmware folder is emptied first, so ufwFileIsExist can only find the new file. The
     * record goes to the service as the "bean" extra, and the UI switches to the progress bar at
     * 0%.
     */
    private void startFirmvareDownloadService() {
        FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
        Intent intent = new Intent(mContext, BluetoothFirmwareDownloadService.class);
        intent.setAction("BluetoothFirmwareDownloadService");
        intent.putExtra("bean", recordsBean);
        mContext.startService(intent);
        btnUpgrade.setVisibility(View.GONE);
        clDownload.setVisibility(View.VISIBLE);
        tvDownloadTips.setText(R.string.firmware_downloading);
        tvProgress.setText("0%");
        pbLoading.setProgress(0);

    }

    /**
     * Download service progress. Step 0 is downloading, 1 unzipping, 2 done, and -100 failed; the
     * step is copied onto the held record so exitActivity can read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean recordsBean) {
        ULog.w("bcf", TAG + "--bcf--Step =" + recordsBean.getStep());
        int step = recordsBean.getStep();
        if (this.recordsBean != null) {
            this.recordsBean.setStep(step);
        }
        if (step == 0) {//下载中
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.upgrade_icon_download);
            tvDownloadTips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvDownloadTips.setText(R.string.firmware_downloading);
            tvLoadingSpeed.setText(getNetSpeed());

            // Percent uses a long product. For example, 512000 of 2048000 gives 51200000 / 2048000
            // = 25.
            int progress = (int) ((recordsBean.getCurrent() * 100L) / recordsBean.getTotal());
            pbLoading.setProgress(progress);
            tvProgress.setText(progress + "%");

        } else if (step == 1) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.upgrade_icon_unzip);
            tvDownloadTips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvDownloadTips.setText(R.string.firmware_unziping);
            pbLoading.setProgress(100);
            tvProgress.setText("100%");
            tvLoadingSpeed.setText("");

        } else if (step == 2) {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setEnabled(false);

            clDownload.setVisibility(View.GONE);
            // This sets the step on the event's object, not on the held record, which keeps step
            // 2.
            recordsBean.setStep(3);
            ULog.w("bcf", TAG + "--固件下载成功--" + GsonUtils.toJson(recordsBean));

            downFileFinish();
        } else if (step == -100) {
            btnUpgrade.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            btnUpgrade.setEnabled(true);
            ivUpgrade.setImageResource(R.mipmap.upgrade_pic_bluetooth_faild);
            btnUpgrade.setText(R.string.firmware_update_retry);
            pbLoading.setProgress(0);
            tvProgress.setText("0%");
            tvLoadingSpeed.setText("");
        }
    }

    /**
     * Marks the update as running before the package lookup, so exits and "no update" screens are
     * blocked from here on.
     */
    private void downFileFinish() {
        btnUpgrade.setText(R.string.ble_connecting);
        isUpdating = true;
        loadBinFile();


    }

    private void loadBinFile() {
        // Runs the file lookup on a worker thread. A fresh normal upgrade first asks the device to
        // enter BT update mode (the reply 11114 starts the scan). A retry or boot-mode entry
        // reuses a connected link for OTA or scans with the 60 s timeout.
        geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                ufwFileIsExist(new CallBackListener() {
                    @Override
                    public void result(int result,File file) {
                        if (result == 0) {
                            filePath = file.getPath();
                            if (!btnUpgrade.getText().equals(getString(R.string.firmware_update_retry)) && isMainEnter == 0) {
                                btEnterUpdate();
                            }else {
                                if (bleDFUManager == null) {
                                    bleDFUManager = BLEDFUManager.getInstance(getApplication());
                                    bleDFUManager.initBleManager(bleEventCallback);
                                }
                                if (isConnected) {
                                    bleDFUManager.startOTA(filePath, iUpgradeCallback);
                                } else {
                                    startScheduled(0);
                                    bleDFUManager.startScan();
                                }
                            }
                        }
                    }
                });
            }
        }, ThreadType.NORMAL_THREAD);

    }

    /**
     * Synchronous: calls the listener once with 0 and the first file ending in ".ufw" that
     * contains the fixed marker, or with -1 and null when the folder is missing or has no such
     * file.
     */
    private void ufwFileIsExist(CallBackListener listener) {
        File firmwareFile = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
        File[] files = firmwareFile.listFiles();
        if (files == null) {
            if (listener != null) listener.result(-1, null);
            return;
        }
        File file = null;
        for (File f : files) {
            if (f.getName().endsWith(".ufw") && f.getName().contains("JB6321")) {
                file = f;
                break;
            }
        }
        if (file != null && file.exists()) {
            if (listener != null) listener.result(0,file);
        } else {
            if (listener != null) listener.result(-1,null);
        }

    }

    public interface CallBackListener {
        void result(int result ,File file);
    }

    /**
     * Download speed since the previous call. For example, 2097152 new bytes over 1000 ms gives
     * 2048 KB × 1000 / 1000 = 2048.00, which is 1024 or more, so 2.0 is passed to getResult and
     * "M/s" is used. Math.max keeps the divisor at least 1 ms, and the first call measures from
     * zero counters.
     */
    public String getNetSpeed() {
        long total = TrafficStats.getTotalRxBytes();
        long time = System.currentTimeMillis();
        mCurrentTotalDown = total - mLastTotalDown;
        BigDecimal b2 = BigDecimal.valueOf((mCurrentTotalDown / 1024) * 1000 / (Math.max(1, time - lastTimeStampTotalDown) * 1.0));
        double result = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mLastTotalDown = total;
        lastTimeStampTotalDown = time;

        double v = result / 1024;
        return result < 1024 ? result + "KB/s" : VersionUtils.getResult(v) + "M/s";
    }

    private void startLog() {
        // The flag is set first, so onDestroy and the verification branch know a log is open.
        isStartLog = true;
        UpgradeManager.INSTANCE.startLogBle();
        UpgradeManager.INSTANCE.startLog(1);
    }

    private void btEnterUpdate() {
        // Asks the device to enter BT update mode; the outcome arrives in processMsg as TYPE
        // 11114.
        UpgradeManager.INSTANCE.btEnterUpdate();
        UpgradeManager.INSTANCE.bleFirmwareOperate(0);
    }

    private void deleteFile() {
        // Deletes only the first matching package file; a missing folder does nothing.
        try {
            File firmwareFile = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
            File[] files = firmwareFile.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (f.getName().endsWith(".ufw") && f.getName().contains("JB6321")) {
                    if (f.exists()) {
                        f.delete();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeSuccessfully() {
        // Runs from processMsg on the main thread: clears the running state and step, stops the
        // timeout, posts event 100006, deletes the package and shows the success layout.
        isUpdating=false;
        SPUtils.getInstance(mContext).put("bluetooth_upgrade_step",0);
        vciUpdateSuccess = true;
        stopScheduled();
        EventBus.getDefault().post(new FirmwareConstants(100006));
        ULog.w("bcf", "ble---onStopOTA");
        isUpgrade = true;
        // 升级完成，删除文件,更新显示成功布局
        deleteFile();
        if (mUpdatingDialog != null) {
            mUpdatingDialog.dismiss();
            mUpdatingDialog = null;
        }
        clSuccess.setVisibility(View.VISIBLE);
        clLoading.setVisibility(View.GONE);
        clUpgrade.setVisibility(View.GONE);
        sv_faild.setVisibility(View.GONE);
    }

    private void upgradeError() {
        // On the UI thread: stops the timeout, closes the dialog, shows the retry button, and
        // cancels and releases the SDK. isUpgrade becomes true, so late connection events are
        // ignored until the next click.
        runOnUiThread(() -> {
            stopScheduled();
            isUpdating = false;
            if (mUpdatingDialog != null) {
                mUpdatingDialog.dismiss();
                mUpdatingDialog = null;
            }
            isConnected = false;
            TToast.shortToast(mContext, R.string.ble_update_fail);
            btnUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setText(R.string.firmware_update_retry);
            btnUpgrade.setEnabled(true);
            ivUpgrade.setImageResource(R.mipmap.upgrade_pic_bluetooth_faild);
            Log.e("bcf", "取消OTA");
            bleDFUManager.cancelOTA();
            bleDFUManager.releaseOTA();
            bleDFUManager.releaseBLE();
            isUpgrade = true;
        });
    }

    /**
     * Tag 0 schedules the connect timeout after 60 s; any other tag schedules the upgrade timeout
     * after 100 s. Only one can be pending.
     */
    private void startScheduled(int tag) {
        if (executor != null) {
            return;
        }
        ULog.w("bcf", "ble---startScheduled");
        executor = new ScheduledThreadPoolExecutor(1);
        sf = executor.schedule(() -> {
            if (tag == 0) {
                ULog.w("bcf", "ble---bleConnectTimeOut");
                bleConnectTimeOut();
            } else {
                upgradeTimeOut();
                ULog.w("bcf", "ble---upgradeTimeOut");
            }
        }, tag == 0 ? 60 : 100, TimeUnit.SECONDS);
    }

    private void stopScheduled() {
        // The executor is set to null after shutdown so the next startScheduled can create a new
        // one.
        if (executor != null && !executor.isShutdown()) {
            ULog.w("bcf", "ble---stopScheduled");
            sf.cancel(true);
            executor.shutdown();
            executor = null;
        }
    }

    private void bleConnectTimeOut() {
        // Shows the failure layout with the feedback link and stops the timeout. The saved step is
        // reset only for a normal entry.
        runOnUiThread(() -> {
            isUpdating = false;
            isUpgradeError = true;
            count = 0;
            if (isMainEnter==0){
                SPUtils.getInstance(mContext).put("bluetooth_upgrade_step",0);
            }
            sv_faild.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.GONE);
            clUpgrade.setVisibility(View.GONE);
            setTipsStr();
            stopScheduled();
        });
    }

    private void upgradeTimeOut() {
        // Goes through upgradeError on the UI thread.
        runOnUiThread(() -> {
            upgradeError();
        });
    }

    /**
     * 显示蓝牙升级弹框
     */
    private void showUpdateing() {
        ULog.d("bcf", "BluetoothUpgradeActivity--升级中---");
        clDownload.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.GONE);
        showUpdatingPopDialog();

    }

    private void showUpdatingPopDialog() {
        // Reuses the dialog, so progress updates in onProgress reach the same instance until it is
        // dismissed.
        if (mUpdatingDialog == null) {
            mUpdatingDialog = new FirmwareUpdatingDialog(mContext);

        }
        mUpdatingDialog.show();
    }

    private void setTipsStr() {
        // Builds the failure tip and colors and underlines the feedback word where it appears in
        // the text. A click posts event 100015 from a worker thread.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String connect_fail_tip_more_new = "VCI";
        //最新的蓝牙连接提示为VCI
        ssb.append(getString(R.string.ble_connect_fail_tip_more_new, connect_fail_tip_more_new) + getString(R.string.ble_connect_fail_tip_feed));

        String feedbackPlaceholder = getString(com.dorritro.lms.sdk.R.string.mine_feedback);

        int feedbackIndex = ssb.toString().indexOf(feedbackPlaceholder);
        //设置字体颜色
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_progress)),
                feedbackIndex,
                feedbackIndex + feedbackPlaceholder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        //设置可点击的字段与监听器
        ssb.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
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
                        ds.setColor(ContextCompat.getColor(mContext, R.color.text_color_progress));//设置字体颜色
                        ds.setUnderlineText(true);//设置下划线
                    }
                },
                feedbackIndex,
                feedbackIndex+feedbackPlaceholder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tv_fail_tip_feed.setText(ssb);
        // A ClickableSpan only gets clicks when the TextView uses LinkMovementMethod.
        tv_fail_tip_feed.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void onDestroy() {
        // Stops logging, cancels any OTA still running and releases it. Exceptions are caught so
        // super.onDestroy always runs.
        try {
            if (isStartLog) UpgradeManager.INSTANCE.stopLogBle();
            if (isFeedbackActivity) {
                EventBus.getDefault().post(new FirmwareConstants(100016));
                isFeedbackActivity = false;
            }

            stopScheduled();
            if (bleDFUManager != null) {
                if (bleDFUManager.isOTA()) {
                    bleDFUManager.cancelOTA();
                }
                bleDFUManager.releaseOTA();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVciState(VciStateBean stateBean) {
        // A Bluetooth VCI reporting disconnect shows a dialog that closes the screen, but only in
        // normal entry and not during an update or after a connect timeout.
        if (stateBean.getBluetooth() == 1 && !stateBean.isConnect() && !isUpdating && !isUpgradeError) {
            if (isMainEnter == 0) {
                if (current == 0) {
                    vciClassicDialog = new VciClassicDialog(this);
                    vciClassicDialog.setMessage(R.string.bluetooth_disconnect_tips);
                    vciClassicDialog.setRightListener(R.string.app_confirm, view -> {
                        vciClassicDialog.dismiss();
                        finish();
                    });
                    current++;
                }
                vciClassicDialog.show();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareConstants eventBusBean) {
        // The Home event (3082) marks a forced return and runs the normal exit rules, which may
        // post 3333.
        if (eventBusBean.getWhat() == 3082) {
            ULog.w("bcf", TAG + "--点击Home");
            is_click_forced_return = true;
            exitActivity();
        }
    }


}
