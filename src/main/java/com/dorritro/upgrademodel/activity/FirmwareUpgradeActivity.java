/*
 * Checks a VCI's firmware version and writes new firmware to it through
 * UpgradeManager.INSTANCE.sendMsg. It first asks the device for its firmware info. It then
 * compares that version with the newest one from UpdateHttpUtils or, when offline or when the
 * request fails, with the stored firmware file, and shows an upgrade, up-to-date or error panel.
 * An upgrade reads the file into a BinDao and splits its body into UpdateFirmware packets. It then
 * asks the device to enter boot mode, polls with CheckBootMode until boot mode is reported, sends
 * one packet per acknowledgement and ends with a CheckSum request. Device replies arrive in
 * processMsg as EventBus Messages keyed by TYPE, timeouts and polls are Runnables posted on
 * mHandler, and isMainEnter, vciUpdateSuccess and the recordsBean step choose which branch each
 * callback takes.
 */
package com.dorritro.upgrademodel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.geek.thread.ThreadPriority;
import com.geek.thread.ThreadType;
import com.geek.thread.task.GeekRunnable;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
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
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.VCIUtils;
import com.dorritro.upgrademodel.utils.VersionUtils;
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog;
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VCI固件升级页面
 */
public class FirmwareUpgradeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FirmwareUpgradeActivity";
    public static final String MAIN_ENTER = "main_enter";
    public static final String VCI_SN = "VCI_SN";
    public static final String OWN_VERSION = "own_version";
    /**
     * Sixty seconds in milliseconds. It is the delay for timeOutRunable and also the limit on how
     * long the device may keep reporting application mode in processMsg.
     */
    private final long LONG_TIME_OUT = 60 * 1000;

    private String sn;
    private String mVersion;
    /**
     * One JSON command per firmware packet, rebuilt by loadBinArray; a command's index in the list
     * equals its PackNo.
     */
    private List<JSONObject> mFirmwareList = new ArrayList<>();
    /**
     * Firmware file parsed by the last loadBinFile; the boot-mode, checksum and success paths read
     * its binHead, binTotal, checkSum and binVersion.
     */
    private BinDao mBinDao = null;

    /**
     * Device type from the last GetInfo reply; a FwType of "-1" keeps the previous value. It is
     * matched against the file's binHead through VCIUtils.getDeviceType.
     */
    private String mFwDeviceType;
    /**
     * FwBoot value from GetInfo; openBootMode sends OpenBootMode only when it is 0, otherwise it
     * only starts polling.
     */
    private int mRunMode;
    /**
     * Packet size in characters of binStrBody: 0x2000 is 8192.
     */
    private int mSpaceLength = 0x2000;
    /**
     * Index of the packet last sent; an acknowledgement advances it only when its PackNo equals
     * this value.
     */
    private int mCurrentWriteIndex = 0;
    /**
     * Application-mode replies counted since the last openBootMode call; the TYPE 11 branch of
     * processMsg reads it.
     */
    private int mTryOpenBoot = 0;
    /**
     * Result of the TYPE 12 reply: 1 means success, and it stays -1 until a reply arrives.
     */
    private int checkSumResult = -1;
    /**
     * True while packets are being written or verified; exitActivity refuses to leave while it is
     * set.
     */
    private boolean isUpdating = false;
    /**
     * Set by startLog so that onDestroy calls endLog only when logging was started.
     */
    private boolean isStartLog;

    /**
     * What codes for handleResultMessage; the two timeout codes come from timeOutRunable and
     * readFirmwareInfoRunnable.
     */
    private final int WHAT_READ_FIRMWARE = 1;
    private final int WHAT_NET_ERROR = 2;
    private final int WHAT_NET_NODATA = 5;
    private final int WHAT_CHECK_BOOT_TIMEOUT = 3;
    private final int WHAT_READ_FIRMWARE_INFO_TIMEOUT = 4;

    /**
     * GetInfo retries made after timeouts; reset to 0 when the retries give up.
     */
    private int readFirmwareCount = 0;
    /**
     * Target version without its leading V, taken from the server record or from the OWN_VERSION
     * extra. loadBinArray compares it with the file version in mode 0, and the analytics events
     * prefix it with V.
     */
    private String newVersion = "";
    private boolean isRequest = false;
    /**
     * Stays true after any server reply, so later GetInfo replies only refresh the shown version
     * instead of requesting again; retry clears it.
     */
    private boolean isRequestSuccess = false;
    /**
     * Version of the firmware bundled with the app, from OWN_VERSION; anomalyShowUpdateInfo shows
     * it.
     */
    private String ownVersion = "0";
    /**
     * 0 选择升级状态   1 boot模式固件升级页面  2 自带版本大于连接版本固件升级页
     */
    private int isMainEnter = 0;

    /**
     * Server record for the package, or one built from the local file. Its step, copied from
     * download-service events, decides whether exitActivity asks for confirmation, and the record
     * is handed to FirmwareDownloadService.
     */
    private FirmwareBean.DataBean.RecordsBean recordsBean;
    /**
     * Holds the version shown on the upgrade panel and in the details dialog; the server,
     * local-file and loadBinArray paths each replace it.
     */
    private FirmwareDetailBean.DataBean.SoftConfigBean softConfigBean;
    /**
     * Release-notes text; when it is empty the more icon is hidden and the details dialog is
     * skipped.
     */
    private String mTextDescription = "";
    /**
     * Received-byte total and timestamp from the previous getNetSpeed call; both start at 0.
     */
    private long mLastTotalDown = 0, lastTimeStampTotalDown = 0;
    /**
     * Time of the first application-mode reply in the current boot attempt; 0 means no attempt is
     * being timed.
     */
    private long checkBootTime = 0;

    /**
     * Connected device's firmware version: first the value UpgradeManager stored, then each
     * GetInfo reply trimmed to start at its last V.
     */
    private String mFwVersion;
    private VciClassicDialog vciClassicDialog;
    private UpgradeDescriptionDialog upgradeDescriptionDialog;
    /**
     * Set when the checksum succeeds; after that the info, error and request paths return early,
     * so late callbacks cannot redraw the screen.
     */
    private boolean vciUpdateSuccess;

    ConstraintLayout clLoading;
    ConstraintLayout clUpgrade;
    TextView tvTitle;
    TextView tvVersion;
    TextView tvVersion1;
    TextView tvVersionTips;
    ProgressBar pbNet;
    Button btnRetry;
    Button btnUpgrade;
    TextView tvFirmwareName;
    TextView tvFirmwareVersion;
    TextView tvFirmwareVersionSize;
    ImageView ivMore;
    TextView tv_loading_speed;
    TextView tv_progress;
    TextView tv_download_tips;
    ProgressBar pb_loading;
    ConstraintLayout clDownload;
    ImageView iv_upgrade1;
    TextView tvStepTitle;
    TextView tvStep1;
    TextView tvStep2;

    ConstraintLayout clSuccess;
    TextView tv_fail_tip_feed;
    TextView tv_fail_tip_more;
    private FirmwareUpdatingDialog mUpdatingDialog;

    /**
     * Static flag shared by all instances; initData sets it to true and this class never resets
     * it.
     */
    public static boolean isStartFirmware = false;

    /**
     * Builds the intent from the top activity with FLAG_ACTIVITY_NEW_TASK, so the passed context
     * need not be an activity. OWN_VERSION is added only when non-empty; without it ownVersion
     * stays "0" and newVersion stays empty.
     */
    public static void startActivity(Context mContext, int isMainEnter, String ownSwVersion, String vciSn) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), FirmwareUpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MAIN_ENTER, isMainEnter);
        intent.putExtra(VCI_SN, vciSn);
        if (!TextUtils.isEmpty(ownSwVersion)) {
            intent.putExtra(OWN_VERSION, ownSwVersion);
        }
        mContext.startActivity(intent);
    }

    /**
     * Posted with the 60 s delay whenever a device step is awaited; if it fires,
     * WHAT_CHECK_BOOT_TIMEOUT leads to showUpdateError.
     */
    Runnable timeOutRunable = () -> mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);

    /**
     * Fires 1500 ms after a GetInfo request unless processMsg receives the TYPE 9 reply first and
     * removes it.
     */
    Runnable readFirmwareInfoRunnable = () -> mHandler.sendEmptyMessage(WHAT_READ_FIRMWARE_INFO_TIMEOUT);

    /**
     * Polls the device for its run mode; the answer returns as a TYPE 11 message. Removing itself
     * drops any other queued copy, so overlapping posts send only one poll.
     */
    Runnable readBootState = new Runnable() {
        @Override
        public void run() {
            ULog.w("bcf", TAG + "--校验boot模式---readBootState--" + 1);
            JSONObject obj = new JSONObject();
            obj.put("Firmware", "CheckBootMode");
            UpgradeManager.INSTANCE.sendMsg(obj);
            mHandler.removeCallbacks(readBootState);
        }
    };

    /**
     * Handles the what codes posted by processMsg and by the runnables above.
     */
    @Override
    protected void handleResultMessage(Message msg) {
        super.handleResultMessage(msg);
        switch (msg.what) {
            case WHAT_READ_FIRMWARE:
                showLocalVersionData();
                ULog.w("bcf", TAG + "----isRequestSuccess=" + isRequestSuccess);
                // The server is asked at most once per check: after the first reply
                // isRequestSuccess stays true until retry clears it.
                if (!isRequestSuccess) {
                    getNetList();
                }
                break;
            case WHAT_NET_ERROR:
                ULog.w("bcf", TAG+"--WHAT_NET_ERROR---isMainEnter="+isMainEnter);
                // Boot-mode entry takes the version and size from the stored firmware file. The
                // version is the text after its first V, e.g. "V2.1" gives "2.1".
                if(isMainEnter==1){
                    ULog.w("bcf", TAG+"--WHAT_NET_ERROR---mFwVersion="+mFwVersion);
                    VCIUtils.fileIsExist(((code, file) -> {
                        if(code==0){
                            if(softConfigBean==null){
                                softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                            }
                            BinDao binDao= null;
                            try {
                                binDao = VCIUtils.readOriginal2Hex(file);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            ULog.e("bcf", TAG + "--固件信息--" +
                                    "mBinDao: " + binDao);
                            String binVersion=binDao.binVersion;
                            String replace = binVersion.substring(binVersion.indexOf("V")+1);
                            softConfigBean.setVersionNo(replace);
                            ULog.w("bcf", TAG+"--WHAT_NET_ERROR---ownVersion="+replace+"--mFwVersion="+mFwVersion);
                            // The local file has no release notes, so the details icon is hidden.
                            mTextDescription = "";
                            if(recordsBean==null){
                                recordsBean = new FirmwareBean.DataBean.RecordsBean();
                            }
                            recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
                            // Formatted size from FileSizeUtil, kept as the package size;
                            // showUpdateInfo appends MB.
                            String sizeNum = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(file.getPath()), 3));
                            recordsBean.setRenewSoftPackageNotUnZipSize(sizeNum);
                            showUpdateInfo();
                        }else {
                            showDataError();
                        }
                    }));
                }else if(isMainEnter==2){
                    anomalyShowUpdateInfo();
                }else {
                    // Other entry modes show the connected device's version on the error panel.
                    if(softConfigBean==null){
                        softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    }
                    ULog.w("bcf", TAG+"--WHAT_NET_ERROR---mFwVersion="+mFwVersion);
                    softConfigBean.setVersionNo(mFwVersion);
                    showDataError();
                }
                break;
            case WHAT_CHECK_BOOT_TIMEOUT:
                ULog.w("bcf", TAG+"--校验boot模式超时");
                showUpdateError();
                break;
            case WHAT_READ_FIRMWARE_INFO_TIMEOUT:
                ULog.w("bcf", TAG+"--读取固件信息失败--readFirmwareCount="+readFirmwareCount);
                // The first three timeouts each resend GetInfo and the fourth shows the error.
                // Counting the first request, four GetInfo commands go out over about 6 s at 1500
                // ms each.
                if (readFirmwareCount > 2) {
                    readFirmwareCount = 0;
                    showUpdateError();
                } else {
                    readFirmwareCount++;
                    readFirmwareInfo();
                }
                break;
            case WHAT_NET_NODATA:
                ULog.w("bcf", TAG+"--WHAT_NET_NODATA---isMainEnter="+isMainEnter);
                // With no server data, boot-mode and normal entry show the connected version as up
                // to date; isMainEnter 2 falls back to the bundled firmware file.
                if(isMainEnter==1){
                    softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    softConfigBean.setVersionNo(mFwVersion);
                    ULog.w("bcf", TAG+"--WHAT_NET_NODATA---mFwVersion="+mFwVersion);
                    noUpdateshow();
                }else if(isMainEnter==2){
                    anomalyShowUpdateInfo();
                }else {
                    if(softConfigBean==null){
                        softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                    }
                    ULog.w("bcf", TAG+"--WHAT_NET_NODATA---mFwVersion="+mFwVersion);
                    softConfigBean.setVersionNo(mFwVersion);
                    noUpdateshow();
                }
                break;
        }
    }

    @Override
    protected void init() {
        // Sets the layout whose views initView looks up.
        setContentView(com.dorritro.upgrademodel.R.layout.lib_activity_firmware_upgrade);
        UpgradeManager.INSTANCE.sendDiagLog();

    }

    @Override
    public void onBackPressed() {
        // Back uses the same guards as the toolbar icon, so it cannot leave during an update.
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
        // Listeners use btnUpgrade and btnRetry, so they are attached only after those views are
        // found.
        initListener();
    }

    private void initListener() {
        // All five views route to onClick, which dispatches on the view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_firmware_details).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
    }

    private void exitActivity() {
        // While packets are being written or verified, leaving is refused with a toast.
        if (isUpdating) {
            TToast.shortToast(mContext, getString(R.string.updating_no_out_tips, getString(R.string.func_firmware)));
            return;
        }
        ULog.w("bcf", TAG+"--exitActivity--isMainEnter="+isMainEnter+"--vciUpdateSuccess="+vciUpdateSuccess);
        // Any recordsBean step other than -1, 2 or -100 asks for confirmation first; 2 and -100
        // are also the steps on which OnMessageEvent runs checkBuildFile.
        if (recordsBean != null && recordsBean.getStep() != -1&&recordsBean.getStep()!=2&&recordsBean.getStep() != -100) {
            String exitMsg = getString(R.string.download_Exit);
            showPopDialog(exitMsg);
            return;
        }
        // With isMainEnter 2 the screen cannot be left until the update succeeds; a toast says the
        // firmware is too old instead.
        if(isMainEnter==2){
            if(vciUpdateSuccess){
                finish();
            }else {//提示固件版本过低
                TToast.shortToast(mContext, R.string.firmware_version_low);
            }
        }else {
            finish();
        }
    }

    private void showPopDialog(String exitMsg) {
        // Each call makes a new dialog and replaces vciClassicDialog; cancel has no listener, and
        // exit dismisses the dialog and finishes.
        vciClassicDialog = new VciClassicDialog(this);
        vciClassicDialog.setMessage(exitMsg);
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

    private void showUpdatingPopDialog() {
        //显示更新中弹框
        if (mUpdatingDialog == null) {
            // Created once and then reused; showUpdateError dismisses it and clears the field, so
            // the next update creates a fresh one.
            mUpdatingDialog = new FirmwareUpdatingDialog(mContext);
            mUpdatingDialog.setTitle(getString(R.string.firmware_version_updating));
        }
        mUpdatingDialog.show();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        super.setStatusBar(findViewById(R.id.tb_top_view));
    }

    @Override
    protected void initData() {
        super.initData();
        isStartFirmware = true;
        sn = getIntent().getStringExtra(VCI_SN);
        // The entry mode defaults to 0 when the extra is missing.
        isMainEnter = getIntent().getIntExtra(MAIN_ENTER, 0);
        // Starts from the version UpgradeManager stored; GetInfo replies overwrite it later.
        mFwVersion = UpgradeManager.INSTANCE.getFwVersion();
        showLocalVersionData();
        ULog.w("bcf", TAG+"------isMainEnter="+isMainEnter);
        // Boot-mode entry sets openBoot at once, so a Bluetooth drop raises no disconnect dialog.
        // The user must confirm before loadBinFile starts the write; without a stored file,
        // confirming only logs.
        if (isMainEnter == 1) {
            openBoot = true;
            vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setMessage(getString(R.string.the_boot_model));
            vciClassicDialog.setRightListener(R.string.app_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vciClassicDialog.dismiss();
                    VCIUtils.fileIsExist((code, file)->{
                        if(code==0){
                            ULog.w("bcf", TAG + "固件存在");
                            startLog();
                            loadBinFile();
                            clLoading.setVisibility(View.GONE);
                            clUpgrade.setVisibility(View.VISIBLE);
                            btnUpgrade.setVisibility(View.GONE);
                        }else {
                            ULog.w("bcf", TAG + "固件不存在");
                        }
                    });
                }
            });
            vciClassicDialog.show();
        }else{
            String fwVersion;
            // The bundled version also serves as the target version until a server reply replaces
            // newVersion.
            if (getIntent().hasExtra(OWN_VERSION)) {//自带固件版本号
                fwVersion = getIntent().getStringExtra(OWN_VERSION);
                newVersion = fwVersion;
                ownVersion = fwVersion;
            }
            ULog.w("bcf", TAG+"--ownVersion="+ownVersion+"--newVersion="+newVersion);
        }
        //读取VCI固件信息
        if(UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice()){
            // With a VCI connected, the flow continues from the GetInfo reply in processMsg.
            // Otherwise only isMainEnter 2 reacts, with a connect prompt and the bundled file's
            // details.
            ULog.w("bcf", TAG+"showLocalVersionData");
            readFirmwareInfo();
        }else {
            if(isMainEnter==2){
                showPopDialog(1);
                anomalyShowUpdateInfo();
            }

        }
    }

    /**
     * Offers the bundled firmware with ownVersion as its version. If the file is missing, it shows
     * the up-to-date panel with the connected version instead. It does nothing after a successful
     * update.
     */
    private void anomalyShowUpdateInfo() {
        ULog.w("bcf", TAG+"--升级结果=="+vciUpdateSuccess);
        if(vciUpdateSuccess){
            return;
        }
        if(softConfigBean==null){
            softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
        }
        softConfigBean.setVersionNo(ownVersion);
        ULog.w("bcf", TAG+"--WHAT_NET_ERROR---ownVersion="+ownVersion+"--mFwVersion="+mFwVersion);
        mTextDescription = "";
        if(recordsBean==null){
            recordsBean = new FirmwareBean.DataBean.RecordsBean();
        }
        recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
        VCIUtils.fileIsExist(((code, file) -> {
            if(code==0){
                String sizeNum = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(file.getPath()), 3));
                recordsBean.setRenewSoftPackageNotUnZipSize(sizeNum);
                showUpdateInfo();
            }else {
                softConfigBean.setVersionNo(mFwVersion);
                noUpdateshow();
            }
        }));
    }

    /**
     * The TYPE 9 reply cancels this timeout; if no reply arrives within 1500 ms,
     * handleResultMessage retries.
     */
    private void readFirmwareInfo() {
        ULog.w("bcf", TAG + "--readFirmwareInfo---读取固件信息--并且发送超时条件限制");
        try {
            mHandler.postDelayed(readFirmwareInfoRunnable, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject obj = new JSONObject();
        obj.put("Firmware", "GetInfo");
        UpgradeManager.INSTANCE.sendMsg(obj);
    }

    private void getNetList() {
        ULog.w("bcf", TAG + "--请求固件信息");
        //无网络时检查本地固件
        if (!NetworkUtil.isConnected(this)) {
            // Offline, the stored file is checked instead of the server.
            checkBuildFile();
            return;
        }
        // isRequest is set here and cleared only by retry, so at most one server request runs at a
        // time.
        if (isRequest) {
            ULog.w("bcf", TAG + "--正在请求");
            return;
        }
        ULog.w("bcf", TAG+"--升级结果=="+vciUpdateSuccess);
        // No new check is made once an update has succeeded.
        if(vciUpdateSuccess){
            ULog.w("bcf", TAG+"--升级成功停止获取");
            return;
        }
        isRequest = true;
        // Takes the number part after the first V, e.g. "V2.3.1" gives "2.3.1". Without a V the
        // whole string is kept, because indexOf returns -1 and the offset becomes 0.
        String localVersion=mFwVersion.substring(mFwVersion.indexOf("V")+1);
        UpdateHttpUtils.getVCISoft((code, recordsBean) -> {
            pbNet.setVisibility(View.GONE);
            // Any reply, good or bad, marks the request done, so later GetInfo replies do not ask
            // again; isRequest also stays true.
            isRequestSuccess = true;
            this.recordsBean = recordsBean;
            // Code 1 carries a server record; any other code falls back to checkBuildFile.
            if (code == 1) {
                softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                setOtherExplainData(this.recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                if (!TextUtils.isEmpty(softConfigBean.getVersionNo()) && !TextUtils.isEmpty(mFwVersion)) {
                    newVersion=softConfigBean.getVersionNo().substring(softConfigBean.getVersionNo().indexOf("V")+1);
                }
                ULog.w("bcf", TAG + "--服务器版本版本--" + newVersion + "----当前连接固件版本="+localVersion+"--项目自带固件ownVersion="+ownVersion);
                // A true result means the server version is newer than the connected one. Normal
                // entry first downloads it through FirmwareDownloadService, whose step events
                // later run checkBuildFile; boot-mode entry only shows the panel.
                if(VersionUtils.compareVersions(newVersion,localVersion)){//大于
                    if(isMainEnter!=1){
                        ULog.w("bcf", TAG + "--非boot模式，需要下载最新固件包-");
                        startFirmvareDownloadService();
                    }else {
                        showUpdateInfo();
                    }
                }else {
                    noUpdateshow();
                }
            } else {
                checkBuildFile();
            }
        });
    }

    /**
     * Switches to the upgrade panel on the UI thread, filling in name, version and size from the
     * current beans. In boot mode the upgrade button stays hidden unless the firmware file is
     * missing.
     */
    private void showUpdateInfo() {//有数据情况
        runOnUiThread(() -> {
            ULog.w("bcf", TAG + "--showUpdateInfo--vciUpdateSuccess=" + vciUpdateSuccess);
            ULog.w("bcf", TAG+"--升级结果=="+vciUpdateSuccess);
            if(vciUpdateSuccess){
                return;
            }
            ULog.w("bcf", TAG + "--升级--");
            tvTitle.setVisibility(View.GONE);
            clLoading.setVisibility(View.GONE);
            btnUpgrade.setVisibility(isMainEnter == 1 ? View.GONE : View.VISIBLE);
            clUpgrade.setVisibility(View.VISIBLE);
            tvStepTitle.setText(getString(R.string.firmware_update_step_title_new, getString(R.string.func_firmware)));
            tvStep1.setText(getString(R.string.firmware_update_steps1_new, "VCI"));
            tvStep2.setText(getString(R.string.firmware_update_steps2_new, getString(R.string.func_firmware)));
            if(isMainEnter==1){
                VCIUtils.fileIsExist(((code, file) -> {
                    if(code!=0){
                        btnUpgrade.setVisibility(View.VISIBLE);
                    }
                }));
            }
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

        });
    }

    /**
     * Success path. vciUpdateSuccess is set first so the early returns elsewhere take effect, and
     * the file's binVersion is saved as the device version. Two EventBus posts announce the
     * result, then the success screen opens and this one finishes.
     */
    private void showUpdateSuccess() {
        runOnUiThread(() -> {
            vciUpdateSuccess=true;
            if (mBinDao != null && !TextUtils.isEmpty(mBinDao.binVersion)) {
                ULog.w("bcf", TAG+"--升级成功固件版本=" + mBinDao.binVersion);
                UpgradeManager.INSTANCE.saveFwVersion(mBinDao.binVersion);
            }
            // Posts the Bluetooth flag as a Boolean event; requireNonNull throws if no connect
            // device is set.
            EventBus.getDefault().post(Objects.requireNonNull(UpgradeManager.INSTANCE.getConnectDevice()).isBTBlueConnectDevice());
            EventBus.getDefault().post(new FirmwareConstants(100003));
            sendVCIUpgradeSuc();
            startActivity(new Intent(this, FirmwareUpgradeSuccessActivity.class));
            finish();
        });
    }

    String bleVersion;

    /**
     * Puts back an upgrade panel the user can retry from: clears isUpdating, re-enables the button
     * with retry text and drops the updating dialog. Ignored after success.
     */
    private void showUpdateError() {
        ULog.w("bcf", TAG+"--升级结果=="+vciUpdateSuccess);
        if(vciUpdateSuccess){
            return;
        }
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

    private void noUpdateshow() {
        // Shows the up-to-date panel and clears isUpdating; runOnUiThread lets callers on any
        // thread use it.
        runOnUiThread(() -> {
            isUpdating = false;
            ULog.w("bcf", TAG + "--不升级--");
            tvTitle.setVisibility(View.VISIBLE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            tvVersionTips.setText(R.string.firmware_lastest_version_tip);
        });
    }

    private void showDataError() {
        // Shows the check-failed panel with the retry button, whose click clears both request
        // flags and sends GetInfo again.
        runOnUiThread(() -> {
            isUpdating = false;
            pbNet.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            clUpgrade.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            tvVersionTips.setText(R.string.firmware_checking_error_tips);
        });
    }

    private void showLocalVersionData() {
        // Shows the version from its last V onward, e.g. "ABC V2.3" gives "V2.3"; before any
        // version is known it shows V1.00.
        runOnUiThread(() -> {
            String localVersion = "V1.00";
            if (!StringUtils.isEmpty(mFwVersion)) {
                localVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V"));
            }
            ULog.w("bcf", TAG+"--localVersion--" + localVersion);
            tvVersion.setText(getString(R.string.setting_firmware_update_version) + localVersion);
            tvVersion1.setText(getString(R.string.setting_firmware_update_version) + localVersion);
        });
    }

    /**
     * Takes the text of the first entry whose value type is 3; if none matches, the previous
     * mTextDescription stays.
     */
    private void setOtherExplainData(List<FirmwareDetailBean.DataBean.OtherExplainBean> OtherExplain) {
        if (OtherExplain == null) {
            mTextDescription = "";
            return;
        }
        for (int i = 0; i < OtherExplain.size(); i++) {
            FirmwareDetailBean.DataBean.OtherExplainBean bean = OtherExplain.get(i);
            if (bean.getValueType() == 3) {
                mTextDescription = bean.getTextDescription();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon goes through exitActivity's guards, while btn_back finishes at once.
        if (v.getId() == R.id.iv_back) {
            exitActivity();
        } else if (v.getId() == R.id.cl_firmware_details) {
            if (TextUtils.isEmpty(mTextDescription)) {
                ULog.w("bcf", TAG+"--更新内容为空不弹框");
            } else {
                // The dialog is built once, so it keeps the version and text from the first click.
                if (upgradeDescriptionDialog == null) {
                    upgradeDescriptionDialog = new UpgradeDescriptionDialog(this);
                    upgradeDescriptionDialog.setContent(softConfigBean.getVersionNo(), mTextDescription);
                }
                upgradeDescriptionDialog.show();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_retry) {
            // Clearing both flags lets the next GetInfo reply start a fresh server request.
            isRequest = false;
            isRequestSuccess = false;
            retryVersion();
            readFirmwareInfo();
        } else if (v.getId() == R.id.btn_upgrade) {
            // Upgrading needs a connected VCI with a known serial number; otherwise the connect
            // prompt appears.
            if (!UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice() || TextUtils.isEmpty(UpgradeManager.INSTANCE.getConnectionSn())) {
                //没有连接弹框
                showPopDialog(1);
                return;
            }
            int battery = UpdateHttpUtils.getBattery(this);
            // A battery value below 10 refuses the upgrade.
            if (battery < 10) {//电量不足
                TToast.shortToast(this, R.string.low_battery_warning);
                return;
            }
            ULog.w("bcf", TAG+"--固件升级");
            // Resets the boot-mode timer so the 60 s limit counts from this attempt.
            checkBootTime=0;
            VCIUtils.fileIsExist(((code, file) -> {
                ULog.w("bcf", TAG+"--升级--code="+code+"--newVersion="+newVersion+"--ownVersion="+ownVersion);
                // A stored firmware file is written at once; without one, checkDownStaues
                // downloads it first.
                if (code == 0) {
                            startLog();
                            downFileFinish();
                } else {
                    checkDownStaues();
                }
            }));
        }
    }

    private void retryVersion() {
        // Puts the screen back into its checking state while GetInfo is retried.
        tvTitle.setVisibility(View.VISIBLE);
        clLoading.setVisibility(View.VISIBLE);
        clUpgrade.setVisibility(View.GONE);
        clSuccess.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        pbNet.setVisibility(View.VISIBLE);
        tvVersionTips.setText(R.string.firmware_checking_upgrading);
    }

    private void checkDownStaues() {
        // Chooses how to fetch firmware: with no network it shows the error, with mobile data only
        // it asks first, and on Wi-Fi or Ethernet it downloads at once.
        if (!NetworkUtil.isConnected(this)) {
            showUpdateError();
            TToast.shortToast(this, com.dorritro.lms.sdk.R.string.lms_setting_http_error);
        } else if (!NetworkUtil.isWifiConnected(mContext) && !NetworkUtil.isEthernetConnected(mContext)) {
            ULog.w("bcf", TAG+"--移动网络");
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
            ULog.w("bcf", TAG + "--wifi--或者以太网");
            startFirmvareDownloadService();
        }
    }

    private void startFirmvareDownloadService() {
        // The current firmware file becomes the backup: the old backup is deleted, the file is
        // copied to the backup path and then deleted. Step -100 in OnMessageEvent copies it back.
        // recordsBean goes to the service as the bean extra.
        FileUtils.delete(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));
        FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH), UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));
        FileUtils.delete(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
        Intent intent = new Intent(mContext, FirmwareDownloadService.class);
        intent.setAction("FirmwareDownloadService");
        intent.putExtra("bean", recordsBean);
        mContext.startService(intent);
    }

    private void showPopDialog(int dialogType) {
        // Only type 1 is handled: a prompt whose connect button dismisses it and asks
        // UpgradeManager to reconnect the VCI.
        if (dialogType == 1) {
            vciClassicDialog = new VciClassicDialog(this);
            vciClassicDialog.setMessage(getString(R.string.Bluteooth_upgrade));
            vciClassicDialog.setLeftListener(R.string.app_cancel, null);
            vciClassicDialog.setRightListener(R.string.to_connect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vciClassicDialog.dismiss();
                    //重新连接
                    UpgradeManager.INSTANCE.connectVci();
                }
            });
            vciClassicDialog.show();
        }
    }

    /**
     * Receives download records from EventBus on the main thread and copies their step into
     * recordsBean. Steps 2 and -100 re-check the local file; -100 first restores the backup copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean event) {
        ULog.w("bcf", TAG+"--bcf--Step =" + event.getStep());
        int step = event.getStep();
        if (recordsBean != null) {
            recordsBean.setStep(step);
        }

        switch (step) {
            case 2:
                checkBuildFile();
                break;
            case -100:
                FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK), UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
                checkBuildFile();
                break;
        }
    }

    private void checkBuildFile() {
        //读取本地升级固件版本
        String localVersion =mFwVersion.substring(mFwVersion.lastIndexOf("V")+1);
        ULog.w("bcf", TAG+"----固件信息：localVersion="+localVersion+"--连接SN="+UpgradeManager.INSTANCE.getConnectionSn());
        VCIUtils.fileIsExist((code, file) -> {
            ULog.w("bcf", TAG+"--固件信息----code="+code+"--连接SN="+UpgradeManager.INSTANCE.getConnectionSn());
            try {
                if (code == 0) {
                    BinDao binDao = VCIUtils.readOriginal2Hex(file);
                    ULog.d("bcf", TAG + "--固件信息--" +
                            "mBinDao: " + binDao);
                    // binHead must equal the type mapped from the GetInfo FwType, otherwise the
                    // file is for another VCI type.
                    if(!binDao.binHead.equals(VCIUtils.getDeviceType(mFwDeviceType))){
                        ULog.d("bcf", TAG + "--固件与VCI类型不匹配，无法进行升级\n");
                        noUpdateshow();
                        return;
                    }
                    String binVersion=binDao.binVersion;
                    String binVersionNum = binVersion.substring(binVersion.indexOf("V")+1);
                    ULog.w("bcf", TAG+"----固件信息--当前连接VCI版本=" + localVersion + "--项目自带固件版本=" + binVersionNum);
                    if(VersionUtils.compareVersions(binVersionNum,localVersion)){//需要升级
                        // Without a server record the beans are built from the file; with one, the
                        // server's version and notes are shown.
                        if(recordsBean==null){
                            recordsBean = new FirmwareBean.DataBean.RecordsBean();
                            softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                            mTextDescription = "";
                            recordsBean.setSoftName(getString(R.string.firmware_upgrade_package));
                            softConfigBean.setVersionNo("V"+binVersionNum);
                            String sizeNum = String.valueOf(FileSizeUtil.FormetFileSize(FileSizeUtil.getFilesSize(file.getPath()), 3));
                            recordsBean.setRenewSoftPackageNotUnZipSize(sizeNum);
                        }else {
                            softConfigBean = recordsBean.getMaxVersionDetailResVO().getSoftConfig();
                            setOtherExplainData(this.recordsBean.getMaxVersionDetailResVO().getOtherExplain());
                        }
                        showUpdateInfo();
                    }else {
                        noUpdateshow();
                    }
                }else {
                    showDataError();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                showDataError();
            }
        });
    }


    //下载完成
    private void downFileFinish() {
        // Marks the update as running so exitActivity blocks, then loads and splits the file.
        btnUpgrade.setText(R.string.firmware_version_updating);
        isUpdating = true;
        loadBinFile();
    }

    /**
     * Entry point for device replies, keyed by TYPE in the message bundle: 9 is GetInfo, 10 a
     * packet acknowledgement, 11 the boot state and 12 the checksum result. Runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMsg(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle.getInt("TYPE") == 9) {
            // Every TYPE 9 reply cancels the GetInfo timeout, even one whose data are then
            // rejected.
            mHandler.removeCallbacks(readFirmwareInfoRunnable);
            String data = bundle.getString("Data");
            ULog.w("bcf", TAG+"--固件信息--" + data);
            JSONObject obj = JSONObject.parseObject(data);
            if (obj.getString("ACTION").equals("GetInfo")) {
                mVersion = obj.getString("Version");
                mFwVersion = obj.getString("FwVersion");

                String fwType = obj.getString("FwType");
                if (!"-1".equals(fwType)) {
                    ULog.d("bcf", TAG + "--设备类型fwType=" + fwType);
                    mFwDeviceType = fwType;
                }

                mRunMode = obj.getInteger("FwBoot");

                // Versions are cut to start at their last V, e.g. "BT V1.5" gives "V1.5".
                mVersion = mVersion.substring(mVersion.lastIndexOf("V"));
                // When FwVersion is exactly "V1.0" processing stops here, and because the timeout
                // is already cancelled, no retry follows.
                if (!mFwVersion.equals("V1.0")) {
                    mFwVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V"));
                    ULog.w("bcf", TAG+"--请求固件接口---isRequest=" + isRequest + "---mFwVersion=" + mFwVersion);
                    mHandler.sendEmptyMessage(WHAT_READ_FIRMWARE);
                } else {
                    ULog.w("bcf", TAG + "--GetInfo无效数据");
                }
            }

        } else if (bundle.getInt("TYPE") == 10) {
            // Each acknowledgement re-arms the 60 s timeout, so the limit covers the gap between
            // packets, not the whole transfer.
            isUpdating = true;
            ULog.w("bcf", TAG + "--返回数据--bundle=" + GsonUtils.toJson(bundle));
            int anInt = bundle.getInt("Data");
            int nPackNo = bundle.getInt("PackNo");

            mHandler.removeCallbacks(timeOutRunable);
            try {
                mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Data 0 reports a failed write; the timeout message is sent at once so that
            // showUpdateError runs.
            if (anInt == 0) {
                ULog.d("bcf", TAG + "--返回数据--在第 [" + nPackNo + "] 帧写入失败，需要重新从0帧开始写入...");
                ULog.d("bcf", TAG + "--返回数据--蓝牙连接状态值--" + UpgradeManager.INSTANCE.getConnectDevice().getmCurrentBTConnType());
                mHandler.removeCallbacks(timeOutRunable);
                mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);
                sendVCIUpgradeFail("固件升级，传输中失败");
            } else {
                ULog.w("bcf", TAG + "--返回数据--packNo=" + nPackNo + "--mCurrentWriteIndex=" + mCurrentWriteIndex);
                int nextIndex = nPackNo + 1;
                // Advances on an acknowledgement of the packet just sent. With 3 packets: ack 0
                // sends packet 1 at 33 percent, ack 1 sends packet 2 at 66 percent, and ack 2 has
                // no next packet, so the checksum is requested. An ack whose PackNo differs from
                // mCurrentWriteIndex also reaches the checksum branch.
                if (nextIndex < mFirmwareList.size() && (nPackNo == mCurrentWriteIndex)) {
                    mCurrentWriteIndex = nextIndex;
                    UpgradeManager.INSTANCE.sendMsg(mFirmwareList.get(mCurrentWriteIndex));
                    int percent = mCurrentWriteIndex * 100 / mFirmwareList.size();
                    ULog.d("bcf", TAG + "--返回数据--mCurrentWriteIndex=" + mCurrentWriteIndex + "--percent=" + percent);
                    if (mUpdatingDialog != null) {
                        mUpdatingDialog.setProgress(percent);
                    }
                } else {
                    ULog.d("bcf", TAG + "--返回数据--VCI断开连接--FirmwareUpgradeUtils--所有固件数据已发送完毕，开始校验固件正确性");
                    checkSum();
                }
            }

        } else if (bundle.getInt("TYPE") == 11) {
            // BootState 0 means the device still runs its application and 1 means boot mode; any
            // other value only cancels the pending timeout and poll.
            int percent = bundle.getInt("BootState");
            ULog.d("bcf", TAG + "--检测VCI运行模式---bootState=" + percent);
            mHandler.removeCallbacks(timeOutRunable);
            mHandler.removeCallbacks(readBootState);
            ULog.d("bcf", TAG + "--bootState="+percent+"--检测VCI运行模式---mTryOpenBoot=" + mTryOpenBoot + "---checkBootTime="+checkBootTime);
            if (percent == 0) {//应用模式
                // The 60 s window starts at the first application-mode reply of an attempt; it is
                // cleared when it expires or when the user presses upgrade.
                if(checkBootTime==0){
                    checkBootTime=System.currentTimeMillis();
                }
                long l = System.currentTimeMillis() - checkBootTime;
                if(l>LONG_TIME_OUT){
                    checkBootTime=0;
                    ULog.w("bcf", TAG+"--超过60秒提示升级失败");
                    mUpdatingDialog.dismiss();
                    mHandler.removeCallbacks(timeOutRunable);
                    mHandler.removeCallbacks(readBootState);
                    mHandler.sendEmptyMessage(WHAT_CHECK_BOOT_TIMEOUT);
                    sendVCIUpgradeFail("固件升级，进入BOOT失败");
                    return;
                }
                // Polls again after 1500 ms each time. Replies at counts 0 to 3 repoll and raise
                // the count to 4, so the fifth application-mode reply sees 4 > 3, resets the count
                // and calls openBootMode again.
                if (mTryOpenBoot > 3) {
                    mTryOpenBoot = 0;
                    openBootMode();
                } else {
                    ULog.w("bcf", TAG+"--延迟发送超时3");
                    try {
                        mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                        mHandler.postDelayed(readBootState, 1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTryOpenBoot++;
                }
            } else if (percent == 1) {//boot模式
                // From boot mode on, setVciState no longer shows the Bluetooth disconnect dialog.
                openBoot = true;
                ULog.d("bcf", TAG + "--写入数据--mBinDao.binHead=" + mBinDao.binHead + "---mFwDeviceType=" + mFwDeviceType);

                // Repeats checkBuildFile's device-type match before any packet is written.
                if (!mBinDao.binHead.equals(VCIUtils.getDeviceType(mFwDeviceType))) {
                    ULog.d("bcf", TAG + "--固件与VCI类型不匹配，无法进行升级？\n");
                    showUpdateError();
                    sendVCIUpgradeFail("固件升级，固件与VCI类型不匹配，无法进行升级");
                    return;
                }
                showUpdateing();
                // Writing always starts at packet 0; the TYPE 10 branch sends the later packets.
                mCurrentWriteIndex = 0;
                ULog.d("bcf", TAG + "--发送写入数据指令");
                try {
                    mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UpgradeManager.INSTANCE.sendMsg(mFirmwareList.get(0));
            }
        } else if (bundle.getInt("TYPE") == 12) {
            // The checksum reply ends the transfer: the timeout is cancelled and isUpdating
            // cleared on either result.
            mHandler.removeCallbacks(timeOutRunable);
            isUpdating = false;
            checkSumResult = bundle.getInt("CheckSum");
            ULog.d("bcf", TAG + "--固件升级完毕，校验结果： " + (checkSumResult == 1 ? "成功" : "失败"));
            btnUpgrade.setEnabled(true);
            if (checkSumResult == 1) {
                showUpdateSuccess();
            } else {
                showUpdateError();
                sendVCIUpgradeFail("固件升级，升级完成，版本校验失败");
            }
        }

    }

    private void showUpdateing() {
        // Opens the updating dialog, whose progress the TYPE 10 branch sets.
        ULog.d("bcf", TAG + "--升级中---");
        showUpdatingPopDialog();
    }

    private void openBootMode() {
        // When mRunMode is 0, a worker thread replaces the connect device, sets openBoot, sends
        // OpenBootMode and schedules a boot poll after 2 s plus the 60 s timeout. Otherwise only
        // the poll and the timeout are scheduled.
        ULog.d("bcf", TAG + "--openBootMode mRunMode: "+mRunMode);
        if (mRunMode == 0) {
            geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    try {
                        UpgradeManager.INSTANCE.setConnectDevice(new ConnectDevice(false,false,0));
                        openBoot=true;
                        EventBus.getDefault().post(UpgradeManager.INSTANCE.getConnectDevice().isBTBlueConnectDevice());
                        JSONObject obj = new JSONObject();
                        obj.put("Firmware", "OpenBootMode");
                        UpgradeManager.INSTANCE.sendMsg(obj);
                        ULog.w("bcf", TAG + "--延迟发送超时1");
                        mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                        mHandler.postDelayed(readBootState, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },ThreadType.NORMAL_THREAD);
        } else {
            ULog.w("bcf", TAG + "--延迟发送超时2");
            try {
                mHandler.postDelayed(timeOutRunable, LONG_TIME_OUT);
                mHandler.postDelayed(readBootState, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkSum() {
        // Asks the device to verify the written data against the file's total size and checksum;
        // the answer arrives as TYPE 12.
        JSONObject obj = new JSONObject();
        obj.put("Firmware", "CheckSum");
        obj.put("TotalSize", mBinDao.binTotal);
        obj.put("CheckSum", mBinDao.checkSum);
        UpgradeManager.INSTANCE.sendMsg(obj);
    }

    private void loadBinFile() {
        // Reads the file off the UI thread: reports the start event, parses the file into mBinDao
        // and builds the packets. A read error shows the failure on the UI thread; a missing file
        // does nothing.
        geekThreadManager.execute(new GeekRunnable(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                VCIUtils.fileIsExist(((code, file) -> {
                    if (code == 0) {
                        try {
                            //发送升级
                            sendStartVCIUpgrade();
                            mBinDao = VCIUtils.readOriginal2Hex(file);
                            ULog.d("bcf", TAG + "--mBinDao: " + mBinDao);
                            loadBinArray();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            runOnUiThread(() -> showUpdateError());
                        }
                    }
                }));
            }
        },ThreadType.NORMAL_THREAD);

    }

    private void loadBinArray() {
        // Cuts binStrBody into packets of at most 8192 characters, rounding the count up. For
        // example, 20000 characters give two full packets plus one of 3616, numbered 0 to 2, each
        // carrying binTotal as TotalSize.
        mFirmwareList.clear();
        int num = 0;
        int length = mBinDao.binStrBody.length();
        int group = length / mSpaceLength;
        int remainder = length % mSpaceLength;
        if (remainder != 0) {
            group++;
        }
        ULog.d("bcf", TAG + "--BIN升级文件需分 " + group + " 包");
        String bins = "";
        // The loop index only bounds the iterations; the loop ends once num reaches group.
        for (int i = 0; i < length; i++) {
            int posOffset = i * mSpaceLength;
            if (num < group) {
                int cacheLen = length - posOffset;
                if (cacheLen > mSpaceLength) {
                    cacheLen = mSpaceLength;
                }
                bins = mBinDao.binStrBody.substring(posOffset, posOffset + cacheLen);
                JSONObject obj = new JSONObject();
                obj.put("Firmware", "UpdateFirmware");
                obj.put("PackNo", num);
                obj.put("TotalSize", mBinDao.binTotal);
                obj.put("Bytes", bins);
                mFirmwareList.add(obj);
                num++;
            } else {
                break;
            }
        }
        // Back on the UI thread, the entry mode decides whether writing starts.
        runOnUiThread(()->{
            String binVersion=mBinDao.binVersion;
            ULog.w("bcf", TAG+"--mBinDao.binVersion="+binVersion);
            String binNewVersion=binVersion.substring(binVersion.indexOf("V")+1);
            ULog.w("bcf", TAG+"--服务器版本版本信息--newVersion="+newVersion+"--bin文件版本version--"+binNewVersion);
            if(mBinDao!=null&&mBinDao.binVersion!=null) {
                // Splits binVersion at spaces, e.g. "FW V2.1" gives name "FW" and version "V2.1";
                // with no space the whole string becomes the name and the version is empty.
                String[] strings = mBinDao.binVersion.split(" ");
                softConfigBean = new FirmwareDetailBean.DataBean.SoftConfigBean();
                if (strings.length >= 2) {
                    softConfigBean.setSoftName(strings[0]);
                    softConfigBean.setVersionNo(strings[1]);
                } else {
                    softConfigBean.setSoftName(mBinDao.binVersion);
                    softConfigBean.setVersionNo("");
                }
                if(isMainEnter==1){
                    ULog.w("bcf", TAG+"--boot模式固件更新");
                    startUpdate();
                }else if(isMainEnter==2){
                    ULog.w("bcf", TAG+"--自带版本大于连接版本升级");
                    startUpdate();
                }else {
                    ULog.w("bcf", TAG+"--自带版本小于连接版本");
                    // Normal entry writes only when the file version equals newVersion, ignoring
                    // case; otherwise it shows up to date with the device's version.
                    if (binNewVersion.equalsIgnoreCase(newVersion)) {
                        ULog.w("bcf", TAG + "--自带版本小于连接版本固件更新");
                        startUpdate();
                    } else {
                        softConfigBean.setVersionNo(mFwVersion);
                        noUpdateshow();
                    }
                }
            }
        });
    }

    private void startUpdate() {
        // The button is disabled and hidden so it cannot be pressed during the write, then the
        // dialog opens and the boot switch begins.
        btnUpgrade.setEnabled(false);
        btnUpgrade.setVisibility(View.INVISIBLE);
        showUpdateing();
        openBootMode();
    }

    /**
     * Speed since the previous call: received bytes / 1024 per elapsed second, rounded to 2
     * places. 512000 bytes over 1000 ms give "500.0KB/s"; 1048576 bytes over 500 ms give 2048,
     * which is at least 1024, so 2.0 is formatted by VersionUtils.getResult with "M / s". The
     * first call measures from 0.
     */
    public String getNetSpeed() {
        long totalDown = TrafficStats.getTotalRxBytes();
        long timeStamp = System.currentTimeMillis();
        BigDecimal bg = BigDecimal.valueOf((((double) (totalDown - mLastTotalDown)) / 1024 * 1000) / ((timeStamp - lastTimeStampTotalDown) * 1D)).setScale(2, RoundingMode.HALF_UP);
        mLastTotalDown = totalDown;
        lastTimeStampTotalDown = timeStamp;

        double v = bg.doubleValue();
        double v1 = v / 1024;
        String speed = v < 1024 ? (v + "KB/s") : (VersionUtils.getResult(v1) + "M / s");

        return speed;
    }

    /**
     * 开启日志收集
     */
    private void startLog() {
        // Asks the device to start its firmware log and UpgradeManager to start collecting;
        // onDestroy ends the collection.
        isStartLog = true;
        ULog.w("bcf", TAG+"--cmd=StartLog");
        JSONObject obj = new JSONObject();
        obj.put("Firmware", "StartFirmwareLog");
        UpgradeManager.INSTANCE.sendMsg(obj);
        UpgradeManager.INSTANCE.startLog(0);
    }

    /**
     * 结束日志收集
     */
    private void stopLog() {
        ULog.w("bcf", TAG+"--cmd=StopLog");
        JSONObject obj = new JSONObject();
        obj.put("Firmware", "StopLog");
        UpgradeManager.INSTANCE.sendMsg(obj);
    }

    @Override
    protected void onDestroy() {
        try {
            // Removes all three runnables so no timeout or poll fires after the screen is
            // destroyed.
            stopLog();
            if (mHandler != null) {
                mHandler.removeCallbacks(timeOutRunable);
                mHandler.removeCallbacks(readBootState);
                mHandler.removeCallbacks(readFirmwareInfoRunnable);
            }
            if (isStartLog) {
                UpgradeManager.INSTANCE.endLog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Counts disconnect dialogs made; only the first Bluetooth drop builds the dialog and reports
     * the failure event.
     */
    private int current=0;
    private VciClassicDialog disconnectDialog;
    /**
     * Once true, Bluetooth drops no longer raise the dialog; it is set on boot-mode entry, in
     * openBootMode and on a boot-mode reply.
     */
    private boolean openBoot=false;

    /**
     * 监测VCI连接情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVciState(VciStateBean vciStateBean){
        //判断是否是蓝牙通讯
        if(vciStateBean.getBluetooth()==1&&!vciStateBean.isConnect()&&!openBoot){
            // Applies only to a Bluetooth link that dropped before boot mode; each later drop
            // shows the same dialog again.
            if(current==0){//断开提示弹框只创建一次
                disconnectDialog = new VciClassicDialog(this);
                disconnectDialog.setMessage(R.string.bluetooth_disconnect_tips);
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
     * 上报开始升级事件
     */
    private void sendStartVCIUpgrade(){
        // Reads the stored version; bleVersion keeps the part from its last V, or the whole string
        // when it has no V. startTime, set here, gives the success event its duration.
        String oldVersion = (String) SPUtils.getInstance(mContext).get("last_mBleFwVersion", "");
        // 没有保存过版本号时不截取
        int versionIndex = oldVersion.lastIndexOf("V");
        bleVersion = versionIndex >= 0 ? oldVersion.substring(versionIndex) : oldVersion;
        startTime=System.currentTimeMillis();
        HashMap map=new HashMap<>();
        map.put("StartUpgrade",startTime);
        map.put("BLEVersion",bleVersion);
        map.put("VCIOldVersion",oldVersion);
        map.put("VCILatestVersion","V"+newVersion);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_StartVCIUpgrade", JSON.toJSONString(map));
    }

    long startTime;

    /**
     * 升级成功
     */
    private void sendVCIUpgradeSuc(){
        // Time is the milliseconds since sendStartVCIUpgrade; unlike the start event, the old
        // version here is mFwVersion.
        HashMap map=new HashMap<>();
        map.put("StartUpgrade",startTime);
        map.put("BLEVersion",bleVersion);
        map.put("VCIOldVersion",mFwVersion);
        map.put("VCILatestVersion","V"+newVersion);
        map.put("Time",System.currentTimeMillis()-startTime);
        map.put("MissionsRetry","0");
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_VCIUpgradeSuc",JSON.toJSONString(map));
    }

    /**
     * 升级失败
     */
    private void sendVCIUpgradeFail(String errorSms){
        // Called at each failure point with its message; unlike the success event, it carries no
        // start time or duration.
        HashMap map=new HashMap<>();
        map.put("BLEVersion",bleVersion);
        map.put("VCIOldVersion",mFwVersion);
        map.put("VCILatestVersion","V"+newVersion);
        map.put("ErrorInfo",errorSms);
        UpgradeManager.INSTANCE.setDCEvent("Event_Cus_VCIUpgradeFail",JSON.toJSONString(map));
    }
}
