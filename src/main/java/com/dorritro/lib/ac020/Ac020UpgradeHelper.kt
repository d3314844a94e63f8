/*
 * Runs a firmware upgrade on a USB camera: firmwareUp stops the preview, then waits for a USB
 * connection, builds an engine on that connection and opens an upgrade handle. The status callback
 * starts the upgrade once the handle reports init success. Progress reaches the caller on the main
 * thread, only when the whole-number percent changes, and -1 marks a handle init failure. release
 * tears down the USB monitor, listener, state and engine, and runs on disconnect, on finish, on
 * upgrade failure and on init failure.
 */
package com.dorritro.lib.ac020

import android.os.Handler
import android.os.Looper

import com.elvishew.xlog.XLog
import com.gartelor.ac020library.IrcamEngine
import com.gartelor.ac020library.IrcmdEngine
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.DvsUvcHandleParam
import com.gartelor.ac020library.bean.ErrorCode
import com.gartelor.ac020library.bean.HandleInitCallback
import com.gartelor.ac020library.bean.IUpgradeCallback
import com.dorritro.lib.ac020.util.UsbMonitorHelper

import java.io.File

object Ac020UpgradeHelper {

    private const val TAG = "Ac020UpgradeHelper"

    /**
     * Set in the connect listener and cleared by release, but read from SDK callbacks, so it is
     * volatile to keep writes visible across threads.
     */
    @Volatile
    private var irCamEngine: IrcamEngine? = null

    /**
     * Moves listener calls and some releases onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Last status mapped in onStatus; release puts it back to NONE.
     */
    private var currentState = CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_NONE

    /**
     * Cleared by release, so progress posts still queued after that find null and are dropped.
     */
    private var onProgressListener: ((Int) -> Unit)? = null

    /**
     * A second call replaces the stored listener. The USB listeners are only set once
     * stopPreview's callback runs.
     */
    fun firmwareUp(file: File, listener: (Int) -> Unit) {
        onProgressListener = listener
        IrAc020Helper.stopPreview {
            // Each connection builds a new engine and overwrites irCamEngine.
            UsbMonitorHelper.onConnectListener = {
                val dvsUvcHandleParam = DvsUvcHandleParam().apply {
                    ctrlBlock = it
                }
                irCamEngine = IrcamEngine.Builder()
                    .setDriverType(CommonParams.DriverType.USB_DUAL_UVC_BULK)
                    .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                    .setDvsUvcHandleParam(dvsUvcHandleParam)
                    .build()
                irCamEngine?.initUpgradeHandle(MyHandleInitCallback(), MyIUpgradeCallback(file))
            }
            // A disconnect mid-upgrade releases everything without telling the listener.
            UsbMonitorHelper.onDisconnectListener = {
                release()
            }
            // Both listeners are assigned before the monitor starts, so the first connection
            // already finds them.
            UsbMonitorHelper.init()
            UsbMonitorHelper.start()
        }
    }

    /**
     * Stops the monitor first so no further connect callback builds an engine. Calling it again
     * finds irCamEngine null and skips destroy.
     */
    internal fun release() {
        XLog.i("Ac020UpgradeHelper release()")
        UsbMonitorHelper.stop()
        UsbMonitorHelper.release()
        onProgressListener = null
        currentState = CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_NONE
        irCamEngine?.destroyUpgradeHandle()
        irCamEngine = null
    }

    private class MyHandleInitCallback : HandleInitCallback {
        /**
         * Only logs; the upgrade itself starts from onStatus on INIT_SUCCESS.
         */
        override fun onSuccess(newIrcmdEngine: IrcmdEngine) {
            XLog.i(TAG + " IrCamEngine.initHandle() success")
        }

        override fun onFail(errorCode: ErrorCode) {
            XLog.e(TAG + " IrCamEngine.initHandle() fail! " + errorCode.name)
            // The caller is told the upgrade failed (-1), then everything is released.
            mainHandler.post {
                onProgressListener?.invoke(-1)
                release()
            }
        }
    }

    private class MyIUpgradeCallback(val file: File) : IUpgradeCallback {
        /**
         * Starts at -1 so a first progress of 0 is still reported.
         */
        private var beforeProgress = -1
        override fun onProgress(progress: Float) {
            // toInt truncates: 42.1, 42.9 and 43.0 report 42 once, then 43.
            val new = progress.toInt()
            if (new != beforeProgress) {
                beforeProgress = new
                mainHandler.post {
                    onProgressListener?.invoke(new)
                }
            }
        }

        override fun onStatus(status: Int) {
            currentState = CommonParams.FirmwareUpgradeCode.valueOf(status)
            when (currentState) {
                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_NONE -> {
                    XLog.w(TAG + " 固件升级状态变更为 NONE")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_INIT_FAIL -> {
                    XLog.e(TAG + " 固件升级状态变更为 初始化失败！")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_INIT_SUCCESS -> {
                    XLog.i(TAG + " 固件升级状态变更为 初始化成功")
                    // Upgrades from the single file given to firmwareUp, by its absolute path.
                    irCamEngine?.beginFirmwareUpgrade(CommonParams.UpgradeMode.SINGLE_FIRMWARE_FILE, true, false, file.absolutePath)
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_START_UPGRADE_FIRMWARE -> {
                    XLog.i(TAG + " 固件升级状态变更为 开始固件升级")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_FINISH_UPGRADE_FIRMWARE -> {
                    XLog.i(TAG + " 固件升级状态变更为 固件升级成功")
                    // Posted behind the progress already posted, so the listener still gets 100.
                    mainHandler.post { release() }
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_START_UPGRADE_WHOLE_DATA -> {
                    XLog.i(TAG + " 固件升级状态变更为 开始全量升级")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_FINISH_UPGRADE_WHOLE_DATA -> {
                    XLog.i(TAG + " 固件升级状态变更为 全量升级成功")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_RESET_ROOM -> {
                    XLog.i(TAG + " 固件升级状态变更为 重启进入 Boot 模式")
                }

                CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_FAIL -> {
                    XLog.e(TAG + " 固件升级状态变更为 升级失败！",)
                    // Releases at once on the callback thread, so progress posts still queued are
                    // dropped and the listener gets no final value.
                    release()
                }

                else -> {
                }
            }
        }
    }

}
