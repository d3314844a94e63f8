/*
 * Decides whether the firmware of a connected VCI, or of its Bluetooth module, should be upgraded.
 * It compares the version the device reports, the version of the package bundled with the app and
 * the newest version on the server. getVCISoft and getBleSoft first check the network, the VCI
 * connection and both serial numbers, then query HttpUtils.getSoftPage. They report 1 (download),
 * 0 (use the built-in package) or -1 (nothing to do, or any failure) to the listener. The start
 * methods pass the chosen server record to a download Service through an Intent. checkBuildFile
 * and checkBuildBleFile compare only the built-in package with the device, set the new-firmware
 * flags on UpgradeManager.INSTANCE and may show a forced-update dialog.
 */
package com.dorritro.upgrademodel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.activity.BluetoothDiagnosisActivity;
import com.dorritro.upgrademodel.activity.BluetoothUpgradeActivity;
import com.dorritro.upgrademodel.activity.FirmwareUpgradeActivity;
import com.dorritro.upgrademodel.activity.HDBluetoothUpgradeActivity;
import com.dorritro.upgrademodel.activity.HDFirmwareUpgradeActivity;
import com.dorritro.upgrademodel.bean.BinDao;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.FirmwareDetailBean;
import com.dorritro.upgrademodel.listener.CallBackListener;
import com.dorritro.upgrademodel.service.BluetoothFirmwareDownloadService;
import com.dorritro.upgrademodel.service.FirmwareDownloadService;

import java.util.ArrayList;
import java.util.List;

public class UpdateHttpUtils {
    private static final String TAG = "UpdateHttpUtils";

    /**
     *  VCI固件版本检查
     *  请求服务器最新版本，与内置版本及当前版本比较后回调：1 需下载，0 使用内置包，-1 无需升级或失败
     */
    public static void getVCISoft(CallBackListener callBackListener) {
        // The listener always gets exactly one callBack call, either synchronously on these early
        // exits or later from the HTTP callback; an empty reported version ends the check before
        // any request is made.
        String mFwVersion = UpgradeManager.INSTANCE.getFwVersion();
        ULog.w("bcf","UpdateHttpUtils--mFwVersion="+mFwVersion);
        if (StringUtils.isEmpty(mFwVersion)){
            if (callBackListener!=null){
                callBackListener.callBack( -1, null);
            }
            return;
        }
        // The device version is everything after the last "V", so "ABC_V1.2.3" gives "1.2.3"; with
        // no "V", lastIndexOf returns -1 and substring(0) keeps the whole string.
        String localVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V")+1);
        ULog.w("bcf","UpdateHttpUtils--mFwVersion--localVersion="+localVersion);

        // When offline, -1 is reported without a request, so callers cannot tell "no network" from
        // "no upgrade".
        if(!NetworkUtil.isConnected(UpgradeManager.INSTANCE.getApplicationContext())){
            if (callBackListener!=null){
                callBackListener.callBack( -1, null);
            }
            return;
        }
        String vciSn = UpgradeManager.INSTANCE.getVciSn();
        String sn = UpgradeManager.INSTANCE.getConnectionSn();
        boolean b = UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice();
        ULog.w("bcf","UpdateHttpUtils--vci未连接--Constants.isVCIConnectDevice="+b+"---vciSn="+ sn+"--sn="+vciSn);
        // All three must hold: a VCI connection and non-empty VCI and connection serials;
        // otherwise -1 is reported.
        if (!b ||StringUtils.isEmpty(vciSn) || StringUtils.isEmpty(sn)){
            if (callBackListener!=null){
                callBackListener.callBack( -1, null);
            }
            return;
        }


        List<Integer> list = new ArrayList<>();
        list.add(1);
        // The request carries the VCI serial and the firmware soft code; getBleSoft sends the same
        // request with the Bluetooth soft code instead.
        HttpUtils.getSoftPage(vciSn, list, UpgradeManager.INSTANCE.getFirmwareSoftCode(), new IResponseCallback() {
            @Override
            public void onResponse(String s) {
                ULog.w("bcf","UpdateHttpUtils--请求返回="+s);
                FirmwareBean bean = JSONObject.parseObject(s, FirmwareBean.class);
                // Only server code 2000 with at least one record counts as a usable answer; every
                // other response, including an empty record list, falls through to -1.
                if (bean.getCode() == 2000 && bean.getData()!=null && bean.getData().getRecords()!=null && bean.getData().getRecords().size()>0){
                    // Only the first record is considered, and it is the object handed to the
                    // listener with results 1 and 0, ready for startFirmvareDownloadService.
                    FirmwareBean.DataBean.RecordsBean bean1 = bean.getData().getRecords().get(0);
                    if (bean1.getMaxVersionDetailResVO()!=null){
                        FirmwareDetailBean.DataBean.SoftConfigBean  softConfig  = bean1.getMaxVersionDetailResVO().getSoftConfig();
                        if (softConfig!=null && !StringUtils.isEmpty(softConfig.getVersionNo()) && !StringUtils.isEmpty(mFwVersion)){
                            String serviceV = softConfig.getVersionNo();//服务器版本
                            // The server version is cut after the first "V", so "V2.0.1" becomes
                            // "2.0.1".
                            String serviceVs = serviceV.substring(serviceV.indexOf("V")+1);
                            // The built-in version is read from key "version" of section
                            // "UpgradePack"; if it is empty, the version stored in the bundled bin
                            // file is used instead.
                            String version = VCIUtils.getVersion("UpgradePack","version");
                            if (StringUtils.isEmpty(version)){
                                ULog.w("bcf","UpdateHttpUtils----固件信息--未配置ini文件");
                                //需要升级就下载
                                VCIUtils.fileIsExist((code, file) -> {
                                    // Code 0 means a bin package is present; any other code is
                                    // treated as having no local package and leads to a download.
                                    if (code == 0){//有bin包
                                        try {
                                            // The bin header is parsed for its version, again cut
                                            // after the first "V"; in this branch the device
                                            // version is only logged, so 0 is reported whenever
                                            // the server is not newer than the bin.
                                            BinDao binDao = VCIUtils.readOriginal2Hex(file);
                                            String mBinVersion=binDao.binVersion.substring(binDao.binVersion.indexOf("V")+1);
                                            ULog.w("bcf","UpdateHttpUtils--服务器版本版本--"+serviceVs+"----固件版本--"+localVersion+"----内置版本--"+binDao.binVersion);
                                            if(VersionUtils.compareVersions(serviceVs, mBinVersion)){
                                                //服务器版本大于内置版本，则去下载
                                                ULog.w("bcf","UpdateHttpUtils----固件信息--未配置ini文件，服务器版本大于内置版本，则去下载");
                                                callBackListener.callBack( 1, bean1);
                                            }else{
                                                //服务器版本小于等于内置版本，则直接使用内置包
                                                ULog.w("bcf","UpdateHttpUtils----固件信息--未配置ini文件，服务器版本小于等于内置版本，直接使用内置包");
                                                callBackListener.callBack(0, bean1);
                                            }
                                        } catch (Exception e) {
                                            // A bin file that cannot be read or parsed is not
                                            // fatal: the check falls back to downloading from the
                                            // server.
                                            e.printStackTrace();
                                            callBackListener.callBack( 1, bean1);
                                        }
                                    }else{
                                        ULog.w("bcf","UpdateHttpUtils----固件信息--本地没有固件包，则去下载");
                                        callBackListener.callBack( 1, bean1);//本地没有固件包，则去下载
                                    }
                                });
                            }else{
                                // The ini value may carry a trailing "//" note: "V1.2.3 //note" is
                                // split to "V1.2.3 ", every "V" is removed and the result trimmed
                                // to "1.2.3".
                                String esb = version.split("//")[0].replace("V","").trim();//内置版本 比较版本
                                ULog.w("bcf","UpdateHttpUtils--服务器版本版本--"+serviceVs+"----固件版本--"+localVersion+"----内置版本--"+esb);
                                // Three-way decision: server newer than built-in gives 1;
                                // otherwise built-in newer than the device gives 0; otherwise -1.
                                // With server 1.3, built-in 1.2 and device 1.1 the result is 1;
                                // with server 1.2 the result is 0.
                                if(VersionUtils.compareVersions(serviceVs, esb)){
                                    //服务器版本大于内置版本，则去下载
                                    callBackListener.callBack( 1, bean1);
                                }else if(VersionUtils.compareVersions(esb, localVersion)){
                                    //服务器版本小于等于内置版本，则直接使用内置包
                                    callBackListener.callBack( 0, bean1);
                                }else{
                                    //内置版本不大于当前版本，无需升级
                                    if (callBackListener!=null){
                                        callBackListener.callBack( -1, null);
                                    }
                                }
                            }
                        }else{
                            // A missing soft config, an empty server version or an empty device
                            // version ends the check with -1.
                            if (callBackListener!=null){
                                callBackListener.callBack( -1, null);
                            }
                        }
                    }else{
                        if (callBackListener!=null){
                            callBackListener.callBack( -1, null);
                        }
                    }
                }else{
                    if (callBackListener!=null){
                        callBackListener.callBack( -1, null);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A network or transport failure is reported like "no upgrade", with -1 and a null
                // record.
                if (callBackListener!=null){
                    callBackListener.callBack( -1, null);
                }
            }
        });
    }

    /**
     * 蓝牙模块固件版本检查
     */
    public static void getBleSoft(CallBackListener callBackListener) {
        // The Bluetooth version comes from the last value stored under LAST_BLE_MFWVERSION,
        // defaulting to "". An empty value is not rejected here; "" survives the substring
        // unchanged and only yields -1 after the server has answered.
        String mFwVersion = (String) SPUtils.getInstance(UpgradeManager.INSTANCE.getApplicationContext()).get(UpgradeSPUtils.LAST_BLE_MFWVERSION, "");
        ULog.w("bcf","UpdateHttpUtils--btVersion="+mFwVersion);
        // Unlike the VCI check, the cut is after the first "V".
        String localVersion = mFwVersion.substring(mFwVersion.indexOf("V")+1);
        ULog.w("bcf","UpdateHttpUtils--btVersion--localVersion="+localVersion);
        if(!NetworkUtil.isConnected(UpgradeManager.INSTANCE.getApplicationContext())){
            if (callBackListener!=null){
                callBackListener.callBack( -1, null);
            }
            return;
        }
        String vciSn = UpgradeManager.INSTANCE.getVciSn();
        String sn = UpgradeManager.INSTANCE.getConnectionSn();
        boolean b = UpgradeManager.INSTANCE.getConnectDevice().isVCIConnectDevice();
        ULog.w("bcf","UpdateHttpUtils--vci未连接--Constants.isVCIConnectDevice="+b+"---vciSn="+ sn+"--sn="+vciSn);
        if (!b ||StringUtils.isEmpty(vciSn) || StringUtils.isEmpty(sn)){
            if (callBackListener!=null){
                callBackListener.callBack( -1, null);
            }
            return;
        }

        List<Integer> list = new ArrayList<>();
        list.add(1);
        HttpUtils.getSoftPage(vciSn, list, UpgradeManager.INSTANCE.getBleSoftCode(), new IResponseCallback() {
            @Override
            public void onResponse(String s) {
                ULog.w("bcf","UpdateHttpUtils--请求返回="+s);
                FirmwareBean bean = JSONObject.parseObject(s, FirmwareBean.class);
                if (bean.getCode() == 2000 && bean.getData()!=null && bean.getData().getRecords()!=null && bean.getData().getRecords().size()>0){
                    FirmwareBean.DataBean.RecordsBean bean1 = bean.getData().getRecords().get(0);
                    if (bean1.getMaxVersionDetailResVO()!=null){
                        FirmwareDetailBean.DataBean.SoftConfigBean  softConfig  = bean1.getMaxVersionDetailResVO().getSoftConfig();
                        if (softConfig!=null && !StringUtils.isEmpty(softConfig.getVersionNo()) && !StringUtils.isEmpty(mFwVersion)){
                            String serviceV = softConfig.getVersionNo();//服务器版本
                            String serviceVs = serviceV.substring(serviceV.indexOf("V")+1);
                            // There is no bin-file fallback here: the built-in version comes only
                            // from VCIUtils.getBuiltInVersion.
                            String esb = VCIUtils.getBuiltInVersion(UpgradeManager.INSTANCE.getApplicationContext());
                            ULog.w("bcf","UpdateHttpUtils--服务器版本版本--"+serviceVs+"----固件版本--"+localVersion+"----内置版本--"+esb);
                            // This follows the same order as the VCI ini branch: server beyond
                            // built-in gives 1, then built-in beyond the device gives 0, else -1.
                            if(VersionUtils.compareVersions(serviceVs, esb)){
                                //服务器版本大于内置版本，则去下载
                                callBackListener.callBack( 1, bean1);
                            }else if(VersionUtils.compareVersions(esb, localVersion)){
                                //服务器版本小于等于内置版本，则直接使用内置包
                                callBackListener.callBack( 0, bean1);
                            }else{
                                //内置版本不大于当前版本，无需升级
                                if (callBackListener!=null){
                                    callBackListener.callBack( -1, null);
                                }
                            }
                        }else{
                            if (callBackListener!=null){
                                callBackListener.callBack( -1, null);
                            }
                        }
                    }else{
                        if (callBackListener!=null){
                            callBackListener.callBack( -1, null);
                        }
                    }
                }else{
                    if (callBackListener!=null){
                        callBackListener.callBack( -1, null);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (callBackListener!=null){
                    callBackListener.callBack( -1, null);
                }
            }
        });
    }

    /**
     * 开始下载服务
     */
    public static void startFirmvareDownloadService(FirmwareBean.DataBean.RecordsBean  records) {
        // The backup directory is emptied and the current firmware directory copied into it before
        // the service starts, so the backup holds only the package that was present just before
        // this download.
        FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));//先删除备份的
        FileUtils.copy(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH),
                UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH_BACK));

        Intent intent = new Intent(UpgradeManager.INSTANCE.getApplicationContext(), FirmwareDownloadService.class);
        intent.setAction("FirmwareDownloadService");
        intent.putExtra("bean",records);
        // The service is started from the application context, so it does not depend on any
        // Activity being alive.
        UpgradeManager.INSTANCE.getApplicationContext().startService(intent);
    }

    /**
     * 开始下载BLE服务
     */
    public static void startBleFirmvareDownloadService(FirmwareBean.DataBean.RecordsBean  records) {
        // Unlike the VCI path, the Bluetooth firmware directory is simply emptied and no backup is
        // kept.
        FileUtils.deleteAllInDir(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH));//先清空蓝牙固件目录
        Intent intent = new Intent(UpgradeManager.INSTANCE.getApplicationContext(), BluetoothFirmwareDownloadService.class);
        intent.setAction("BluetoothFirmwareDownloadService");
        intent.putExtra("bean", records);
        UpgradeManager.INSTANCE.getApplicationContext().startService(intent);
    }


    /**
     * 根据连接状态 检查升级包
     */
    public static void checkBuildFile(String mFwVersion, int isServerSuccess) {
        // mFwVersion must be non-null; it is cut after the last "V", as in getVCISoft.
        String localVersion = mFwVersion.substring(mFwVersion.lastIndexOf("V")+1);
        ULog.w("bcf","UpdateHttpUtils----固件信息：localVersion="+localVersion+"--连接SN="+UpgradeManager.INSTANCE.getConnectionSn());
        // Only code 0 (a bin package exists) is handled; when there is no package, neither flag
        // nor dialog is touched.
        VCIUtils.fileIsExist((code, file) -> {
            ULog.w("bcf","UpdateHttpUtils--固件信息----code="+code+"--连接SN="+UpgradeManager.INSTANCE.getConnectionSn());
            if (code == 0){//有bin包
                try {
                    // TC and DIAGNOSIS are verified differently; any other device type passes
                    // through without changing the new-firmware flag.
                    if (UpgradeManager.INSTANCE.getMDeviceType() == DeviceType.TC) {
                        String binMD5 = FileUtils.getFileMD5ToString(file);
                        ULog.w("bcf","UpdateHttpUtils--固件信息----bin文件Md5="+binMD5);
                        // For TC, the ini section is named after the bin file, and its
                        // "firmwarever" and "md5" keys must both be present.
                        String version = VCIUtils.getVersion(file.getName(), "firmwarever");
                        String binMd5 = VCIUtils.getVersion(file.getName(), "md5");
                        ULog.w("bcf","UpdateHttpUtils--固件信息----ini文件--firmwarever="+version+"--md5="+binMd5);
                        if(!StringUtils.isEmpty(version )&& !StringUtils.isEmpty(binMd5)){
                            String esb = version.split("//")[0].replace("V","").trim();//内置版本 比较版本
                            String exM = binMd5.split("//")[0].trim();//内置md5
                            ULog.w("bcf","UpdateHttpUtils----固件信息--当前连接VCI版本="+localVersion+"--项目自带固件版本="+esb);
                            // The MD5 is compared ignoring case against the ini value with any
                            // "//" note removed. TC passes isLogin as true, so its dialog does not
                            // depend on login state.
                            if (binMD5.equalsIgnoreCase(exM)){
                                checkVersion(localVersion,esb,isServerSuccess,true);
                            }else{
                                UpgradeManager.INSTANCE.showNewFirmware(false);
                                ULog.w("bcf","UpdateHttpUtils----bin文件校验失败，无法升级");
                            }
                        }else{
                            UpgradeManager.INSTANCE.showNewFirmware(false);
                            ULog.w("bcf","UpdateHttpUtils----bin文件校验失败，无法升级");
                        }
                    } else if (UpgradeManager.INSTANCE.getMDeviceType() == DeviceType.DIAGNOSIS) {
                        // For DIAGNOSIS, the bin header must equal the device type derived from
                        // the firmware type; the version is taken from the bin itself after its
                        // first "V".
                        BinDao mBinDao = VCIUtils.readOriginal2Hex(file);
                        ULog.d("bcf", "UpdateHttpUtils--固件信息--mBinDao: "+mBinDao);
                        if (mBinDao.binHead.equals(VCIUtils.getDeviceType(UpgradeManager.INSTANCE.getFwType()))) {
                            String firmwarever = mBinDao.binVersion;
                            String esb = firmwarever.substring(firmwarever.indexOf("V")+1);
                            checkVersion(localVersion,esb,isServerSuccess, LMS.getInstance().isLogin());
                        }else{
                            UpgradeManager.INSTANCE.showNewFirmware(false);
                            ULog.w("bcf","UpdateHttpUtils----bin文件校验失败，无法升级");
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or verifying the package hides the new-firmware
                    // indicator rather than propagating.
                    e.printStackTrace();
                    UpgradeManager.INSTANCE.showNewFirmware(false);
                    ULog.w("bcf","UpdateHttpUtils----bin文件校验失败，无法升级");
                }
            }
        });
    }

    /**
     * Sets the new-firmware flag whenever the built-in version is newer than the device. The
     * dialog additionally needs isLogin, isServerSuccess equal to 0 and neither firmware upgrade
     * Activity flagged as started. With device "1.0.0" and built-in "1.1.0", the flag becomes
     * true, but an isServerSuccess of 1 leaves the dialog hidden.
     */
    private static void checkVersion(String localVersion, String esb, int isServerSuccess, boolean isLogin) {
        ULog.w("bcf","UpdateHttpUtils----固件信息--当前连接VCI版本="+localVersion+"--项目自带固件版本="+esb);
        if (VersionUtils.compareVersions(esb, localVersion)){
            UpgradeManager.INSTANCE.showNewFirmware(true);
            ULog.w("bcf","UpdateHttpUtils----固件信息--当前连接VCI需要升级");
            if (isLogin && isServerSuccess==0 && !HDFirmwareUpgradeActivity.isStartFirmware && !FirmwareUpgradeActivity.isStartFirmware) {
                ULog.w("bcf","UpdateHttpUtils----固件信息--自带版本大于连接版本--未打开升级页面，显示强制更新");
                UpgradeManager.INSTANCE.showUpdateDialog(esb);
            }
        }else {
            UpgradeManager.INSTANCE.showNewFirmware(false);
            ULog.w("bcf", "UpdateHttpUtils----固件信息--当前连接VCI不需要升级");
        }
    }

    /**
     * 根据连接状态 检查蓝牙模块升级包
     */
    public static void checkBuildBleFile(String mFwVersion, int isServerSuccess) {
        // The Bluetooth version is cut after the first "V", and the built-in version is read the
        // same way as in getBleSoft.
        String localVersion = mFwVersion.substring(mFwVersion.indexOf("V")+1);
        ULog.w("bcf","UpdateHttpUtils----蓝牙模块信息：localVersion="+localVersion+"--连接SN="+UpgradeManager.INSTANCE.getConnectionSn());
        String esb = VCIUtils.getBuiltInVersion(UpgradeManager.INSTANCE.getApplicationContext());
        if (VersionUtils.compareVersions(esb, localVersion)){
            UpgradeManager.INSTANCE.showNewBleFirmware(true);
            ULog.w("bcf","UpdateHttpUtils----蓝牙模块信息--当前连接VCI需要升级");
            // Instead of static flags, this checks through ActivityUtil that none of four upgrade
            // or diagnosis Activities is open; the login state is read from LMS directly.
            if (LMS.getInstance().isLogin() && isServerSuccess==0 &&
                    ActivityUtil.getInstance().getActivity(BluetoothUpgradeActivity.class)==null&&
                    ActivityUtil.getInstance().getActivity(HDBluetoothUpgradeActivity.class)==null&&
                    ActivityUtil.getInstance().getActivity(BluetoothDiagnosisActivity.class)==null&&
                    ActivityUtil.getInstance().getActivity(FirmwareUpgradeActivity.class)==null) {
                ULog.w("bcf","UpdateHttpUtils----蓝牙模块信息--自带版本大于连接版本--未打开升级页面，显示强制更新");
                ULog.w("bcf","UpdateHttpUtils----蓝牙模块信息--自带版本大于连接版本--"+"builtInVersion="+esb+",localVersion="+localVersion);
                UpgradeManager.INSTANCE.showBleUpdateDialog(esb);
            }
        }else {
            UpgradeManager.INSTANCE.showNewBleFirmware(false);
            ULog.w("bcf", "UpdateHttpUtils----蓝牙模块信息--当前连接VCI不需要升级");
        }
    }

    /**
     * Returns the battery capacity reported by BatteryManager, or 10 if the service lookup or the
     * property read throws.
     */
    public static int getBattery(Context context) {
        int battery = 10;
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return battery;
    }

}
