package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.PseudoColorType
import com.infisense.usbir.utils.IRImageHelp
import com.infisense.usbir.utils.OpencvTools
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.pseudo.bean.CustomPseudoBean
import java.nio.ByteBuffer

/**
 * The TC002C Duo's picture: each frame handed to [refresh] (a 256 x 192 YUYV picture and its
 * temperature plane, 16-bit little endian, Kelvin x 64) is coloured with the pseudo-colour palette
 * ([setPseudoCode]) or the custom palette ([refreshCustomPseudo]), greyed outside the locked range
 * ([setLimitTempMin] / [setLimitTempMax]), marked where an alarm is set, rotated ([setRotateAngle])
 * and, with amplification on, enlarged 2x; then drawn scaled to the view.
 */
class HikSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val WIDTH = 256
        private const val HEIGHT = 192
    }

    @Volatile
    private var pseudoType = PseudoColorType.PSEUDO_3
    @Volatile
    private var limitTempMin = Float.MIN_VALUE
    @Volatile
    private var limitTempMax = Float.MAX_VALUE
    @Volatile
    private var alarmBean: AlarmBean? = null
    @Volatile
    private var isOpenAmplify = false
    @Volatile
    private var rotateAngle = 0
    private val irImageHelp = IRImageHelp()

    private val argbArray = ByteArray(WIDTH * HEIGHT * 4)
    private val amplifyArray = ByteArray(WIDTH * HEIGHT * 4 * 4)

    /** The last frame drawn, rotated (and enlarged); null before the first frame. */
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** The picture scaled to the view's size (the picture's own size before layout). */
    val scaleBitmap: Bitmap
        get() = synchronized(this) {
            val source = bitmap ?: Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
            if (width == 0 || height == 0) source.copy(Bitmap.Config.ARGB_8888, true)
            else Bitmap.createScaledBitmap(source, width, height, true)
        }

    /** Palette code 1, 3-11 (others: 3). */
    fun setPseudoCode(code: Int) {
        pseudoType = PseudoColorType.values().firstOrNull { it.value == code && code != 2 } ?: PseudoColorType.PSEUDO_3
    }

    /** Lowest temperature shown in colour, Float.MIN_VALUE for none. */
    fun setLimitTempMin(limitTempMin: Float) {
        this.limitTempMin = limitTempMin
    }

    /** Highest temperature shown in colour, Float.MAX_VALUE for none. */
    fun setLimitTempMax(limitTempMax: Float) {
        this.limitTempMax = limitTempMax
    }

    fun setAlarmBean(alarmBean: AlarmBean?) {
        this.alarmBean = alarmBean
    }

    fun setOpenAmplify(isOpenAmplify: Boolean) {
        this.isOpenAmplify = isOpenAmplify
    }

    /** 0, 90, 180 or 270, counter-clockwise. */
    fun setRotateAngle(rotateAngle: Int) {
        this.rotateAngle = rotateAngle
    }

    /** With its palette in use the custom palette colours the picture, else the pseudo-colour palette. */
    fun refreshCustomPseudo(customPseudoBean: CustomPseudoBean) {
        if (customPseudoBean.isUseCustomPseudo) {
            irImageHelp.setColorList(customPseudoBean.getColorList(), customPseudoBean.getPlaceList(), customPseudoBean.isUseGray, customPseudoBean.maxTemp, customPseudoBean.minTemp)
        } else {
            irImageHelp.setColorList(null, null, false, 0f, 0f)
        }
    }

    /** Colours and draws one frame; any thread. */
    fun refresh(yuvArray: ByteArray, tempArray: ByteArray) {
        synchronized(argbArray) {
            LibIRProcess.convertYuyvMapToARGBPseudocolor(yuvArray, WIDTH * HEIGHT, pseudoType, argbArray)
            if (irImageHelp.colorList != null) {
                irImageHelp.customPseudoColor(argbArray, tempArray, WIDTH, HEIGHT)
            } else {
                irImageHelp.setPseudoColorMaxMin(argbArray, tempArray, limitTempMax, limitTempMin, WIDTH, HEIGHT)
            }
            val marked = IRImageHelp.contourDetection(alarmBean, argbArray, tempArray, HEIGHT, WIDTH)
            val isAmplify = isOpenAmplify
            val frame = if (isAmplify) {
                OpencvTools.supImage(marked, WIDTH, HEIGHT, amplifyArray)
                Bitmap.createBitmap(WIDTH * 2, HEIGHT * 2, Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(ByteBuffer.wrap(amplifyArray)) }
            } else {
                Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(ByteBuffer.wrap(marked)) }
            }
            val angle = rotateAngle
            val rotated = if (angle == 0) frame else Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { postRotate(-angle.toFloat()) }, false)
            synchronized(this) {
                bitmap = rotated
            }
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = synchronized(this) { bitmap } ?: return
        canvas.drawBitmap(frame, null, Rect(0, 0, width, height), paint)
    }
}
