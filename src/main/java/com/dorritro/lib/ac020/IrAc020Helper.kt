/*
 * Runs a single USB thermal camera module through one shared object. USB connect and disconnect
 * events from UsbMonitorHelper, plus preview requests from callers or a bound lifecycle, become
 * commands for a background CmdThread. That thread moves the module through STOP, INIT and START,
 * and publishes irCamEngine, irCmdEngine, sn and firmwareVersion. Frames then arrive in
 * MyFrameCallback, which applies temperature correction, builds a composite buffer, posts it to
 * onFrameListener on the main thread and may request automatic gain switching. TimeoutHelper
 * watches the last frame time and reports stalls. Call bind() or init() first, then
 * startPreview()/stopPreview(), and release() at the end.
 */
package com.dorritro.lib.ac020

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.IrcamEngine
import com.gartelor.ac020library.IrcmdEngine
import com.gartelor.ac020library.bean.AutoGainImageRes
import com.gartelor.ac020library.bean.AutoGainSwitchCallback
import com.gartelor.ac020library.bean.AutoGainSwitchInfo
import com.gartelor.ac020library.bean.AutoGainSwitchParam
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.DvsUvcHandleParam
import com.gartelor.ac020library.bean.ErrorCode
import com.gartelor.ac020library.bean.HandleInitCallback
import com.gartelor.ac020library.bean.IIrFrameCallback
import com.gartelor.ac020library.bean.IrcmdError
import com.gartelor.iruvccamera.usb.USBMonitor
import com.dorritro.lib.ac020.bean.MakeUpEvent
import com.dorritro.lib.ac020.calibrate.DualCalHelper
import com.dorritro.lib.ac020.calibrate.MultiCalHelper
import com.dorritro.lib.ac020.extension.getFirmwareVersion
import com.dorritro.lib.ac020.extension.getManageInfo
import com.dorritro.lib.ac020.extension.setShutterCheckOpen
import com.dorritro.lib.ac020.extension.setUniformityCheckOpen
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.ac020.util.TempMakeUpUtil
import com.dorritro.lib.ac020.util.UsbMonitorHelper
import java.util.concurrent.ArrayBlockingQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 机芯 AC020 的热成像配置、流程、控制等杂载方法工具类。
 */
object IrAc020Helper {
    private const val TAG: String = "IrAc020Helper"

    /**
     * Every listener in this object is posted through this handler, so it runs on the main thread
     * whether the event came from the command thread, an engine callback or the watchdog
     * coroutine.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * onFrame 回调的数据，此数组已包含红外图像、测温数据及可见光数据。
     */
    var onFrameListener: ((ByteArray) -> Unit)? = null

    /**
     * 帧率回调
     */
    var onFpsListener: ((fps: Int) -> Unit)?
        get() = frameCallback.onFpsListener
        set(value) {
            // Stored in frameCallback; frames are only counted while this is non-null.
            frameCallback.onFpsListener = value
        }

    /**
     * 自定义自动快门触发条件的回调。
     * @return true 执行
     */
    var onAutoShutterCallback: (() -> Boolean)?
        get() = TempMakeUpUtil.onAutoShutterCallback
        set(value) {
            // Kept in TempMakeUpUtil rather than here, so clearListener() clears it there.
            TempMakeUpUtil.onAutoShutterCallback = value
        }

    /**
     * 自动快门事件回调
     */
    var onMakeUpEventListener: ((MakeUpEvent) -> Unit)?
        get() = TempMakeUpUtil.onEventListener
        set(value) {
            TempMakeUpUtil.onEventListener = value
        }

    /**
     * 开启预览时判断是否开启温度修正的回调，为 null 或返回 true 时开启。
     */
    var onTempMakeUpCallback: (() -> Boolean)? = null

    /**
     * 自动切换高低增益是否开启，默认关闭
     */
    var isAutoSwitchGainEnable: Boolean
        get() = frameCallback.isAutoSwitchGainEnable
        set(value) {
            // Read on every frame in onFrame, so a change applies from the next frame.
            frameCallback.isAutoSwitchGainEnable = value
        }

    /**
     * 是否开启温度修正
     */
    var isTempMakeUpOpen: Boolean
        get() = TempMakeUpUtil.isOpen
        set(value) {
            // startPreview() sets this to true unless onTempMakeUpCallback returns false; in that
            // case startPreview() leaves the current value unchanged.
            TempMakeUpUtil.isOpen = value
        }

    /**
     * 错误回调，如初始化失败、开启预览失败、超过 5 秒没有帧回调等。
     */
    var onErrorListener: ((msg: String) -> Unit)? = null



    /**
     * 设备固件版本号
     */
    @Volatile
    var firmwareVersion: String? = null

    /**
     * 设备固件版本号，机芯未就绪时为 null
     */
    @JvmName("readFirmwareVersion")
    fun getFirmwareVersion(): String? = firmwareVersion



    /**
     * 设备序列号
     */
    @Volatile
    var sn: String? = null



    /**
     * Set only after initHandle succeeds and nulled by stop, clear or any init/start failure, so
     * null means the module is not ready.
     */
    @Volatile
    var irCmdEngine : IrcmdEngine? = null

    /**
     * init(listener) uses this being non-null to decide that the module is already initialized.
     */
    @Volatile
    var irCamEngine : IrcamEngine? = null

    /**
     * 机芯准备完成回调，每次设置 listener 后仅回调一次。
     *
     * @param item1 true-温度修正已完成，false-温度修正未完成
     */
    var onReadyListener: ((item1: Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Resetting this lets a newly set listener receive one ready call the next time
            // TempMakeUpUtil reports init.
            frameCallback.hasCallReady = false
        }

    /**
     * 自动切换增益回调
     * @param isToHigh true-切换到高增益，false-切换到低增益
     */
    var onGainChangeByAutoListener: ((isToHigh: Boolean) -> Unit)? = null

    /**
     * 停止预览完成回调。
     */
    var onStopListener: (() -> Unit)? = null



    /**
     * Built at object load; its init block takes over TempMakeUpUtil.onInitListener. The same
     * instance is reused across sessions and reset by clear().
     */
    private val frameCallback = MyFrameCallback()

    /**
     * Posted once on the main thread after a successful initHandle, then nulled.
     */
    var onInitListener: (() -> Unit)? = null

    /**
     * The observer starts preview on onStart, stops it on onStop and only clears listeners on
     * onDestroy; release() is not called by it.
     */
    fun bind(activity: ComponentActivity) {
        init()
        activity.lifecycle.addObserver(MyLifecycleObserver())
    }

    fun bind(fragment: Fragment) {
        init()
        fragment.lifecycle.addObserver(MyLifecycleObserver())
    }

    /**
     * When an engine already exists, the listener is posted immediately instead of waiting.
     * Otherwise it is stored for the next successful initHandle.
     */
    fun init(listener:(()->Unit)) {
        if (irCamEngine != null) {
            mainHandler.post { listener() }
            onInitListener = null
        } else {
            onInitListener = listener
            init()
        }
    }

    /**
     * 初始化 USB 监听及指令线程。
     */
    fun init() {
        IrAc020CorrectUtil.init()
        // A clear() on disconnect drops the old thread, so a new one is created here before the
        // init command is queued with the connected control block.
        UsbMonitorHelper.onConnectListener = {
            if (cmdThread == null) {
                cmdThread = CmdThread()
                cmdThread?.start()
            }
            cmdThread?.addInitCmd(it)
        }
        // Disconnect queues a releasing stop and forgets the thread, so the next connect starts
        // from STOP on a fresh thread.
        UsbMonitorHelper.onDisconnectListener = {
            clear()
        }
        UsbMonitorHelper.init()
        // Creating the thread here as well lets startPreview() queue commands before any device
        // has connected.
        if (cmdThread == null) {
            cmdThread = CmdThread()
            cmdThread?.start()
        }
        UsbMonitorHelper.start()
    }

    fun startPreview() {
        // A null callback counts as consent, so correction is enabled unless a callback explicitly
        // returns false.
        if (onTempMakeUpCallback == null || onTempMakeUpCallback!!()) {
            isTempMakeUpOpen = true
        }
        UsbMonitorHelper.start()
        cmdThread?.addStartPreviewCmd()
    }

    /**
     * 停止预览。
     * 停止预览是异步的，耗时约 500ms，完成后回调 listener。
     */
    fun stopPreview(listener: (() -> Unit)? = null) {
        // Stored before queuing; it is invoked after the stop finishes, or posted at once when the
        // thread is already in STOP.
        this.onStopListener = listener
        TempMakeUpUtil.stop()
        UsbMonitorHelper.stop()
        // The current engines travel inside the command, so the fields can be nulled right away
        // while the command thread still shuts them down. isRelease false keeps the thread alive
        // for a later start.
        cmdThread?.addStopPreviewCmd(irCamEngine,irCmdEngine, false)
        irCamEngine = null
        irCmdEngine = null
        // sn is kept across a stop, but firmwareVersion is cleared and read again on the next
        // successful init.
        firmwareVersion = null
    }

    /**
     * onStopListener and onInitListener are not cleared here. Nulling onReadyListener also resets
     * hasCallReady through its setter.
     */
    fun clearListener() {
        onGainChangeByAutoListener = null
        onFrameListener = null
        onErrorListener = null
        onReadyListener = null
        onFpsListener = null
        onAutoShutterCallback = null
        onMakeUpEventListener = null
        onTempMakeUpCallback = null
    }

    fun release(){
        XLog.i("IrAc020Helper release()")
        DualCalHelper.release()
        MultiCalHelper.release()
        IrAc020CorrectUtil.release()
        Ac020UpgradeHelper.release()
        UsbMonitorHelper.release()
        clear()
    }

    /**
     * The releasing stop ends the old thread's loop once it runs. cmdThread is nulled at once, so
     * the next init() or connect builds a new thread while the old one finishes.
     * frameCallback.clear() drops the buffer, so copyFrameData() returns zeros until a new frame
     * arrives.
     */
    private fun clear() {
        TempMakeUpUtil.clear()
        cmdThread?.addStopPreviewCmd(irCamEngine,irCmdEngine, true)
        cmdThread = null
        irCamEngine = null
        irCmdEngine = null
        sn = null
        firmwareVersion = null
        frameCallback.clear()
    }

    /**
     * 看门狗，监测是否超过5s没有回调。
     */
    private object TimeoutHelper {
        /**
         * Polled between delays. Cleared by stop() and also after an error is reported, so each
         * start() reports at most once.
         */
        var wantCheckTimeout = false

        /**
         * Replaced on every start() because stop() cancels it, and a cancelled scope cannot run
         * new coroutines.
         */
        private var coroutineScope = CoroutineScope(Dispatchers.IO)

        fun start() {
            wantCheckTimeout = true
            coroutineScope = CoroutineScope(Dispatchers.IO)
            // Allows 2 s plus 5 s before the first check, then checks every 5 s. Example: the last
            // frame arrives at 10 s; the check at 12 s sees 2 s and waits, and the check at 17 s
            // sees 7 s and reports. A stall is therefore reported 5 to 10 s after the last frame.
            // If no frame ever arrives, beforeFrameTime stays 0 and the first check fails.
            coroutineScope.launch {
                delay(2000L)
                if (!wantCheckTimeout) {
                    return@launch
                }
                delay(5000L)
                while (true) {
                    val nowTime = System.currentTimeMillis()
                    if (nowTime - frameCallback.beforeFrameTime <= 5000L) {
                        if (!wantCheckTimeout) {
                            return@launch
                        }
                        delay(5000L)
                        continue
                    }

                    wantCheckTimeout = false
                    XLog.e("${TAG} 超过5秒没有回调！")
                    mainHandler.post {
                        onErrorListener?.invoke("5秒没有回调过来")
                    }
                    return@launch
                }
            }
        }

        /**
         * Called by StopPreviewCmd before the shutdown sleeps, so those pauses are not reported as
         * stalls.
         */
        fun stop() {
            wantCheckTimeout = false
            coroutineScope.cancel()
        }
    }

    /**
     * 停止温度修正。
     */
    fun stopTempMakeUp(): Boolean = TempMakeUpUtil.stop()

    /**
     * 拷贝最新一帧数据，尚无数据时返回全 0 数组。
     */
    fun copyFrameData() = frameCallback.copyFrameArray()

    /**
     * The engine calls onFrame on its own thread. The fields shared with the main thread, the
     * command thread and the watchdog are volatile or guarded by synchronized(this).
     */
    private class MyFrameCallback: IIrFrameCallback {

        // True from onAutoGainSwitchState until onAutoGainSwitchResult, so no new switch is
        // requested while one is in progress.
        @Volatile
        private var isAutoSwitching = false

        // Ensures onReadyListener fires once per listener, not on every TempMakeUpUtil init event.
        @Volatile
        var hasCallReady = false

        @Volatile
        private var frameCount = 0
        /**
         * 是否开启自动切换增益
         */
        var isAutoSwitchGainEnable = false

        // Starts at 0, so the first counted frame reports at once: 1000 ms have "elapsed", and fps
        // 1 is sent before counting settles into one-second windows.
        private var  beforeFpsTime = 0L

        // 0 means no frame since StartPreviewCmd reset it. onFrame uses it to detect the first
        // frame, and TimeoutHelper reads it.
        @Volatile
        var beforeFrameTime = 0L

        //红外图像 + 温度 + 可见光
        private var frameByteArray: ByteArray? = null

        // All three arraycopy ranges fit in this size: 98304 + 98304 + 2359296 = 2555904.
        fun copyFrameArray() = synchronized(this) {
            val frameClone3116 = ByteArray(2555904)
            if (frameByteArray == null) {
                return@synchronized frameClone3116
            }
            System.arraycopy(frameByteArray, 0, frameClone3116, 0, 2555904)
            return@synchronized frameClone3116
        }

        var onFpsListener: ((fps:Int) -> Unit)? = null

        // 98304 bytes is 256 × 192 × 2, matching autoGainImageRes. It is replaced each frame by
        // whatever TempMakeUpUtil.calculate returns.
        private var tempArray = ByteArray(98304)
        private val autoGainImageRes = AutoGainImageRes().apply {
            width = 256
            height = 192
        }
        // These thresholds are passed unchanged to advAutoGainSwitch on every eligible frame.
        private val autoGainSwitchInfo = AutoGainSwitchInfo().apply {
            switch_frame_cnt = 125
            waiting_frame_cnt = 175
        }
        private val autoGainSwitchParam = AutoGainSwitchParam().apply {
            above_temp_data = 25792
            above_pixel_prop = 0.1f
            below_temp_data = 27072
            below_pixel_prop = 0.95f
        }

        init {
            // The ready flag is evaluated inside the posted block, so it reflects the
            // TempMakeUpUtil state when the main thread runs it.
            TempMakeUpUtil.onInitListener = {
                if (!hasCallReady) {
                    hasCallReady = true
                    mainHandler.post {
                        onReadyListener?.invoke(TempMakeUpUtil.curState == TempMakeUpUtil.CurState.FINISH)
                    }
                }
            }
        }

        override fun onFrame(frame: ByteArray, length: Int) {
            val nowTime = System.currentTimeMillis()
            // On the first frame of a session, shutter anomaly and uniformity checks are enabled;
            // StopPreviewCmd turns them off again. Failures are only logged. A null irCmdEngine
            // gives null, which also logs as failure.
            if (beforeFrameTime == 0L) {
                XLog.i("${TAG} 首帧回调")
                //开启快门异常检测、均匀性算法检测
                val e1 = irCmdEngine?.setShutterCheckOpen(true)
                if (e1 != IrcmdError.IRCMD_SUCCESS) {
                    XLog.e("${TAG} 开启快门异常检测失败！${e1?.message}")
                }
                val e2 = irCmdEngine?.setUniformityCheckOpen(true)
                if (e2 != IrcmdError.IRCMD_SUCCESS) {
                    XLog.e("${TAG} 开启均匀性算法检测失败！${e2?.message}")
                }
            }
            beforeFrameTime = nowTime
            // Local copy, so the listener cannot become null between the check and the call.
            val onFpsListener = this.onFpsListener
            if (onFpsListener != null) {
                frameCount ++
                if (nowTime - beforeFpsTime >= 1000) {
                    onFpsListener.invoke(frameCount)
                    frameCount = 0
                    beforeFpsTime = nowTime
                }
            }

            // Timestamp and fps are already updated above, so frames dropped during shuttering
            // still keep the watchdog quiet.
            TempMakeUpUtil.init()
            //快门中不回调
            if (TempMakeUpUtil.isShuttering) {
                // A shuttering frame skips the buffer, onFrameListener and gain switching
                // entirely.
                return
            }
            //温度修正
            System.arraycopy(frame, 98304, tempArray, 0, tempArray.size)
            // The temperature block starts at byte 98304 of the raw frame. The corrected result is
            // used both for the composite buffer and for gain switching.
            tempArray = TempMakeUpUtil.calculate(tempArray)

            // Same lock as copyFrameArray() and clear(), so readers never see a half-written
            // frame.
            synchronized(this) {
                // Allocated lazily, and again after clear() has dropped it.
                if (frameByteArray == null) {
                    frameByteArray = ByteArray(2555904)
                }
                // Local val shadows the field so the null check smart-casts.
                val frameByteArray = this.frameByteArray
                if (frameByteArray != null) {
                    //图像
                    System.arraycopy(frame, 0, frameByteArray, 0, 98304)
                    //更新温度信息
                    System.arraycopy(tempArray, 0, frameByteArray, 98304, 98304)
                    //原始可见光
                    System.arraycopy(frame, 197632, frameByteArray, 196608, 2359296)

                    // Posts the shared buffer itself, not a copy. Later frames overwrite it in
                    // place, so copyFrameData() is the way to get a stable snapshot.
                    mainHandler.post {
                        onFrameListener?.invoke(frameByteArray)
                    }
                }
            }

            //自动切换增益
            if (isAutoSwitchGainEnable && !isAutoSwitching) {
                // Uses corrected temperature data. The callbacks may arrive on another thread,
                // which is why isAutoSwitching is volatile.
                irCamEngine?.advAutoGainSwitch(tempArray, autoGainImageRes, autoGainSwitchInfo, autoGainSwitchParam, object :
                    AutoGainSwitchCallback {
                    override fun onAutoGainSwitchState(gainselStatus: Int) {
                        isAutoSwitching = true
                        XLog.i("${TAG} 满足触发条件，即将尝试切换到 ${if (gainselStatus == 0) "低增益" else "高增益"}")
                    }

                    override fun onAutoGainSwitchResult(gainselStatus: Int, result: Int) {
                        val str = if (result == 0) "成功" else "失败($result)"
                        XLog.i("${TAG} 自动切换增益到 ${if (gainselStatus == 0) "低增益" else "高增益"} $str")
                        // result 0 is treated as success, and gainselStatus 1 is reported to the
                        // listener as switching to high gain.
                        if (result == 0 && onGainChangeByAutoListener != null) {
                            mainHandler.post {
                                onGainChangeByAutoListener?.invoke(gainselStatus == 1)
                            }
                        }
                        isAutoSwitching = false
                    }
                })
            }
        }

        // Only the counter and buffer are reset; beforeFrameTime and hasCallReady keep their
        // values.
        fun clear() {
            frameCount = 0
            synchronized(this) {
                frameByteArray = null
            }
        }

    }

    /**
     * Volatile because USB callbacks, the main thread and clear() all read and replace it.
     */
    @Volatile
    private var cmdThread: CmdThread? = null

    /**
     * A state machine moving STOP → INIT → START → STOP. Each add* method rebuilds the queue on
     * its own short-lived thread, so whichever thread runs last decides the pending commands.
     */
    private class CmdThread: Thread() {
        /**
         * The queue holds 3 commands and each add clears it, keeping at most a pending stop, before
         * putting at most two. put() is
         * still done on a new thread so callers never block.
         */
        private val cmdQueue = ArrayBlockingQueue<Cmd>(3, true)

        //start 排队期间还未预览时是否期望开启
        @Volatile
        private var wantStartPreview = false

        /**
         * Written by the command thread and the initHandle failure callback, and read by the add*
         * threads to choose what to queue.
         */
        @JvmField
        @Volatile
        var state: State = State.STOP

        /**
         * 将 InitCmd 加入队列。
         */
        fun addInitCmd(ctrlBlock: USBMonitor.UsbControlBlock) {
            // In INIT, pending commands are dropped but a wanted start is re-queued. In START,
            // pending commands are dropped. From STOP, a fresh InitCmd is queued, followed by a
            // start if one was wanted.
            XLog.i("State.${state.name} -> addInitCmd()")
            thread {
                when (state) {
                    State.INIT -> {
                        cmdQueue.clear()
                        if (wantStartPreview) {
                            wantStartPreview = false
                            cmdQueue.put(StartPreviewCmd())
                        }
                    }
                    State.START -> {
                        cmdQueue.clear()
                        wantStartPreview = false
                    }
                    else -> {
                        cmdQueue.clear()
                        cmdQueue.put(InitCmd(ctrlBlock))
                        if (wantStartPreview) {
                            wantStartPreview = false
                            cmdQueue.put(StartPreviewCmd())
                        }
                    }
                }
            }
        }

        /**
         * 将 StartPreviewCmd 加入队列，未初始化时先加入 InitCmd。
         */
        fun addStartPreviewCmd() {
            // Starting from INIT only needs a StartPreviewCmd. In START with a stop pending, the
            // stop is kept and followed by a re-init and a start, because the stop will leave the
            // state at STOP. In START with no stop pending, there is nothing to do.
            // UsbMonitorHelper.ctrlBlock may be null, and run() skips such an InitCmd.
            XLog.i("State.${state.name} -> addStartPreviewCmd()")
            thread {
                when (state) {
                    State.INIT -> {
                        cmdQueue.clear()
                        cmdQueue.put(StartPreviewCmd())
                        wantStartPreview = true
                    }
                    State.START -> {
                        if (cmdQueue.any { it is StopPreviewCmd }) {
                            cmdQueue.removeAll { it !is StopPreviewCmd }
                            cmdQueue.put(InitCmd(UsbMonitorHelper.ctrlBlock))
                            cmdQueue.put(StartPreviewCmd())
                            wantStartPreview = true
                        } else {
                            cmdQueue.clear()
                            wantStartPreview = false
                        }
                    }
                    else -> {
                        cmdQueue.clear()
                        cmdQueue.put(InitCmd(UsbMonitorHelper.ctrlBlock))
                        cmdQueue.put(StartPreviewCmd())
                        wantStartPreview = true
                    }
                }
            }
        }

        /**
         * @param isRelease 是否停止后结束指令线程
         */
        fun addStopPreviewCmd(irCamEngine: IrcamEngine?, irCmdEngine: IrcmdEngine?, isRelease: Boolean) {
            // A start wish is always cancelled. In STOP, only a releasing stop is queued so the
            // loop can exit, and onStopListener is posted directly. Otherwise, pending commands
            // are replaced by the stop.
            XLog.i("State.${state.name} -> addStopPreviewCmd()")
            thread {
                wantStartPreview = false
                when (state) {
                    State.STOP -> {
                        cmdQueue.clear()
                        if (isRelease) {
                            cmdQueue.put(StopPreviewCmd(irCamEngine,irCmdEngine,isRelease))
                        }
                        mainHandler.post {
                            this@IrAc020Helper.onStopListener?.invoke()
                            this@IrAc020Helper.onStopListener = null
                        }
                    }
                    else -> {
                        cmdQueue.clear()
                        cmdQueue.put(StopPreviewCmd(irCamEngine,irCmdEngine,isRelease))
                    }
                }
            }
        }

        override fun run() {
            // take() blocks until a command arrives. The loop ends on a releasing StopPreviewCmd,
            // and runs on after any other command.
            while (!isInterrupted) {
                val cmd = cmdQueue.take()
                when(cmd) {
                    is InitCmd -> when(state) {
                        // InitCmd runs only from STOP; repeats in INIT or START are skipped
                        // without touching the engines.
                        State.INIT -> {
                            XLog.w("${TAG} 重复的 InitCmd")
                            continue
                        }
                        State.START -> {
                            XLog.w("${TAG} 当前处于 START 状态，执行 InitCmd，跳过")
                            continue
                        }
                        else -> {
                            if (cmd.ctrlBlock == null) {
                                XLog.w("${TAG} InitCmd ctrlBlock is null!")
                                continue
                            }
                            // State becomes INIT before initHandle reports back; onFail sets it
                            // back to STOP.
                            state = State.INIT
                            XLog.i("${TAG} 执行 InitCmd")

                            val dvsUvcHandleParam = DvsUvcHandleParam()
                            // Requests the combined IR, temperature and visible-light stream with
                            // RGB visible output. 1024 × 768 × 3 = 2359296, the size of the
                            // visible-light block copied in onFrame.
                            dvsUvcHandleParam.idx = DvsUvcHandleParam.StreamIdx.IR_TEMP_LINE_VL_MJPEG.value

                            dvsUvcHandleParam.vlOutPutDataFormat = DvsUvcHandleParam.VlDataFormat.FORMAT_RGB

                            if (!dvsUvcHandleParam.setCtrlBlock(cmd.ctrlBlock)) {
                                XLog.e("${TAG} UsbControlBlock clone fail!")
                                mainHandler.post {
                                    onErrorListener?.invoke("UsbControlBlock clone fail!")
                                }
                                state = State.STOP
                                // The thread keeps taking commands, so a later InitCmd can retry.
                                continue
                            }

                            // The IR size 256 × 192 matches the 98304-byte image and temperature
                            // blocks at 2 bytes per pixel.
                            val engine = IrcamEngine.Builder()
                                .setDriverType(CommonParams.DriverType.USB_DUAL_UVC_BULK)
                                .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                                .setStreamWidth(256)
                                .setStreamHeight(2690)
                                .setIrWidth(256)
                                .setIrHeight(192)
                                .setVlWidth(1024)
                                .setVlHeight(768)
                                .setInfoLineHeight(2)
                                .setDvsUvcHandleParam(dvsUvcHandleParam)
                                .build()
                            engine.initHandle(object : HandleInitCallback {
                                override fun onSuccess(newIrcmdEngine: IrcmdEngine) {
                                    XLog.i("${TAG} IrCamEngine.initHandle() success")
                                    // sn is read only while unknown, so after the first success it
                                    // is read again only after clear(). firmwareVersion is re-read
                                    // after each stopPreview().
                                    if (sn == null) {
                                        sn = engine.getManageInfo()?.sn
                                    }
                                    if (firmwareVersion == null) {
                                        firmwareVersion = newIrcmdEngine.getFirmwareVersion()
                                    }
                                    // Engines are published only on success, so other code sees
                                    // null until the handle is usable.
                                    irCamEngine = engine
                                    irCmdEngine = newIrcmdEngine
                                    mainHandler.post {
                                        onInitListener?.invoke()
                                        onInitListener = null
                                    }
                                }
                                override fun onFail(errorCode: ErrorCode) {
                                    XLog.e("${TAG} IrCamEngine.initHandle() fail! ${errorCode.name}")
                                    this@CmdThread.state = State.STOP
                                    irCamEngine = null
                                    irCmdEngine = null
                                    mainHandler.post {
                                        onErrorListener?.invoke("初始化机芯交互类失败：${errorCode.name}")
                                    }
                                }
                            })
                        }
                    }
                    is StartPreviewCmd -> when(state) {
                        // StartPreviewCmd runs only from INIT; it is skipped in START or STOP.
                        State.START -> {
                            XLog.w("${TAG} 重复的 StartPreviewCmd")
                            continue
                        }
                        State.STOP -> {
                            XLog.w("${TAG} 当前处于 STOP 状态，执行 StartPreviewCmd，跳过")
                            continue
                        }
                        else -> {
                            state = State.START
                            XLog.i("${TAG} 执行 StartPreviewCmd")
                            // Reset so the first frame enables the checks again and the watchdog
                            // measures from zero.
                            frameCallback.beforeFrameTime = 0
                            irCamEngine?.setIrFrameCallback(frameCallback)

                            val integer = irCamEngine?.startVideoStream()
                            // Only 0 counts as success. A null engine yields null and takes the
                            // failure path too.
                            if (integer == 0) {
                                XLog.i("${TAG} startVideoStream() 成功")
                                TimeoutHelper.start()
                            } else {
                                XLog.e("${TAG} startVideoStream() 失败：${integer}")
                                irCamEngine = null
                                irCmdEngine = null
                                state = State.STOP
                                mainHandler.post {
                                    onErrorListener?.invoke("开启预览失败：${integer}")
                                }
                            }
                        }
                    }
                    is StopPreviewCmd -> {
                        // The shared fields are nulled immediately, while shutdown uses the
                        // engines captured in the command, because stopPreview() may already have
                        // nulled the fields.
                        irCamEngine = null
                        irCmdEngine = null
                        if (state == State.STOP) {
                            XLog.w("${TAG} 重复的 StopPreviewCmd isRelease = ${cmd.isRelease}")
                            // A repeated releasing stop still ends the thread, so clear() after
                            // stopPreview() does not leave it waiting forever.
                            if (cmd.isRelease) {
                                break
                            } else {
                                continue
                            }
                        }
                        state = State.STOP
                        XLog.i("${TAG} 执行 StopPreviewCmd")
                        TimeoutHelper.stop()

                        cmd.irCmdEngine?.setShutterCheckOpen(false)
                        cmd.irCmdEngine?.setUniformityCheckOpen(false)

                        XLog.v("${TAG} 即将调用 stopVideoStream()")
                        // The callback is detached before the stream stops so no further onFrame
                        // runs. The three pauses add 200 + 100 + 200 = 500 ms on top of the calls
                        // themselves.
                        cmd.irCamEngine?.setIrFrameCallback(null)
                        cmd.irCamEngine?.stopVideoStream()
                        SystemClock.sleep(200)

                        XLog.v("${TAG} 即将调用 close、release VideoStream()")
                        cmd.irCamEngine?.closeVideoStream()
                        cmd.irCamEngine?.releaseVideoStream()
                        SystemClock.sleep(100)

                        XLog.v("${TAG} 即将调用 destroyHandle()")
                        cmd.irCamEngine?.destroyHandle()
                        SystemClock.sleep(200)
                        // Posted only after destroyHandle, so the listener sees a fully stopped
                        // module.
                        mainHandler.post {
                            onStopListener?.invoke()
                            onStopListener = null
                        }
                        XLog.i("${TAG} StopPreviewCmd 执行完毕")
                        // A releasing stop ends the thread; otherwise the loop waits for the next
                        // command.
                        if (cmd.isRelease) {
                            break
                        } else {
                            continue
                        }
                    }
                }
            }
        }

        enum class State {
            INIT, START, STOP
        }

        /**
         * 初始化机芯交互类，并获取 sn、固件版本号
         */
        private data class InitCmd(val ctrlBlock: USBMonitor.UsbControlBlock?): Cmd

        private class StartPreviewCmd: Cmd

        /**
         * Carries an engine snapshot taken by the caller before it nulled the shared fields.
         */
        private data class StopPreviewCmd(val irCamEngine: IrcamEngine?,val irCmdEngine: IrcmdEngine?,val isRelease: Boolean): Cmd

        /**
         * Sealed so the when in run() covers every command type.
         */
        private sealed interface Cmd
    }

    /**
     * Added by bind(). It ties preview to onStart/onStop and clears listeners on onDestroy without
     * releasing USB or the helpers.
     */
    private class MyLifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            startPreview()
        }

        override fun onStop(owner: LifecycleOwner) {
            stopPreview()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            clearListener()
        }
    }

}
