/*
 * Declares the abstract camera API that callers program against, covering init, start, stop,
 * flash, listeners, focus, lifecycle and release. Its static getInstance hands out the
 * NativeCameraController singleton, so callers hold this abstract type and share one underlying
 * controller.
 */
package com.gartelor.ac020library.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;

import androidx.appcompat.app.AppCompatActivity;

public abstract class NativeCameraEngine {

    /**
     * Always returns the same NativeCameraController object, so every caller of this method works
     * with the same camera state.
     */
    public static NativeCameraEngine getInstance() {
        return NativeCameraController.getInstance();
    }

    abstract public void initIrCamera(Context context, String irCameraId, int irWidth, int irHeight);

    abstract public void initVlCamera(Context context, String vlCameraId, int vlWidth, int vlHeight, int ppi, int TaosCameraId, DualCamera2Controller.VlPreviewMode vlPreviewMode);

    /**
     * In the shown implementation, only the first init of any kind takes effect until onRelease,
     * so switching modes needs a release in between.
     */
    abstract public void initDualCamera(Context context, String irCameraId, int irWidth, int irHeight, String vlCameraId, int vlWidth, int vlHeight, int ppi, int TaosCameraId, DualCamera2Controller.VlPreviewMode vlPreviewMode);

    abstract public void startIrCamera(DualCamera2Controller.CameraStatusListener cameraStatusListener);

    abstract public void startVlCamera(DualCamera2Controller.CameraStatusListener cameraStatusListener);

    /**
     * The shown implementation opens VL first and then IR, with a separate status listener for
     * each.
     */
    abstract public void startDualCamera(DualCamera2Controller.CameraStatusListener cameraIRStatusListener, DualCamera2Controller.CameraStatusListener cameraVLStatusListener);

    abstract public void stopIrCamera();

    abstract public void stopVlCamera();

    abstract public void stopDualCamera();

    abstract public boolean setFlashlightStatus(boolean isChecked);

    abstract public boolean isIsFlashLightEnable();

    abstract public void setOnDualImageAvailableListener(DualCamera2Controller.OnDualImageAvailableListener onDualImageAvailableListener);

    abstract public void setOnVLFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener onVLFrameAvailableListener);

    abstract public void setVlCaptureCallback(CameraCaptureSession.CaptureCallback vlCaptureCallback);

    abstract public void setVlCaptureCallbackCapture(CameraCaptureSession.CaptureCallback vlCaptureCallbackCapture);

    abstract public void onVlDraw();

    abstract public void setVlMetaData(boolean isAddM2M, String valueKey, int[] varValue);

    abstract public void enableAutoFocus();

    abstract public void disableAutoFocus();

    abstract public void setFocusDistance(float focusDistance);

    abstract public void addLifecycleObserver(AppCompatActivity mActivity);

    abstract public void removeLifecycleObserver(AppCompatActivity mActivity);

    /**
     * After this, the shown implementation accepts a new init call.
     */
    abstract public void onRelease();

    abstract public void stopBackgroundThreadVl();

    abstract public void captureFocusDistance(float focusDistance);
}
