package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * 热成像画面：把每帧图像拉伸画满整个视图。开启超分（amplify）时画面做平滑缩放。
 */
class LiteSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /** 设备类型 */
    var productType = 0

    private val paint = Paint()
    private val dst = Rect()

    fun setOpenAmplify(isOpenAmplify: Boolean) {
        paint.isFilterBitmap = isOpenAmplify
    }

    /** 画出一帧；视图还没有可用的 surface 时丢弃 */
    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap == null || holder.surface?.isValid != true) return
        val canvas = holder.lockCanvas() ?: return
        try {
            canvas.drawColor(Color.BLACK)
            dst.set(0, 0, width, height)
            canvas.drawBitmap(bitmap, null, dst, paint)
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }
}
