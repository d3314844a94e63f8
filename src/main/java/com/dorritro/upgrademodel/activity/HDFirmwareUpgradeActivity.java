/*
 * Walks a connected VCI device through a firmware upgrade, exchanging JSON commands over
 * UpgradeManager.sendMsg and receiving device replies through processMsg. At start it sends
 * GetInfo; a valid TYPE 9 reply posts WHAT_READ_FIRMWARE, which queries the server, and the reply
 * picks either showUpdateInfo or noUpdateshow. Pressing upgrade starts FirmwareDownloadService,
 * whose RecordsBean events drive the progress panel until step 2 calls downFileFinish. loadBinFile
 * then cuts the bin file into numbered packets, and startUpdate switches the device to boot mode
 * and polls it until it is ready. Packets are then sent one per acknowledgement, followed by a
 * checksum command whose TYPE 12 reply ends the upgrade. One shared timeOutRunable guards every
 * device wait, and isUpdating blocks leaving the screen while writing.
 */
package com.dorritro.upgrademodel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.geek.thread.ThreadPriority;
import com.geek.thread.ThreadType;
import com.geek.thread.task.GeekRunnable;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.BinDao;
import com.dorritro.upgrademodel.bean.ConnectDevice;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.FirmwareDetailBean;
import com.dorritro.upgrademodel.bean.VciStateBean;
import com.dorritro.upgrademodel.service.FirmwareDownloadService;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.FileSizeUtil;
import com.dorritro.upgrademodel.utils.FirmwareConstants;
import com.dorritro.upgrademodel.utils.HttpUtils;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.VCIUtils;
import com.dorritro.upgrademodel.utils.VersionUtils;
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog;
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 固件升级
 */
public class HDFirmwareUpgradeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FirmwareUpgradeActivity";
    public static final String MAIN_ENTER = "main_enter";
    public static final String VCI_SN = "VCI_SN";
    public static final String OWN_VERSION = "own_version";
    /**
     * Set to true in initData; it is public and static, so other classes can read it without
     * holding this activity.
     */
    public static boolean isStartFirmware = false;
    /**
     * Sixty seconds in milliseconds. It is both the delay of every timeOutRunable post and the
     * longest time processMsg keeps waiting for the device to report boot mode.
     */
    private final long LONG_TIME_OUT = 60000;
    /**
     * Write packets built by loadBinArray; the list index equals each packet's PackNo, so
     * processMsg can send the next one by index.
     */
    private List<JSONObject> mFirmwareList = new ArrayList<>();
    /**
     * Packet length, counted in characters of mBinDao.binStrBody; loadBinArray overwrites this
     * default with UpgradeManager.getSpaceLength() before cutting.
     */
    private int mSpaceLength = 8192;
    /**
     * PackNo of the packet last sent; only an acknowledgement carrying this same number moves the
     * write forward.
     */
    private int mCurrentWriteIndex = 0;
    /**
     * Counts bootState 0 replies; once it passes 3, processMsg resets it and reissues the boot
     * command through openBootMode.
     */
    private int mTryOpenBoot = 0;
    /**
     * Last TYPE 12 CheckSum value; 1 means the device accepted the image.
     */
    private int checkSumResult = -1;
    /**
     * True from the moment a local file is ready to write until a checksum, error or no-update
     * result; while true, exitActivity refuses to leave.
     */
    private boolean isUpdating = false;
    /**
     * what codes handled in handleResultMessage; timeOutRunable and readFirmwareInfoRunnable post
     * WHAT_CHECK_BOOT_TIMEOUT and WHAT_READ_FIRMWARE_INFO_TIMEOUT.
     */
    private final int WHAT_READ_FIRMWARE = 1;
    private final int WHAT_NET_ERROR = 2;
    private final int WHAT_NET_NODATA = 5;
    private final int WHAT_CHECK_BOOT_TIMEOUT = 3;
    private final int WHAT_READ_FIRMWARE_INFO_TIMEOUT = 4;
    /**
     * Retry counter for GetInfo timeouts. Traced from 0: the timeouts raise it to 1, 2 and 3, each
     * time resending, and the fourth timeout sees 3 > 2 and shows the error, so GetInfo goes out
     * four times in all.
     */
    private int readFirmwareCount = 0;

    /**
     * Loading panel: spinner, status text and retry button used while checking versions and for
     * the no-update and error states.
     */
    ConstraintLayout clLoading;
    ProgressBar pbNet;
    TextView tvVersionTips;
    Button btnRetry;

    /**
     * Upgrade panel: the current version, the offered package's name, version and size, the
     * details arrow and the upgrade button.
     */
    ConstraintLayout clUpgrade;
    TextView tvVersion;
    TextView tvVersion1;
    TextView tvFirmwareName;
    TextView tvFirmwareVersion;
    TextView tvFirmwareVersionSize;
    ImageView ivMore;
    Button btnUpgrade;

    /**
     * Panel shown only after a checksum of 1.
     */
    ConstraintLayout clSuccess;

    /**
     * Download progress panel, fed by the RecordsBean events from FirmwareDownloadService.
     */
    ConstraintLayout clDownload;
    TextView tv_download_tips;
    TextView tv_progress;
    TextView tv_loading_speed;
    ProgressBar pb_loading;

    /**
     * Picture swapped to the failure image by showUpdateError and by the -100 download step.
     */
    ImageView iv_upgrade1;
    TextView tv_fail_tip_more;
    TextView tv_fail_tip_feed;

    private UpgradeDescriptionDialog upgradeDescriptionDialog;
    /**
     * Version offered for install with everything up to and including the first 'V' removed;
     * getNetList takes it from the server, and initData seeds it with the bundled version.
     */
    private String newVersion = "";
    private VciClassicDialog vciClassicDialog;
    /**
     * isRequest lets one server query run at a time; isRequestSuccess stops WHAT_READ_FIRMWARE
     * from querying again after a usable reply.
     */
    private boolean isRequest = false;
    private boolean isRequestSuccess = false;
    /**
     * Version of the bundled firmware package, taken from the OWN_VERSION extra; it stays "0" when
     * the extra is missing.
     */
    private String ownVersion = "0";
    /**
     * Parsed bin file from VCIUtils.readOriginal2Hex; it supplies packet bytes, total size,
     * checksum, header and version.
     */
    private BinDao mBinDao;
    /**
     * FwBoot value from GetInfo; openBootMode treats 0 as normal mode and any other value as
     * already in boot mode.
     */
    private int mRunMode;
    private String mVersion;
    /**
     * Firmware version of the connected device: first the value stored in UpgradeManager, then the
     * GetInfo reply trimmed to start at its last 'V'.
     */
    private String mFwVersion;
    /**
     * FwType from GetInfo, kept only when it is not "-1"; processMsg checks it against
     * mBinDao.binHead before writing.
     */
    private String mFwDeviceType;
    private String sn;
    /**
     * Entry mode from the MAIN_ENTER extra: 1 is boot mode per initData's note, 2 compares against
     * the bundled package, and 0 or anything else compares the server with the connected device.
     */
    private int isMainEnter = 0;
    /**
     * Server record for the offered package, or a local one built by anomalyShowUpdateInfo; its
     * step mirrors the latest download event and drives the exit prompt.
     */
    private FirmwareBean.DataBean.RecordsBean recordsBean;
    /**
     * Release notes taken from the server's otherExplain list; when it is empty, the details arrow
     * is hidden and clicks on details do nothing.
     */
    private String mTextDescription = "";
    private FirmwareUpdatingDialog mUpdatingDialog;
    /**
     * Samples for getNetSpeed: the Down fields keep the previous byte count and its time, so each
     * call measures the interval since the call before.
     */
    private long mCurrentTotalUp = 0;
    private long mCurrentTotalDown = 0;
    private long mLastTotalUp = 0;
    private long mLastTotalDown = 0;
    private long lastTimeStampTotalUp = 0;
    private long lastTimeStampTotalDown = 0;
    private float totalDownSpeed = 0;
    /**
     * Decimal places kept for the KB/s figure.
     */
    private int defaultPointAmount = 2;
    /**
     * Time of the first bootState 0 reply in the current upgrade; 0 means not started, and
     * startUpdate resets it so each attempt gets its own sixty seconds.
     */
    private long checkBootTime = 0;
    /**
     * is_click_forced_return marks an exit triggered by event 3082; is_in_forced_return carries
     * that into the exit dialog, so its Exit button also posts 3333.
     */
    private boolean is_in_forced_return = false;
    private boolean is_click_forced_return = false;
    /**
     * Version details shown on the upgrade panel and used for the details dialog title; several
     * error paths replace its version with a local one.
     */
    private FirmwareDetailBean.DataBean.SoftConfigBean softConfigBean;
    /**
     * Set by startLog, so onDestroy only ends the UpgradeManager log if one was started.
     */
    private boolean isStartLog;
    /**
     * Set on a successful checksum. It blocks later showUpdateInfo and anomalyShowUpdateInfo calls
     * and lets exitActivity leave in mode 2.
     */
    private boolean vciUpdateSuccess;
    /**
     * While true, setVciState shows no disconnect dialog, since the device drops off as it enters
     * boot mode and after a good upgrade.
     */
    private boolean openBoot = false;

    /**
     * Runs the what codes posted through mHandler; every case here only changes the UI or sends
     * commands.
     */
    @Override
    protected void handleResultMessage(Message msg) {
        super.handleResultMessage(msg);
        switch (msg.what) {
            // Posted by processMsg after a valid GetInfo reply. It refreshes the shown version
            // from the new mFwVersion and asks the server only if no usable reply has come yet.
            case WHAT_READ_FIRMWARE:
                showLocalVersionData();
                ULog.w("bcf", "FirmwareUpgradeActivity----isRequestSuccess=" + isRequestSuccess);
                if (!isRequestSuccess) {
                    getNetList();
                }
                break;
            // Shared by timeOutRunable, a failed packet write and an expired boot-mode wait.
            case WHAT_CHECK_BOOT_TIMEOUT:
                ULog.w("bcf", "FirmwareUpgradeActivity--校验boot模式超时");
                showUpdateError();
                break;
            // Server unreachable or unusable. Modes 1 and 0 show the device's own version with a
            // retry button; mode 2 falls back to offering the bundled package.
            case WHAT_NET_ERROR:
                ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_ERROR---isMainEnter=" + isMainEnter);
                if (isMainEnter == 1) {
                    // Mode 1 always starts from a new bean, while the other branch keeps any bean
                    // the server already supplied and only overwrites its version.
                    softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    softConfigBean.setVersionNo(mFwVersion);
                    ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_ERROR---mFwVersion=" + mFwVersion);
                    showDataError();
                } else if (isMainEnter == 2) {
                    anomalyShowUpdateInfo();
                } else {
                    if (softConfigBean == null)
                        softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_ERROR---mFwVersion=" + mFwVersion);
                    softConfigBean.setVersionNo(mFwVersion);
                    showDataError();
                }
                break;
            // GetInfo got no TYPE 9 reply within 1.5 s; see readFirmwareCount for the number of
            // attempts.
            case WHAT_READ_FIRMWARE_INFO_TIMEOUT:
                ULog.w("bcf", "FirmwareUpgradeActivity--读取固件信息失败--readFirmwareCount=" + readFirmwareCount);
                if (readFirmwareCount > 2) {
                    readFirmwareCount = 0;
                    showUpdateError();
                } else {
                    readFirmwareCount = readFirmwareCount + 1;
                    readFirmwareInfo();
                }
                break;
            // Server answered with an empty record list. It mirrors WHAT_NET_ERROR, except that
            // the latest-version screen replaces the retry screen.
            case WHAT_NET_NODATA:
                ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_NODATA---isMainEnter=" + isMainEnter);
                if (isMainEnter == 1) {
                    softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    softConfigBean.setVersionNo(mFwVersion);
                    ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_NODATA---mFwVersion=" + mFwVersion);
                    noUpdateshow();
                } else if (isMainEnter == 2) {
                    anomalyShowUpdateInfo();
                } else {
                    if (softConfigBean == null)
                        softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_NODATA---mFwVersion=" + mFwVersion);
                    softConfigBean.setVersionNo(mFwVersion);
                    noUpdateshow();
                }
                break;
        }
    }

    /**
     * Window feature and theme are set before setContentView, since Android only accepts window
     * features before content is added.
     */
    @Override
    protected void init() {
        if (LMS.getInstance().isAd800()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setTheme(R.style.Theme_ArtiDiag900);
        }
        setContentView(R.layout.lib_activity_firmware_upgrade_hd);
        UpgradeManager.INSTANCE.sendDiagLog();
    }

    /**
     * Back goes through the same exit rules as the title bar back icon.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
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
     * Every listed view routes to onClick, which tells them apart by id.
     */
    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_firmware_details).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
    }

    /**
     * Event 3082 closes the screen as if back were pressed, but marks the exit as forced so 3333
     * is posted on the way out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareConstants event) { // 点击Home关闭界面
        switch (event.getWhat()) {
            case 3082:
                ULog.w("bcf", "FirmwareUpgradeActivity--点击Home");
                is_click_forced_return = true;
                exitActivity();
                break;
        }
    }

    /**
     * Leaving is refused while a write runs, needs confirmation while a download step is live, and
     * in mode 2 is only allowed after a successful upgrade. In every other case the screen
     * finishes at once, posting 3333 first if event 3082 asked for the exit.
     */
    private void exitActivity() {
        if (isUpdating) {
            TToast.shortToast(mContext, getString(R.string.updating_no_out_tips, getString(R.string.func_firmware)));
            return;
        }
        ULog.w("bcf", "FirmwareUpgradeActivity--exitActivity--isMainEnter=" + isMainEnter + "--vciUpdateSuccess=" + vciUpdateSuccess);
        // Steps -1, 2 and -100 count as idle; any other step, such as 0 downloading or 1
        // unzipping, asks before leaving.
        if (recordsBean != null && recordsBean.getStep() != -1 && recordsBean.getStep() != 2 && recordsBean.getStep() != -100) {
            showPopDialog(getString(R.string.download_Exit));
            return;
        }
        // In mode 2 the device firmware has to be replaced before leaving, so without
        // vciUpdateSuccess only a toast is shown.
        if (isMainEnter == 2) {
            if (vciUpdateSuccess) {
                if (is_click_forced_return) {
                    EventBus.getDefault().post(new FirmwareConstants(3333));
                    is_click_forced_return = false;
                }
                finish();
            } else {
                TToast.shortToast(mContext, R.string.firmware_version_low);
            }
        } else {
            if (is_click_forced_return) {
                EventBus.getDefault().post(new FirmwareConstants(3333));
                is_click_forced_return = false;
            }
            finish();
        }
    }

    /**
     * One-button notice that an update is under way; confirm passes a null listener.
     */
    private void showUpdatePop() {
        vciClassicDialog = new VciClassicDialog(this);
        vciClassicDialog.setMessage(R.string.firmware_version_updating);
        vciClassicDialog.setRightListener(R.string.app_confirm, null);
        vciClassicDialog.show();
    }

    /**
     * Exit confirmation used while a download step is live. When event 3082 opened it,
     * is_in_forced_return is set, so Exit posts 3333 before finishing and Cancel clears that mark.
     */
    private void showPopDialog(String message) {
        vciClassicDialog = new VciClassicDialog(this);
        vciClassicDialog.setMessage(message);
        vciClassicDialog.setLeftListener(R.string.app_cancel, v -> {
            vciClassicDialog.dismiss();
            if (is_click_forced_return) {
                is_in_forced_return = false;
            }
        });
        vciClassicDialog.setRightListener(R.string.app_exit, v -> {
            vciClassicDialog.dismiss();
            if (is_in_forced_return)
                EventBus.getDefault().post(new FirmwareConstants(3333));
            finish();
        });
        if (is_click_forced_return)
            is_in_forced_return = true;
        vciClassicDialog.show();
    }

    /**
     * The dialog is built once and reused; showUpdateError sets it to null, so the next upgrade
     * attempt builds a new one.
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

    /**
     * Reads the intent extras, shows the stored version, then either prompts for boot-mode
     * recovery (mode 1) or loads the bundled version. If a VCI is connected, it finally sends
     * GetInfo; otherwise mode 2 asks the user to connect and offers the bundled package.
     */
    @Override
    protected void initData() {
        super.initData();
        isStartFirmware = true;
        sn = getIntent().getStringExtra(VCI_SN);
        isMainEnter = getIntent().getIntExtra(MAIN_ENTER, 0);
        mFwVersion = UpgradeManager.INSTANCE.getFwVersion();
        showLocalVersionData();
        ULog.w("bcf", "FirmwareUpgradeActivity------isMainEnter=" + isMainEnter);
        // In boot mode there is no running firmware to query, so confirming loads and writes the
        // bundled bin file directly, with the upgrade button hidden.
        if (isMainEnter == 1) { //0--正常  1--boot模式
            vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setMessage(getString(R.string.the_boot_model));
            vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vciClassicDialog.dismiss();
                    VCIUtils.fileIsExist((i, f) -> {
                        // fileIsExist reports 0 when the bundled firmware file is present and
                        // hands over that file; any other code leaves the screen as it was.
                        if (i == 0) {
                            //存在固件
                            ULog.w("bcf", "FirmwareUpgradeActivity固件存在");
                            startLog();
                            loadBinFile();
                            clLoading.setVisibility(View.GONE);
                            clUpgrade.setVisibility(View.VISIBLE);
                            btnUpgrade.setVisibility(View.GONE);
                        } else {
                            ULog.w("bcf", "FirmwareUpgradeActivity固件不存在");
                        }
                    });
                }
            });
            vciClassicDialog.show();
        } else {
            if (getIntent().hasExtra(OWN_VERSION)) {
                // The bundled version also seeds newVersion, so the mode 2 comparison in onClick
                // has a value even without a server reply.
                newVersion = ownVersion = getIntent().getStringExtra(OWN_VERSION);
            }
            ULog.w("bcf", "FirmwareUpgradeActivity--ownVersion=" + ownVersion + "--newVersion=" + newVersion);
        }
        if (UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice()) {
            ULog.w("bcf", "FirmwareUpgradeActivityshowLocalVersionData");
            //版本数据
            readFirmwareInfo();
        } else {
            if (isMainEnter == 2) {
                showPopDialog(1);
                anomalyShowUpdateInfo();
            }
        }
    }

    /**
     * Offers the bundled package as the update: the version comes from ownVersion, the name from a
     * resource and the size from the file on disk. If no bundled file exists, it shows the
     * device's version as the latest. It does nothing after a successful upgrade.
     */
    private void anomalyShowUpdateInfo() { //连接版本小于项目自带版本
        if (vciUpdateSuccess) return;
        if (softConfigBean == null)
            softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
        softConfigBean.setVersionNo(ownVersion);
        ULog.w("bcf", "FirmwareUpgradeActivity--WHAT_NET_ERROR---ownVersion=" + ownVersion + "--mFwVersion=" + mFwVersion);
        mTextDescription = "";
        if (recordsBean == null) recordsBean = new FirmwareBean.DataBean.RecordsBean();
        recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
        //获取自带本地的文件大小
        VCIUtils.fileIsExist((i, f) -> {
            if (i == 0) {
                // The size is formatted by FileSizeUtil and shown with an "MB" suffix by
                // showUpdateInfo.
                String fileSize = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(f.getPath()), 3));
                recordsBean.setRenewSoftPackageNotUnZipSize(fileSize);
                showUpdateInfo();
            } else {
                softConfigBean.setVersionNo(mFwVersion);
                noUpdateshow();
            }
        });
    }

    /**
     * The 1.5 s timeout is armed before GetInfo is sent, and processMsg cancels it when a TYPE 9
     * reply arrives. If none arrives, WHAT_READ_FIRMWARE_INFO_TIMEOUT retries.
     */
    private void readFirmwareInfo() {
        ULog.w("bcf", "FirmwareUpgradeActivity--readFirmwareInfo---读取固件信息--并且发送超时条件限制");
        try {
            mHandler.postDelayed(readFirmwareInfoRunnable, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Firmware", "GetInfo");
        UpgradeManager.INSTANCE.sendMsg(jsonObject);
    }

    /**
     * Kept in a field so processMsg and onDestroy can remove the exact instance posted.
     */
    Runnable readFirmwareInfoRunnable = () -> mHandler.sendEmptyMessage(WHAT_READ_FIRMWARE_INFO_TIMEOUT);

    /**
     * Queries the server for firmware records of version type 1 for this device serial. The first
     * record and its max-version config decide what the screen offers, and every failure path ends
     * in WHAT_NET_ERROR or WHAT_NET_NODATA on mHandler.
     */
    private void getNetList() {
        ULog.w("bcf", "FirmwareUpgradeActivity--请求固件信息");
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            mHandler.sendEmptyMessage(WHAT_NET_ERROR);
            return;
        }
        // Only one server request runs at a time. onResponse and onFail(Exception) clear the flag.
        if (isRequest) {
            ULog.w("bcf", "FirmwareUpgradeActivity--正在请求");
            return;
        }
        isRequest = true;
        List<Integer> versionTypes = new ArrayList<>();
        versionTypes.add(1);
        HttpUtils.getSoftPage(sn, versionTypes, UpgradeManager.INSTANCE.getFirmwareSoftCode(), new IResponseCallback() {
            @Override
            public void onResponse(String data) {
                try {
                    pbNet.setVisibility(View.GONE);
                    isRequest = false;
                    isRequestSuccess = true;
                    ULog.w("bcf", "FirmwareUpgradeActivity--请求固件返回信息");
                    FirmwareBean firmwareBean = JSONObject.parseObject(data, FirmwareBean.class);
                    // Only code 2000 with a non-null record list counts as usable. A different
                    // code also shows its message from StringUtils.getResString.
                    if (firmwareBean.getCode() == 2000 && firmwareBean.getData() != null && firmwareBean.getData().getRecords() != null) {
                        if (firmwareBean.getData().getRecords().isEmpty()) {
                            mHandler.sendEmptyMessage(WHAT_NET_NODATA);
                        } else {
                            recordsBean = firmwareBean.getData().getRecords().get(0);
                            if (recordsBean.getMaxVersionDetailResVO() != null && recordsBean.getMaxVersionDetailResVO().getSoftConfig() != null) {
                                softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                                setOtherExplainData(recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                                String fwVersion = "";
                                if (!TextUtils.isEmpty(softConfigBean.getVersionNo()) && !TextUtils.isEmpty(mFwVersion)) {
                                    // Both versions drop everything up to the first 'V', e.g.
                                    // "V2.05" becomes "2.05". Without a 'V', indexOf gives -1 and
                                    // the +1 keeps the whole string.
                                    fwVersion = mFwVersion.substring(mFwVersion.indexOf("V") + 1);
                                    newVersion = softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V") + 1);
                                }
                                ULog.w("bcf", "FirmwareUpgradeActivity--服务器版本版本--" + newVersion + "----当前连接固件版本=" + fwVersion + "--项目自带固件ownVersion=" + ownVersion);
                                // Mode 1 always offers the server package.
                                if (isMainEnter == 1) {
                                    ULog.w("bcf", "FirmwareUpgradeActivity--升级-boot模式-");
                                    showUpdateInfo();
                                } else if (isMainEnter == 2) {
                                    // When compareVersions(ownVersion, newVersion) is true, the
                                    // record is relabelled as the bundled package with the bundled
                                    // version and file size. Its version gets a 'V' added back for
                                    // display.
                                    if (VersionUtils.compareVersions(ownVersion, newVersion)) {
                                        ULog.w("bcf", "FirmwareUpgradeActivity--项目自带版本大于服务器版本--ownVersion=" + ownVersion);
                                        mTextDescription = "";
                                        recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
                                        softConfigBean.setVersionNo("V" + ownVersion);
                                        //获取自带本地的文件大小
                                        VCIUtils.fileIsExist((i, f) -> {
                                            if (i == 0) {
                                                String fileSize = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(f.getPath()), 3));
                                                recordsBean.setRenewSoftPackageNotUnZipSize(fileSize);
                                            }
                                            showUpdateInfo();
                                        });
                                    } else {
                                        if (ownVersion.equalsIgnoreCase(newVersion)) {
                                            ULog.w("bcf", "FirmwareUpgradeActivity--项目自带版本与服务器版本相同-");
                                            showUpdateInfo();
                                        } else {
                                            ULog.w("bcf", "FirmwareUpgradeActivity--项目自带版本小于服务器版本，服务版本小于连接版本-");
                                            // Event 100001 is posted here and in versionCompare,
                                            // the two paths where the server package is offered.
                                            EventBus.getDefault().post(new FirmwareConstants(100001));
                                            showUpdateInfo();
                                        }
                                    }
                                } else {
                                    ULog.w("bcf", "FirmwareUpgradeActivity--连接版本比较服务器版本-");
                                    versionCompare(newVersion, fwVersion);
                                }
                            } else {
                                isRequestSuccess = false;
                                mHandler.sendEmptyMessage(WHAT_NET_ERROR);
                            }
                        }
                    } else {
                        if (firmwareBean.getCode() != 2000) {
                            TToast.shortToast(mContext, StringUtils.getResString(mContext, firmwareBean.getCode()));
                        }
                        isRequestSuccess = false;
                        mHandler.sendEmptyMessage(WHAT_NET_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isRequestSuccess = false;
                    mHandler.sendEmptyMessage(WHAT_NET_ERROR);
                }
            }

            @Override
            public void onFail(Exception e) {
                pbNet.setVisibility(View.GONE);
                isRequest = false;
                mHandler.sendEmptyMessage(WHAT_NET_ERROR);
            }

            // This overload only reports: an empty errorCode maps to -500, and a non-numeric one
            // throws NumberFormatException, which is caught and logged.
            @Override
            public void onFail(String message, String errorCode) {
                IResponseCallback.super.onFail(message, errorCode);
                try {
                    ULog.w("bcf", "FirmwareUpgradeActivity--" + message + "--errorCode=" + errorCode);
                    int code = TextUtils.isEmpty(errorCode) ? -500 : Integer.parseInt(errorCode);
                    TToast.shortToast(mContext, StringUtils.getResString(mContext, code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mode 0 decision: a server version that compareVersions puts ahead of the connected one is
     * offered; otherwise the connected version is shown as the latest.
     */
    private void versionCompare(String newVersion, String fwVersion) {
        if (VersionUtils.compareVersions(newVersion, fwVersion)) {
            EventBus.getDefault().post(new FirmwareConstants(100001));
            showUpdateInfo();
        } else {
            softConfigBean.setVersionNo(mFwVersion);
            noUpdateshow();
        }
    }

    /**
     * Shows the upgrade panel from softConfigBean and recordsBean. It is posted to the UI thread
     * because it is reached from HTTP and fileIsExist callbacks. In mode 1 the upgrade button
     * stays hidden, since writing starts without it.
     */
    private void showUpdateInfo() {
        runOnUiThread(() -> {
            if (vciUpdateSuccess) return;
            ULog.w("bcf", "FirmwareUpgradeActivity--升级--");
            clLoading.setVisibility(View.GONE);
            btnUpgrade.setVisibility(isMainEnter == 1 ? View.GONE : View.VISIBLE);
            clUpgrade.setVisibility(View.VISIBLE);
            if (softConfigBean != null)
                tvFirmwareVersion.setText(getString(R.string.versions) + softConfigBean.getVersionNo());
            if (recordsBean != null) {
                tvFirmwareName.setText(recordsBean.getSoftName());
                tvFirmwareVersionSize.setText(getString(R.string.vehicle_size) + "：" + recordsBean.getRenewSoftPackageNotUnZipSize() + "MB");
            }
            if (TextUtils.isEmpty(mTextDescription)) {
                ivMore.setVisibility(View.INVISIBLE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets openBoot before the device resets, so no disconnect dialog appears. It then marks the
     * connection as gone and stores the bin file's version as the new firmware version. Finally it
     * posts the Bluetooth state and event 100003.
     */
    private void showUpdateSuccess() {
        runOnUiThread(() -> {
            openBoot = true;
            vciUpdateSuccess = true;
            clSuccess.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.GONE);
            clUpgrade.setVisibility(View.GONE);
            mUpdatingDialog.dismiss();
            UpgradeManager.INSTANCE.setConnectDevice(new ConnectDevice(false, false, 0));//断开连接
            if (mBinDao != null && !TextUtils.isEmpty(mBinDao.binVersion)) {
                ULog.w("bcf", "FirmwareUpgradeActivity--升级成功固件版本=" + mBinDao.binVersion);
                UpgradeManager.INSTANCE.saveFwVersion(mBinDao.binVersion);
            }
            EventBus.getDefault().post(UpgradeManager.INSTANCE.getConnectDevice().isBTBlueConnectDevice());
            EventBus.getDefault().post(new FirmwareConstants(100003));
        });
    }

    /**
     * Runs directly, without runOnUiThread, so callers must already be on the main thread;
     * loadBinFile wraps it for its background path. It clears isUpdating, turns the upgrade button
     * into an enabled retry button and drops the progress dialog.
     */
    private void showUpdateError() {
        isUpdating = false;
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
     * Latest-version state: only the loading panel is shown, with the up-to-date text.
     */
    private void noUpdateshow() {
        runOnUiThread(() -> {
            isUpdating = false;
            ULog.w("bcf", "FirmwareUpgradeActivity--不升级--");
            clLoading.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            clSuccess.setVisibility(View.GONE);
            tvVersionTips.setText(R.string.firmware_lastest_version_tip);
        });
    }

    /**
     * Retry state: the spinner is hidden and btnRetry is shown, which resets the panel and sends
     * GetInfo again.
     */
    private void showDataError() {
        runOnUiThread(() -> {
            pbNet.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            clSuccess.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_error_tips);
        });
    }

    /**
     * Shows the stored version from its last 'V' onward, e.g. "ABC V3.10" gives "V3.10". An empty
     * value shows "V1.00".
     */
    private void showLocalVersionData() {
        runOnUiThread(() -> {
            String localVersion;
            if (!StringUtils.isEmpty(mFwVersion)) {
                localVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V"));
            } else {
                localVersion = "V1.00";
            }
            ULog.w("bcf", "FirmwareUpgradeActivity--localVersion--" + localVersion);
            tvVersion.setText(getString(R.string.setting_firmware_update_version) + localVersion);
            tvVersion1.setText(getString(R.string.setting_firmware_update_version) + localVersion);
        });
    }

    /**
     * Takes the text of the first entry whose valueType is 3. A non-null list without such an
     * entry leaves mTextDescription as it was; only a null list clears it.
     */
    private void setOtherExplainData(List<FirmwareDetailBean.DataBean.OtherExplainBean> otherExplainList) {
        if (otherExplainList != null) {
            for (int i = 0; i < otherExplainList.size(); i++) {
                FirmwareDetailBean.DataBean.OtherExplainBean otherExplainBean = otherExplainList.get(i);
                int valueType = otherExplainBean.getValueType();
                if (valueType == 3) {
                    String textDescription = otherExplainBean.getTextDescription();
                    mTextDescription = textDescription;
                    break;
                }
            }
        } else {
            mTextDescription = "";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            exitActivity();
        } else if (id == R.id.cl_firmware_details) {
            if (TextUtils.isEmpty(mTextDescription)) {
                ULog.w("bcf", "FirmwareUpgradeActivity--更新内容为空不弹框");
                return;
            }
            // The dialog's content is set only when the dialog is first created, so later clicks
            // show the first version and notes.
            if (upgradeDescriptionDialog == null) {
                upgradeDescriptionDialog = new UpgradeDescriptionDialog(this);
                upgradeDescriptionDialog.setContent(softConfigBean.getVersionNo(), mTextDescription);
            }
            upgradeDescriptionDialog.show();
        } else if (id == R.id.btn_retry) {  //重试
            // Resets the loading panel first, then asks the device again; a valid reply reaches
            // the server query through WHAT_READ_FIRMWARE.
            retryVersion();
            readFirmwareInfo();
        } else if (id == R.id.btn_upgrade) {
            // An upgrade needs a connected VCI with a known serial and at least 10 percent
            // battery; otherwise the user is prompted or warned and nothing starts.
            if (!UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice() || TextUtils.isEmpty(UpgradeManager.INSTANCE.getVciSn())) {
                showPopDialog(1);
                return;
            }
            if (UpdateHttpUtils.getBattery(this) < 10) {
                TToast.shortToast(this, R.string.low_battery_warning);
                return;
            }
            ULog.w("bcf", "FirmwareUpgradeActivity--下载固件事件");
            // Mode 2 downloads when the server version is ahead of the bundled one. Otherwise it
            // writes the bundled file if present, and downloads if it is missing.
            if (isMainEnter == 2) {
                startLog();
                VCIUtils.fileIsExist((i, f) -> {
                    ULog.w("bcf", "FirmwareUpgradeActivity--升级--code=" + i + "--newVersion=" + newVersion + "--ownVersion=" + ownVersion);
                    if (VersionUtils.compareVersions(newVersion, ownVersion)) {
                        checkDownStaues();
                    } else {
                        if (i == 0) {
                            downFileFinish();
                        } else {
                            checkDownStaues();
                        }
                    }
                });
            } else if (isMainEnter == 0) {
                startLog();
                checkDownStaues();
            } else {
                startLog();
                checkDownStaues();
            }
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    /**
     * Returns the screen to the checking state with the spinner and hides the retry button until
     * the next failure.
     */
    private void retryVersion() {
        clLoading.setVisibility(View.VISIBLE);
        clUpgrade.setVisibility(View.GONE);
        clSuccess.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        pbNet.setVisibility(View.VISIBLE);
        tvVersionTips.setText(R.string.firmware_checking_upgrading);
    }

    /**
     * Download gate: with no network it shows the failure state, on Wi-Fi or Ethernet it starts at
     * once, and on any other link it waits for the user to confirm.
     */
    private void checkDownStaues() {
        if (!NetworkUtil.isConnected(this)) {
            showUpdateError();
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
            return;
        }
        if (NetworkUtil.isWifiConnected(mContext) || NetworkUtil.isEthernetConnected(mContext)) {
            ULog.w("bcf", "FirmwareUpgradeActivity--wifi--或者以太网");
            startFirmvareDownloadService();
        } else {
            ULog.w("bcf", "FirmwareUpgradeActivity--移动网络");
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
        }
    }

    /**
     * Empties the firmware folder before the service starts, so only the new download is there to
     * unzip and load. The record goes to the service as "bean", and progress comes back as
     * RecordsBean events.
     */
    private void startFirmvareDownloadService() {
        FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
        btnUpgrade.setEnabled(false);
        Intent intent = new Intent(mContext, FirmwareDownloadService.class);
        intent.setAction("FirmwareDownloadService");
        intent.putExtra("bean", recordsBean);
        mContext.startService(intent);
        btnUpgrade.setVisibility(View.GONE);
        clLoading.setVisibility(View.GONE);
        clDownload.setVisibility(View.VISIBLE);
        tv_download_tips.setText(R.string.firmware_downloading);
        tv_progress.setText("0%");
        pb_loading.setProgress(0);
    }

    /**
     * Only type 1 is handled: it asks the user to connect, and "connect" posts event 100010.
     */
    private void showPopDialog(int type) {
        if (type == 1) {
            vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setMessage(getString(R.string.Bluteooth_upgrade));
            vciClassicDialog.setLeftListener(R.string.app_cancel, null);
            vciClassicDialog.setRightListener(R.string.to_connect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vciClassicDialog.dismiss();
                    EventBus.getDefault().post(new FirmwareConstants(100010));
                }
            });
            vciClassicDialog.show();
        }
    }

    /**
     * Download progress from FirmwareDownloadService. Step 0 is downloading, 1 unzipping, 2 done
     * (which moves on to writing) and -100 failed (which offers a retry). The step is copied into
     * recordsBean, so exitActivity sees the same state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean msg) {
        ULog.w("bcf", "FirmwareUpgradeActivity--bcf--Step =" + msg.getStep());
        int step = msg.getStep();
        if (recordsBean != null) recordsBean.setStep(step);
        if (step == 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.upgrade_icon_download);
            tv_download_tips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_download_tips.setText(R.string.firmware_downloading);
            tv_loading_speed.setText(getNetSpeed());
            // Multiplying by 100 before dividing keeps whole percents, e.g. 3 of 8 units gives 300
            // / 8 = 37.
            int progress = (int) (msg.getCurrent() * 100L / msg.getTotal());
            pb_loading.setProgress(progress);
            tv_progress.setText(progress + "%");
        } else if (step == 1) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.upgrade_icon_unzip);
            tv_download_tips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_download_tips.setText(R.string.firmware_unziping);
            pb_loading.setProgress(100);
            tv_progress.setText("100%");
            tv_loading_speed.setText("");
        } else if (step == 2) {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setEnabled(false);
            clDownload.setVisibility(View.GONE);
            // The event object's step is moved to 3 after recordsBean has already taken 2.
            msg.setStep(3);
            ULog.w("bcf", "FirmwareUpgradeActivity--固件下载成功--" + GsonUtils.toJson(msg));
            downFileFinish();
        } else if (step == -100) {
            btnUpgrade.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            btnUpgrade.setEnabled(true);
            iv_upgrade1.setImageResource(R.mipmap.upgrade_pic_firmware_faild);
            btnUpgrade.setText(R.string.firmware_update_retry);
            pb_loading.setProgress(0);
            tv_progress.setText("0%");
            tv_loading_speed.setText("");
        }
    }

    /**
     * From here isUpdating blocks leaving; loadBinFile continues on a worker thread.
     */
    private void downFileFinish() {
        btnUpgrade.setText(R.string.firmware_version_updating);
        isUpdating = true;
        loadBinFile();
    }

    /**
     * Device replies, told apart by TYPE: 9 is the GetInfo reply, 10 a packet acknowledgement, 11
     * the boot-mode state and 12 the checksum result. Every branch except 9 cancels or re-arms
     * timeOutRunable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMsg(Message msg) {
        Bundle data = msg.getData();
        if (data.getInt("TYPE") == 9) {
            mHandler.removeCallbacks(readFirmwareInfoRunnable);
            String text = data.getString("Data");
            ULog.w("bcf", "FirmwareUpgradeActivity--固件信息--" + text);
            JSONObject result = JSONObject.parseObject(text);
            String action = result.getString("ACTION");
            // A reply of "V1.0" is treated as invalid, so no server query is triggered, and the
            // GetInfo timeout is already cancelled.
            if (action.equals("GetInfo")) {
                mVersion = result.getString("Version");
                mFwVersion = result.getString("FwVersion");
                String fwType = result.getString("FwType");
                if (!"-1".equals(fwType)) {
                    ULog.d("bcf", "FirmwareUpgradeActivity--设备类型fwType=" + fwType);
                    mFwDeviceType = fwType;
                }
                mRunMode = result.getInteger("FwBoot");
                // Versions keep their last 'V' onward, e.g. "XY V2.01" becomes "V2.01".
                mVersion = mVersion.substring(mVersion.lastIndexOf("V"));
                if (!mFwVersion.equals("V1.0")) {
                    mFwVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V"));
                    ULog.w("bcf", "FirmwareUpgradeActivity--请求固件接口---isRequest=" + isRequest + "---mFwVersion=" + mFwVersion);
                    mHandler.sendEmptyMessage(WHAT_READ_FIRMWARE);
                } else {
                    ULog.w("bcf", "FirmwareUpgradeActivity--GetInfo无效数据");
                }
            }
        } else if (data.getInt("TYPE") == 10) {
            isUpdating = true;
            ULog.w("bcf", "FirmwareUpgradeActivity--返回数据--bundle=" + GsonUtils.toJson(data));
            int result = data.getInt("Data");
            int packNo = data.getInt("PackNo");
            // Each acknowledgement restarts the sixty second timeout, so it only fires when the
            // device goes silent between packets.
            mHandler.removeCallbacks(timeOutRunable);
            try {
                mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Data 0 means the packet failed, which ends the attempt through
            // WHAT_CHECK_BOOT_TIMEOUT.
            if (result == 0) {
                ULog.d("bcf", "FirmwareUpgradeActivity--返回数据--在第 [" + packNo + "] 帧写入失败，需要重新从0帧开始写入...");
                ULog.d("bcf", "FirmwareUpgradeActivity--返回数据--蓝牙连接状态值----" + UpgradeManager.INSTANCE.getConnectDevice().getmCurrentBTConnType());
                mHandler.removeCallbacks(timeOutRunable);
                mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);
            } else {
                //接受下位机返回的结果
                ULog.w("bcf", "FirmwareUpgradeActivity--返回数据--packNo=" + packNo + "--mCurrentWriteIndex=" + mCurrentWriteIndex);
                // The next packet is sent only when the acknowledged PackNo is the one just sent
                // and more remain. Any other acknowledgement, including the one for the last
                // packet, moves on to checkSum.
                if (packNo + 1 < mFirmwareList.size() && packNo == mCurrentWriteIndex) {
                    mCurrentWriteIndex = packNo + 1;
                    UpgradeManager.INSTANCE.sendMsg(mFirmwareList.get(mCurrentWriteIndex));
                    // 更新进度条
                    int percent = (int) (100 * mCurrentWriteIndex / mFirmwareList.size());
                    ULog.d("bcf", "FirmwareUpgradeActivity--返回数据--mCurrentWriteIndex=" + mCurrentWriteIndex + "--percent=" + percent);
                    if (mUpdatingDialog != null) mUpdatingDialog.setProgress(percent);
                } else {
                    ULog.d("bcf", "FirmwareUpgradeActivity--返回数据--VCI断开连接--FirmwareUpgradeUtils--所有固件数据已发送完毕，开始校验固件正确性");
                    checkSum();
                }
            }
        } else if (data.getInt("TYPE") == 11) {
            int bootState = data.getInt("BootState");
            ULog.d("bcf", "FirmwareUpgradeActivity--检测VCI运行模式---bootState=" + bootState);
            mHandler.removeCallbacks(timeOutRunable);
            mHandler.removeCallbacks(readBootState);
            ULog.d("bcf", "FirmwareUpgradeActivity--bootState=" + bootState + "--检测VCI运行模式---mTryOpenBoot=" + mTryOpenBoot + "---checkBootTime=" + checkBootTime);
            // Not in boot mode yet: within sixty seconds of the first such reply it polls again
            // after 1.5 s. Four polls go out (counter 0 to 3); the fifth 0 reply reissues the boot
            // command. Past sixty seconds the upgrade fails.
            if (bootState == 0) {
                if (checkBootTime == 0) checkBootTime = System.currentTimeMillis();
                if ((System.currentTimeMillis() - checkBootTime) <= LONG_TIME_OUT) {
                    if (mTryOpenBoot > 3) {
                        mTryOpenBoot = 0;
                        openBootMode();
                    } else {
                        ULog.w("bcf", "FirmwareUpgradeActivity--延迟发送超时3");
                        try {
                            mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                            mHandler.postDelayed(readBootState, 1500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mTryOpenBoot++;
                    }
                } else {
                    ULog.w("bcf", "FirmwareUpgradeActivity--超过60秒提示升级失败");
                    mUpdatingDialog.dismiss();
                    mHandler.removeCallbacks(timeOutRunable);
                    mHandler.removeCallbacks(readBootState);
                    mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);
                }
            } else if (bootState == 1) {
                openBoot = false;
                ULog.d("bcf", "FirmwareUpgradeActivity--写入数据--mBinDao.binHead=" + mBinDao.binHead + "---mFwDeviceType=" + mFwDeviceType);
                if (!mBinDao.binHead.equals(VCIUtils.getDeviceType(mFwDeviceType))) {
                    ULog.d("bcf", "FirmwareUpgradeActivity--固件与VCI类型不匹配，无法进行升级？\n");
                    showUpdateError();
                    return;
                }
                showUpdateing();
                mCurrentWriteIndex = 0;
                ULog.d("bcf", "FirmwareUpgradeActivity--发送写入数据指令");
                try {
                    mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UpgradeManager.INSTANCE.sendMsg(mFirmwareList.get(0));
            }
        } else if (data.getInt("TYPE") == 12) {
            // Checksum reply ends the write; only a value of 1 is a success.
            mHandler.removeCallbacks(timeOutRunable);
            isUpdating = false;
            checkSumResult = data.getInt("CheckSum");
            ULog.d("bcf", "FirmwareUpgradeActivity--固件升级完毕，校验结果： " + (checkSumResult == 1 ? "成功" : "失败"));
            btnUpgrade.setEnabled(true);
            if (checkSumResult == 1) {
                showUpdateSuccess();
            } else {
                showUpdateError();
            }
        }
    }

    /**
     * One instance shared by every device wait, so any removeCallbacks(timeOutRunable) cancels
     * whichever wait is pending.
     */
    Runnable timeOutRunable = () -> {
        mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);
    };

    private void showUpdateing() {
        ULog.d("bcf", "FirmwareUpgradeActivity--升级中---");
        showUpdatingPopDialog();
    }

    /**
     * In normal mode, a worker thread marks the connection as gone, sets openBoot so the drop
     * shows no dialog, and sends OpenBootMode. It then arms the timeout and polls the boot state
     * after 2 s. If the device is already in boot mode, only the timeout and the poll are
     * scheduled.
     */
    private void openBootMode() {
        ULog.d("bcf", "FirmwareUpgradeActivity--openBootMode mRunMode: " + mRunMode);
        if (mRunMode == 0) { //正常模式
            geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    try {
                        UpgradeManager.INSTANCE.setConnectDevice(new ConnectDevice(false, false, 0));
                        openBoot = true;
                        EventBus.getDefault().post(UpgradeManager.INSTANCE.getConnectDevice().isBTBlueConnectDevice());
                        JSONObject json_cmd = new JSONObject();
                        json_cmd.put("Firmware", "OpenBootMode");
                        UpgradeManager.INSTANCE.sendMsg(json_cmd);
                        ULog.w("bcf", "FirmwareUpgradeActivity--延迟发送超时1");
                        mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                        mHandler.postDelayed(readBootState, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        } else {
            ULog.w("bcf", "FirmwareUpgradeActivity--延迟发送超时2");
            try {
                mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                mHandler.postDelayed(readBootState, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the device to verify the written image against the bin file's total size and checksum;
     * the answer comes back as TYPE 12.
     */
    private void checkSum() {
        JSONObject json_cmd = new JSONObject();
        json_cmd.put("Firmware", "CheckSum");
        json_cmd.put("TotalSize", mBinDao.binTotal);
        json_cmd.put("CheckSum", mBinDao.checkSum);
        UpgradeManager.INSTANCE.sendMsg(json_cmd);
    }

    /**
     * Reads and parses the bundled or downloaded bin file off the main thread, then builds
     * packets. A read error shows the failure on the UI thread; if fileIsExist finds no file,
     * nothing further happens.
     */
    private void loadBinFile() {
        geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                VCIUtils.fileIsExist((i, f) -> {
                    if (i == 0) {
                        try {
                            mBinDao = VCIUtils.readOriginal2Hex(f);
                            ULog.d("bcf", "FirmwareUpgradeActivity--mBinDao: " + mBinDao);
                            loadBinArray();
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> showUpdateError());
                        }
                    }
                });
            }
        }, ThreadType.NORMAL_THREAD);
    }

    /**
     * Polls the device for its boot state; the answer arrives as TYPE 11. Removing itself also
     * drops any other copies still queued.
     */
    Runnable readBootState = new Runnable() {
        @Override
        public void run() { //检测BOOT模式
            ULog.w("bcf", "FirmwareUpgradeActivity--校验boot模式---readBootState--1");
            JSONObject json_cmd = new JSONObject();
            json_cmd.put("Firmware", "CheckBootMode");
            UpgradeManager.INSTANCE.sendMsg(json_cmd);
            mHandler.removeCallbacks(readBootState);
        }
    };

    /**
     * Runs on the loadBinFile worker thread, cutting binStrBody into packets of mSpaceLength
     * characters. Rounding up, a length of 20000 with 8192 gives 2 + 1 = 3 packets: 0–8192,
     * 8192–16384 and 16384–20000. Afterwards, on the UI thread, it decides whether to start
     * writing.
     */
    private void loadBinArray() {
        mFirmwareList.clear();
        mSpaceLength = UpgradeManager.INSTANCE.getSpaceLength();
        int fileCount = (mBinDao.binStrBody.length() / mSpaceLength) + ((mBinDao.binStrBody.length() % mSpaceLength != 0) ? 1 : 0);
        ULog.d("bcf", "FirmwareUpgradeActivity--BIN升级文件需分 " + fileCount + " 包");
        int indexCounter = 0;
        int binStrLength = mBinDao.binStrBody.length();
        for (int i = 0; i < fileCount; i++) {
            String sub;
            if (indexCounter + mSpaceLength >= binStrLength) {
                sub = mBinDao.binStrBody.substring(indexCounter, binStrLength);
            } else {
                sub = mBinDao.binStrBody.substring(indexCounter, indexCounter + mSpaceLength);
            }
            JSONObject json_cmd = new JSONObject();
            json_cmd.put("Firmware", "UpdateFirmware");
            json_cmd.put("PackNo", i);
            json_cmd.put("TotalSize", mBinDao.binTotal);
            json_cmd.put("Bytes", sub);
            mFirmwareList.add(json_cmd);
            indexCounter = indexCounter + mSpaceLength;
        }
        runOnUiThread(() -> {
            String version = mBinDao.binVersion;
            ULog.w("bcf", "FirmwareUpgradeActivity--mBinDao.binVersion=" + version);
            String binVersion = version.substring(version.indexOf("V") + 1);
            ULog.w("bcf", "FirmwareUpgradeActivity--服务器版本版本信息--newVersion=" + newVersion + "--bin文件版本version--" + binVersion);
            if (mBinDao == null || mBinDao.binVersion == null) return;
            // binVersion is split on spaces: a name and a version when there are two or more
            // parts, otherwise the whole string as the name.
            String[] split = mBinDao.binVersion.split(" ");
            softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
            if (split.length >= 2) {
                softConfigBean.setSoftName(split[0]);
                softConfigBean.setVersionNo(split[1]);
            } else {
                softConfigBean.setSoftName(mBinDao.binVersion);
                softConfigBean.setVersionNo("");
            }
            if (isMainEnter == 1) {
                ULog.w("bcf", "FirmwareUpgradeActivity--boot模式固件更新");
                startUpdate();
            } else if (isMainEnter == 2) {
                ULog.w("bcf", "FirmwareUpgradeActivity--自带版本大于连接版本升级");
                startUpdate();
            } else {
                ULog.w("bcf", "FirmwareUpgradeActivity--自带版本小于连接版本");
                // Mode 0 writes only when the bin file's version, stripped up to its first 'V',
                // equals the server's newVersion; otherwise it shows the device's version as the
                // latest.
                if (binVersion.equalsIgnoreCase(newVersion)) {
                    ULog.w("bcf", "FirmwareUpgradeActivity--自带版本小于连接版本固件更新");
                    startUpdate();
                } else {
                    softConfigBean.setVersionNo(mFwVersion);
                    noUpdateshow();
                }
            }
        });
    }

    /**
     * 开始更新固件
     */
    private void startUpdate() {
        checkBootTime = 0;
        btnUpgrade.setEnabled(false);
        showUpdateing();
        openBootMode();
    }

    /**
     * Speed since the previous call. Bytes are turned into whole KB before the rate is taken, and
     * the interval is at least 1 ms to avoid dividing by zero. E.g. 512000 bytes over 1000 ms
     * gives 500 * 1000 / 1000.0 = 500.0, so "500.0KB/s". Values of 1024 or more are divided by
     * 1024 and shown as "M / s".
     */
    public String getNetSpeed() {
        long currentTrafficDown = TrafficStats.getTotalRxBytes();
        long timeStampCurrentTotalDown = System.currentTimeMillis();
        mCurrentTotalDown = currentTrafficDown - mLastTotalDown;
        BigDecimal totalDownBD = BigDecimal.valueOf(mCurrentTotalDown / 1024L * 1000L / (Math.max(1L, timeStampCurrentTotalDown - lastTimeStampTotalDown) * 1.0));
        totalDownBD = totalDownBD.setScale(defaultPointAmount, BigDecimal.ROUND_HALF_UP);
        mLastTotalDown = currentTrafficDown;
        lastTimeStampTotalDown = timeStampCurrentTotalDown;
        String resultString = "KB/s";
        String value = String.valueOf(totalDownBD.doubleValue());
        if (totalDownBD.doubleValue() >= 1024) {
            value = String.valueOf(VersionUtils.getResult((totalDownBD.doubleValue() / 1024)));
            resultString = "M / s";
        }
        return value + resultString;  //  小数   单位
    }

    /**
     * Starts logging on both sides: the device gets StartFirmwareLog, and
     * UpgradeManager.startLog(0) starts the local log that onDestroy later ends.
     */
    private void startLog() {
        isStartLog = true;
        ULog.w("bcf", "FirmwareUpgradeActivity--cmd=StartLog");
        JSONObject json_cmd = new JSONObject();
        json_cmd.put("Firmware", "StartFirmwareLog");
        UpgradeManager.INSTANCE.sendMsg(json_cmd);
        UpgradeManager.INSTANCE.startLog(0);
    }

    private void stopLog() {
        ULog.w("bcf", "FirmwareUpgradeActivity--cmd=StopLog");
        JSONObject json_cmd = new JSONObject();
        json_cmd.put("Firmware", "StopLog");
        UpgradeManager.INSTANCE.sendMsg(json_cmd);
    }

    /**
     * Removes every pending runnable first, so no timeout or poll fires after the screen is gone;
     * StopLog is sent whether or not a log was started.
     */
    @Override
    protected void onDestroy() {
        try {
            stopLog();
            if (mHandler != null) {
                mHandler.removeCallbacks(timeOutRunable);
                mHandler.removeCallbacks(readBootState);
                mHandler.removeCallbacks(readFirmwareInfoRunnable);
            }
            if (isStartLog)
                UpgradeManager.INSTANCE.endLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Counts creations of disconnect dialog, so the dialog is built once and shown again on later
     * disconnects.
     */
    int current = 0;
    private VciClassicDialog disconnectDialog;

    /**
     * A Bluetooth disconnect, outside boot-mode switching or after success, shows a dialog whose
     * confirm closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVciState(VciStateBean stateBean) {
        if (stateBean.getBluetooth() == 1) {
            if ((!stateBean.isConnect()) && (!openBoot)) {
                if (current == 0) {
                    disconnectDialog = new VciClassicDialog(this);
                    disconnectDialog.setMessage(R.string.bluetooth_disconnect_tips);
                    disconnectDialog.setRightListener(R.string.app_confirm, v -> {
                        disconnectDialog.dismiss();
                        finish();
                    });
                    current++;
                }
                disconnectDialog.show();
            }
        }
    }
}
