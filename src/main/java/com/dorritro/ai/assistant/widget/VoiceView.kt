/*
 * A press-and-hold voice input button. Touch down enters TOUCH and calls onStartListener. Moving
 * above the view's top edge switches to CANCEL and reports the change through onTouchUpListener.
 * Release or cancel reports through onStopListener whether the gesture ended cancelled, then
 * returns to INIT. While not in INIT, refreshPCM turns PCM samples into 44 levels that onDraw
 * renders as white bars over a coloured rounded background. reset() forces INIT mid-gesture, and
 * the rest of that gesture then fires no stop callback.
 */
package com.dorritro.ai.assistant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.dorritro.ai.assistant.R
import kotlin.math.abs
import kotlin.math.log10

/**
 * 按住说话的语音输入样式.
 */
internal class VoiceView : AppCompatTextView {
    /**
     * INIT draws the normal text, TOUCH draws a blue background and CANCEL draws a red one.
     */
    private enum class State {
        INIT, TOUCH, CANCEL
    }

    /** 语音开始录制. */
    internal var onStartListener: (() -> Unit)? = null
    /** 语音停止录制，参数告知最终是录音发送还是被取消. */
    internal var onStopListener: ((Boolean) -> Unit)? = null
    /** 滑动时，是否取消发送的变更回调，参数 true-当前为取消状态 false-当前为录音状态. */
    internal var onTouchUpListener: ((Boolean) -> Unit)? = null

    private var state = State.INIT
    /**
     * One dB level per bar, written by refreshPCM and zeroed on release.
     */
    private val voiceArray = IntArray(44)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val corner: Int
    /**
     * Set by reset() during a gesture; the next UP or CANCEL skips onStopListener, MOVE is ignored
     * until then, and UP or CANCEL clears it.
     */
    private var isCancelTouch = false

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VoiceView, defStyleAttr, 0)
        corner = array.getDimensionPixelSize(R.styleable.VoiceView_cornerRadius, 0)
        array.recycle()
    }

    /**
     * 接收语音 PCM 数据，用于更新语音显示随语音强度波动.
     */
    internal fun refreshPCM(pcm: ShortArray) {
        if (state == State.INIT) return
        
        // Samples evenly: 1760 samples give step 40, so it reads indices 0, 40, ..., 1720; fewer
        // than 44 samples give step 0 and every bar reads pcm[0].
        val step = pcm.size / 44
        // An amplitude of 1000 gives 60 dB; a zero sample gives negative infinity, which toInt
        // turns into Int.MIN_VALUE and onDraw clamps to MIN_DB.
        val list = IntArray(44) { i ->
            val absPCM = abs(pcm[i * step].toInt()).toDouble()
            (20 * log10(absPCM)).toInt()
        }
        list.copyInto(voiceArray)
        invalidate()
    }

    /**
     * 重置为初始状态.
     */
    internal fun reset() {
        // isCancelTouch makes the pending UP skip onStopListener, so the listener is not told
        // twice.
        if (state != State.INIT) {
            isCancelTouch = true
            state = State.INIT
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Only the idle state shows the TextView's own text.
        if(state == State.INIT) {
            super.onDraw(canvas)
            return
        }

        //背景
        paint.color = when (state) {
            State.TOUCH -> 0xFF215CB0.toInt()
            State.CANCEL -> 0xFFF22222.toInt()
            else -> 0xFFF22222.toInt()
        }
        canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), corner.toFloat(), corner.toFloat(), paint)

        //波动
        canvas.translate((width * 1175 / 6700).toFloat(), (height * 20 / 88).toFloat())
        paint.color = 0xFFFFFFFF.toInt()
        // The gap equals the bar width because of the 2 * lineWidth translate, so 44 bars span 87
        // * 5/670 of the width, about 65%.
        val lineWidth: Float = (width * 5 / 670).toFloat()
        val lineHeightMin = (height * 12 / 88).toFloat()
        val lineHeightMax = (height * 48 / 88).toFloat()
        val lineHeightDiff = lineHeightMax - lineHeightMin
        voiceArray.forEach {
            // Levels are clamped to 50..80 dB and mapped linearly: 50 gives lineHeightMin, 80
            // gives lineHeightMax and 65 gives the midpoint.
            val lineHeight = it.coerceIn(MIN_DB, MAX_DB).let { value ->
                (value - 50) / 30F * lineHeightDiff + lineHeightMin
            }
            // The offset (max - h) / 2 centres each bar vertically in the tallest bar's band, and
            // a radius of lineWidth rounds its ends.
            canvas.drawRoundRect(0F, (lineHeightMax - lineHeight) / 2, lineWidth, ((lineHeightMax - lineHeight) / 2) + lineHeight, lineWidth, lineWidth, paint)
            canvas.translate(2 * lineWidth, 0F)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(event == null) {
            return false
        }
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                state = State.TOUCH
                invalidate()
                onStartListener?.invoke()
            }

            // A finger lifted while above the view reports true (cancelled); the bars are cleared
            // so the next press starts flat.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isCancelTouch) {
                    onStopListener?.invoke(state == State.CANCEL)
                }
                isCancelTouch = false
                state = State.INIT
                voiceArray.fill(0)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                if (isCancelTouch) return true
                // y is relative to the view, so a negative value means above its top edge; only a
                // real transition fires onTouchUpListener.
                val newState = if (event.y < 0) State.CANCEL else State.TOUCH
                if (newState != state) {
                    onTouchUpListener?.invoke(event.y < 0)
                    state = newState
                    invalidate()
                }
            }
        }
        // Every non-null event is consumed, so MOVE and UP keep arriving after DOWN.
        return true
    }

    companion object {
        private const val MIN_DB = 50
        private const val MAX_DB = 80
    }
}
