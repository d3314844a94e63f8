// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the view that
// shows the camera's pseudo-colour picture. It draws the bitmap it is handed, scaled to its size,
// under the lock of the frame producer's SynchronizedBitmap when it has one.
package com.infisense.usbir.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.gartelor.iruvc.utils.SynchronizedBitmap

class CameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var bitmap: Bitmap? = null
        private set
    var productType = 0
    private var syncimage: SynchronizedBitmap? = null
    var isOpenAmplify = false
        private set
    private val dst = Rect()

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        postInvalidate()
    }

    fun setSyncimage(syncimage: SynchronizedBitmap?) {
        this.syncimage = syncimage
    }

    fun setOpenAmplify(isOpenAmplify: Boolean) {
        this.isOpenAmplify = isOpenAmplify
    }

    /** The frame now shown, as a copy. */
    fun getScaledBitmap(): Bitmap? {
        val lock = syncimage?.dataLock ?: this
        synchronized(lock) {
            return bitmap?.copy(Bitmap.Config.ARGB_8888, false)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        dst.set(0, 0, width, height)
        val lock = syncimage?.dataLock ?: this
        synchronized(lock) {
            if (!bmp.isRecycled) canvas.drawBitmap(bmp, null, dst, null)
        }
    }
}
