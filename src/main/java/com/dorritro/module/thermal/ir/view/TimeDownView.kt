package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Countdown shown over the live view before a delayed photo: it shows the seconds left, reports
 * each second (onTime listener, DownTimeWatcher) and calls the finish listener at zero.
 */
class TimeDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Told of every second of the countdown. */
    interface DownTimeWatcher {
        fun onTime(num: Int)
        fun onLastTime(num: Int)
        fun onLastTimeFinish(num: Int)
    }

    private var timer: CountDownTimer? = null
    private var millis = 0L
    private var isShow = true
    private var onFinish: (() -> Unit)? = null
    private var onTime: ((Int) -> Unit)? = null
    var downTimeWatcher: DownTimeWatcher? = null

    /** Whether a countdown is running. */
    val isRunning: Boolean
        get() = timer != null

    fun setOnFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun setOnTimeListener(listener: (Int) -> Unit) {
        onTime = listener
    }

    fun setSeconds(millis: Long) {
        this.millis = millis
    }

    /** Counts down from seconds; isShow: whether the seconds are shown. */
    fun downSecond(seconds: Int, isShow: Boolean = true) {
        this.isShow = isShow
        setSeconds(seconds * 1000L)
        start()
    }

    fun start() {
        cancel()
        val total = millis
        if (total <= 0) {
            finish()
            return
        }
        visibility = if (isShow) View.VISIBLE else View.GONE
        show((total / 1000).toInt())
        timer = object : CountDownTimer(total, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = ((millisUntilFinished + 999) / 1000).toInt()
                show(sec)
                onTime?.invoke(sec)
                downTimeWatcher?.onTime(sec)
                if (sec == 1) downTimeWatcher?.onLastTime(sec)
            }

            override fun onFinish() {
                timer = null
                finish()
            }
        }.start()
    }

    private fun show(sec: Int) {
        text = sec.toString()
    }

    private fun finish() {
        visibility = View.GONE
        downTimeWatcher?.onLastTimeFinish(0)
        onFinish?.invoke()
    }

    /** Stops the countdown without finishing it. */
    fun cancel() {
        timer?.cancel()
        timer = null
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
