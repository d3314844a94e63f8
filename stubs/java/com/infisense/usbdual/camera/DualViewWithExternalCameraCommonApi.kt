// Stand-in for the Infisense USB dual-camera SDK (com.infisense.usbdual, vendor, not served): the
// dual-light view. It takes the IR camera's frames (256 x 192 image + temperature plane), has the
// screen colour them (IIRFrameCallback, RGBA back), fuses them with the visible-light camera's last
// frame by the current fusion type (IR only, visible only, or a blend) into a dualWidth x
// dualHeight picture drawn on the surface, and hands the temperature plane (scaled to the picture,
// or the IR size for IROnlyNoFusion) to its frame callbacks.
package com.infisense.usbdual.camera

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.SurfaceView
import com.gartelor.irutilslibrary.bean.GainStatus
import com.gartelor.iruvc.dual.ConcreateDualBuilder
import com.gartelor.iruvc.dual.DualType
import com.gartelor.iruvc.dual.DualUVCCamera
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.DualCameraParams
import com.gartelor.iruvc.utils.IFrameCallback
import com.gartelor.iruvc.utils.IIRFrameCallback
import com.gartelor.iruvc.uvc.UVCCamera
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Frames reach onFrame only once startPreview sets the UVC camera's frame callback, and a frame
 * shorter than irWidth x irHeight x 4 bytes is dropped. Each output pixel takes its nearest IR and
 * visible-light sample by integer scaling: with dualWidth 512 and irWidth 256, x = 3 reads IR
 * column 1. The visible sample comes from IRUVCDual's companion fields and is black while
 * latestFrame is null. MeanFusion weights the two equally, and the other blended types give IR
 * 0.7. scaledBitmap is written, drawn and copied under the same lock, and frame callbacks run on
 * the thread that delivered the frame.
 */
class DualViewWithExternalCameraCommonApi(
    private val surfaceView: SurfaceView,
    private val uvcCamera: UVCCamera?,
    dataFlowMode: CommonParams.DataFlowMode,
    private val irHeight: Int,
    private val irWidth: Int,
    vlWidth: Int,
    vlHeight: Int,
    private val dualWidth: Int,
    private val dualHeight: Int,
    isUseIRISP: Boolean,
    private val rotate: Int,
    private val irFrameCallback: IIRFrameCallback
) {
    /** The IR camera's last raw frame (image then temperature plane). */
    @Volatile
    var frameIrAndTempData: ByteArray = ByteArray(irWidth * irHeight * 4)
        private set
    var auto_gain_switch = false
    var gainStatus: GainStatus? = null
        private set
    var isOpenAmplify = false
        private set
    @Volatile
    var currentFusionType: DualCameraParams.FusionType = DualCameraParams.FusionType.IROnly
        private set
    private val frameCallbacks = CopyOnWriteArrayList<IFrameCallback>()
    private var handler: Handler? = null
    private val dualUVCCamera: DualUVCCamera = ConcreateDualBuilder()
        .setDualType(DualType.USB_DUAL)
        .setIRSize(irWidth, irHeight)
        .setVLSize(vlWidth, vlHeight)
        .setDualSize(dualWidth, dualHeight)
        .setDataFlowMode(dataFlowMode)
        .build()
    private val lock = Any()
    private var scaledBitmap: Bitmap = Bitmap.createBitmap(dualWidth, dualHeight, Bitmap.Config.ARGB_8888)

    fun getDualUVCCamera(): DualUVCCamera = dualUVCCamera

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    fun addFrameCallback(callback: IFrameCallback?) {
        if (callback != null && !frameCallbacks.contains(callback)) frameCallbacks.add(callback)
    }

    fun removeFrameCallback(callback: IFrameCallback?) {
        frameCallbacks.remove(callback)
    }

    fun setCurrentFusionType(fusionType: DualCameraParams.FusionType) {
        currentFusionType = fusionType
        dualUVCCamera.setFusion(fusionType)
    }

    fun setGainStatus(gainStatus: GainStatus?) {
        this.gainStatus = gainStatus
    }

    fun setOpenAmplify(isOpenAmplify: Boolean) {
        this.isOpenAmplify = isOpenAmplify
    }

    /** The picture now shown (a copy). */
    fun getScaledBitmap(): Bitmap = synchronized(lock) { scaledBitmap.copy(Bitmap.Config.ARGB_8888, false) }

    fun startPreview() {
        uvcCamera?.setFrameCallback { frame -> onFrame(frame) }
        uvcCamera?.onStartPreview()
    }

    fun stopPreview() {
        uvcCamera?.setFrameCallback(null)
    }

    private fun onFrame(frame: ByteArray) {
        val pixels = irWidth * irHeight
        if (frame.size < pixels * 4) return
        frameIrAndTempData = frame
        val argb = irFrameCallback.onIrFrame(frame)
        val temp = frame.copyOfRange(pixels * 2, pixels * 4)
        val type = currentFusionType
        val out = IntArray(dualWidth * dualHeight)
        val vl = IRUVCDual.latestFrame
        val vlW = IRUVCDual.latestWidth
        val vlH = IRUVCDual.latestHeight
        for (y in 0 until dualHeight) {
            val iy = y * irHeight / dualHeight
            for (x in 0 until dualWidth) {
                val ix = x * irWidth / dualWidth
                val s = (iy * irWidth + ix) * 4
                val ir = if (s + 2 < argb.size) {
                    ((argb[s].toInt() and 0xff) shl 16) or ((argb[s + 1].toInt() and 0xff) shl 8) or (argb[s + 2].toInt() and 0xff)
                } else 0
                val v = if (vl != null && vlW > 0 && vlH > 0) {
                    val vi = ((y * vlH / dualHeight) * vlW + x * vlW / dualWidth) * 3
                    ((vl[vi].toInt() and 0xff) shl 16) or ((vl[vi + 1].toInt() and 0xff) shl 8) or (vl[vi + 2].toInt() and 0xff)
                } else 0
                val c = when (type) {
                    DualCameraParams.FusionType.VLOnly -> v
                    DualCameraParams.FusionType.IROnly, DualCameraParams.FusionType.IROnlyNoFusion -> ir
                    DualCameraParams.FusionType.MeanFusion -> blend(ir, v, 0.5f)
                    else -> blend(ir, v, 0.7f)
                }
                out[y * dualWidth + x] = c or (0xff shl 24)
            }
        }
        synchronized(lock) {
            scaledBitmap.setPixels(out, 0, dualWidth, 0, 0, dualWidth, dualHeight)
        }
        draw()
        val tempOut = if (type == DualCameraParams.FusionType.IROnlyNoFusion) temp else scaleTemp(temp)
        for (cb in frameCallbacks) cb.onFrame(tempOut)
    }

    private fun scaleTemp(temp: ByteArray): ByteArray {
        val out = ByteArray(dualWidth * dualHeight * 2)
        for (y in 0 until dualHeight) {
            val iy = y * irHeight / dualHeight
            for (x in 0 until dualWidth) {
                val s = (iy * irWidth + x * irWidth / dualWidth) * 2
                val d = (y * dualWidth + x) * 2
                out[d] = temp[s]
                out[d + 1] = temp[s + 1]
            }
        }
        return out
    }

    private fun draw() {
        val holder = surfaceView.holder ?: return
        val canvas = try {
            holder.lockCanvas()
        } catch (e: Exception) {
            null
        } ?: return
        try {
            synchronized(lock) {
                canvas.drawBitmap(scaledBitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
            }
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }

    private fun blend(a: Int, b: Int, f: Float): Int {
        fun ch(shift: Int) = (((a shr shift) and 0xff) * f + ((b shr shift) and 0xff) * (1 - f)).toInt()
        return (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
    }
}
