/*
 * Runs a timed cold-start temperature compensation for the thermal camera. After init(), a
 * background HandlerThread turns off auto shutter, enables NUC bypass, loads a NUC lookup table
 * from the camera, records a starting vTemp and then runs a fixed schedule of shutter (FFC) calls.
 * While the state is WORKING, calculate() remaps every 16-bit frame value through the table,
 * shifted by a polynomial of the vTemp change and by offsets that the shutter steps store. State,
 * table and offsets are module-level fields that the handler thread writes and the frame caller
 * reads. The run ends after the last shutter or early through stop(); both turn NUC bypass off and
 * restore auto shutter.
 */
package com.dorritro.lib.ac020.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.IrcmdError
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.bean.MakeUpEvent
import com.dorritro.lib.ac020.extension.exportFile
import com.dorritro.lib.ac020.extension.getVTemp
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setNucPassEnable
import com.dorritro.lib.ac020.extension.small2ShortArray
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object TempMakeUpUtil {

    private const val TAG = "TempCompensateUtil"

    /** A·T⁴ */
    private val PARAM1 = (-3.1884 * 1e-6)

    /** B·T³ */
    private val PARAM2 = 0.0013

    /** C·T² */
    private val PARAM3 = 0.1934

    /** D·T */
    private val PARAM4 = 18.7362

    /**
     * Constant term of the polynomial in vTempDelta; in both places the polynomial is evaluated,
     * the PARAM3 term is subtracted, not added.
     */
    private val PARAM5 = 151.4916

    /** 热检阈值 */
    private const val HOT_CHECK_THRESHOLD = 5


    /** 是否正在执行快门 */
    @Volatile
    internal var isShuttering: Boolean = false
        /**
         * Set true while a shutter message is handled, including the 800 ms wait after the FFC
         * call; init(), stop(), clear() and the end of each shutter step reset it.
         */
        private set

    /** 当前状态 */
    @Volatile
    internal var curState = CurState.NOT_START
        /**
         * Goes NOT_START → INIT in init(), INIT → WORKING once the starting vTemp is read, and
         * WORKING → FINISH after the last shutter; stop() and clear() return it to NOT_START.
         */
        private set

    /** 开启开关 */
    @Volatile
    internal var isOpen = true

    /** 是否开启热检 */
    private const val IS_HOT_CHECK_OPEN = true


    /**
     * 发送通知的回调
     *
     */
    internal var onEventListener: ((MakeUpEvent) -> Unit)? = null

    /**
     * 初始化结束后的回调（成功或失败均会回调）
     */
    internal var onInitListener: (() -> Unit)? = null

    /**
     * 是否开启自动快门
     *
     */
    internal var onAutoShutterCallback: (() -> Boolean)? = null


    /** 线程 */
    private var compensateThread: CompensateThread? = null

    /** Nuc 映射表 */
    @Volatile
    private var nucTable: ShortArray? = null

    /** 初始化时的环境温度 */
    private var vTempStart = 0.0

    /** 环境温度相对初始值的变化量 */
    private var vTempDelta = 0.0

    /** 快门影响到的 Nuc 值 */
    @Volatile
    private var nucShutter = 0

    /** 计算后得到的新差值 */
    @Volatile
    private var nucNew = 0

    /** 是否计算 Δ NUC */
    @Volatile
    private var isCalculateDeltaNUC = false

    /** 开始补偿时间 */
    private var startTime = 0L

    /**
     * 初始化
     */
    internal fun init() {
        // A run starts only from NOT_START; after stop() has set isOpen to false, init() starts
        // nothing until isOpen is set true again.
        if (isOpen && curState == CurState.NOT_START) {
            XLog.i("$TAG init()")
            isShuttering = false
            curState = CurState.INIT
            vTempStart = 0.0
            vTempDelta = 0.0
            nucShutter = 0
            nucNew = 0
            // startTime anchors the 100-second decay applied in calculate().
            startTime = System.currentTimeMillis()
            isCalculateDeltaNUC = true
            compensateThread = CompensateThread()
            compensateThread?.start()
        } else if (!isOpen || curState != CurState.INIT) {
            onInitListener?.invoke()
        }
    }

    /**
     * 对本次数据运算出需要补偿的 Nuc 值，并将其转换成新的 Temp 数据
     */
    internal fun calculate(tempArray: ByteArray): ByteArray {
        // Frames pass through unchanged until the starting vTemp has been read and the table is
        // loaded; a null vTemp also returns the input as is.
        if (isOpen && curState == CurState.WORKING && nucTable != null) {
            val vTemp = IrAc020Helper.irCmdEngine?.getVTemp()
            if (vTemp != null) {
                // vTempDelta is updated only here, so the hot check and the shutter steps see the
                // value from the latest frame, or 0.0 if no frame has been processed.
                vTempDelta = vTempStart - vTemp.toDouble()
                // Subtracting nucNew, the polynomial as it stood at the last shutter, leaves the
                // change since that shutter plus nucShutter; right after the first shutter this is
                // about -150 / 4 = -37. With the offset turned off, values are still remapped
                // through the table.
                var deltaNUC = if (isCalculateDeltaNUC) {
                    ((PARAM1 * vTempDelta.pow(4) + PARAM2 * vTempDelta.pow(3) - PARAM3 * vTempDelta.pow(2) + PARAM4 * vTempDelta + PARAM5 - nucNew + nucShutter) / 4).toInt()
                } else {
                    0
                }
                //超过 100 秒后按时间逐渐衰减补偿值
                val asure = System.currentTimeMillis() - startTime
                if (asure >= 100 * 1000) {
                    // Elapsed seconds are truncated before scaling, so the factor drops 5% per
                    // whole second and reaches 0 at 120 s; at 110.5 s it is 1 - 10 * 0.05 = 0.5.
                    deltaNUC = (deltaNUC * max(0f, 1 - ((asure - 100 * 1000) / 1000) * 0.05f)).toInt()
                }
                val newByteArray = ByteArray(tempArray.size)
                val shortCount = tempArray.size / 2
                // Pixels are read as little-endian unsigned 16-bit pairs; an odd trailing byte
                // stays 0 in the output.
                for (i in 0 until shortCount) {
                    val leftV = tempArray[i * 2].toInt() and 0xFF
                    val rightV = tempArray[i * 2 + 1].toInt() and 0xFF
                    val v = leftV or (rightV shl 8)
                    // The table is indexed in steps of 4 raw counts, clamped to 0..16383, and the
                    // result is scaled back by 4; for example, v = 4000 with deltaNUC -37 reads
                    // entry 963.
                    val index = max(min(v / 4 + deltaNUC, 16383), 0)
                    val newValue = nucTable!![index] * 4
                    newByteArray[i * 2] = (newValue and 0xFF).toByte()
                    // Only the low 16 bits of the scaled table value are written back.
                    newByteArray[i * 2 + 1] = ((newValue shr 8) and 0xFF).toByte()
                }
                return newByteArray
            }
        }
        return tempArray
    }

    internal fun stop(): Boolean {
        // Only an INIT or WORKING run is stopped; clearing isOpen also makes later init() and
        // calculate() calls do nothing until isOpen is reset.
        if (isOpen && curState != CurState.NOT_START && curState != CurState.FINISH) {
            XLog.i("$TAG stop()")
            isOpen = false
            // Quitting the thread removes every queued message, so no scheduled shutter or hot
            // check runs after the device settings below are restored.
            compensateThread?.quitSafely()
            compensateThread = null
            var ircmdError = IrAc020Helper.irCmdEngine?.setNucPassEnable(false)
            if (ircmdError != IrcmdError.IRCMD_SUCCESS) {
                XLog.e("$TAG stop() 关闭 NucByPass 开关失败！${ircmdError?.message}")
            }
            // Without a callback, auto shutter is turned back on.
            val autoShutter = onAutoShutterCallback?.invoke() ?: true
            ircmdError = IrAc020Helper.irCmdEngine?.setAutoShutter(autoShutter)
            if (ircmdError != IrcmdError.IRCMD_SUCCESS) {
                XLog.e("$TAG stop() ${if (autoShutter) "开启" else "关闭"}自动快门失败！${ircmdError?.message}")
            }
            isShuttering = false
            curState = CurState.NOT_START
            return true
        }
        // false means nothing was running, the run had already finished, or it was already
        // stopped.
        return false
    }

    /**
     * Unlike stop(), this leaves isOpen and the device settings untouched; dropping nucTable makes
     * the next run export the table from the camera again.
     */
    internal fun clear() {
        XLog.i("$TAG clear()")
        nucTable = null
        isShuttering = false
        curState = CurState.NOT_START
        compensateThread?.quitSafely()
        compensateThread = null
    }

    enum class CurState {
        NOT_START, INIT, WORKING, FINISH
    }

    /**
     * 执行补偿的子线程
     */
    private class CompensateThread : HandlerThread("CompensateThread") {

        /**
         * Created in start() once the looper exists; quitSafely() uses it to drop pending
         * messages.
         */
        private var currentHandler: MyHandler? = null

        override fun start() {
            super.start()
            // Reading looper waits until the new thread has prepared its looper, so the handler
            // runs on the compensation thread.
            looper?.also {
                currentHandler = MyHandler(it)
                // Schedule from start: INIT at 0 ms, starting vTemp at 1000 ms, hot check at 5000
                // ms and, through doNext(), the first shutter at 3000 ms. The handler runs one
                // message at a time, so a slow INIT delays the rest.
                currentHandler?.sendEmptyMessage(MyHandler.MSG_WHAT_INIT)
                currentHandler?.sendEmptyMessageDelayed(MyHandler.MSG_WHAT_V_TEMP_START, 1000)
                currentHandler?.sendEmptyMessageDelayed(MyHandler.MSG_WHAT_CHECK_HOT, 5 * 1000)
                currentHandler?.doNext()
            }
        }

        override fun quitSafely(): Boolean {
            // Clearing the queue first also drops messages that are already due, which quitSafely
            // alone would still deliver.
            currentHandler?.removeCallbacksAndMessages(null)
            return super.quitSafely()
        }

        private class MyHandler(looper: Looper) : Handler(looper) {

            /**
             * Index of the next shutterTimeArray entry to schedule; doNext() sets it to 1 and each
             * non-final shutter step advances it.
             */
            @Volatile
            private var currentIndex = 0

            /** 每次快门时间，单位：秒 */
            private val shutterTimeArray = arrayOf(2,23,35,60).toIntArray()

            /**
             * Read at currentIndex - 2, which is 0, 1 and 2 over the three non-final shutters,
             * giving nucShutter -150, -250 and -250.
             */
            private val shutterNucArray = arrayOf(-150, -250, -250, -300).toIntArray()

            /**
             * Events for onEventListener are posted through this to the main thread, while
             * onInitListener is called directly on the compensation thread.
             */
            private val mainHandler = Handler(Looper.getMainLooper())

            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // Each failure below clears the queue, so the vTemp, hot-check and shutter
                    // messages never run; curState then stays INIT until stop() or clear().
                    MSG_WHAT_INIT -> {
                        val error = IrAc020Helper.irCmdEngine?.setAutoShutter(false)
                        if (error != IrcmdError.IRCMD_SUCCESS) {
                            XLog.e("$TAG init() 关闭自动快门失败！${error?.message}")
                            removeCallbacksAndMessages(null)
                            onInitListener?.invoke()
                            mainHandler.post {
                                onEventListener?.invoke(MakeUpEvent.START_FAIL)
                            }
                            return
                        }
                        val ircmdError = IrAc020Helper.irCmdEngine?.setNucPassEnable(true)
                        if (ircmdError != IrcmdError.IRCMD_SUCCESS) {
                            XLog.e("$TAG init() 打开 NucByPass 开关失败！${ircmdError?.message}")
                            removeCallbacksAndMessages(null)
                            onInitListener?.invoke()
                            mainHandler.post {
                                onEventListener?.invoke(MakeUpEvent.START_FAIL)
                            }
                            return
                        }
                        // The table is kept across runs, so it is exported only on the first run
                        // or after clear().
                        if (nucTable == null) {
                            nucTable = IrAc020Helper.irCamEngine
                                ?.exportFile(CommonParams.SdFilePath.SECD_CALI_DATA_NUC_T_HIGH)
                                ?.small2ShortArray()
                            if (nucTable == null) {
                                XLog.e("$TAG init() 从机芯读取 Nuc_t 失败！")
                                removeCallbacksAndMessages(null)
                                onInitListener?.invoke()
                                mainHandler.post {
                                    onEventListener?.invoke(MakeUpEvent.START_FAIL)
                                }
                                return
                            }
                        }
                        onInitListener?.invoke()
                        mainHandler.post {
                            onEventListener?.invoke(MakeUpEvent.START_SUCCESS)
                        }
                    }
                    MSG_WHAT_V_TEMP_START -> {
                        val vTemp = IrAc020Helper.irCmdEngine?.getVTemp()
                        if (vTemp == null) {
                            // If vTemp cannot be read, the start is taken as 0.0 and the run still
                            // moves to WORKING.
                            XLog.e("$TAG init() 获取 vTemp 失败！")
                        }
                        vTempStart = vTemp?.toDouble() ?: 0.0
                        curState = CurState.WORKING
                    }
                    MSG_WHAT_SHUTTER -> {
                        isShuttering = true
                        mainHandler.post {
                            onEventListener?.invoke(MakeUpEvent.SHUTTER)
                        }
                        val error = IrAc020Helper.irCmdEngine?.basicFFCUpdate()
                        if (error == IrcmdError.IRCMD_SUCCESS) {
                            XLog.d("$TAG 执行一次快门成功")
                        } else {
                            XLog.w("$TAG 执行一次快门失败！${error?.message}")
                        }
                        // currentIndex reaches 4 only after the fourth shutter, so that shutter
                        // ends the run; the delays put the shutters at about 3, 26, 61 and 121 s.
                        if (currentIndex >= shutterTimeArray.size) {
                            mainHandler.post {
                                onEventListener?.invoke(MakeUpEvent.FINISH)
                            }
                            val ircmdError = IrAc020Helper.irCmdEngine?.setNucPassEnable(false)
                            if (ircmdError != IrcmdError.IRCMD_SUCCESS) {
                                XLog.e("$TAG Handler 关闭 NucByPass 开关失败！${ircmdError?.message}")
                            }
                            val autoShutter = onAutoShutterCallback?.invoke() ?: true
                            val ircmdErr = IrAc020Helper.irCmdEngine?.setAutoShutter(autoShutter)
                            if (ircmdErr != IrcmdError.IRCMD_SUCCESS) {
                                XLog.e("$TAG Handler ${if (autoShutter) "开启" else "关闭"}自动快门失败！${ircmdErr?.message}")
                            }
                            isShuttering = false
                            curState = CurState.FINISH
                            XLog.i("$TAG 冷开机温度补偿结束")
                            // Only the looper is quit, so compensateThread stays set; with
                            // curState FINISH, init() only reports and stop() returns false until
                            // clear().
                            looper.quitSafely()
                        } else {
                            // The next shutter is scheduled before the 800 ms wait, so its delay
                            // counts from just after the FFC call.
                            sendEmptyMessageDelayed(
                                MSG_WHAT_SHUTTER,
                                shutterTimeArray[currentIndex] * 1000L
                            )
                            currentIndex++
                            SystemClock.sleep(800)
                            // nucNew stores the full polynomial at this shutter; calculate()
                            // subtracts it, so the offset restarts from nucShutter. It uses the
                            // vTempDelta of the last processed frame.
                            nucNew = (PARAM1 * vTempDelta.pow(4) + PARAM2 * vTempDelta.pow(3) - PARAM3 * vTempDelta.pow(2) + PARAM4 * vTempDelta + PARAM5).toInt()
                            if (currentIndex - 2 < shutterNucArray.size) {
                                nucShutter = shutterNucArray[currentIndex - 2]
                            }
                            isShuttering = false
                        }
                    }
                    MSG_WHAT_CHECK_HOT -> {
                        // At 5 s, a vTempDelta of at most 5, including 0.0 when no frame has been
                        // processed, turns the polynomial offset off, reports HOT_MAKE_UP and runs
                        // one extra FFC 4 s later; the shutter schedule continues either way.
                        if (vTempDelta <= HOT_CHECK_THRESHOLD) {
                            isCalculateDeltaNUC = false
                            mainHandler.post {
                                onEventListener?.invoke(MakeUpEvent.HOT_MAKE_UP)
                            }
                            postDelayed({
                                IrAc020Helper.irCmdEngine?.basicFFCUpdate()
                            }, 4 * 1000)
                        } else {
                            isCalculateDeltaNUC = true
                        }
                    }
                }
            }

            /**
             * Schedules the first shutter one second after its table entry, 3 s from start, and
             * advances currentIndex to 1; each later shutter is scheduled by the shutter step
             * before it.
             */
            fun doNext() {
                if (currentIndex < shutterTimeArray.size) {
                    sendEmptyMessageDelayed(MSG_WHAT_SHUTTER, (1 + shutterTimeArray[currentIndex]) * 1000L)
                    currentIndex++
                }
            }

            companion object {
                const val MSG_WHAT_INIT = 0

                const val MSG_WHAT_V_TEMP_START = 1

                const val MSG_WHAT_CHECK_HOT = 2

                const val MSG_WHAT_SHUTTER = 3
            }

        }

    }

}
