/*
 * Adds photo and raw-data capture on top of the shared device-command base, with an empty
 * per-message hook. A single capture sets flags on CameraPreviewManager. Continuous capture runs a
 * Timer that sets both flags at once and then every interval seconds, until it is stopped or the
 * view model is cleared. mContinueSaveDataEnable tracks whether that task was started, and
 * mContinueSaveDataEvent reports each start and stop.
 */
package com.example.thermal_lite.ui.viewmodel;

import android.os.Message;

import com.gartelor.commonlibrary.base.livedata.event.EventLiveData;
import com.example.thermal_lite.camera.CameraPreviewManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

public class IrDisplayViewModel extends BaseIrcmdApiViewModel {

    public static final String TAG = "IrDisplayViewModel";

    public EventLiveData<Boolean> mContinueSaveDataEvent = new EventLiveData<>();

    private Timer mContinueSaveDataTimer;
    private TimerTask mContinueSaveDataTimerTask;
    /**
     * Changed only by start, stop and onCleared, and read by isContinueDataSaving; the timer task
     * never touches it.
     */
    private boolean mContinueSaveDataEnable = false;

    /**
     * 将字节数组按大端序转换为整数
     *
     * @param bytes 字节数组
     * @return 整数值
     */
    private static int bytesToLittleEndianInt(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes)
                .order(ByteOrder.BIG_ENDIAN);
        return buffer.getInt();
    }


    @Override
    public void handleThreadMessage(Message msg) {

    }

    public void sendTakePhotoHandle() {
        // Only sets a flag on the preview manager and returns; no capture work runs on the calling
        // thread.
        CameraPreviewManager.getInstance().setTakePhoto(true);
    }

    /**
     * 保存数据
     */
    public void sendDataSaveHandle() {
        CameraPreviewManager.getInstance().setSaveData(true);
    }

    /**
     * 开启连续采集任务
     */
    public void startContinueDataSave(int interval) {
        mContinueSaveDataEnable = true;
        startContinueSaveDataTask(interval);
        mContinueSaveDataEvent.postValue(true);
    }

    public boolean isContinueDataSaving() {
        return mContinueSaveDataEnable;
    }

    /**
     * 停止连续采集任务
     */
    public void stopContinueDataSave() {
        mContinueSaveDataEnable = false;
        stopContinueSaveDataTask();
        mContinueSaveDataEvent.postValue(false);
    }

    private void startContinueSaveDataTask(int interval) {
        mContinueSaveDataTimer = new Timer();
        mContinueSaveDataTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendTakePhotoHandle();
                sendDataSaveHandle();
            }
        };
        // The first run has zero delay, and the period is interval seconds in milliseconds, e.g. 5
        // gives 5000 ms. An interval of 0 or less makes schedule throw IllegalArgumentException.
        mContinueSaveDataTimer.schedule(mContinueSaveDataTimerTask, 0L, 1000L * interval);
    }

    private void stopContinueSaveDataTask() {
        // The null checks make stopping with nothing running a no-op; nulling the fields lets a
        // later start create fresh objects.
        if (mContinueSaveDataTimerTask != null) {
            mContinueSaveDataTimerTask.cancel();
            mContinueSaveDataTimerTask = null;
        }

        if (mContinueSaveDataTimer != null) {
            mContinueSaveDataTimer.cancel();
            mContinueSaveDataTimer.purge();
            mContinueSaveDataTimer = null;
        }
    }

    @Override
    protected void onCleared() {
        // Stops the timer when the view model is cleared, so its thread no longer sets capture
        // flags.
        mContinueSaveDataEnable = false;
        stopContinueSaveDataTask();
        super.onCleared();
    }
}
