package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that keeps a picture of itself ([bitmap]), taken by [updateBitmap], so a
 * photo or a recording can draw the overlay (e.g. the palette bar) without touching the views.
 */
class BitmapConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var bitmap: Bitmap? = null
        private set

    /**
     * Takes the picture again, once the layout has a size; before that it is cleared.
     */
    fun updateBitmap() {
        post {
            if (width <= 0 || height <= 0) {
                bitmap = null
                return@post
            }
            val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(newBitmap))
            bitmap = newBitmap
        }
    }
}
