/*
 * Builds each video frame from the infrared-only or dual-view bitmap, merging in the camera
 * preview when it is visible. It draws the temperature, pseudo-colour bar, measurement layout and
 * car-detect overlays onto that bitmap, then scales it to the requested size and stamps the
 * watermark. Overlays are drawn in that order, so later ones cover earlier ones.
 */
package com.dorritro.tc01max.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.graphics.scale
import androidx.core.graphics.withSave
import androidx.core.view.drawToBitmap
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.utils.BitmapUtils
import com.dorritro.tc01max.R

class VideoBitmapProvider(val activity: TC01MaxThermalActivity) : (Int, Int) -> Bitmap {
    override fun invoke(width: Int, height: Int): Bitmap {
        var bitmap = if (activity.saveSetBean.isOnlyIr) {
            activity.binding.irSurfaceView.getScaleBitmap()
        } else {
            activity.binding.dualSurfaceView.videoBitmap
        }
        
        if (activity.binding.cameraPreView.visibility == View.VISIBLE) {
            bitmap = BitmapUtils.mergeBitmapByViewNonNull(bitmap, activity.binding.cameraPreView.getBitmap(), activity.binding.cameraPreView)
        }
        
        val canvas = Canvas(bitmap)
        canvas.withSave {
            activity.binding.temperatureView.draw(this)
        }
        
        // 伪彩条
        if (activity.binding.clPseudoBar.visibility == View.VISIBLE) {
            canvas.withSave {
                // Moves the origin so the bar's right edge meets the bitmap's right edge; for
                // example, width 640 and bar width 40 draws from x 600.
                translate(bitmap.width.toFloat() - activity.binding.clPseudoBar.width, 0f)
                activity.binding.clPseudoBar.draw(this)
            }
        }

        // 测温数据
        if (activity.binding.tempLayout.visibility == View.VISIBLE) {
            val bmp = activity.binding.tempLayout.drawToBitmap()
            val paint = Paint()
            // Follows the layout's fade animation; an alpha of 0.5 gives 127.
            paint.alpha = (activity.binding.tempLayout.getAnimatorAlpha() * 255).toInt()
    
            canvas.drawBitmap(bmp, 0f, 0f, paint)
        }

        if (activity.binding.llCarDetect.visibility == View.VISIBLE) {
            activity.binding.llCarDetect.draw(canvas)
        }

        // The watermark is drawn on the scaled copy, not on the source bitmap.
        val targetBitmap = bitmap.scale(width, height)
        SharedManager.getWatermarkBean().drawByVideo(activity, targetBitmap, R.drawable.ic_watermark_dorritro)
        return targetBitmap
    }
}
