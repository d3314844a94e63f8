package com.dorritro.lib.core.listener

import android.graphics.Bitmap

/**
 * A view that can hand over what it shows as a bitmap, to be merged into a capture at the
 * view's place (see BitmapUtils.mergeBitmapByViewNonNull).
 */
interface BitmapViewListener {
    fun getBitmap(): Bitmap?
}
