/*
 * Builds styled text by appending pieces, with each helper returning the same builder so calls
 * chain. Every helper records the current length, appends, then spans from that start to the new
 * end, so a style covers only the text just added. Empty text is skipped and adds no span.
 */
package com.dorritro.ai.assistant.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.SizeUtils

@Suppress("UNUSED")
internal class SpanBuilder : SpannableStringBuilder {
    constructor() : super()
    constructor(text: CharSequence) : super(text)
    constructor(text: CharSequence, start: Int, end: Int) : super(text, start, end)

    override val length: Int
        get() = super.length

    override fun get(i: Int): Char {
        return super.get(i)
    }

    /**
     * Null is ignored instead of appended. The return type is narrowed to SpanBuilder so chained
     * calls keep access to the helpers below.
     */
    override fun append(text: CharSequence?): SpanBuilder {
        if (text != null) {
            super.append(text)
        }
        return this
    }

    internal fun appendColor(text: CharSequence, color: Int): SpanBuilder {
        if (text.isEmpty()) {
            return this
        }
        val startIndex = this.length
        append(text)
        // INCLUSIVE_EXCLUSIVE keeps later appends at the end out of this span. For example, on
        // "ab", appending "cd" spans indices 2 to 4.
        setSpan(ForegroundColorSpan(color), startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    internal fun appendSize(text: CharSequence, size: Float): SpanBuilder {
        if (text.isEmpty()) {
            return this
        }
        val startIndex = this.length
        append(text)
        // The size is given in sp and converted to pixels for AbsoluteSizeSpan.
        setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(size)), startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    internal fun appendColorAndClick(text: CharSequence, color: Int, listener: View.OnClickListener): SpanBuilder {
        if (text.isEmpty()) {
            return this
        }
        val startIndex = this.length
        append(text)
        setSpan(MyClickSpan(listener, color), startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Colors the clickable text when a color is given, otherwise keeps the paint's current color,
     * and drops the default link underline. Clicks go straight to the listener passed in.
     */
    private class MyClickSpan(private val listener: View.OnClickListener, private val color: Int? = null) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color ?: ds.color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }
}
