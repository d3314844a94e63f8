/*
 * Builds the picture a capture saves by drawing onto an ARGB_8888 copy of the input and returning
 * that copy, so the input bitmap is left as it was, except when there is nothing to draw and
 * background itself comes back. The merges place a front image by pixel offset, or by mapping a
 * view's layout position to bitmap pixels; drawWatermark stacks text lines in the lower-left
 * corner. Chaining these calls makes a new bitmap at each step.
 */
package com.dorritro.lib.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.dorritro.lib.core.listener.BitmapViewListener
import kotlin.math.min

/**
 * 拍照时合成图片：叠加图层、画中画与水印
 */
object BitmapUtils {

    /**
     * 把 front 画在 background 的 (left, top) 处，返回新图；front 为空时原样返回 background
     */
    @JvmStatic
    fun mergeBitmap(background: Bitmap, front: Bitmap?, left: Int, top: Int): Bitmap {
        if (front == null) {
            return background
        }
        // The copy is made mutable (true), which Canvas needs; an immutable bitmap passed to
        // Canvas would throw.
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(front, left.toFloat(), top.toFloat(), null)
        return result
    }

    /**
     * 把 front 按 view 在其父布局中的位置与大小，缩放画到 background 上（画中画）
     */
    @JvmStatic
    fun mergeBitmapByView(background: Bitmap, front: Bitmap?, view: View): Bitmap {
        if (front == null) {
            return background
        }
        val parent = view.parent as? View
        // Without a laid-out parent the view's coordinates are taken as bitmap pixels already, so
        // both scales become 1.
        val parentWidth = if (parent != null && parent.width > 0) parent.width else background.width
        val parentHeight = if (parent != null && parent.height > 0) parent.height else background.height
        // Example: a 1080-wide picture shown in a 360-wide parent gives scaleX 3, so a view at
        // left 100, width 120, translationX 0 lands at x 300 to 660.
        val scaleX = background.width.toFloat() / parentWidth
        val scaleY = background.height.toFloat() / parentHeight
        val left = ((view.left + view.translationX) * scaleX).toInt()
        val top = ((view.top + view.translationY) * scaleY).toInt()
        // Translation is included so a dragged view maps to where it is seen; front is stretched
        // to this box and its own size is ignored.
        val dst = Rect(left, top, left + (view.width * scaleX).toInt(), top + (view.height * scaleY).toInt())
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        // FILTER_BITMAP_FLAG smooths front while it is scaled to dst.
        Canvas(result).drawBitmap(front, null, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * 同 mergeBitmapByView，view 为给出图像的 BitmapViewListener
     */
    @JvmStatic
    fun mergeBitmapByViewNonNull(background: Bitmap, front: Bitmap?, view: BitmapViewListener): Bitmap {
        // Only a listener that is also a View has a position to map; any other returns background
        // with front dropped.
        val v = view as? View ?: return background
        return mergeBitmapByView(background, front, v)
    }

    /**
     * 在图片左下角画水印：标题、地址、时间自上而下；右侧留出 rightWidth 不画（温度条）。
     * isLogo 时不画标题，其余相同（应用内无水印图）。
     */
    @JvmStatic
    fun drawWatermark(bitmap: Bitmap, isLogo: Boolean, title: String, address: String, time: String, rightWidth: Int): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val shortSide = min(result.width, result.height)
        // Padding and text size scale with the shorter side against 375, e.g. 1080x1440 gives
        // padding 23 and text size 34.
        val padding = shortSide * 8 / 375
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = (shortSide * 12 / 375).toFloat().coerceAtLeast(1f)
        // Kept at least 1 so StaticLayout gets a positive width even when rightWidth covers the
        // picture.
        val drawWidth = (result.width - rightWidth - padding * 2).coerceAtLeast(1)
        canvas.save()
        // The origin starts at the inner bottom-left corner; lines are drawn last first, each
        // moving up by its height plus half the padding, so time ends lowest and title highest.
        canvas.translate(padding.toFloat(), (result.height - padding).toFloat())
        val lines = ArrayList<String>()
        if (!isLogo && title.isNotEmpty()) lines.add(title)
        if (address.isNotEmpty()) lines.add(address)
        if (time.isNotEmpty()) lines.add(time)
        for (text in lines.reversed()) {
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, drawWidth).build()
            canvas.translate(0f, (-padding / 2 - layout.height).toFloat())
            layout.draw(canvas)
        }
        canvas.restore()
        return result
    }
}
