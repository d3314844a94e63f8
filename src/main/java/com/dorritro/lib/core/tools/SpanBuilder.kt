package com.dorritro.lib.core.tools

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Builds styled text piece by piece: plain text, text in another size or colour, an icon, and a
 * coloured link.
 */
class SpanBuilder(text: CharSequence = "") : SpannableStringBuilder(text) {

    override fun append(text: CharSequence?): SpanBuilder {
        super.append(text)
        return this
    }

    /**
     * [text] at [sizeSp].
     */
    fun appendSize(text: CharSequence, sizeSp: Float): SpanBuilder {
        val start = length
        super.append(text)
        setSpan(AbsoluteSizeSpan(sizeSp.toInt(), true), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun appendColor(text: CharSequence, @ColorInt color: Int): SpanBuilder {
        val start = length
        super.append(text)
        setSpan(ForegroundColorSpan(color), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * An icon [sizePx] high (width in proportion), in line with the text.
     */
    fun appendDrawable(context: Context, @DrawableRes resId: Int, sizePx: Int): SpanBuilder {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return this
        val width = if (drawable.intrinsicHeight > 0) drawable.intrinsicWidth * sizePx / drawable.intrinsicHeight else sizePx
        drawable.setBounds(0, 0, width.coerceAtLeast(1), sizePx)
        val start = length
        super.append(" ")
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * The string [formatRes] with [clickText] put in for its placeholder; that part is drawn in
     * [color] (underlined when [isUnderline]) and runs [onClick] when tapped (the TextView needs a
     * LinkMovementMethod).
     */
    fun appendColorAndClick(
        context: Context,
        @StringRes formatRes: Int,
        clickText: String,
        @ColorInt color: Int,
        isUnderline: Boolean,
        onClick: () -> Unit
    ): SpanBuilder {
        val whole = context.getString(formatRes, clickText)
        val start = length
        super.append(whole)
        val index = whole.indexOf(clickText)
        if (index >= 0) {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = isUnderline
                }
            }, start + index, start + index + clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
