/*
 * Shows a fused infrared and visible-light picture on this SurfaceView by driving a DualGpuApi
 * engine, and passes its temperature, frame-rate and snapshot results back to callers.
 * surfaceChanged launches initDualGpuApi on the view tree's lifecycle scope. That method builds
 * the engine and replays every stored setting: mix mode, rotation, mirroring, isothermal limits,
 * pseudo-colour and calibration. While an engine exists, the public setters also push each change
 * straight into it. refresh feeds raw IR frames in. stopDualGpuApi halts feeding, detaches and
 * drops the engine, and releases any pending snapshot with a blank bitmap. A new engine is built
 * only after the old one has been stopped.
 */
package com.dorritro.lib.ac020.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.DualCommonParams
import com.gartelor.ac020library.dual.DualGpuApi
import com.gartelor.ac020library.dual.DualGpuParam
import com.gartelor.ac020library.dual.IDualCaptureCallback
import com.gartelor.ac020library.dual.IDualTempCallback
import com.gartelor.ac020library.dual.IDualUpdateCallback
import com.dorritro.lib.ac020.Config
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.readFile
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Ac020DualSurfaceView : SurfaceView, SurfaceHolder.Callback {

    companion object {
        /**
         * 日志 TAG.
         */
        private const val TAG = "Ac020DualSurfaceView"

        /**
         * Clamps value into the optional bounds, skipping any bound that is null; a null value
         * stays null. Example: 50 with bounds [10, 40] gives 40. If minVal exceeds maxVal, maxVal
         * wins because it is applied last: 10 with [30, 20] gives 20.
         */
        private fun correct(value: Int?, minVal: Int?, maxVal: Int?): Int? {
            if (value == null) {
                return null
            }
            var corrected = value
            if (minVal != null) {
                corrected = max(corrected, minVal)
            }
            if (maxVal != null) {
                corrected = min(corrected, maxVal)
            }
            return corrected
        }
    }

    /**
     * 默认双光标定参数.
     */
    var dualParamArray: ByteArray = Config.DEFAULT_DUAL_CALIBRATE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        holder.addCallback(this)
    }

    /**
     * Last size reported by surfaceChanged, 0 until then. It sizes the blank bitmaps and the
     * snapshot bitmaps, and Bitmap.createBitmap rejects a zero width or height.
     */
    @Volatile
    private var surfaceWidth: Int = 0
    @Volatile
    private var surfaceHeight: Int = 0

    // region 双光画面引擎

    /**
     * 双光引擎 Api.
     * 由于存在屏幕旋转时，会更新该引擎，而又存在多线程访问情形，故使用 [@Volatile] 来保证可见性.
     */
    @Volatile
    private var dualGpuApi: DualGpuApi? = null

    /**
     * 是否已经加载过一次 [dualParamArray]，即当次 [dualGpuApi] 中的双光标定参数是否已经非默认值.
     */
    private var hasLoadDualParam: Boolean = false

    /**
     * 温度回调实现.
     */
    private val tempCallback: MyDualTempCallback = MyDualTempCallback()
    /**
     * Turns the engine's raw temperature buffer into a 2-byte-per-pixel array laid out for the
     * current rotation, and delivers it on the main thread at most about once per second.
     */
    private class MyDualTempCallback: IDualTempCallback {
        /** 上次回调的毫秒时间戳，用于 1s 限制 */
        private var beforeTime = 0L

        /** 主线程 Handler，用于将工作转移到主线程执行，从而避免 onFrame 中过于耗时. */
        private val mainHandler = Handler(Looper.getMainLooper())

        // Invoked on the main thread with the shared tempArray buffer, not a copy; the next
        // accepted frame writes into the same array.
        var onTempListener: ((ByteArray)->Unit)? = null

        /** 源温度数组. */
        private val remapArray = ByteArray(192 * 256 * 16)
        /** 旋转后的真实温度数组. */
        private val tempArray = ByteArray(192 * 256 * 2)

        /** 画面旋转角度值. */
        @Volatile
        var rotateAngle = 270

        // beforeTime is updated before the length check, so a frame with the wrong length still
        // uses up that one-second slot.
        override fun onFrame(bytes: ByteArray) {
            val curTime = System.currentTimeMillis()
            if (curTime - beforeTime > 1000) {      //至少间隔 1s 才回调一次
                beforeTime = curTime

                // The expected length is 192*256*16 + 192*256*2 + 8 = 884744 bytes; only the
                // leading 192*256*16 bytes are copied and read.
                if (bytes.size != 192 * 256 * 16 + 192 * 256 * 2 + 8) {
                    XLog.e("IDualTempCallback 回调温度数组长度错误！${bytes.size}")
                    return
                }
                
                System.arraycopy(bytes, 0, remapArray, 0, remapArray.size)
                // At 90 or 270 degrees the output is 192 wide by 256 high; at any other angle it
                // is 256 wide by 192 high.
                val imgW: Int = if (rotateAngle == 90 || rotateAngle == 270) {
                    192
                } else {
                    256
                }
                val imgH: Int = if (rotateAngle == 90 || rotateAngle == 270) {
                    256
                } else {
                    192
                }

                //每个点取源数组中对应位置的前 2 字节作为温度数据
                for (y in 0 until imgH) {
                    for (x in 0 until imgW) {
                        // Pixel (x, y) takes source bytes imgW*16*y + 8*x and the byte after it.
                        // Example at 270 degrees, x=0, y=1: source offset 3072 goes to destination
                        // offset 384.
                        tempArray[imgW * y * 2 + x * 2 + 0] = remapArray[imgW * y * 16 + x * 8 + 0]
                        tempArray[imgW * y * 2 + x * 2 + 1] = remapArray[imgW * y * 16 + x * 8 + 1]
                    }
                }

                // The listener runs later on the main looper, so the conversion above stays on the
                // engine's callback thread.
                mainHandler.post {
                    onTempListener?.invoke(tempArray)
                }
            }
        }
    }

    /** 画面回调实现. */
    private val frameCallback = MyIDualUpdateCallback()
    /**
     * Keeps the latest rendered frame in one reused ARGB bitmap and counts frame starts to report
     * frames per second. The bitmap is swapped and written under this object's lock, so copyBitmap
     * never sees a bitmap that is half replaced.
     */
    private class MyIDualUpdateCallback: IDualUpdateCallback {
        /** 画面宽度. */
        private val width = 256 / 4 * 3
        /** 画面高度. */
        private val height = 256
        /** 画面 Bitmap，用于避免频繁通过 new 对象导致回收异常及耗时. */
        private var bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        /**
         * 刷新画面 Bitmap 宽高.
         * 若尺寸与初始尺寸不同，则重新创建 [bitmap] 实例.
         */
        fun refreshSize(width: Int, height: Int) {
            // The check compares against the fixed initial size of 192x256, not the current
            // bitmap, so any other size recreates the bitmap on every call.
            if (this.width != width || this.height != height) {
                synchronized(this) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                }
            }
        }

        /**
         * 拷贝一份 Bitmap 供外部使用.
         */
        fun copyBitmap(): Bitmap {
            synchronized(this) {
                return bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }

        /** 已刷新帧计数，用于计算帧率. */
        @Volatile
        private var frameCount: Int = 0
        /** 上次统计帧率的毫秒时间戳. */
        private var beforeFpsTime: Long = 0L
        // Receives the number of frame starts counted since the last report. It is called on
        // whatever thread the engine uses for onUpdateStart.
        var onFpsListener: ((Int)->Unit)? = null

        override fun onUpdateStart() {
            // Frames are counted only while a listener is set. Because beforeFpsTime starts at 0,
            // the first counted frame reports 1 at once.
            if (onFpsListener != null) {
                frameCount++
                val curTime = System.currentTimeMillis()
                if (curTime - beforeFpsTime >= 1000) {
                    onFpsListener?.invoke(frameCount)
                    frameCount = 0
                    beforeFpsTime = curTime
                }
            }
        }

        override fun onUpdateFrame(frame: ByteArray) {
            synchronized(this) {
                // The frame must hold at least width*height*4 bytes for the current bitmap;
                // copyPixelsFromBuffer fails on a shorter buffer.
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frame))
            }
        }

        override fun onUpdateEnd() {
        }
    }

    /**
     * 混合模式（外部设置后，只要当次 [dualGpuApi] 不为空，就会生效）.
     */
    var mixMode: DualCommonParams.DualMixMode = DualCommonParams.DualMixMode.MODE_MIX
        set(value) {
            // An equal value is ignored, so the engine is not called again.
            if (field != value) {
                field = value

                dualGpuApi?.setMixMode(value)
            }
        }

    /**
     * 画面旋转角度值（外部设置后，若与原值相差 180° 则会重启预览）.
     * 需要 @Volatile，保证可见性，因为外部刷新帧可能使用 [rotateAngle] 作为条件.
     */
    @Volatile
    var rotateAngle = 270
        set(value) {
            //适配屏幕旋转 180° 把线程切到主线程
            if ((rotateAngle - value).absoluteValue == 180 && dualGpuApi != null) {
                // Only a change of exactly 180 degrees with a live engine rebuilds the engine; a
                // 90-degree change only stores the angle. initDualGpuApi runs after the delay,
                // when the new angle is already stored, so its rotation mapping uses the new
                // value. Nothing happens if the view has no lifecycle owner.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    stopDualGpuApi()
                    delay(200L)   //等待 native 释放完画面
                    initDualGpuApi(holder.surface, holder.surfaceFrame.width(), holder.surfaceFrame.height())
                }
            }
            field = value

            // Keeps the temperature remapping in step with the displayed orientation.
            tempCallback.rotateAngle = value
        }

    /**
     * 是否镜像（外部设置后，当次 [dualGpuApi] 不为空，就会生效）.
     */
    var isMirror: Boolean = false
        set(value) {
            field = value

            // The flip code depends on the rotation: at 90 or 270 degrees it is 1 when mirrored
            // and 0 when not; otherwise it is 0 when mirrored and 2 when not. A later rotation
            // change does not re-send it unless the engine is rebuilt.
            dualGpuApi?.mirrorFlip(
                when(rotateAngle) {
                    90, 270 -> if (isMirror) {
                        1
                    } else {
                        0
                    }
                    else -> if (isMirror) {
                        0
                    } else {
                        2
                    }
                }
            )
        }

    /**
     * 低侧温度保护值（外部设置后，只要当次 [dualGpuApi] 不为空，就会生效）.
     * 同时改变 [DualCommonParams.IsothermalSwitchStatus].
     */
    var limitTempMin: Float = Float.MIN_VALUE
        set(value) {
            // Float.MIN_VALUE means "no lower limit" here. It is the smallest positive float, not
            // a negative number, so setting 0f does count as a limit.
            if (field == value) {
                return
            }

            field = value

            // The isothermal overlay turns off only while both limits hold their no-limit values.
            dualGpuApi?.setIsothermalSwitch(
                if (value == Float.MIN_VALUE && limitTempMax == Float.MAX_VALUE) {
                    DualCommonParams.IsothermalSwitchStatus.OFF
                } else {
                    DualCommonParams.IsothermalSwitchStatus.ON
                }
            )
            // The limit is sent in kelvin. The no-limit value maps to -273 + 273.15 = 0.15 K, and
            // 20 °C maps to 293.15 K.
            dualGpuApi?.setIsothermalLowK((if (value == Float.MIN_VALUE) -273f else value) + 273.15f)
        }

    /**
     * 高侧温度保护值（外部设置后，只要当次 [dualGpuApi] 不为空，就会生效）.
     * 同时改变 [DualCommonParams.IsothermalSwitchStatus].
     */
    var limitTempMax: Float = Float.MAX_VALUE
        set(value) {
            if (field == value) {
                return
            }

            field = value

            dualGpuApi?.setIsothermalSwitch(
                if (limitTempMin == Float.MIN_VALUE && value == Float.MAX_VALUE) {
                    DualCommonParams.IsothermalSwitchStatus.OFF
                } else {
                    DualCommonParams.IsothermalSwitchStatus.ON
                }
            )
            // Capped at 1000 °C before conversion, so the no-limit Float.MAX_VALUE becomes 1273.15
            // K.
            dualGpuApi?.setIsothermalHighK(min(value, 1000f) + 273.15f)
        }

    /**
     * 自定义伪彩编码数组.
     */
    private val pseudoColors = arrayOf(
        "AD0016",
        "AD0017",
        "AD0018",
        "AD0019",
        "AD0020",
        "AD0021",
        "AD0022",
        "AD0023",
        "AD0024",
        "AD0025"
    )

    /**
     * 当前自定义伪彩索引（外部设置后，当次 [dualGpuApi] 不为空，就会生效）.
     */
    private var pseudoIndex = 1

    /**
     * 切换到指定的自定义伪彩示例.
     */
    fun setPseudoCode(code: Int) {
        // Codes are shifted down by two: 2 selects index 0 and 5 selects index 3; any code of 1 or
        // less selects 0. The index is kept for the next initDualGpuApi.
        pseudoIndex = if (code > 1) {
            code - 2
        } else {
            0
        }

        dualGpuApi?.setCustomPseudoColor(pseudoIndex)
    }

    /**
     * 是否启用帧回调（外部设置后，当次 [dualGpuApi] 不为空，就会生效）.
     */
    var isFrameCaptureEnable = false
        set(value) {
            // Below Android Q (API 29) the engine is asked for frames at interval 2, otherwise at
            // interval 1; the same choice is repeated in initDualGpuApi.
            if (field != value) {
                field = value

                dualGpuApi?.setUpdateFrameEnable(value)
                dualGpuApi?.setUpdateFrameInterval(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    2
                } else {
                    1
                })
            }
        }

    /**
     * 视差取值范围下限.
     */
    var minDisparity: Int? = null

    /**
     * 视差取值范围上限.
     */
    var maxDisparity: Int? = null

    /**
     * 获取当前视差对应的距离值.
     */
    fun getCurDistance(): Float? {
        // Null when no engine is running.
        return dualGpuApi?.getDistanceByDisparity()
    }

    /**
     * 当前视差偏移值.
     * 注意，该值为设置值，实际配准距离为 [getCurDistance]
     */
    var curDisparity: Int? = null

    /**
     * 刷新视差偏移值（外部设置后，当次 [dualGpuApi] 不为空，就会生效）.
     * 注意，该值为设置值，实际配准距离为 [getCurDistance]
     */
    fun refreshDisparity(disparity: Int?) {
        // A null disparity falls back to the engine's default. Without an engine both are null,
        // curDisparity becomes null and nothing is sent. Example: 120 with the range [0, 100] is
        // stored and sent as 100.
        val realDisparity = disparity ?: dualGpuApi?.getDefaultDisparity()
        curDisparity = correct(realDisparity, minDisparity, maxDisparity)
        curDisparity?.let { dualGpuApi?.setDisparity(it.toFloat()) }
    }

    /**
     * 温度回调（画面刷新后第一时间回调）.
     */
    var onTempListener: ((ByteArray)->Unit)?
        get() = tempCallback.onTempListener
        set(value) {
            tempCallback.onTempListener = value
        }

    var onInitListener: (()->Unit)? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * 帧率回调（帧率刷新后回调）.
     */
    var onFpsListener: ((Int)->Unit)?
        get() = frameCallback.onFpsListener
        set(value) { frameCallback.onFpsListener = value }

    /**
     * Frames arriving while stopped are dropped silently. Frames arriving after a stop but with no
     * engine are logged and dropped.
     */
    fun refresh(frameArray: ByteArray) {
        if (isStopRefresh) {
            return
        }

        if (dualGpuApi == null) {
            XLog.w("dualGpuApi is null!")
        }
        dualGpuApi?.updateIrData(frameArray)
    }

    /**
     * 开始人工配准.
     */
    fun startManualAlign() = dualGpuApi?.startManualAlign()

    /**
     * 添加人工配准参数.
     */
    fun addManualTranslate(params: ByteArray) = dualGpuApi?.setManualAlignTranslateParameter(params)

    /**
     * 设置人工配准参数.
     */
    fun setManualAngle(params: ByteArray) = dualGpuApi?.setManualAlignRotateParameter(params)

    /**
     * 结束人工配准.
     */
    fun finishManualAlign() = dualGpuApi?.setManualAlignFinish()

    /**
     * 获取人工配准结果.
     */
    fun getManualResult(result: ByteArray) = dualGpuApi?.getManualRegistration(result)

    /**
     * 更新双光标定参数.
     */
    fun updateDualParam(dualParamArray: ByteArray) {
        // The array is kept so that every later initDualGpuApi starts from it.
        this.dualParamArray = dualParamArray

        dualGpuApi?.updateRectifyData(dualParamArray)
        // The disparity range is read only after the new calibration is applied, and the current
        // disparity is then re-clamped into it. Without an engine both bounds become null.
        minDisparity = dualGpuApi?.getMinDisparity()
        maxDisparity = dualGpuApi?.getMaxDisparity()
        XLog.d("视差取值范围 [${minDisparity}, ${maxDisparity}]")
        refreshDisparity(curDisparity)

        // Tells initDualGpuApi to re-apply the calibration and re-query the disparity range on the
        // next engine it builds.
        hasLoadDualParam = true
    }

    /**
     * 加载（并更新到 [dualGpuApi] 中）双光标定参数.
     * @param manualData 人工配准数据.
     */
    suspend fun loadDualParam(manualData: ByteArray) = withContext(Dispatchers.IO) {
        XLog.i("Ac020DualSurfaceView loadDualParam()")

        val ircamEngine = IrAc020Helper.irCamEngine
        if (ircamEngine == null) {
            XLog.w("Ac020DualSurfaceView loadDualParam() ircamEngine is null!")
            return@withContext
        }
        // Runs on the IO dispatcher. If the engine helper or the file is missing, the method
        // returns early and nothing changes.
        val calibrateArray = ircamEngine.readFile(CommonParams.SdFilePath.DEFAULT_DATA_DUAL_FUSION)
        if (calibrateArray == null) {
            XLog.w("Ac020DualSurfaceView loadDualParam() calibrateArray is null!")
            return@withContext
        }
        // The 217-byte layout is: the first 192 bytes from the file, a flag byte of 1 at offset
        // 192, then manualData from offset 193. The file data must be at least 192 bytes and
        // manualData at most 24 bytes, or arraycopy throws.
        val curCalibrateArray = ByteArray(217)
        System.arraycopy(calibrateArray, 0, curCalibrateArray, 0, 192)
        curCalibrateArray[192] = 1
        System.arraycopy(manualData, 0, curCalibrateArray, 193, manualData.size)
        // The engine and disparity fields are updated on the main thread.
        withContext(Dispatchers.Main) { updateDualParam(curCalibrateArray) }

        XLog.i("Ac020DualSurfaceView 双光标定数据加载成功")
    }

    /** 等待截图结果的协程，引擎停止时以空白 Bitmap 恢复. */
    private var captureContinuation: Continuation<Bitmap>? = null

    /**
     * 截取当前画面，引擎为空时返回一张空白 Bitmap.
     */
    suspend fun getScaleBitmap(): Bitmap = suspendCoroutine {
        // The engine is read once, so a concurrent stop cannot null it partway through this block.
        val curDualGpuApi = dualGpuApi
        if (curDualGpuApi == null) {
            it.resume(Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888))
            return@suspendCoroutine
        }
        // This lock is the view itself, the same lock stopDualGpuApi uses to take over a pending
        // continuation.
        synchronized(this) { captureContinuation = it }
        curDualGpuApi.setCaptureCallback(object: IDualCaptureCallback {
            override fun onFrame(frame: ByteArray) {
                // The callback unregisters itself, so each capture gets a single delivery.
                curDualGpuApi.setCaptureCallback(null)
                synchronized(this@Ac020DualSurfaceView) {
                    // If a stop or a newer capture has already replaced this continuation, this
                    // frame is ignored; that prevents a second resume.
                    if (captureContinuation !== it) return
                    captureContinuation = null
                }

                // Only the first surfaceWidth*surfaceHeight*4 bytes are used, read as RGBA for the
                // current surface size.
                val realRgbaArray = ByteArray(surfaceWidth * surfaceHeight * 4)
                System.arraycopy(frame, 0, realRgbaArray, 0, realRgbaArray.size)
                val bitmap = Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(realRgbaArray))

                it.resume(bitmap)
            }
        })
        // Requests the snapshot; the result arrives through the callback set above.
        curDualGpuApi.setCapture()
    }

    /**
     * Each read returns a new mutable copy of the latest frame, whether or not an engine is
     * running.
     */
    val videoBitmap: Bitmap
        get() = frameCallback.copyBitmap()

    // endregion

    // region SurfaceHolder.Callback
    override fun surfaceCreated(holder: SurfaceHolder) {
        XLog.i("Ac020DualSurfaceView surfaceCreated()")
        //初始化已在 surfaceChanged() 中执行
    }

    /**
     * This is the only place an engine is started from. Launching requires a lifecycle owner in
     * the view tree.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        XLog.v("Ac020DualSurfaceView surfaceChanged($width, $height)")
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            //已有尺寸且尺寸改变时，先停止引擎再重建
            if ((surfaceWidth != 0 || surfaceHeight != 0) && (surfaceWidth != width || surfaceHeight != height)) {
                stopDualGpuApi()
                delay(200L)   //等待 native 释放完画面
            }
            surfaceWidth = width
            surfaceHeight = height
            initDualGpuApi(holder.surface, width, height)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        XLog.i("Ac020DualSurfaceView surfaceDestroyed()")
        // Runs synchronously on the caller's thread, including the 100 ms sleep inside
        // stopDualGpuApi.
        stopDualGpuApi()
    }
    /**
     * 是否暂停画面处理（及更新数据源）.
     */
    private var isStopRefresh = false
    /**
     * Builds and configures a new engine only when none exists. It replays every stored property
     * in a fixed order, then starts the preview and publishes the engine. Because dualGpuApi is
     * assigned only after startPreview, setters called during setup do not reach the new engine;
     * their values are read from the fields here instead.
     */
    private fun initDualGpuApi(surface: Surface, width: Int, height: Int) {
        if (dualGpuApi != null) { //已有在跑的引擎，忽略
            return
        }
        XLog.v("Ac020DualSurfaceView create DualGpuApi start")
        val api = DualGpuApi()
        val dualGpuParam = DualGpuParam()
        dualGpuParam.setIrWidth(256)
        dualGpuParam.setIrHeight(192)

        dualGpuParam.setVlWidth(1024)
        dualGpuParam.setVlHeight(768)

        dualGpuParam.setFusionWidth(1024)
        dualGpuParam.setFusionHeight(768)

        dualGpuParam.setSurfaceWidth(width)
        dualGpuParam.setSurfaceHeight(height)
        // Engine rotation codes: 0° gives 2 for a landscape surface and 1 otherwise; 90° gives 2;
        // 180° gives 0 for a landscape surface and 3 otherwise; 270° gives 0. Any other angle
        // leaves the engine's default rotation.
        when(rotateAngle) {
            0 -> {
                dualGpuParam.setRotate(if (width > height) {
                    2
                } else {
                    1
                })
            }
            90 -> {
                dualGpuParam.setRotate(2)
            }
            180 -> {
                dualGpuParam.setRotate(if (width > height) {
                    0
                } else {
                    3
                })
            }
            270 -> {
                dualGpuParam.setRotate(0)
            }
        }
        dualGpuParam.setPreviewVlTextureEnable(false)
        dualGpuParam.setAutoAlignMnnPath(null)
        dualGpuParam.setIrZoomX2Enable(false)
        dualGpuParam.setIrVlLocation(DualCommonParams.IrVlLocation.VERTICAL)

        api.createPreview(dualGpuParam)

        api.initCustomPseudoColor(pseudoColors)
        api.setAutoAlignType(DualCommonParams.AutoAlignType.WHOLE_IMAGE_TYPE)

        api.setAutoAlignEnable(false)

        api.setMainSurface(surface)
        api.setDisplaySize(width, height)

        api.setRectifyData(dualParamArray)
        api.setMixStrength(6f)

        api.setMixMode(mixMode)

        api.setCustomPseudoColor(pseudoIndex)
        api.setIsothermalSwitch(
            if (limitTempMin == Float.MIN_VALUE && limitTempMax == Float.MAX_VALUE) {
                DualCommonParams.IsothermalSwitchStatus.OFF
            } else {
                DualCommonParams.IsothermalSwitchStatus.ON
            }
        )
        api.setIsothermalMode(DualCommonParams.IsothermalMode.ANALYSIS)
        api.setIsothermalHighK(min(limitTempMax, 1000f) + 273.15f)
        api.setIsothermalLowK((if (limitTempMin == Float.MIN_VALUE) -273f else limitTempMin) + 273.15f)
        api.mirrorFlip(
            when(rotateAngle) {
                90, 270 -> if (isMirror) {
                    1
                } else {
                    0
                }
                else -> if (isMirror) {
                    0
                } else {
                    2
                }
            }
        )
        api.brightness(50)
        api.contrast(50)

        // An external pseudo-colour table set earlier is re-added to each new engine.
        pseudoTable?.let { api.addExternalCustomPseudoColor(it) }

        // The calibration is applied twice: setRectifyData above receives the default or stored
        // array, and this block re-applies loaded data. The 50 ms sleep blocks the calling thread
        // before the disparity range is read.
        if (hasLoadDualParam) {
            api.updateRectifyData(dualParamArray)
            SystemClock.sleep(50)
            val oldMinDisparity = minDisparity
            val oldMaxDisparity = maxDisparity
            minDisparity = api.getMinDisparity()
            maxDisparity = api.getMaxDisparity()
            curDisparity = correct(curDisparity ?: api.getDefaultDisparity(), minDisparity, maxDisparity)
            curDisparity?.let { api.setDisparity(it.toFloat()) }
            XLog.d("视差取值范围 [${oldMinDisparity}, ${oldMaxDisparity}] -> [${minDisparity}, ${maxDisparity}] ${curDisparity}")
        }

        api.setUpdateFrameEnable(isFrameCaptureEnable)
        api.setUpdateFrameInterval(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            2
        } else {
            1
        })

        frameCallback.refreshSize(width, height)

        api.setTempCallback(tempCallback)
        api.setUpdateCallback(frameCallback)

        api.startPreview()
        api.setDefaultDistance(1.6f)
        dualGpuApi = api
        // Frames fed in through refresh are accepted again only once the engine is published.
        isStopRefresh = false
        XLog.v("Ac020DualSurfaceView create DualGpuApi end")
        onInitListener?.invoke()
    }

    private fun stopDualGpuApi() {
        // Set first so that refresh stops feeding the engine before it is torn down.
        isStopRefresh = true
        dualGpuApi?.setMainSurface(null)
        dualGpuApi?.stopPreview()
        SystemClock.sleep(100)    //wait for thread stop
        dualGpuApi?.setTempCallback(null)
        dualGpuApi?.setUpdateCallback(null)
        // After this point every setter sees a null engine, and its value is kept only in its
        // field until the next initDualGpuApi.
        dualGpuApi = null
        // The pending continuation is taken out under the lock, so a late capture onFrame fails
        // its identity check and cannot resume it a second time.
        val pending = synchronized(this) { captureContinuation.also { captureContinuation = null } }
        pending?.resume(Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888))
    }
    // endregion

    /**
     * 外部伪彩表数据（外部设置后，当次 [dualGpuApi] 不为空，就会生效）.
     */
    var pseudoTable: ByteArray? = null
        set(value) {
            // The table is stored for future engines. Setting null does not remove a table already
            // added to the running engine.
            field = value

            value?.let {
                dualGpuApi?.addExternalCustomPseudoColor(it)
            }
        }
}
