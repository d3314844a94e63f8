package com.dorritro.module.thermal.ir.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.drawToBitmap
import com.infisense.usbdual.camera.DualViewWithExternalCameraCommonApi
import com.dorritro.lib.ui.camera.CameraPreView
import com.dorritro.module.thermal.ir.view.compass.LinearCompassView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Records the live view to an MP4 in the gallery: every frame is the camera picture (or the dual
 * view's picture) with the views over it (visible-light preview, temperature marks, temperature
 * bar, alarm frame, compass, object detection) drawn where they stand, fed to VideoRecorder.
 */
class VideoRecordFFmpeg(
    private val cameraView: View,
    private val cameraPreview: CameraPreView?,
    private val temperatureView: View,
    private val isShowTemp: Boolean,
    private val clSeekBar: View?,
    private val tempBg: View?,
    private val compassView: LinearCompassView? = null,
    private val dualView: DualViewWithExternalCameraCommonApi? = null,
    private val isTC007: Boolean = false,
    private val carDetectLayout: View? = null,
) {
    companion object {
        /** Whether there is room for a video (500 MB free); tells the user when not. */
        fun canStartVideoRecord(context: Context): Boolean = VideoRecorder.canStartVideoRecord(context)
    }

    /** Told when the recording stops by itself: true after an hour, false when storage runs out. */
    var stopVideoRecordListener: ((Boolean) -> Unit)? = null

    private var onFrameCallback: ((Bitmap, Int) -> Unit)? = null
    private var recorder: VideoRecorder? = null
    private var isAudio = false
    private var frameCount = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Told of every frame recorded (the frame, its number). */
    fun setOnFrameCallback(callback: ((Bitmap, Int) -> Unit)?) {
        onFrameCallback = callback
    }

    fun startRecord() {
        if (recorder != null) return
        val isPortrait = cameraView.height >= cameraView.width
        frameCount = 0
        recorder = VideoRecorder(isPortrait, context = cameraView.context).also {
            it.updateAudioState(isAudio)
            it.stopVideoRecordListener = { tip -> stopVideoRecordListener?.invoke(tip) }
            it.onFrameCallback = { width, height -> composeFrame(width, height) }
            it.startRecord()
        }
    }

    fun stopRecord() {
        recorder?.stopRecord()
        recorder = null
    }

    fun updateAudioState(isAudio: Boolean) {
        this.isAudio = isAudio
        recorder?.updateAudioState(isAudio)
    }

    /** The views drawn on the main thread into one bitmap of the video's size. */
    private fun composeFrame(width: Int, height: Int): Bitmap {
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val latch = CountDownLatch(1)
        val draw = Runnable {
            try {
                val canvas = Canvas(out)
                val base = dualView?.getScaledBitmap() ?: viewBitmap(cameraView)
                base?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
                val layers = listOf<View?>(cameraPreview, if (isShowTemp) temperatureView else null, tempBg, clSeekBar, compassView, carDetectLayout)
                for (view in layers) {
                    if (view == null || view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) continue
                    val bmp = viewBitmap(view) ?: continue
                    val sx = width.toFloat() / cameraView.width.coerceAtLeast(1)
                    val sy = height.toFloat() / cameraView.height.coerceAtLeast(1)
                    val left = ((view.left - cameraView.left) * sx).toInt()
                    val top = ((view.top - cameraView.top) * sy).toInt()
                    canvas.drawBitmap(bmp, null, Rect(left, top, left + (view.width * sx).toInt(), top + (view.height * sy).toInt()), null)
                }
            } catch (e: Exception) {
                // a view not laid out yet: the frame keeps what was drawn
            } finally {
                latch.countDown()
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) draw.run() else {
            mainHandler.post(draw)
            if (!latch.await(200, TimeUnit.MILLISECONDS)) {
                mainHandler.removeCallbacks(draw)
                val blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                onFrameCallback?.invoke(blank, frameCount++)
                return blank.copy(Bitmap.Config.ARGB_8888, false)
            }
        }
        onFrameCallback?.invoke(out, frameCount++)
        return out.copy(Bitmap.Config.ARGB_8888, false)
    }

    private fun viewBitmap(view: View): Bitmap? =
        if (view.width > 0 && view.height > 0) view.drawToBitmap() else null
}
