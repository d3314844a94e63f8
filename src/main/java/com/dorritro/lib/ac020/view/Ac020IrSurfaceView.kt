/*
 * Renders a 256×192 thermal camera stream onto a SurfaceView. refresh copies each frame into
 * shared buffers and wakes a HandlerThread tied to the hosting activity's start/stop lifecycle. On
 * that thread the YUYV image is pseudo-coloured, optionally passed through the alarm and amplify
 * callbacks, then rotated, mirrored, scaled to the view and drawn while the surface is alive. The
 * raw temperature plane is rotated the same way and posted to the main thread at most about once
 * per second. Three monitors keep this consistent: yuvArray guards the frame buffers, the view
 * instance guards bitmap, and surfaceLock guards the surface-alive flag.
 */
package com.dorritro.lib.ac020.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.gartelor.irutilslibrary.bean.PseudoColorType
import com.dorritro.lib.ac020.util.IrDecorUtil
import java.nio.ByteBuffer

/**
 * 红外预览控件.
 *
 * @property pseudoTable 伪彩表. 为 null 时表示使用 [setPseudoCode] 设置的伪彩, 非 null 时使用该伪彩表 (大小条).
 * @property limitTempMin Float 阈值最低温. 为 [Float.MIN_VALUE] 时表示不限制最低温.
 * @property limitTempMax Float 阈值最高温. 为 [Float.MAX_VALUE] 时表示不限制最高温.
 * @property onAlarmListener [Function4]<[ByteArray], [ByteArray], [Int], [Int], [ByteArray]> 报警回调. 由调用方决定原样返回还是经过处理后将数据返回, 即使不处理也应返回 arg0 的值, arg0 为伪彩处理后 (旋转前) 的图像数据, arg1 为源温度数据, arg2、arg3 为图像宽高.
 *
 * @property isOpenAmplify 是否放大预览倍数 1 倍.
 * @property rotateAngle Int 旋转角度, 取值 0、90、180、270.
 * @property isMirror Boolean 是否左右镜像显示.
 */
class Ac020IrSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr, defStyleRes), SurfaceHolder.Callback {

    companion object {
        /**
         * Per-side scale factor for amplified preview, so the amplified image holds MULTIPLE² = 4
         * times the pixels, e.g. 384×512 when rotated 270°.
         */
        private const val MULTIPLE = 2
    }

    /**
     * Read once per frame on the render thread. null selects the pseudoType path, and non-null
     * selects the table-based conversion.
     */
    var pseudoTable: ByteArray? = null

    /**
     * The sentinel is turned into a null lower bound through takeIf before the IrDecorUtil calls.
     */
    var limitTempMin: Float = Float.MIN_VALUE

    /**
     * As with the lower bound, equality with the sentinel becomes a null upper bound. Both
     * sentinels together let a table frame skip the isotherm processing.
     */
    var limitTempMax: Float = Float.MAX_VALUE

    /**
     * Runs on the render thread. The returned array replaces sourceArgbArray as the rotation
     * input, and when the rotation is not 90/180/270 it must hold at least 256*192*4 = 196608
     * bytes for the copy.
     */
    var onAlarmListener: ((pixelArray: ByteArray, tempArray: ByteArray, width: Int, height: Int) -> ByteArray)? = null

    /**
     * Runs on the render thread and is expected to write the enlarged ARGB into the last argument.
     * If it throws, the frame is dropped without drawing.
     */
    var onAmplifyListener: ((rgbArray: ByteArray, width: Int, height: Int, amplifyRgbArray: ByteArray) -> Unit)? = null

    /**
     * Runs on the main thread. The array passed in is the render thread's buffer, which the next
     * rotation refills.
     */
    var onTempListener: ((rotateTempArray: ByteArray) -> Unit)? = null

    /** 预览伪彩. */
    @Volatile
    private var pseudoType = PseudoColorType.PSEUDO_3

    /** surface 依赖的 bitmap. 在 [rotateAngle]、[isOpenAmplify] 变化时, 应根据最新值重新创建或重新配置. */
    private var bitmap = Bitmap.createBitmap(192, 256, Bitmap.Config.ARGB_8888)

    /** 原生帧数据. */
    private val yuvArray = ByteArray(256 * 192 * 2)

    /** 源温度数据. */
    private val sourceTempArray = ByteArray(256 * 192 * 2)

    /** 锁, 用于锁住判断 surface 存活性然后绘制. */
    private val surfaceLock = Any()

    /**
     * Starts true, so no frame is drawn before surfaceCreated runs.
     */
    private var hasSurfaceDestroy = true

    /**
     * Non-null only between the activity's onStart and onStop. Outside that window, refresh copies
     * data but renders nothing.
     */
    private var renderThread: RenderThread? = null

    /** 是否放大预览倍数 1 倍. */
    var isOpenAmplify = false
        set(value) {
            // Holds the same monitor as getScaleBitmap and the render thread's pixel copy, so the
            // bitmap is never swapped mid-copy.
            synchronized(this) {
                if (field != value) {
                    field = value
                    val tempOrientation = rotateAngle == 90 || rotateAngle == 270
                    // Example: at 270° with amplify on, the bitmap is (192*2)×(256*2) = 384×512.
                    // With amplify off and 0°, it is 256×192.
                    bitmap = Bitmap.createBitmap((if (tempOrientation) 192 else 256) * if (value) MULTIPLE else 1, (if (tempOrientation) 256 else 192) * if (value) MULTIPLE else 1, Bitmap.Config.ARGB_8888)
                }
            }
        }

    /**
     * Volatile because the render thread reads it several times per frame.
     */
    @Volatile
    var rotateAngle = 270
        set(value) {
            synchronized(this) {
                if (field != value) {
                    field = value
                    val tempOrientation = value == 90 || value == 270
                    // Reconfiguring reuses the existing allocation. This fits because rotation
                    // only swaps width and height, so the pixel count stays 192*256 = 256*192.
                    val configBitmap = bitmap.config
                    if (configBitmap != null) {
                        bitmap.reconfigure(
                            (if (tempOrientation) 192 else 256) * (if (isOpenAmplify) MULTIPLE else 1),
                            (if (tempOrientation) 256 else 192) * (if (isOpenAmplify) MULTIPLE else 1),
                            configBitmap
                        )
                    }
                }
            }
        }

    /** 是否左右镜像显示. */
    var isMirror = false

    init {
        // The lifecycle observer is added only when the context is a ComponentActivity. Otherwise
        // the render thread is never created.
        holder.addCallback(this)
        (context as? ComponentActivity)?.lifecycle?.addObserver(MyLifecycleObserver())
    }

    /**
     * 设置默认预览伪彩. (非大小条)
     *
     * @param code 伪彩类型. 取值 1、3-11, 其他值使用 PSEUDO_3.
     */
    fun setPseudoCode(code: Int) {
        // Code 2 and any other unlisted value fall through to PSEUDO_3.
        this.pseudoType = when (code) {
            1 -> PseudoColorType.PSEUDO_1
            3 -> PseudoColorType.PSEUDO_3
            4 -> PseudoColorType.PSEUDO_4
            5 -> PseudoColorType.PSEUDO_5
            6 -> PseudoColorType.PSEUDO_6
            7 -> PseudoColorType.PSEUDO_7
            8 -> PseudoColorType.PSEUDO_8
            9 -> PseudoColorType.PSEUDO_9
            10 -> PseudoColorType.PSEUDO_10
            11 -> PseudoColorType.PSEUDO_11
            else -> PseudoColorType.PSEUDO_3
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The render thread checks this flag and draws under the same lock, so the surface cannot
        // be destroyed between the check and lockCanvas.
        synchronized(surfaceLock) {
            hasSurfaceDestroy = false
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Once set, later frames are still processed but not drawn.
        synchronized(surfaceLock) {
            hasSurfaceDestroy = true
        }
    }

    /**
     * 获取伸缩到 View 相同尺寸下的 [Bitmap].
     *
     * 通常为旋转、反转、放大处理后的图像结果.
     * 锁, 保证返回的 bitmap 的数据不会在途中被修改了.
     */
    fun getScaleBitmap(): Bitmap {
        synchronized(this) {
            // Shares the view's monitor with the render thread, so the copy never mixes two
            // frames. A view with zero width or height cannot be scaled here.
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    /**
     * 刷新预览数据.
     *
     * @param frameArray ByteArray 帧数据, 结构为 [yuv 数据, Y14源温 数据]
     */
    fun refresh(frameArray: ByteArray) {
        // The render handler holds this lock for a whole frame, so refresh blocks until any
        // in-progress render finishes.
        synchronized(yuvArray) {
            System.arraycopy(frameArray, 0, yuvArray, 0, yuvArray.size)
            // The frame must hold at least 2 * 98304 = 196608 bytes. The YUYV plane is followed
            // directly by the Y14 temperature plane.
            System.arraycopy(frameArray, yuvArray.size, sourceTempArray, 0, sourceTempArray.size)
        }
        // Each call queues one message, and each message renders whatever the buffers hold when it
        // runs.
        renderThread?.refresh()
    }

    private inner class MyLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            renderThread = RenderThread()
            // A new thread is created on every onStart because a quit HandlerThread cannot be
            // restarted.
            renderThread?.start()
        }

        override fun onStop(owner: LifecycleOwner) {
            // Pending posts to the main thread are cleared first by the overridden quit.
            renderThread?.quit()
            renderThread = null
        }
    }

    /**
     * 预览画面的渲染线程.
     * 涉及到的  [bitmap] 需要与UI线程同步.
     */
    private inner class RenderThread : HandlerThread("Render Thread") {

        /** 主线程 handler. */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        /** 此 HandlerThread 的 handler, 在 [start] 后但 [handleMessage] 前初始化. */
        private var currentHandler: Handler? = null

        /** 旋转前图像对应的宽高参数. */
        private val imageRes = LibIRProcess.ImageRes_t().apply {
            // Describes the unrotated source and is used by every rotation of both the ARGB and
            // Y14 planes.
            width = 256.toChar()
            height = 192.toChar()
        }

        /** 伪彩产生的 argb 数据. */
        private val sourceArgbArray = ByteArray(256 * 192 * 4)

        /** 图像旋转 (及镜像) 后的数据. */
        private val rotateArgbArray = ByteArray(256 * 192 * 4)

        /** 放大 1倍后的图像数据. 仅在 [isOpenAmplify] 为 true 时使用. */
        private val amplifyArray = ByteArray(256 * 192 * 4 * MULTIPLE * MULTIPLE)

        /** 整体温度数据经过旋转后的临时数组. 每隔 1 秒更新一次. */
        private val rotateTempArray = ByteArray(256 * 192 * 2)

        /** 上次温度通知的时间. */
        private var beforeTime = 0L

        override fun start() {
            super.start()
            //任务载体, 任务即为 handleMessage
            currentHandler = (looper ?: return).let { MyHandler(it) }
        }

        override fun quit(): Boolean {
            // Drops queued temperature callbacks, so onTempListener does not fire after onStop.
            mainHandler.removeCallbacksAndMessages(null)
            return super.quit()
        }

        /** 通知此线程进行渲染. */
        fun refresh() {
            currentHandler?.sendEmptyMessage(0)
        }

        private inner class MyHandler(looper: Looper) : Handler(looper) {
            /**
             * Holding yuvArray for the entire frame keeps refresh from overwriting the buffers
             * while they are being read.
             */
            override fun handleMessage(msg: Message): Unit = synchronized(yuvArray) {
                val pseudoTable = pseudoTable
                if (pseudoTable == null) {
                    LibIRProcess.convertYuyvMapToARGBPseudocolor(yuvArray, 256 * 192, pseudoType, sourceArgbArray)
                    IrDecorUtil.argbIsothermal(sourceArgbArray, sourceTempArray, limitTempMin.takeIf { it != Float.MIN_VALUE }, limitTempMax.takeIf { it != Float.MAX_VALUE })
                } else {
                    if (limitTempMin == Float.MIN_VALUE && limitTempMax == Float.MAX_VALUE) {
                        // With no limits set, the table colours the image directly.
                        IrDecorUtil.convertYuyv2Argb(yuvArray, pseudoTable, sourceArgbArray)
                    } else {
                        // With limits set, a base PSEUDO_1 image is produced first, and
                        // argbCoverPseudo then applies the table and limits using the temperature
                        // data.
                        LibIRProcess.convertYuyvMapToARGBPseudocolor(yuvArray, 256 * 192, PseudoColorType.PSEUDO_1, sourceArgbArray)
                        IrDecorUtil.argbCoverPseudo(yuvArray, sourceArgbArray, sourceTempArray, pseudoTable, limitTempMin.takeIf { it != Float.MIN_VALUE }, limitTempMax.takeIf { it != Float.MAX_VALUE })
                    }
                }

                // Without a listener, the pseudo-coloured buffer is rotated as is.
                val rotateArgbArray = onAlarmListener?.invoke(sourceArgbArray, sourceTempArray, 256, 192) ?: sourceArgbArray

                when (rotateAngle) {
                    // Rotation writes into the thread's own rotateArgbArray field, which the local
                    // variable of the same name shadows.
                    90 -> LibIRProcess.rotateLeft90(rotateArgbArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, this@RenderThread.rotateArgbArray)
                    180 -> LibIRProcess.rotate180(rotateArgbArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, this@RenderThread.rotateArgbArray)
                    270 -> LibIRProcess.rotateRight90(rotateArgbArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, this@RenderThread.rotateArgbArray)
                    else -> System.arraycopy(rotateArgbArray, 0, this@RenderThread.rotateArgbArray, 0, this@RenderThread.rotateArgbArray.size)
                }
                if (isMirror) {
                    // The row width is taken after rotation, at 192 or 256 pixels of 4 bytes each.
                    IrDecorUtil.mirrorArray(this@RenderThread.rotateArgbArray, if (rotateAngle == 90 || rotateAngle == 270) 192 else 256, 4)
                }
                if (isOpenAmplify) {
                    val srcWidth = if (rotateAngle == 90 || rotateAngle == 270) 192 else 256
                    val srcHeight = if (rotateAngle == 90 || rotateAngle == 270) 256 else 192
                    // On a thrown exception the frame ends here, skipping the temperature
                    // notification and drawing.
                    try {
                        onAmplifyListener?.invoke(this@RenderThread.rotateArgbArray, srcWidth, srcHeight, amplifyArray)
                    } catch (e: Exception) {
                        return
                    }
                }

                val currentTime = System.currentTimeMillis()
                // This limits temperature rotation and notification to at most once per 1000 ms,
                // regardless of frame rate.
                if ((currentTime - beforeTime) > 1000) {
                    beforeTime = currentTime
                    when (rotateAngle) {
                        90 -> LibIRProcess.rotateLeft90(sourceTempArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, rotateTempArray)
                        180 -> LibIRProcess.rotate180(sourceTempArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, rotateTempArray)
                        270 -> LibIRProcess.rotateRight90(sourceTempArray, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, rotateTempArray)
                        else -> System.arraycopy(sourceTempArray, 0, rotateTempArray, 0, rotateTempArray.size)
                    }
                    if (isMirror) {
                        // Y14 samples are 2 bytes each, so the mirror stride is 2.
                        IrDecorUtil.mirrorArray(rotateTempArray, if (rotateAngle == 90 || rotateAngle == 270) 192 else 256, 2)
                    }
                    // Invoked later on the main thread, by which time the render thread may have
                    // started the next frame.
                    mainHandler.post {
                        onTempListener?.invoke(rotateTempArray)
                    }
                }

                // The view's size is read from the render thread without a lock, and may lag a
                // layout change by one frame.
                val width: Int = this@Ac020IrSurfaceView.width
                val height: Int = this@Ac020IrSurfaceView.height
                val scaledBitmap = synchronized(this@Ac020IrSurfaceView) {
                    // The buffer's size must match the bitmap's pixel bytes, e.g. 384*512*4 =
                    // 786432 bytes for the amplified case.
                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(if (isOpenAmplify) amplifyArray else this@RenderThread.rotateArgbArray))
                    if (width == 0 || height == 0) {
                        // With zero view dimensions, scaling is skipped and the bitmap itself is
                        // drawn.
                        bitmap
                    } else {
                        Bitmap.createScaledBitmap(bitmap, width, height, true)
                    }
                }
                synchronized(surfaceLock) {
                    if (!hasSurfaceDestroy) {
                        // lockCanvas can return null, in which case the frame is not posted.
                        holder.lockCanvas()?.run {
                            drawBitmap(scaledBitmap, 0f, 0f, null)
                            holder.unlockCanvasAndPost(this)
                        }
                    }
                }
            }
        }
    }
}
