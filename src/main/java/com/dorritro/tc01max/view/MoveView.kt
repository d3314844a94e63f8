/*
 * A touch view that turns drag gestures into per-axis movement amounts, held within limits.
 * ACTION_DOWN records the start point. Each ACTION_MOVE that passes the interval check finds the X
 * and Y change since the last accepted point. Each change is clamped so offsetX stays within
 * [-maxX, maxX] and offsetY within [-maxY, maxY], provided they start there. The change is added
 * to the offsets and passed to onMoveListener. The offsets carry over between gestures, so each
 * drag is limited by the ones before it.
 */
package com.dorritro.tc01max.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

class MoveView : View {
    /** 上一次触摸事件的 x 坐标 */
    private var beforeX: Int = 0
    /** 上一次触摸事件的 y 坐标 */
    private var beforeY: Int = 0

    /** 上一次移动事件的时间戳 */
    private var beforeTime: Long = 0

    /**
     * 设置移动事件间隔，控制事件分发频率，防抖.
     */
    public var intervalMillis = 0

    /**
     * 本控件的最大可移动距离.
     *
     * 由 X 轴向右和 Y 轴向下移动时此值作为变化量累加上限；
     * 由 X 轴向左和 Y 轴向上移动时此值的负值作为变化量累加下限.
     */
    public var maxX: Int = 0
    public var maxY: Int = 0

    /** 累加移动的偏移总量 */
    public var offsetX: Int = 0
    public var offsetY: Int = 0

    /** 触摸移动的变化监听 */
    public var onMoveListener: ((changedX: Int, changedY: Int)-> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false here means the view does not take the gesture, so it gets no further
        // events for it.
        if (event == null || !isEnabled) {
            //当前view禁用状态，则触摸没有反应
            return false;
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                beforeX = event.x.toInt()
                beforeY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val nowTime = System.currentTimeMillis()
                // beforeTime starts at 0, so the first move always passes. A skipped move leaves
                // beforeX and beforeY unchanged, so the next accepted move's change also covers
                // the skipped distance.
                if (nowTime - beforeTime < intervalMillis) {
                    //防抖，在阈值内，不分发移动事件，即无效滑动
                    return true
                }

                val nowX = event.x.toInt()
                val nowY = event.y.toInt()
                if (nowX == beforeX && nowY == beforeY) {
                    //坐标没变化
                    return true
                }

                // Example: maxX=100, offsetX=90, drag +30 gives min(30, 10) = 10, and offsetX
                // becomes 100. If X is unchanged, the else branch gives max(0, -100-90), which is
                // 0.
                val changedX: Int = if (nowX > beforeX) {
                    //向 X 轴正方向移动
                    min(nowX - beforeX, maxX - offsetX)
                } else {
                    //向 X 轴负方向移动
                    max(nowX - beforeX, -maxX - offsetX)
                }
                val changedY: Int = if (nowY > beforeY) {
                    //向 Y 轴正方向移动
                    min(nowY - beforeY, maxY - offsetY)
                } else {
                    //向 Y 轴负方向移动
                    max(nowY - beforeY, -maxY - offsetY)
                }

                // The start point moves to the real finger position even when the change was
                // clamped, so the clamped-off distance is dropped, not saved for later.
                beforeX = nowX
                beforeY = nowY
                offsetX += changedX
                offsetY += changedY
                beforeTime = nowTime

                onMoveListener?.invoke(changedX, changedY)
            }
        }
        // Consuming ACTION_DOWN is what makes the following ACTION_MOVE events reach this view.
        // Other actions are also consumed, with no effect.
        return true
    }
}
