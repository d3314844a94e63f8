/*
 * Downloads one firmware package named by a record passed in the intent, then unzips it, and
 * reports each stage by posting that same record object on EventBus. onHandleIntent reads the
 * record, getSoftUrl asks the server for a download URL, downloadSoft fetches the zip, and
 * onDownloaded unzips packages whose soft code contains "FirmwareSW". Listeners read the record's
 * step field: 0 while downloading, 1 while unzipping, 2 once unzipped, and -100 from sendEventBus
 * on failure. During both stages, total and current hold a percentage out of 100.
 */
package com.dorritro.upgrademodel.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.xutils.common.Callback;
import com.dorritro.lms.sdk.xutils.common.task.PriorityExecutor;
import com.dorritro.lms.sdk.xutils.http.RequestParams;
import com.dorritro.lms.sdk.xutils.x;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.bean.SoftDownBean;
import com.dorritro.upgrademodel.utils.FilePathType;
import com.dorritro.upgrademodel.utils.HttpUtils;
import com.dorritro.upgrademodel.utils.ULog;
import com.dorritro.upgrademodel.zip.ZipCallback;
import com.dorritro.upgrademodel.zip.ZipUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BluetoothFirmwareDownloadService extends IntentService {
    /**
     * Extra key under which the record travels in the intent as a Serializable.
     */
    public static final String BEAN = "bean";
    /**
     * Set in onCreate and used for the connectivity check and for toasts, so it is null until
     * onCreate has run.
     */
    public Context mContext;
    public BluetoothFirmwareDownloadService() {
        this("BluetoothFirmwareDownloadService");
    }

    /** A download service for other packages: [name] is its worker's name and the action it answers. */
    protected BluetoothFirmwareDownloadService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Only an intent whose action equals the runtime class's simple name is handled, so a
            // subclass answers to its own name. Any other action, or a null action, is ignored
            // without posting anything.
            if (intent.getAction() != null && intent.getAction().equals(getClass().getSimpleName())) {
                FirmwareBean.DataBean.RecordsBean bean = (FirmwareBean.DataBean.RecordsBean) intent.getSerializableExtra(BEAN);
                getSoftUrl(bean);
            }
        }
    }

    /** Unzips the downloaded package into its firmware folder. */
    protected void onDownloaded(FirmwareBean.DataBean.RecordsBean bean, File file) {
        try {
            // A record whose soft code is empty or lacks "FirmwareSW" is downloaded but never
            // unzipped, so no step 1, 2 or -100 event follows its download.
            if (!TextUtils.isEmpty(bean.getSoftCode()) && bean.getSoftCode().contains("FirmwareSW")) {//下载蓝牙更新包
                String path = UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH);
                unzipThread(bean, file.getPath(), path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the record as failed with step -100 and posts it, so listeners can fall back. The
     * failure branches of the URL request, the download and the unzip call it.
     */
    private void sendEventBus(FirmwareBean.DataBean.RecordsBean bean) {
        bean.setStep(-100);
        EventBus.getDefault().post(bean);
    }

    private void getSoftUrl(FirmwareBean.DataBean.RecordsBean bean) {
        // With no connection, a toast is shown and failure is posted at once, without sending any
        // request.
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            sendEventBus(bean);
            return;
        }
        IResponseCallback responseCallback = new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    SoftDownBean downBean = JSONObject.parseObject(response, SoftDownBean.class);
                    // Only response code 2000 goes on to the download. Any other code posts
                    // failure and toasts the string that StringUtils maps to that code. A parse
                    // error or a missing data object lands in the catch, which also posts failure.
                    if (downBean.getCode() == 2000) {
                        downloadSoft(downBean.getData().getDownUrl(), bean);
                    } else {
                        sendEventBus(bean);
                        TToast.shortToast(mContext, StringUtils.getResString(mContext, downBean.getCode()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendEventBus(bean);
                }
            }

            @Override
            public void onFail(Exception e) {
                sendEventBus(bean);
            }

            @Override
            public void onFail(String errorMsg, String statusCode) {
                // This overload defers to the interface default, then logs and toasts. An empty
                // status code is looked up as -500, and a non-numeric one throws inside the try
                // and is only printed.
                IResponseCallback.super.onFail(errorMsg, statusCode);
                try {
                    ULog.w("bcf", "errorCode="+statusCode +"--"+errorMsg);
                    TToast.shortToast(mContext, StringUtils.getResString(mContext, TextUtils.isEmpty(statusCode) ? -500 : Integer.parseInt(statusCode)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 根据固件ID和序列号获取固件下载url
        HttpUtils.getSoftUrl(bean.getMaxUpdateVersionSoftId(), bean.getSn(), responseCallback);
    }

    /**
     * 下载固件升级包
     *
     * @param downloadUrl 下载url
     */
    private void downloadSoft(String downloadUrl, FirmwareBean.DataBean.RecordsBean bean) {
        // The save path is the download folder plus the soft name plus ".zip". The same soft name
        // therefore maps to the same file, which the auto-resume setting below needs in order to
        // continue a partial download.
        RequestParams params = new RequestParams();
        // 设置下载文件保存的路径和文件名
        params.setSaveFilePath(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.DOWNLOAD_PATH) +bean.getSoftName()+".zip");
        // 断点下载
        params.setAutoResume(true);

        // 使用单线程的下载执行器
        params.setExecutor(new PriorityExecutor(1, true));
        try {
            if (downloadUrl.contains("?")) {
                String addParams[] = downloadUrl.split("\\?");
                String downLoadParmas[] = addParams[1].split("&");
                for (String downLoadParma : downLoadParmas) {
                    String param[] = downLoadParma.split("=", 2);
                    params.addBodyParameter(param[0], param[1]);
                }
                params.setUri(addParams[0]);
            } else {
                params.setUri(downloadUrl);
            }
        } catch (Exception e) {
            params.setUri(downloadUrl);
        }
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                ULog.w("bcf", "onWaiting...");
            }

            @Override
            public void onStarted() {
                // Progress is reset to 0 of 0 and posted without changing the step.
                bean.setTotal(0);
                bean.setCurrent(0);
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                bean.setStep(0);
                bean.setTotal(100);
                bean.setSize(total);
                // The percentage is computed in long before the cast. For example, current 500000
                // of total 2000000 gives 50000000 / 2000000 = 25. A total of 0 or an unknown
                // negative total gives 0.
                int num = total > 0 ? (int) (current * 100 / total) : 0;
                ULog.w("bcf", bean.getSoftName() + " 下载进度：" + num + "%");
                // An event is posted only when the whole percent changes, so many byte-level
                // callbacks within the same percent produce a single event.
                if (bean.getCurrent() != num) {
                    bean.setCurrent(num);
                    EventBus.getDefault().post(bean);
                }
            }

            @Override
            public void onSuccess(File file) {
                // The saved file goes to onDownloaded, which a subclass may override to handle
                // other package types.
                onDownloaded(bean, file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ULog.e("bcf","onError "+ex.getMessage());
                sendEventBus(bean);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                sendEventBus(bean);
                cex.printStackTrace();
                ULog.e("bcf","onCancelled "+cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Step 1 is posted at 100 of 100 first, so listeners see the download as complete before
     * extraction progress starts. current then follows the unzip percentage. On success the zip is
     * deleted before step 2 is posted; on failure, -100 is posted. An exception thrown by
     * ZipUtils.unzip itself is only printed.
     */
    protected void unzipThread(FirmwareBean.DataBean.RecordsBean bean, String zipPath, String targetPath) {
        try {
            bean.setTotal(100);
            bean.setCurrent(100);
            bean.setStep(1);
            EventBus.getDefault().post(bean);
            ZipUtils.unzip(zipPath, targetPath, new ZipCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int percentDone) {
                    ULog.w("bcf", "解压缩--" + percentDone);
                    bean.setCurrent(percentDone);
                    bean.setStep(1);
                    EventBus.getDefault().post(bean);
                }

                @Override
                public void onFinish(boolean zipFileSuccess) {
                    ULog.w("bcf", "解压缩--" + zipFileSuccess);
                    if (zipFileSuccess) {//解压成功,删除zip文件
                        bean.setStep(2);
                        File file = new File(zipPath);
                        file.delete();
                        EventBus.getDefault().post(bean);
                    } else {
                        sendEventBus(bean);
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
