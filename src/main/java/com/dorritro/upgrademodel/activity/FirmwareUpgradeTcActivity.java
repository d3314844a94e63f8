/*
 * Drives the TC firmware upgrade screen. On load it reads the connected device's firmware version
 * from UpgradeManager.mTcPoxy and shows it. When the TC device is marked connected, it checks the
 * local firmware file (its ini version plus an MD5 match) to choose between an upgrade panel and a
 * latest-version panel. Pressing upgrade either passes an existing file to mTcPoxy.startUpgrade or
 * starts FirmwareDownloadService after backing up the current file. Progress and outcome come
 * through the UpgradeManager listener, download steps and disconnects through EventBus, and
 * isUpdating and vciUpdateSuccess gate navigation and later redraws.
 */
package com.dorritro.upgrademodel.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.FirmwareDetailBean;
import com.dorritro.upgrademodel.service.FirmwareDownloadService;
import com.dorritro.upgrademodel.utils.DeviceType;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.FileSizeUtil;
import com.dorritro.upgrademodel.utils.FirmwareConstants;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.UpgradeState;
import com.dorritro.upgrademodel.utils.VCIUtils;
import com.dorritro.upgrademodel.utils.VersionUtils;
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog;
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：TC固件升级界面
 */
public class FirmwareUpgradeTcActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw version read from mTcPoxy in initData, parsed differently by each user:
     * showLocalVersionData keeps from the last "V" on, checkBuildFile keeps what follows the last
     * "V", and getNetList keeps what follows the first "V".
     */
    private String mFwVersion;
    private static final String TAG = "FirmwareUpgradeTcActivity";
    private VciClassicDialog vciClassicDialog;

    ProgressBar pbNet;
    Button btnUpgrade;
    TextView tvVersionTips;
    Button btnRetry;
    ConstraintLayout clLoading;
    ConstraintLayout clUpgrade;
    ConstraintLayout clSuccess;
    ConstraintLayout clDownload;
    TextView tv_download_tips;
    TextView tv_loading_speed;
    TextView tv_progress;
    ProgressBar pb_loading;
    ImageView iv_upgrade1;
    TextView tv_fail_tip_feed;
    TextView tv_fail_tip_more;

    TextView tvTitle;
    TextView tvVersion;
    TextView tvVersion1;
    TextView tvStepTitle;
    TextView tvStep1;
    TextView tvStep2;
    TextView tvFirmwareName;
    TextView tvFirmwareVersion;
    TextView tvFirmwareVersionSize;

    ImageView ivMore;
    /**
     * True from startUpdate until showUpdateError or noUpdateshow clears it; while it is set, back
     * navigation is refused with a toast.
     */
    private boolean isUpdating = false;
    /**
     * Server version without its leading "V", set only in getNetList; until then the analytics
     * events report a bare "V" as the latest version.
     */
    private String newVersion = "";
    /**
     * Static flag raised when initData runs; nothing in this class lowers it.
     */
    public static boolean isStartFirmware = false;
    /**
     * Set by getNetList just before its request so that a second call returns early; this class
     * never clears it.
     */
    private boolean isRequest = false;
    /**
     * Set on the UI thread by showUpdateSuccess; once true, showUpdateInfo, showUpdateError,
     * getNetList and anomalyShowUpdateInfo return without touching the screen.
     */
    private boolean vciUpdateSuccess;
    /**
     * Version of the local firmware file without "V", stored by showUpdateInfo and used as the
     * header of the details dialog; it stays "0" until a valid file is found.
     */
    private String ownVersion = "0";
    private FirmwareUpdatingDialog mUpdatingDialog;
    private UpgradeDescriptionDialog upgradeDescriptionDialog;
    /**
     * Release notes for the details dialog, filled from mTcPoxy in showUpdateInfo or from the
     * server's explain list; when empty, tapping the details row does nothing.
     */
    private String mTextDescription = "";
    private FirmwareDetailBean.DataBean.SoftConfigBean softConfigBean;
    private FirmwareBean.DataBean.RecordsBean recordsBean;
    /**
     * Counts handled disconnect events so that the disconnect dialog and the failure event are
     * created only on the first one.
     */
    private int current = 0;
    private VciClassicDialog disconnectDialog;

    /**
     * The Intent is built against the current top activity but started through the given context;
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as a service launch the screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), FirmwareUpgradeTcActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setContentView(R.layout.lib_activity_firmware_upgrade);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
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

        pbNet = findViewById(R.id.pb_net);
        btnRetry = findViewById(R.id.btn_retry);
        btnUpgrade = findViewById(R.id.btn_upgrade);
        tvFirmwareName = findViewById(R.id.tv_firmware_name);
        tvFirmwareVersion = findViewById(R.id.tv_firmware_version);
        tvFirmwareVersionSize = findViewById(R.id.tv_firmware_version_size);
        ivMore = findViewById(R.id.iv_more);

        tv_loading_speed = findViewById(R.id.tv_loading_speed);
        tv_progress = findViewById(R.id.tv_progress);
        tv_download_tips = findViewById(R.id.tv_download_tips);
        pb_loading = findViewById(R.id.pb_loading);
        clDownload = findViewById(R.id.cl_download);

        iv_upgrade1 = findViewById(R.id.iv_upgrade1);
        clSuccess = findViewById(R.id.cl_success);
        tv_fail_tip_feed = findViewById(R.id.tv_fail_tip_feed);
        tv_fail_tip_more = findViewById(R.id.tv_fail_tip_more);

        initListener();
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_firmware_details).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
    }

    /**
     * 退出该 activity
     */
    private void exitActivity() {
        // Both the system back key and the toolbar back icon land here, so neither can finish the
        // activity while a transfer is running.
        if (isUpdating) {
            TToast.shortToast(mContext, getString(R.string.updating_no_out_tips,
                    getString(R.string.func_firmware)));
            return;
        }
        finish();
    }

    /**
     * Cancel-or-exit confirmation in which exit dismisses the dialog and finishes the activity.
     * Each call builds a new dialog and overwrites vciClassicDialog.
     */
    private void showPopDialog(String message) {
        vciClassicDialog = new VciClassicDialog(this);
        vciClassicDialog.setMessage(message);
        vciClassicDialog.setLeftListener(R.string.app_cancel, null);
        vciClassicDialog.setRightListener(R.string.app_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vciClassicDialog.dismiss();
                finish();
            }
        });

        vciClassicDialog.show();
    }

    /**
     * Reuses one dialog across progress callbacks; showUpdateError sets it to null, so the next
     * attempt builds a fresh dialog and sets its title again.
     */
    private void showUpdatingPopDialog() {
        if (mUpdatingDialog == null) {
            mUpdatingDialog = new FirmwareUpdatingDialog(mContext);
            mUpdatingDialog.setTitle(getString(R.string.firmware_version_updating));
        }
        mUpdatingDialog.show();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setStatusBar(findViewById(R.id.tb_top_view));
    }

    @Override
    protected void initData() {
        super.initData();
        isStartFirmware = true;
        // Must be read before showLocalVersionData and checkBuildFile, because both parse this
        // value.
        mFwVersion = UpgradeManager.mTcPoxy.getFwVersion();
        showLocalVersionData();
        // The local file is checked only for a device marked connected; otherwise the connect
        // prompt appears and the screen keeps its initial layout.
        if (UpgradeManager.INSTANCE.getTcDeviceState()) {
            ULog.w("bcf", "FirmwareUpgradeTcActivityshowLocalVersionData");
            checkBuildFile();
        } else {
            showPopDialog(1);
        }

        // Progress, completion and failure all arrive through this single callback, which returns
        // null for every state.
        UpgradeManager.INSTANCE.setOnUpgradeProgressListener((aFloat, upgradeState, s) -> {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--setOnUpgradeProgressListener--aFloat==" + aFloat);
            if ((upgradeState == UpgradeState.INSTALLATION_COMPLETE)) {
                showUpdateSuccess();
            } else if ((upgradeState == UpgradeState.INSTALLATION_FAILED)) {
                showUpdateError();
                sendVCIUpgradeFail(s);
            } else {
                // A progress callback can arrive before showUpdateing has created the dialog, so
                // it is created here on demand.
                if (mUpdatingDialog == null) {
                    showUpdatingPopDialog();
                }
                // Progress is truncated to an int and capped at 99, so 45.7 shows 45 and 100.0
                // shows 99; the end is signalled only by INSTALLATION_COMPLETE, which leaves the
                // screen.
                mUpdatingDialog.setProgress(Math.min(aFloat.intValue(), 99));
            }
            return null;
        });

    }

    /**
     * 异常时使用项目自带固件的版本信息
     */
    private void anomalyShowUpdateInfo() {
        // Fills placeholders with the bundled file's version and a generic package name, then
        // looks for the file asynchronously. If the file is missing, it falls back to the
        // connected device's version and shows the latest-version state.
        ULog.w("bcf", "FirmwareUpgradeTcActivity--升级结果==" + vciUpdateSuccess);
        if (vciUpdateSuccess) {
            return;
        }
        if (softConfigBean == null) {
            softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
        }
        softConfigBean.setVersionNo(ownVersion);
        ULog.w("bcf", "FirmwareUpgradeTcActivity--WHAT_NET_ERROR" + "---ownVersion=" + ownVersion + "--mFwVersion=" + mFwVersion);
        mTextDescription = "";
        if (recordsBean == null) {
            recordsBean = new FirmwareBean.DataBean.RecordsBean();
        }
        recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));

        VCIUtils.fileIsExist((integer, file) -> {
            // Code 0 from fileIsExist means the file was found; its size is formatted the same way
            // as in checkBuildFile.
            if (integer == 0) {
                //计算大小M
                String size = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(file.getPath()), 3));
                recordsBean.setRenewSoftPackageNotUnZipSize(size);
            } else {
                softConfigBean.setVersionNo(mFwVersion);
                noUpdateshow();
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getNetList() {
        // Asks the server for the newest firmware record. It returns early when there is no
        // network, while a request is pending, or after a successful upgrade.
        ULog.w("bcf", "FirmwareUpgradeTcActivity--请求固件信息");
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }
        if (isRequest) {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--正在请求");
            return;
        }
        ULog.w("bcf", "FirmwareUpgradeTcActivity--升级结果==" + vciUpdateSuccess);
        if (vciUpdateSuccess) {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--升级成功停止获取");
            return;
        }
        isRequest = true;
        String localVersion = "";
        if (!TextUtils.isEmpty(mFwVersion)) {
            // Keeps everything after the first "V": "V1.2.3" gives "1.2.3". A string without "V"
            // is used whole, because indexOf returns -1 and the substring then starts at 0.
            localVersion = mFwVersion.substring(mFwVersion.indexOf("V") + 1);
        }
        String finalLocalVersion = localVersion;
        UpdateHttpUtils.getVCISoft((integer, recordsBean1) -> {
            pbNet.setVisibility(View.GONE);
            recordsBean = recordsBean1;
            // Result 1 means a server record arrived; any other code falls back to checking the
            // local firmware file.
            if (integer == 1) {
                softConfigBean = recordsBean1.getMaxVersionDetailResVO().getSoftConfig();
                setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());

                // newVersion is refreshed only when both the server version and the device version
                // are non-empty; otherwise the previous value is compared.
                if (!TextUtils.isEmpty(softConfigBean.getVersionNo()) && !TextUtils.isEmpty(mFwVersion)) {
                    newVersion = softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V") + 1);
                }
                //判断新版本和本地版本比较
                ULog.w("bcf", "FirmwareUpgradeTcActivity--服务器版本版本--" + newVersion + "----当前连接固件版本=" + finalLocalVersion + "--项目自带固件ownVersion=" + ownVersion);
                // The candidate version goes first, as in checkBuildFile. A true result starts the
                // download; anything else shows the latest-version state.
                if (VersionUtils.compareVersions(newVersion, finalLocalVersion)) {
                    ULog.w("bcf", "FirmwareUpgradeTcActivity--非boot模式，需要下载最新固件包-");
                    startFirmvareDownloadService();
                } else {
                    noUpdateshow();
                }
            } else {
                checkBuildFile();
            }
        });
    }

    /**
     * Switches to the upgrade panel on the UI thread. It stores the file version in ownVersion
     * before the success check, then shows the step texts, the version as "V" plus the number, and
     * the size followed by "MB". The more icon is visible only when mTcPoxy returns a non-empty
     * description, which also replaces mTextDescription.
     */
    private void showUpdateInfo(String localVersion, String size) {
        runOnUiThread(() -> {
            ownVersion = localVersion;
            ULog.w("bcf", "FirmwareUpgradeTcActivity--showUpdateInfo--vciUpdateSuccess=" + vciUpdateSuccess);
            ULog.w("bcf", "FirmwareUpgradeTcActivity--升级结果==" + vciUpdateSuccess);
            if (vciUpdateSuccess) {
                return;
            }
            ULog.w("bcf", "FirmwareUpgradeTcActivity--升级--");
            tvTitle.setVisibility(View.GONE);
            clLoading.setVisibility(View.GONE);
            btnUpgrade.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.VISIBLE);

            tvStepTitle.setText(StringUtils.getString(R.string.firmware_update_step_title_new, getString(R.string.func_firmware)));
            tvStep1.setText(StringUtils.getString(R.string.firmware_update_steps1_new, getString(R.string.bluetooth_device)));
            tvStep2.setText(StringUtils.getString(R.string.firmware_update_steps2_new, getString(R.string.func_firmware)));

            tvFirmwareVersion.setText(getString(R.string.versions) + "V" + localVersion);

            tvFirmwareVersionSize.setText(getString(R.string.vehicle_size) + "：" + size + "MB");

            mTextDescription = UpgradeManager.mTcPoxy.getFirmwareDescription();
            if (TextUtils.isEmpty(mTextDescription)) {
                ivMore.setVisibility(View.INVISIBLE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clears keep-screen and sets vciUpdateSuccess first, so later failure or info callbacks are
     * ignored. It then clears mTcPoxy's new-firmware flag, reports success, opens
     * FirmwareUpgradeSuccessActivity and finishes.
     */
    private void showUpdateSuccess() {
        runOnUiThread(() -> {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            vciUpdateSuccess = true;
            UpgradeManager.mTcPoxy.showNewFirmware(false);
            sendVCIUpgradeSuc();
            startActivity(new Intent(this, FirmwareUpgradeSuccessActivity.class));
            finish();
        });
    }

    /**
     * Restores the upgrade panel for another attempt: the button becomes an enabled, visible retry
     * button, the picture switches to the failure image, and the progress dialog is dismissed and
     * dropped. Ignored once an upgrade has succeeded.
     */
    private void showUpdateError() {
        ULog.w("bcf", "FirmwareUpgradeTcActivity--升级结果==" + vciUpdateSuccess);
        if (vciUpdateSuccess) {
            return;
        }
        isUpdating = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        TToast.shortToast(mContext, R.string.ble_update_fail);

        clSuccess.setVisibility(View.GONE);
        clLoading.setVisibility(View.GONE);
        clUpgrade.setVisibility(View.VISIBLE);
        btnUpgrade.setVisibility(View.VISIBLE);
        btnUpgrade.setText(R.string.firmware_update_retry);
        btnUpgrade.setEnabled(true);

        iv_upgrade1.setImageResource(R.mipmap.upgrade_pic_firmware_faild);
        if (mUpdatingDialog != null) {
            mUpdatingDialog.dismiss();
            mUpdatingDialog = null;
        }
    }

    /**
     * Shows the latest-version state on the UI thread and clears isUpdating; it hides the network
     * spinner but leaves btnRetry's visibility unchanged.
     */
    private void noUpdateshow() {
        runOnUiThread(() -> {
            isUpdating = false;
            ULog.w("bcf", "FirmwareUpgradeTcActivity--不升级--");
            tvTitle.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            pbNet.setVisibility(View.GONE);
            tvVersionTips.setText(R.string.firmware_lastest_version_tip);
        });
    }

    /**
     * Error state for a failed check; it makes the retry button visible, and pressing that button
     * runs retryVersion.
     */
    private void showDataError() {
        runOnUiThread(() -> {
            pbNet.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_error_tips);
        });
    }

    /**
     * The label keeps the "V": "Dev V2.1" gives "V2.1". A string without "V" is shown whole
     * because max(0, -1) is 0, and an empty or null version shows "V1.00".
     */
    private void showLocalVersionData() {
        runOnUiThread(() -> {
            //显示当前本地固件版本
            String localVersion = "";
            if (!com.dorritro.lms.sdk.utils.StringUtils.isEmpty(mFwVersion)) {
                localVersion = mFwVersion.substring(Math.max(0, mFwVersion.lastIndexOf("V")));
            } else {
                localVersion = "V1.00";
            }
            ULog.w("bcf", "FirmwareUpgradeTcActivity--localVersion--" + localVersion);
            tvVersion.setText(getString(R.string.setting_firmware_update_version) + localVersion);
            tvVersion1.setText(getString(R.string.setting_firmware_update_version) + localVersion);
        });
    }

    /**
     * Takes the text of the first entry whose value type is 3 and stops there. A non-null list
     * with no such entry leaves mTextDescription unchanged; a null list clears it.
     */
    private void setOtherExplainData(List<FirmwareDetailBean.DataBean.OtherExplainBean> otherExplain) {
        if (otherExplain != null) {
            for (int i = 0; i < otherExplain.size(); i++) {
                FirmwareDetailBean.DataBean.OtherExplainBean otherExplainBean = otherExplain.get(i);
                if (otherExplainBean.getValueType() == 3) {
                    mTextDescription = otherExplainBean.getTextDescription();
                    return;
                }
            }
        } else {
            mTextDescription = "";
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {// 返回
            exitActivity();
        } else if (v.getId() == R.id.cl_firmware_details) {// 详更信息
            if (TextUtils.isEmpty(mTextDescription)) {
                ULog.w("bcf", "FirmwareUpgradeTcActivity--更新内容为空不弹框");
                return;
            }
            // The dialog is built once, so its version and text are those present at the first
            // tap; later changes to ownVersion or mTextDescription are not shown.
            if (upgradeDescriptionDialog == null) {
                upgradeDescriptionDialog = new UpgradeDescriptionDialog(this);
                upgradeDescriptionDialog.setContent("V" + ownVersion, mTextDescription);
            }
            upgradeDescriptionDialog.show();
        } else if (v.getId() == R.id.btn_retry) {//重试
            retryVersion();
        } else if (v.getId() == R.id.btn_upgrade) {//升级
            // The checks run in this order: device connected, then battery at least 10, then
            // whether a firmware file exists on disk.
            if (!UpgradeManager.INSTANCE.getTcDeviceState()) {
                showPopDialog(1);
                return;
            }
            if (UpdateHttpUtils.getBattery(this) < 10) {
                TToast.shortToast(this, R.string.low_battery_warning);
                return;
            }
            ULog.w("bcf", "FirmwareUpgradeTcActivity--固件升级");
            VCIUtils.fileIsExist((integer, file) -> {
                ULog.w("bcf", "FirmwareUpgradeTcActivity--升级--code=" + integer + "--newVersion=" + newVersion + "--ownVersion=" + ownVersion);
                // With a file present, startUpdate runs before mTcPoxy.startUpgrade, so
                // isUpdating, keep-screen, the progress dialog and the start timestamp are all in
                // place before any progress callback. Without a file, checkDownStaues decides
                // whether to download.
                if (integer == 0) {
                    startLog();
                    startUpdate();
                    UpgradeManager.mTcPoxy.startUpgrade(file);
                } else {
                    checkDownStaues();
                }
            });


        } else if (v.getId() == R.id.btn_back) {// 完成
            finish();
        }
    }

    /**
     * Resets the views to the checking state, with the spinner and the checking text; it changes
     * only visibility and text.
     */
    private void retryVersion() {
        tvTitle.setVisibility(View.VISIBLE);
        clLoading.setVisibility(View.VISIBLE);
        clUpgrade.setVisibility(View.GONE);
        clSuccess.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        pbNet.setVisibility(View.VISIBLE);
        tvVersionTips.setText(R.string.firmware_checking_upgrading);
    }


    /**
     * With no network it shows the failure layout and a network toast. On Wi-Fi or Ethernet the
     * download starts at once; any other connection, such as mobile data, asks for confirmation
     * first.
     */
    private void checkDownStaues() {

        if (!NetworkUtil.isConnected(this)) {
            showUpdateError();
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }

        if (!NetworkUtil.isWifiConnected(mContext) && !NetworkUtil.isEthernetConnected(mContext)) {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--移动网络");
            vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setMessage(getString(R.string.firmware_update_tip));
            vciClassicDialog.setLeftListener(R.string.app_cancel, null);
            vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vciClassicDialog.dismiss();
                    startFirmvareDownloadService();
                }
            });
            vciClassicDialog.show();
        } else {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--wifi--或者以太网");
            startFirmvareDownloadService();
        }
    }

    /**
     * Deletes the old backup, copies the current firmware file to the backup path and then deletes
     * it, so that download step -100 can restore the file. The service receives recordsBean under
     * the "bean" extra.
     */
    private void startFirmvareDownloadService() {
        FileUtils.delete(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));
        FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH), UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));
        FileUtils.delete(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));

        Intent intent = new Intent(mContext, FirmwareDownloadService.class);
        intent.setAction("FirmwareDownloadService");
        intent.putExtra("bean", recordsBean);
        mContext.startService(intent);
    }

    /**
     * Handles only type 1. A diagnosis device gets cancel plus a connect button that calls
     * connectVci; a TC device gets a notice whose confirm button only dismisses it.
     */
    private void showPopDialog(int type) {
        if (type == 1) {
            vciClassicDialog = new VciClassicDialog(this);
            if (UpgradeManager.INSTANCE.getMDeviceType() == DeviceType.DIAGNOSIS) {
                vciClassicDialog.setMessage(getString(R.string.Bluteooth_upgrade));
                vciClassicDialog.setLeftListener(R.string.app_cancel, null);
                vciClassicDialog.setRightListener(R.string.to_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vciClassicDialog.dismiss();
                        UpgradeManager.INSTANCE.connectVci();
                    }
                });
            } else if (UpgradeManager.INSTANCE.getMDeviceType() == DeviceType.TC) {
                vciClassicDialog.setMessage(getString(R.string.connecting_the_device));
                vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vciClassicDialog.dismiss();
                    }
                });
            }
            vciClassicDialog.show();
        }
    }

    /**
     * Download steps from the service arrive on the main thread; each step is copied into
     * recordsBean when one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean event) {
        ULog.w("bcf", "FirmwareUpgradeTcActivity--bcf--" + "Step =" + event.getStep());
        int status = event.getStep();

        if (recordsBean != null) {
            recordsBean.setStep(status);
        }
        // Steps 0, 1 and 2 need no action here. Step -100 copies the backup back to the firmware
        // path and reruns checkBuildFile, so the screen reflects the restored file.
        switch (status) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case -100:
                // 还原备份的固件包并重新校验
                FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK), UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
                checkBuildFile();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareConstants event) {
        // For code 3086 the device is treated as disconnected. The progress dialog closes, the TC
        // state is cleared so the upgrade button prompts for a connection, and a dialog appears
        // whose confirm button finishes the activity.
        if (event.getWhat() == 3086) {
            if (mUpdatingDialog != null && mUpdatingDialog.isShowing()) {
                mUpdatingDialog.dismiss();
            }
            UpgradeManager.INSTANCE.setTcDeviceState(false);
            // The first event builds the dialog and reports the failure; later events only show
            // that same dialog again, so the failure event is sent once.
            if (current == 0) {
                disconnectDialog = new VciClassicDialog(this);
                disconnectDialog.setMessage(R.string.device_disconnect_tips);
                disconnectDialog.setRightListener(com.dorritro.lms.sdk.R.string.app_confirm, view -> {
                    disconnectDialog.dismiss();
                    finish();
                });
                current++;
                sendVCIUpgradeFail("固件升级，传输中蓝牙断开");
            }
            disconnectDialog.show();
        }
    }

    /**
     * 校验升级包信息
     */
    private void checkBuildFile() {// 检验升级包的有效性
        // Keeps what follows the last "V": "V1.05" gives "1.05", and with no "V" the whole string
        // is used, since -1 + 1 is 0.
        String localVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V") + 1);
        ULog.w("bcf", "FirmwareUpgradeTcActivity----固件信息：localVersion=" + localVersion + "--连接SN=" + UpgradeManager.INSTANCE.getConnectionSn());
        VCIUtils.fileIsExist((code, file) -> {
            ULog.w("bcf", "FirmwareUpgradeTcActivity--固件信息----code=" + code + "--连接SN=" + UpgradeManager.INSTANCE.getConnectionSn());
            if (code == 0) {
                try {
                    String firmwareMd5 = FileUtils.getFileMD5ToString(file);
                    ULog.w("bcf", "FirmwareUpgradeTcActivity--固件信息----bin文件Md5=" + firmwareMd5);
                    // Both values are looked up through VCIUtils.getVersion using the file's name;
                    // if either is empty, the latest-version state is shown.
                    String firmwarever = VCIUtils.getVersion(file.getName(), "firmwarever");
                    String md5 = VCIUtils.getVersion(file.getName(), "md5");
                    ULog.w("bcf", "FirmwareUpgradeTcActivity--固件信息----ini文件--firmwarever=" + firmwarever + "--md5=" + md5);
                    if (!TextUtils.isEmpty(firmwarever) && !TextUtils.isEmpty(md5)) {
                        // Only the trimmed text before the first "//" counts, and the version
                        // loses every "V": "V1.06 //note" gives "1.06". This local ownVersion
                        // shadows the field, which showUpdateInfo then sets.
                        String ownVersion = firmwarever.split("//")[0].replace("V", "").trim();
                        String needMd5 = md5.split("//")[0].trim();
                        ULog.w("bcf", "FirmwareUpgradeTcActivity----固件信息--当前连接VCI版本=" + localVersion + "--项目自带固件版本=" + ownVersion);

                        // An upgrade is offered only when the file's version is newer than the
                        // device's and the file's MD5 matches the expected value, ignoring case.
                        if (VersionUtils.compareVersions(ownVersion, localVersion) && firmwareMd5.equalsIgnoreCase(needMd5)) {
                            showUpdateInfo(ownVersion, String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(file.getPath()), 3)));
                        } else {
                            noUpdateshow();
                        }
                    } else {
                        noUpdateshow();
                    }
                } catch (Exception e) {
                    // Exceptions from hashing or parsing are printed, and no view is changed.
                    e.printStackTrace();
                }
            } else {
                noUpdateshow();
            }
        });
    }

    /**
     * 升级中
     */
    private void showUpdateing() {
        ULog.d("bcf", "FirmwareUpgradeTcActivity--升级中---");
        showUpdatingPopDialog();
    }

    private void startUpdate() {
        // Keeps the screen on for the whole transfer. Success or failure clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The upgrade button is disabled and hidden until showUpdateError turns it back into a
        // retry button; sendStartVCIUpgrade then records the startTime used by the success event.
        isUpdating = true;
        btnUpgrade.setText(R.string.firmware_version_updating);
        btnUpgrade.setEnabled(false);
        btnUpgrade.setVisibility(View.INVISIBLE);
        showUpdateing();
        sendStartVCIUpgrade();
    }

    private void startLog() {

    }

    private void stopLog() {
        ULog.w("bcf", "FirmwareUpgradeTcActivity--cmd=StopLog");
    }

    @Override
    protected void onDestroy() {
        try {
            stopLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Swaps in a listener that ignores every callback, so UpgradeManager no longer reaches
        // this destroyed activity.
        UpgradeManager.INSTANCE.setOnUpgradeProgressListener((aFloat, upgradeState, s) -> null);
        super.onDestroy();
    }


    /**
     * Both are set by sendStartVCIUpgrade and are still unset if a failure is reported before any
     * upgrade starts.
     */
    long startTime;
    String bleVersion;

    /**
     * Re-reads the version from mTcPoxy instead of using mFwVersion. bleVersion keeps the "V"
     * ("Dev V2.1" gives "V2.1"), while VCIOldVersion carries the full raw string.
     */
    private void sendStartVCIUpgrade() {
        String fwVersion = UpgradeManager.mTcPoxy.getFwVersion();
        bleVersion = fwVersion.substring(Math.max(0, fwVersion.lastIndexOf("V")));

        startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("StartUpgrade", startTime);
        map.put("BLEVersion", bleVersion);
        map.put("VCIOldVersion", fwVersion);
        map.put("VCILatestVersion", "V" + newVersion);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_StartVCIUpgrade", JSON.toJSONString(map));

    }

    /**
     * Time is the number of milliseconds since startTime: started at 1,000 and finished at 61,000
     * gives 60,000. MissionsRetry is always the string "0".
     */
    private void sendVCIUpgradeSuc() {
        Map<String, Object> map = new HashMap<>();
        map.put("StartUpgrade", startTime);
        map.put("BLEVersion", bleVersion);
        map.put("VCIOldVersion", mFwVersion);
        map.put("VCILatestVersion", "V" + newVersion);
        map.put("Time", System.currentTimeMillis() - startTime);
        map.put("MissionsRetry", "0");
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_VCIUpgradeSuc", JSON.toJSONString(map));

    }

    /**
     * Carries no timing fields; info is the installer's message from the listener, or fixed text
     * when the device disconnects.
     */
    private void sendVCIUpgradeFail(String info) {
        Map<String, Object> map = new HashMap<>();
        map.put("BLEVersion", bleVersion);
        map.put("VCIOldVersion", mFwVersion);
        map.put("VCILatestVersion", "V" + newVersion);
        map.put("ErrorInfo", info);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_VCIUpgradeFail", JSON.toJSONString(map));

    }
}
