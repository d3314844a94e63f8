/*
 * Keeps one process-wide camera controller that lazily builds a single DualCamera2Controller and
 * forwards each camera call to it. A caller first runs one of the three init methods, then the
 * matching start method, adjusts listeners, focus, flash or metadata while the camera runs, and
 * stops or releases it at the end. The wrapped controller is the only shared state. While it is
 * null, every void method does nothing and the two flash methods return false. onRelease clears it
 * so that a later init can build a fresh one.
 */
package com.gartelor.ac020library.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;

import androidx.appcompat.app.AppCompatActivity;

/**
 *  本地 Camera 控制管理
 * */
public class NativeCameraController extends NativeCameraEngine {

    private static final String TAG = "NativeCameraController";

    /**
     * Created on the first getInstance call and never reset here, so it lives for the rest of the
     * process.
     */
    private static NativeCameraController mInstance;

    /**
     * The delegate for all camera work. It is set by the first init call of any kind and cleared
     * only by onRelease.
     */
    private DualCamera2Controller mDualCamera2Controller;

    /**
     * The private constructor forces all access through getInstance.
     */
    private NativeCameraController() {
    }

    /**
     * Synchronized so that threads racing on the first call all receive the same instance.
     */
    public static synchronized NativeCameraController getInstance() {
        if (mInstance == null) {
            mInstance = new NativeCameraController();
        }
        return mInstance;
    }

    @Override
    public void initIrCamera(Context context, String irCameraId, int irWidth, int irHeight) {
        // Because of this null check, once any init method has run, later init calls are ignored
        // until onRelease. This holds even when they ask for a different camera mode or size.
        if (mDualCamera2Controller == null) {
            // The anonymous subclass fixes getVLCameraID at 0 for the IR-only setup, while the VL
            // and dual setups return 21.
            mDualCamera2Controller = new DualCamera2Controller(context, irCameraId, irWidth, irHeight) {
                @Override
                int getVLCameraID() {
                    return 0;
                }
            };
        }
    }

    @Override
    public void initVlCamera(Context context, String vlCameraId, int vlWidth, int vlHeight, int ppi, int TaosCameraId, DualCamera2Controller.VlPreviewMode vlPreviewMode) {
        if (mDualCamera2Controller == null) {
            mDualCamera2Controller = new DualCamera2Controller(context, vlCameraId, vlWidth, vlHeight, ppi, TaosCameraId) {
                @Override
                int getVLCameraID() {
                    return 21;
                }
            };
            // The preview mode is applied only when the controller is newly built here, so a
            // repeated init also ignores the new mode.
            mDualCamera2Controller.setVlPreviewMode(vlPreviewMode);
        }
    }

    @Override
    public void initDualCamera(Context context, String irCameraId, int irWidth, int irHeight, String vlCameraId, int vlWidth, int vlHeight, int ppi, int TaosCameraId, DualCamera2Controller.VlPreviewMode vlPreviewMode) {
        if (mDualCamera2Controller == null) {
            // The dual constructor takes both camera ids and sizes, and the VL-only values ppi and
            // TaosCameraId, in one controller.
            mDualCamera2Controller = new DualCamera2Controller(context, irCameraId, irWidth, irHeight, vlCameraId, vlWidth, vlHeight, ppi, TaosCameraId) {
                @Override
                int getVLCameraID() {
                    return 21;
                }
            };
            mDualCamera2Controller.setVlPreviewMode(vlPreviewMode);
        }
    }

    @Override
    public void startIrCamera(DualCamera2Controller.CameraStatusListener cameraStatusListener) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.openCameraIR(cameraStatusListener);
        }
    }

    @Override
    public void startVlCamera(DualCamera2Controller.CameraStatusListener cameraStatusListener) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.openCameraVL(cameraStatusListener);
        }
    }

    @Override
    public void startDualCamera(DualCamera2Controller.CameraStatusListener cameraIRStatusListener, DualCamera2Controller.CameraStatusListener cameraVLStatusListener) {
        if (mDualCamera2Controller != null) {
            // VL is opened before IR, and each camera gets its own status listener.
            mDualCamera2Controller.openCameraVL(cameraVLStatusListener);
            mDualCamera2Controller.openCameraIR(cameraIRStatusListener);
        }
    }

    @Override
    public void stopIrCamera() {
        if (mDualCamera2Controller != null) {
            // The dual image listener is cleared before closing, so no frame callback reaches it
            // during or after the close. Stopping either single camera drops that listener, so it
            // has to be set again after a restart.
            mDualCamera2Controller.setOnDualImageAvailableListener(null);
            mDualCamera2Controller.closeCameraIR();
        }
    }

    @Override
    public void stopVlCamera() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setOnDualImageAvailableListener(null);
            mDualCamera2Controller.closeCameraVL();
        }
    }

    @Override
    public void stopDualCamera() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setOnDualImageAvailableListener(null);
            mDualCamera2Controller.closeCameraVL();
            // Closes VL and then IR, the same order in which startDualCamera opens them.
            mDualCamera2Controller.closeCameraIR();
        }
    }

    @Override
    public boolean setFlashlightStatus(boolean isChecked) {
        if (mDualCamera2Controller != null) {
            return mDualCamera2Controller.setFlashlightStatus(isChecked);
        } else {
            return false;
        }
    }

    @Override
    public boolean isIsFlashLightEnable() {
        if (mDualCamera2Controller != null) {
            return mDualCamera2Controller.isIsFlashLightEnable();
        } else {
            return false;
        }
    }

    @Override
    public void setOnDualImageAvailableListener(DualCamera2Controller.OnDualImageAvailableListener onDualImageAvailableListener) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setOnDualImageAvailableListener(onDualImageAvailableListener);
        }
    }

    @Override
    public void setOnVLFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener onVLFrameAvailableListener) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setOnVLFrameAvailableListener(onVLFrameAvailableListener);
        }
    }

    @Override
    public void setVlCaptureCallback(CameraCaptureSession.CaptureCallback vlCaptureCallback) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setVlCaptureCallback(vlCaptureCallback);
        }
    }

    @Override
    public void setVlCaptureCallbackCapture(CameraCaptureSession.CaptureCallback vlCaptureCallbackCapture) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setVlCaptureCallbackCapture(vlCaptureCallbackCapture);
        }
    }

    @Override
    public void onVlDraw() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.onVlDraw();
        }
    }

    @Override
    public void setVlMetaData(boolean isAddM2M, String valueKey, int[] varValue) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setVlMetaData(isAddM2M, valueKey, varValue);
        }
    }

    @Override
    public void enableAutoFocus() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.enableAutoFocus();
        }
    }

    @Override
    public void disableAutoFocus() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.disableAutoFocus();
        }
    }

    @Override
    public void setFocusDistance(float focusDistance) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.setFocusDistance(focusDistance);
        }
    }

    @Override
    public void addLifecycleObserver(AppCompatActivity mActivity) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.addLifecycleObserver(mActivity);
        }
    }

    @Override
    public void removeLifecycleObserver(AppCompatActivity mActivity) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.removeLifecycleObserver(mActivity);
        }
    }

    @Override
    public void onRelease() {
        if (mDualCamera2Controller != null) {
            // Releases the controller and then drops the reference, which lets the init methods
            // build a new one. Without the null assignment, every later init call would be
            // skipped.
            mDualCamera2Controller.onRelease();
            mDualCamera2Controller = null;
        }
    }

    @Override
    public void stopBackgroundThreadVl() {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.stopBackgroundThreadVl();
        }
    }

    @Override
    public void captureFocusDistance(float focusDistance) {
        if (mDualCamera2Controller != null) {
            mDualCamera2Controller.captureFocusDistance(focusDistance);
        }
    }
}
