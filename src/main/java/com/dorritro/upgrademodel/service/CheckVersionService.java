/*
 * Listens on EventBus for VCI device messages and for firmware download progress, and decides
 * whether to update the main VCI firmware or the Bluetooth module firmware. onCreate registers the
 * newest instance and unregisters the previous one, so one instance receives each event.
 * onHandleIntent only loads the device serial number. A GetInfo message leads to dealFirwareInfo,
 * which either opens the upgrade screen for a device in boot mode or asks the server for a package
 * and then requests the Bluetooth version. That version's message leads to dealBleFirwareInfo.
 * OnMessageEvent reacts to the steps posted by the download services: step 2 checks the new files,
 * and -100 restores the backup copy.
 */
package com.dorritro.upgrademodel.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.upgrademodel.BluetoothUpgradeManager;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.activity.BluetoothDiagnosisActivity;
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity;
import com.dorritro.upgrademodel.activity.FirmwareUpgradeActivity;
import com.dorritro.upgrademodel.activity.HDBluetoothUpgradeActivity;
import com.dorritro.upgrademodel.activity.HDFirmwareUpgradeActivity;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.utils.ActivityUtil;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.utils.UpdateHttpUtils;
import com.dorritro.upgrademodel.utils.VCIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckVersionService extends IntentService {
    private final static String TAG = "CheckVersionService";
    public Context mContext;
    /**
     * Filled in by onHandleIntent. Until an intent with the matching action arrives, it stays
     * null, and both upgrade paths return early.
     */
    private String sn;
    public static final String VCISN="VCI_SN";
    /**
     * Last Bluetooth version parsed from a message. It is passed on when the server says to use
     * the built-in package.
     */
    private String btVersion;
    /**
     * Kept static so that a new instance can unregister the previous one, and each event is then
     * delivered to only one instance.
     */
    private static CheckVersionService sRegistered;
    public CheckVersionService() {
        super("CheckVersionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        if (sRegistered != null && EventBus.getDefault().isRegistered(sRegistered)) {
            EventBus.getDefault().unregister(sRegistered);
        }
        sRegistered = this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (intent.getAction() != null && intent.getAction().equals("CheckVersionService")) {
                ULog.w("bcf","CheckVersionService--固件升级检测服务启动");
                sn = UpgradeManager.INSTANCE.getVciSn();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMsg(Message msg) {
        Bundle bundle = msg.getData();
        // TYPE 9 carries device info as JSON, and only its GetInfo action is handled here.
        if (bundle.getInt("TYPE") == 9) {
            String json = (String) bundle.getString("Data");
            ULog.w("bcf","CheckVersionService-----vci信息22222--json="+json);
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject.getString("ACTION").equals("GetInfo")) {//VCI信息
                String fwVersion = jsonObject.getString("FwVersion");
                String fwType = jsonObject.getString("FwType");
                //保存FwType到SP
                SPUtils.getInstance(this).put("FwType", fwType);
                // A FwBoot value of 1 is treated as boot mode by dealFirwareInfo.
                int runMode = jsonObject.getInteger("FwBoot");
                ULog.w("bcf","CheckVersionService--mRunMode="+runMode+"--mFwVersion="+fwVersion+"--mFwType="+fwType
                        + "--isFwType="+VCIUtils.getDeviceTypeSupport(fwType));
                // A reported version of "V1.0" or a type of "-1" stops here, after FwType has
                // already been saved to preferences.
                if ("V1.0".equals(fwVersion) || "-1".equals(fwType)) {
                    return;
                }
                dealFirwareInfo(fwVersion, runMode);
            }
        } else if (bundle.getInt("TYPE") == 11113) {// 获取蓝牙信息通知消息
            ULog.w("bcf","CheckVersionService--请求蓝牙模块版本信息");
            String json = (String) bundle.getString("BtVersion");
            ULog.w("bcf","CheckVersionService-----蓝牙信息22222--json="+json);
            if (TextUtils.isEmpty(json)) {
                SPUtils.getInstance(mContext).put("last_mBleFwVersion", "");
            } else {
                // The version is taken from the last 'V' onward; for example, "BT_V2.3" gives
                // "V2.3". An empty payload instead stores an empty version and starts no check.
                btVersion = json.substring(json.lastIndexOf("V"));
                SPUtils.getInstance(mContext).put("last_mBleFwVersion", btVersion);
                if (UpgradeManager.INSTANCE.supportBleFirmware()) {
                    dealBleFirwareInfo();
                }
            }
        }
    }

    private void dealFirwareInfo(String fwVersion, int runMode) {
        // In boot mode the reported version is not stored, so the saved value stays the last one
        // seen in normal mode.
        if (runMode != 1) {//非boot模式时存储固件版本号
            String lastVersion = UpgradeManager.INSTANCE.getFwVersion();
            ULog.w("bcf","CheckVersionService--固件版本信息--sp最后版本信息lastVersion="+lastVersion+"--固件版本信息mFwVersion="+fwVersion);
            if (!lastVersion.equals(fwVersion)) {
                UpgradeManager.INSTANCE.saveFwVersion(fwVersion);
            }
        }
        // Nothing more is done while a firmware upgrade is flagged or a Bluetooth upgrade screen
        // exists. This stops a second upgrade from starting during one in progress.
        if (FirmwareUpgradeActivity.isStartFirmware || HDFirmwareUpgradeActivity.isStartFirmware
                || ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class) != null
                || ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class) != null) {
            ULog.w("bcf","CheckVersionService"+"已处于升级页面，则不处理dealFirwareInfo");
            return;
        }
        // The boot state is set in memory and persisted before the serial check, so it is recorded
        // even when no serial is known.
        BluetoothUpgradeManager.isBootVci = runMode == 1;
        UpgradeManager.INSTANCE.saveVciBootState(runMode == 1);
        ULog.w("bcf","CheckVersionService--固件信息--mRunMode="+runMode+"---isBootVci="+ BluetoothUpgradeManager.isBootVci+"--sn="+sn);
        if (TextUtils.isEmpty(sn)) {//sn为空不进行升级
            return;
        }
        // A device in boot mode with a logged-in user opens the upgrade screen with type 1 and no
        // path. The flag is set first, so later GetInfo messages stop at the check above. In any
        // other case the server is asked for a package.
        if (BluetoothUpgradeManager.isBootVci && LMS.getInstance().isLogin()
                && !HDFirmwareUpgradeActivity.isStartFirmware && !FirmwareUpgradeActivity.isStartFirmware) {//如果vci设备处于boot模式
            FirmwareUpgradeActivity.isStartFirmware = true;
            startFirmwareUpgradeActivity(1, null);
        } else {
            //更新服务器上VCI固件
            UpdateHttpUtils.getVCISoft((noticeType, model) -> {
                if (noticeType == 1) {//使用服务器版本
                    ULog.w("bcf", "CheckVersionService--固件信息--服务器版本大于内置版本，静默下载");
                    UpdateHttpUtils.startFirmvareDownloadService(model);
                } else {//使用内置固件
                    ULog.w("bcf", "CheckVersionService--固件信息--服务器版本小于内置版本，使用本地文件");
                    UpdateHttpUtils.checkBuildFile(fwVersion, 0);
                }
                //请求蓝牙模块版本信息
                UpgradeManager.INSTANCE.btVersion();
            });
        }
    }

    private void dealBleFirwareInfo() {
        if (FirmwareUpgradeActivity.isStartFirmware || HDFirmwareUpgradeActivity.isStartFirmware
                || ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class) != null
                || ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class) != null) {
            ULog.w("bcf","CheckVersionService"+"已处于升级页面，则不处理dealBleFirwareInfo");
            return;
        }
        ULog.w("bcf","CheckVersionService--蓝牙模块信息----sn="+sn);
        if (TextUtils.isEmpty(sn)) {//sn为空不进行升级
            return;
        }
        // This check is stricter than the one above: it also needs a logged-in user, and it skips
        // the update while a diagnosis or firmware upgrade screen exists.
        if (LMS.getInstance().isLogin() && ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class) == null
                && ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class) == null
                && ActivityUtil.getInstance().getActivity(BluetoothDiagnosisActivity.class) == null
                && ActivityUtil.getInstance().getActivity(FirmwareUpgradeActivity.class) == null) {
            //更新服务器上蓝牙模块固件
            UpdateHttpUtils.getBleSoft((noticeType, model) -> {
                // A noticeType of 1 starts a background Bluetooth download. Any other value checks
                // the built-in package against the last parsed version with mode 0.
                if (noticeType == 1) {//使用服务器版本
                    ULog.w("bcf", "CheckVersionService--蓝牙模块信息--服务器版本大于内置版本，静默下载");
                    UpdateHttpUtils.startBleFirmvareDownloadService(model);
                } else {//使用内置软件包
                    ULog.w("bcf", "CheckVersionService--蓝牙模块信息--服务器版本小于内置版本，使用本地文件");
                    UpdateHttpUtils.checkBuildBleFile(btVersion, 0);
                }
            });
        }
    }

    public void startFirmwareUpgradeActivity(int type, String path) {
        ULog.w("bcf", "跳转固件升级");
        // Passes this service as the context, together with the stored serial.
        FirmwareUpgradeActivity.startActivity(this, type, path, sn);
    }

    /**
     * 接收固件下载进度推送的bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(FirmwareBean.DataBean.RecordsBean bean) {
        ULog.w("bcf","CheckVersionService--bcf--Step ="+bean.getStep()+"--softCode="+bean.getSoftCode());
        if (FirmwareUpgradeActivity.isStartFirmware || HDFirmwareUpgradeActivity.isStartFirmware
                || ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class) != null
                || ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class) != null) {
            ULog.w("bcf", "CheckVersionService"+bean.getSoftCode()+"==TOPVCI_FirmwareSW_JB6321,或正在固件升级，则不处理固件下载进度");
            return;
        }
        // The step follows the download service's convention: 2 means unzipped, and -100 means
        // failed.
        int step = bean.getStep();
        // Bluetooth module packages are recognised by this exact soft code. Every other code is
        // handled as main firmware.
        if (bean.getSoftCode().equals("TOPVCI_FirmwareSW_JB6321")) {//蓝牙模块固件
            if (step == 2) {// 下载完成
                // The version is read back from preferences, where processMsg saved it, rather
                // than from the field.
                String btVersion = (String) SPUtils.getInstance(UpgradeManager.INSTANCE.getApplicationContext()).get("last_mBleFwVersion", "");
                ULog.w("bcf", "CheckVersionService--btVersion=" + btVersion);
                UpdateHttpUtils.checkBuildBleFile(btVersion, 1);
            } else if (step == -100) {
                // On failure, the Bluetooth firmware folder is emptied and refilled from its
                // backup folder. The built-in check with mode 0 runs only if the copy succeeds.
                FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH));
                boolean copySuccess = FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH_BACK),
                        UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH));
                if (copySuccess) {//用内置版本
                    UpdateHttpUtils.checkBuildBleFile((String) SPUtils.getInstance(mContext).get("last_mBleFwVersion", ""), 0);
                }
            }
        } else {//系统固件升级
            if (step == 2) {//下载完成
                // Uses the version saved while the device was last in normal mode, and mode 1
                // marks the files as freshly downloaded.
                String mFwVersion = UpgradeManager.INSTANCE.getFwVersion();
                ULog.w("bcf", "CheckVersionService--mFwVersion=" + mFwVersion);
                UpdateHttpUtils.checkBuildFile(mFwVersion, 1);
            } else if (step == -100) {
                // On failure, the firmware folder is rebuilt from its backup, and the built-in
                // package is checked only if the copy succeeds.
                FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
                boolean copySuccess = FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK),
                        UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
                if (copySuccess) {//用内置版本
                    UpdateHttpUtils.checkBuildFile(UpgradeManager.INSTANCE.getFwVersion(), 0);
                }
            }
        }
    }

}
