/*
 * Runs a dual-light (infrared plus visible) calibration session through DualCalibrationApi. init
 * allocates the working buffers and starts the SDK session. After that, refresh runs once per
 * frame: it splits the frame, extracts the IR luminance, calls processFrame, and posts the ARGB
 * images and any status change to the main thread. Status transitions trigger follow-up SDK
 * commands and hand over the result for saving.
 */
package com.dorritro.lib.ac020.calibrate

import android.os.Handler
import android.os.Looper
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.dual.DualCalibrationApi
import com.gartelor.irutilslibrary.bean.LogLevel
import com.dorritro.lib.ac020.Config

/**
 * SDK 需要相关参数的分装工具类
 */
object DualCalHelper {

    /** 标定板竖向点数 */
    private const val PATTERN_WIDTH = 10
    /** 标定板横向点数 */
    private const val PATTERN_HEIGHT = 7
    /** 标定板两数间隔距离 - 单位：米 */
    private const val PATTERN_SPACE = 24 / 1000.0
    /** 摄像头间隔距离 - 单位：米 */
    private const val CAM_DIST = (4.0 + -15.0) / 1000
    /** 是否横向采集数据 */
    private const val IS_HORIZONTAL = true
    /** 标定板距离 - 单位：米 */
    private const val BOARD_DIST = 310 / 1000.0


    /** 当前状态 */
    @Volatile
    private var currentStatus: Int = 0

    /** 双光标定结果数据 */
    private var dualCalArray: ByteArray? = null
    /** 红外 YUV 数据 */
    var irYuvArray: ByteArray? = null
    /** 可见光 RGB 数据 */
    var vlRgbArray: ByteArray? = null
    /** 红外 Y 数据 */
    private var irYArray: ByteArray? = null
    /** 解析后的 红外 ARGB 数据 */
    private var irArgbArray: ByteArray? = null
    /** 解析后的 可见光 ARGB 数据 */
    private var vlArgbArray: ByteArray? = null

    /**
     * Every listener is invoked through mainHandler, so it runs on the main thread rather than on
     * the thread calling refresh.
     */
    var onIrArgbListener: ((argb: ByteArray, width: Int, height: Int) -> Unit)? = null
    var onVlArgbListener: ((argb: ByteArray, width: Int, height: Int) -> Unit)? = null
    var onSaveListener: ((dualCalArray: ByteArray) -> Unit)? = null
    var onStateChangeListener: ((status: Int) -> Unit)? = null

    /** 是否跳过刷新处理 */
    @Volatile
    var isSkipRefresh = false

    private val mainHandler = Handler(Looper.getMainLooper())

    /** 状态变为等待位置已调整时，是否自动发送位置已调整命令 */
    var isAutoNext: Boolean = true


    /** 初始化 */
    fun init(ratioThresh: Double, rotThresh: Double) {
        // Zero is the starting status, so the first non-zero status from processFrame counts as a
        // change.
        currentStatus = 0
        dualCalArray  = ByteArray(192)
        irYuvArray    = ByteArray(Config.IR_TEMP_WIDTH * Config.IR_TEMP_HEIGHT * 2)
        vlRgbArray    = ByteArray(Config.VL_WIDTH * Config.VL_HEIGHT * 3)
        irYArray      = ByteArray(Config.IR_TEMP_WIDTH * Config.IR_TEMP_HEIGHT)
        irArgbArray   = ByteArray(Config.IR_TEMP_WIDTH * Config.IR_TEMP_HEIGHT * 4)
        vlArgbArray   = ByteArray(Config.VL_WIDTH * Config.VL_HEIGHT * 4)
        DualCalibrationApi.init(LogLevel.SDK_LOG_ERROR.level)
        DualCalibrationApi.start(
            Config.IR_TEMP_WIDTH, Config.IR_TEMP_HEIGHT,
            Config.VL_WIDTH, Config.VL_HEIGHT,
            PATTERN_WIDTH, PATTERN_HEIGHT,
            PATTERN_SPACE, CAM_DIST, IS_HORIZONTAL, BOARD_DIST,
            null, ratioThresh, rotThresh)
    }

    /** 重置 */
    fun reset() {
        // Clearing currentStatus lets a later status 1 trigger cameraFixed again when isAutoNext
        // is set.
        currentStatus = 0
        DualCalibrationApi.reset(false)
    }

    /** 刷新一帧数据 */
    fun refresh(frameArray: ByteArray) {
        // This flag is volatile, so a change made from another thread takes effect on the next
        // frame.
        if (isSkipRefresh)   return

        //1.拆分红外yuv、以及可见光rgb数据
        System.arraycopy(frameArray, 0, irYuvArray!!, 0, irYuvArray!!.size)
        // Visible RGB starts at byte offset IR_TEMP_WIDTH*IR_TEMP_HEIGHT*4 of the frame. The !!
        // calls throw if init has not run or release has cleared the buffers.
        System.arraycopy(frameArray, Config.IR_TEMP_WIDTH * Config.IR_TEMP_HEIGHT * 4, vlRgbArray!!, 0, vlRgbArray!!.size)

        //2.从IR_yuv数据中提取Y
        for (i in irYuvArray!!.indices step 2) {
            // Only even bytes are kept: i = 0, 2, 4 fill Y indices 0, 1, 2, so irYArray is half
            // the size of the YUV buffer.
            irYArray!![i / 2] = irYuvArray!![i]
        }

        //3.双目标定
        val dualCalibrationStatus = DualCalibrationApi.processFrame(
            vlRgbArray, vlArgbArray, irYArray, irArgbArray, dualCalArray
        )

        //4.更新红外、可见光ARGB数据到页面
        mainHandler.post {
            onIrArgbListener?.invoke(irArgbArray!!, Config.IR_TEMP_WIDTH, Config.IR_TEMP_HEIGHT)
            onVlArgbListener?.invoke(vlArgbArray!!, Config.VL_WIDTH, Config.VL_HEIGHT)
        }

        // Listeners and commands fire only on a transition, so a status repeated across frames is
        // handled once.
        if (dualCalibrationStatus != currentStatus) {
            XLog.i("双光标定当前状态 ${DualCalHelper.toStatusDesc(dualCalibrationStatus)}")
            mainHandler.post {
                onStateChangeListener?.invoke(dualCalibrationStatus)
            }
            when (dualCalibrationStatus) {
                // If status 1 follows any status other than 0, it is only reported and no
                // cameraFixed is sent.
                1 -> if (currentStatus == 0 && isAutoNext) { //仅从初始状态进入时发送
                    XLog.v("发送位置已调整命令")
                    DualCalibrationApi.cameraFixed()
                }
                // Status 5 means the target was recognised and is waiting for the compute command.
                5 -> {
                    XLog.v("发送重新计算当前焦距命令")
                    DualCalibrationApi.nextFocus()
                }
                8 -> {
                    // The result is copied because processFrame reuses dualCalArray on the next
                    // frame, before the posted save callback runs.
                    val array = ByteArray(dualCalArray!!.size)
                    System.arraycopy(dualCalArray!!, 0, array, 0, dualCalArray!!.size)
                    mainHandler.post {
                        onSaveListener?.invoke(array)
                    }
                }
            }
            currentStatus = dualCalibrationStatus
        }
    }

    /** 释放 */
    fun release() {
        // The save and state-change listeners are kept; only the buffers and image listeners are
        // cleared.
        dualCalArray = null
        irYuvArray = null
        vlRgbArray = null
        irYArray = null
        irArgbArray = null
        vlArgbArray = null
        onIrArgbListener = null
        onVlArgbListener = null
    }

    fun getDebugData(): ByteArray {
        // An empty array is returned when the SDK gives null.
        return DualCalibrationApi.getDebugData() ?: ByteArray(0);
    }

    /**
     * Maps processFrame status codes to log text; any other value, including 0, goes to the else
     * branch.
     */
    fun toStatusDesc(status: Int) : String {
        return when(status) {
            1 -> "双光标定：等待位置已调整命令"
            2 -> "双光标定：滤波后的图像还不稳定"
            3 -> "双光标定：可以发送带有图案的稳定图像"
            4 -> "双光标定：正在处理图像以识别图案"
            5 -> "双光标定：标靶识别成功，等待计算命令"
            6 -> "双光标定：标靶识别失败"
            7 -> "双光标定：正在处理图案点以计算校准参数"
            8 -> "双光标定：标定成功"
            9 -> "双光标定：标定失败"
            else -> "双光标定：无法识别的返回值 $status"
        }
    }
}
