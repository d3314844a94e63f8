/*
 * Shows or hides the super-resolution toggle icon and runs amplifyUpdateIo on the IO dispatcher.
 * It then gives a freshly allocated frame bitmap to both the image thread and the camera view.
 */
package com.dorritro.module.thermal.ir.activity

import android.graphics.Bitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 超分开关更新逻辑。
 */
internal class AmplifyUpdateTask(
    private val activity: IRThermalNightActivity<*>,
    private val show: Boolean
) {
    suspend operator fun invoke() {
        if (show) {
            activity.commonViews.title_view.setRight2Drawable(
                if (activity.isOpenAmplify) com.dorritro.module.thermal.ir.R.drawable.svg_tisr_on
                else com.dorritro.module.thermal.ir.R.drawable.svg_tisr_off
            )
        } else {
            activity.commonViews.title_view.setRight2Drawable(0)
        }
        // The bitmap allocation below waits for this IO step, and the code after it resumes in the
        // caller's context.
        withContext(Dispatchers.IO) {
            activity.amplifyUpdateIo()
        }
        // Width and height swap with isRotatePortrait. With bitmapWidth 256 and bitmapHeight 192,
        // portrait gives 256×192 and landscape gives 192×256.
        activity.bitmap = if (activity.saveSetBean.isRotatePortrait) {
            Bitmap.createBitmap(activity.bitmapWidth, activity.bitmapHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(activity.bitmapHeight, activity.bitmapWidth, Bitmap.Config.ARGB_8888)
        }
        activity.imageThread?.setBitmap(activity.bitmap)
        activity.imageThread?.setOpenAmplify(activity.isOpenAmplify)
        activity.commonViews.cameraView.setBitmap(activity.bitmap)
        activity.commonViews.cameraView.setOpenAmplify(activity.isOpenAmplify)
    }
}
