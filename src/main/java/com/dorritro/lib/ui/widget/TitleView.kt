/*
 * A fixed title bar that builds its own three text children: a centred title, a left item and a
 * right item. Their text and drawables come from XML attributes or setters. onMeasure turns the
 * parent's specs into exact sizes: full available width, or screen width when unbounded. Height
 * defaults to the theme's action bar height, capped by any AT_MOST limit. It measures the title
 * first, then gives the left and right items each at most half of the remaining width.
 */
package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.view.MyTextView
import com.dorritro.lib.ui.R
import kotlin.ranges.coerceAtMost

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Theme action bar height in px; used as the bar's default height.
     */
    private val actionBarSize: Int

    private val tvTitle: TextView
    private val tvLeft: MyTextView
    private val tvRight: MyTextView

    init {
        //获取系统 actionBarSize 属性里定义的高度 px 值
        val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Falls back to 0 when the theme does not define the attribute.
        actionBarSize = array.getDimensionPixelSize(0, 0)
        array.recycle()

        tvTitle = TextView(context).apply {
            textSize = 16f
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = false
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            // TextView has no addView, so this adds the child to the TitleView itself. init adds
            // exactly three children.
            addView(this)
        }

        tvLeft = MyTextView(context).apply {
            setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
            textSize = 16f
            compoundDrawablePadding = SizeUtils.dp2px(12f)
            setDrawableHeightPx(SizeUtils.dp2px(24f))
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START
            )
            addView(this)
        }
        tvRight = MyTextView(context).apply {
            setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
            textSize = 16f
            compoundDrawablePadding = SizeUtils.dp2px(12f)
            setDrawableHeightPx(SizeUtils.dp2px(24f))
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END
            )
            addView(this)
        }

        //读取 xml 中的属性
        val array1 = context.obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, 0)

        // A missing attribute yields null, which leaves the text empty.
        setTitleText(array1.getText(R.styleable.TitleView_titleText))
        setLeftText(array1.getText(R.styleable.TitleView_leftText))
        setRightText(array1.getText(R.styleable.TitleView_rightText))
        //此处读取的是左右两个控件的 Drawable 资源
        tvLeft.setCompoundDrawablesRelative(array1.getDrawable(R.styleable.TitleView_leftDrawable), null, null, null)
        tvRight.setCompoundDrawablesRelative(array1.getDrawable(R.styleable.TitleView_rightDrawable), null, null, null)
        array1.recycle()
    }

    /**
     * 设置 "中间" 控件的文本内容。
     */
    fun setTitleText(resId: Int) {
        tvTitle.setText(resId)
    }

    fun setTitleText(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setLeftDrawable(resId: Int) {
        // Both drawable setters place the icon in the left slot at its intrinsic size, replacing
        // any drawable set from XML.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun setRightDrawable(resId: Int) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    /**
     * 设置 "左侧" 控件的文本内容。
     */
    fun setLeftText(resId: Int) {
        tvLeft.setText(resId)
    }

    fun setLeftText(text: CharSequence?) {
        tvLeft.text = text
    }

    /**
     * 设置 "右侧" 控件的文本内容。
     */
    fun setRightText(resId: Int) {
        tvRight.setText(resId)
    }

    fun setRightText(text: CharSequence?) {
        tvRight.text = text
    }

    /**
     * 设置 "左侧" 控件的点击回调。
     */
    fun setLeftClickListener(leftClickListener: OnClickListener?) {
        tvLeft.setOnClickListener(leftClickListener)
    }

    /**
     * 设置 "右侧" 控件的点击回调。
     */
    fun setRightClickListener(rightClickListener: OnClickListener?) {
        tvRight.setOnClickListener(rightClickListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The corrected specs are always EXACTLY, except for an unrecognised mode.
        val newWidthMeasureSpec = correctWidthSpec(widthMeasureSpec)
        val newHeightMeasureSpec = correctHeightSpec(heightMeasureSpec)
        // super.onMeasure is not called; setting the dimension here meets the measure contract.
        setMeasuredDimension(
            MeasureSpec.getSize(newWidthMeasureSpec),
            MeasureSpec.getSize(newHeightMeasureSpec)
        )
        // Any child beyond the three from init, such as ones declared inside it in XML, makes
        // measuring throw.
        if (childCount > 3) {
            throw IllegalArgumentException("TitleView 不能往里面塞子 View！")
        }
        // The title is measured first against the full width so the sides can share what remains.
        measureChildWithMargins(tvTitle, newWidthMeasureSpec, 0, newHeightMeasureSpec, 0)
        //左右两控件平分剩余空间
        val restWidth = (measuredWidth - tvTitle.measuredWidth) / 2
        val subWidthMeasureSpec = MeasureSpec.makeMeasureSpec(restWidth, MeasureSpec.AT_MOST)
        measureChildWithMargins(tvLeft, subWidthMeasureSpec, 0, newHeightMeasureSpec, 0)
        measureChildWithMargins(tvRight, subWidthMeasureSpec, 0, newHeightMeasureSpec, 0)
    }

    private fun correctWidthSpec(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> {
                // Turning AT_MOST into EXACTLY makes the bar fill all the space offered.
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            }
            MeasureSpec.EXACTLY -> {
                widthMeasureSpec
            }
            MeasureSpec.UNSPECIFIED -> {
                // With no width limit, the bar takes the full screen width.
                MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY)
            }
            else -> {
                widthMeasureSpec
            }
        }
    }

    private fun correctHeightSpec(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> {
                // Example: action bar 168px under AT_MOST 2000 gives exactly 168. Under AT_MOST
                // 100 it gives 100.
                MeasureSpec.makeMeasureSpec(actionBarSize.coerceAtMost(size), MeasureSpec.EXACTLY)
            }
            MeasureSpec.EXACTLY -> {
                heightMeasureSpec
            }
            MeasureSpec.UNSPECIFIED -> {
                MeasureSpec.makeMeasureSpec(actionBarSize, MeasureSpec.EXACTLY)
            }
            else -> {
                heightMeasureSpec
            }
        }
    }
}
