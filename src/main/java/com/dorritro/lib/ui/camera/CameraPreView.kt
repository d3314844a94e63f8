/*
 * Shows the phone's back-facing camera on this view as a live preview, with opacity set through
 * setCameraAlpha. openCamera sets isPreviewing first, then starts the camera at once if the
 * texture exists, or later from the surface listener. closeCamera clears the flag and releases the
 * device. Opening is asynchronous, so each callback rechecks isPreviewing or the current device,
 * and a close that arrives first wins. Every failure goes through onCameraLost, which closes the
 * preview and reports on the UI thread.
 */
package com.dorritro.lib.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import androidx.core.content.ContextCompat
import com.dorritro.lib.core.listener.BitmapViewListener

/**
 * 可见光画中画预览：打开手机后置摄像头，画在本视图上。
 * 摄像头打不开或被断开时关闭预览并回调 CameraPreViewCloseListener。
 */
class CameraPreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), BitmapViewListener {

    /** 是否正在预览 */
    var isPreviewing = false
        /**
         * Set true by openCamera before the device opens, so it means a preview was requested, not
         * that frames are arriving.
         */
        private set

    /**
     * Held only from onOpened on; the session callback compares against it to ignore a device that
     * is no longer current.
     */
    private var cameraDevice: CameraDevice? = null
    private var closeListener: (() -> Unit)? = null

    fun setCameraPreViewCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /** 预览透明度 0.0 - 1.0 */
    fun setCameraAlpha(alpha: Float) {
        this.alpha = alpha
    }

    /** 竖屏显示（true）或横屏显示（false）时转动预览画面 */
    fun setRotation(isPortrait: Boolean) {
        rotation = if (isPortrait) 0f else 90f
    }

    /**
     * Returns null while closed, so callers of BitmapViewListener get no frame from a stopped
     * preview.
     */
    override fun getBitmap(): Bitmap? = if (isPreviewing) super.getBitmap() else null

    fun openCamera() {
        // A repeat call while open or opening returns here, so only one open is started at a time.
        if (isPreviewing) return
        isPreviewing = true
        if (isAvailable) {
            // surfaceTexture is non-null while isAvailable is true.
            startCamera(surfaceTexture!!)
        } else {
            // Replaces any surface listener set on this view before.
            surfaceTextureListener = object : SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    // Skips opening if closeCamera ran before the surface became available.
                    if (isPreviewing) startCamera(surface)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // The camera is closed first so it stops drawing into the texture; returning
                    // true lets the view release the texture.
                    closeCamera()
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
            }
        }
    }

    fun closeCamera() {
        isPreviewing = false
        // A device that is still opening is not held yet; its onOpened closes it when it finds
        // isPreviewing false.
        cameraDevice?.close()
        cameraDevice = null
    }

    /** 摄像头不可用：关闭并告知 */
    private fun onCameraLost() {
        closeCamera()
        // Posted, so the listener runs later on the view's UI thread, even when the loss is
        // reported from a camera callback.
        post { closeListener?.invoke() }
    }

    @SuppressLint("MissingPermission")
    private fun startCamera(texture: SurfaceTexture) {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        val cameraId = try {
            // Takes the first back-facing camera; a failure while listing or querying cameras
            // counts as no camera.
            manager?.cameraIdList?.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            }
        } catch (e: Exception) {
            null
        }
        // A missing service, no back camera or an ungranted permission each end the preview and
        // notify, as for a lost camera.
        if (manager == null || cameraId == null ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onCameraLost()
            return
        }
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // Close was requested while the device was opening, so the device is dropped at
                // once.
                if (!isPreviewing) {
                    camera.close()
                    return
                }
                cameraDevice = camera
                val surface = Surface(texture)
                val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                @Suppress("DEPRECATION")
                camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // Repeats frames only if this device is still the current one; after a
                        // close or reopen the session gets no request.
                        if (cameraDevice == camera) session.setRepeatingRequest(request.build(), null, null)
                    }

                    // A session that cannot be configured ends the preview and notifies, as for a
                    // lost camera.
                    override fun onConfigureFailed(session: CameraCaptureSession) = onCameraLost()
                }, null)
            }

            override fun onDisconnected(camera: CameraDevice) = onCameraLost()

            override fun onError(camera: CameraDevice, error: Int) = onCameraLost()
        }, null)
    }
}
