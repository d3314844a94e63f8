/*
 * Drives up to two Camera2 devices, an IR one and a VL one, and gives each its own open/close
 * semaphore, background HandlerThread, ImageReader and repeating preview session. Opening runs
 * openCamera*, then setUpCameraOutputs* to build the reader, then CameraManager.openCamera. The
 * state callback's onOpened stores the device and calls createCameraPreviewSession*, whose
 * onConfigured starts the repeating request. Reader frames pass through PlatformUtils into byte
 * arrays for the OnDualImageAvailableListener, and lifecycle events from an observed activity gate
 * only the VL frames. The torch, focus and capture methods all write into the single VL request
 * builder and resubmit it, so a change made by one carries into the requests the others build.
 */
package com.gartelor.ac020library.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public abstract class DualCamera2Controller implements LifecycleObserver {
    private static final String TAG = DualCamera2Controller.class.getSimpleName();

    /**
     * Lifecycle codes stored in mLifeStatus; the field starts at 0, which matches none of them,
     * until the first observed event arrives.
     */
    private static final int STATE_ON_CREATE = 1;
    private static final int STATE_ON_PAUSE = 2;
    private static final int STATE_ON_RESUME = 3;
    private static final int STATE_ON_STOP = 4;
    private static final int STATE_ON_DESTROY = 5;

    //IR
    private String cameraIdIr;
    private Size previewSizeIr;
    private CameraDevice cameraDeviceIR;
    private CameraCaptureSession captureSessionIR;
    private CaptureRequest previewRequestIR;
    private CaptureRequest.Builder previewRequestBuilderIR;
    private ImageReader imageReaderIr;
    private HandlerThread backgroundThreadIr;  //线程
    private Handler backgroundHandlerIr;  //消息处理，便于线程管理，在线程中实现

    //VL
    private String cameraIdVl;
    private Size previewSizeVl;
    private CameraDevice cameraDeviceVL;
    private CameraCaptureSession captureSessionVL;
    private CaptureRequest previewRequestVL;
    private CaptureRequest.Builder previewRequestBuilderVL;
    private ImageReader imageReaderVL;
    private HandlerThread backgroundThreadVl;  //线程
    private Handler backgroundHandlerVl;  //消息处理，便于线程管理，在线程中实现
    /**
     * Created again for every VL session in the texture modes; releaseVlTexture frees the previous
     * texture and surface before they are replaced.
     */
    private SurfaceTexture mVlCameraTexture;
    private Surface mVlCameraSurface;

    /**
     * Used as both the lower and the upper bound of the AE target fps range in the VL preview
     * request.
     */
    private int cameraFpsVl;

    /**
     * Written only by the lifecycle handlers and read only by onImageAvailableListenerVL to drop
     * frames.
     */
    private int mLifeStatus;

    /**
     * Read only when a VL session is created, so a change applies to the next session, not the
     * running one.
     */
    private VlPreviewMode mVlPreviewMode = VlPreviewMode.ONLY_RAW_DATA;
    private SurfaceTexture.OnFrameAvailableListener mOnVLFrameAvailableListener;

    /**
     * Custom request key and value added to the VL preview request only when enabled and running
     * on API 29 or higher.
     */
    private String mVlMetaDataKey;
    private int[] mVlMetaDataValue;
    private boolean mVlMetaDataEnable = false;

    /**
     * Receives results forwarded by captureCallback, which serves the VL preview, the IR preview
     * and the focus calls alike.
     */
    private CameraCaptureSession.CaptureCallback mVlCaptureCallback;
    private CameraCaptureSession.CaptureCallback mVlCaptureCallbackCapture;

    //相机状态监听器回调函数
    private CameraStatusListener mIRCameraStatusListener;
    private CameraStatusListener mVLCameraStatusListener;
    private Context mContext;
    /**
     * Set true in onOpened once session creation has been requested, and cleared by disconnect,
     * error or onClosed; open and close use it to refuse repeat calls.
     */
    private boolean isIrCameraOpened = false;
    private boolean isVlCameraOpened = false;
    /**
     * One permit per camera: openCamera* takes it before CameraManager.openCamera, and onOpened
     * gives it back, or onDisconnected/onError do if the device never opened. closeCamera* holds
     * it during teardown.
     */
    private Semaphore cameraOpenCloseLockVL = new Semaphore(1);
    private Semaphore cameraOpenCloseLockIR = new Semaphore(1);
    /**
     * Started and stopped together with the VL thread; its handler runs the repeating requests
     * submitted by setFlashlightStatus.
     */
    private HandlerThread mBackgroundThreadFlashlight;
    private Handler backgroundHandlerFlashlight;

    private ImageReader.OnImageAvailableListener onImageAvailableListenerVL =
            new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // Frames are dropped while paused, stopped or destroyed. Before any lifecycle
                    // event (status 0), and after ON_CREATE or ON_RESUME, they pass.
                    if(mLifeStatus == STATE_ON_PAUSE || mLifeStatus == STATE_ON_STOP || mLifeStatus == STATE_ON_DESTROY){
                        Log.i(TAG, "onImageAvailable vl return, current life statue is " + mLifeStatus);
                        return;
                    }
                    // Throttle: with mVlFrameRate 3, callbacks 1 and 2 return here and callback 3
                    // is processed. A skipped callback acquires nothing, and the next
                    // acquireLatestImage closes the older queued images and returns the newest.
                    // mVlFrameRate must be at least 1, because a zero divisor makes the modulo
                    // throw ArithmeticException.
                    mVlFrameCount ++;

                    if(mVlFrameCount % mVlFrameRate != 0) {
                        return;
                    }
                    int width = 0;
                    int height = 0;
                    Image image = reader.acquireLatestImage();
                    if (image != null) {
                        width = image.getWidth();
                        height = image.getHeight();
                        // The size and pixel data are read before image.close(), since an Image's
                        // planes can't be used after close. The listener gets a byte array, not
                        // the Image.
                        mVlCaptureData = PlatformUtils.getVLData(image);
                        image.close();

                        // The listener is called on the VL background thread. mVlCaptureData is
                        // overwritten by each processed frame.
                        if (mOnDualImageAvailableListener != null && mVlCaptureData != null) {
                            mOnDualImageAvailableListener.onVlFrame(mVlCaptureData, width, height);
                        }
                    }
                }
            };

    private ImageReader.OnImageAvailableListener onImageAvailableListenerIr =
            new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    int width = 0;
                    int height = 0;
                    // IR frames pass no lifecycle gate and no throttle; each callback converts the
                    // newest image.
                    Image image = reader.acquireLatestImage();
                    if (image != null) {
                        width = image.getWidth();
                        height = image.getHeight();
                        mIrCaptureData = PlatformUtils.getIrData(image);
                        image.close();

                        if (mOnDualImageAvailableListener != null && mIrCaptureData != null) {
                            mOnDualImageAvailableListener.onIrFrame(mIrCaptureData, width, height);
                        }
                    }
                }
            };

    /**
     * Shared by the VL and IR repeating requests and by the focus methods. Progress and completion
     * are passed on to mVlCaptureCallback whenever it is set.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            process(partialResult);

            if (mVlCaptureCallback != null) {
                mVlCaptureCallback.onCaptureProgressed(session, request, partialResult);
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            process(result);

            if (mVlCaptureCallback != null) {
                mVlCaptureCallback.onCaptureCompleted(session, request, result);
            }
        }

        private void process(CaptureResult result) {
        }

        private void capturePicture(CaptureResult result) {
        }
    };

    /**
     * Used only by the single capture in captureFocusDistance, and passes results on to
     * mVlCaptureCallbackCapture.
     */
    private CameraCaptureSession.CaptureCallback captureCallbackCapture = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            process(partialResult);

            if (mVlCaptureCallbackCapture != null) {
                mVlCaptureCallbackCapture.onCaptureProgressed(session, request, partialResult);
            }
        }


        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            process(result);

            if (mVlCaptureCallbackCapture != null) {
                mVlCaptureCallbackCapture.onCaptureCompleted(session, request, result);
            }
        }

        private void process(CaptureResult result) {

        }
    };

    /**
     * Runs on the VL background thread, because openCameraVL passes backgroundHandlerVl to
     * openCamera.
     */
    private CameraDevice.StateCallback stateCallbackVL = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDeviceVL) {
            Log.d(TAG, "vl camera opened");
            // The permit goes back first so a later closeCameraVL can acquire it. The device is
            // stored before createCameraPreviewSessionVL, which returns at once when the field is
            // null, and the flag is set only after session creation has been requested.
            cameraOpenCloseLockVL.release();     //释放一个信号量
            DualCamera2Controller.this.cameraDeviceVL = cameraDeviceVL;
            createCameraPreviewSessionVL();
            isVlCameraOpened = true;
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpened();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            Log.d(TAG, "vl camera disconnected");
            // If onOpened already ran, it returned the permit, so a second release would leave the
            // semaphore with two permits and two opens could then pass at once.
            if (!isVlCameraOpened) {
                cameraOpenCloseLockVL.release();
            }
            // Closing here makes the framework later call onClosed, which clears the flag again
            // and notifies the listener.
            device.close();
            DualCamera2Controller.this.cameraDeviceVL = null;
            isVlCameraOpened = false;
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onDisconnected();
            }
        }

        @Override
        public void onError(CameraDevice device, int errorCode) {
            Log.d(TAG, "vl camera error, error code = " + errorCode);
            if (!isVlCameraOpened) {
                cameraOpenCloseLockVL.release();
            }
            device.close();
            DualCamera2Controller.this.cameraDeviceVL = null;
            isVlCameraOpened = false;
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onError();
            }
        }

        @Override
        public void onClosed(CameraDevice device) {
            // Neither the semaphore nor the device field is touched here. Only the opened flag and
            // the listener are updated.
            super.onClosed(device);
            Log.d(TAG, "vl camera closed");
            isVlCameraOpened = false;
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onClosed();
            }
        }
    };

    /**
     * Mirrors stateCallbackVL for the IR device, running on the IR background thread.
     */
    private CameraDevice.StateCallback stateCallbackIr = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDeviceIR) {
            Log.d(TAG, "ir camera opened");
            cameraOpenCloseLockIR.release();     //释放一个信号量
            DualCamera2Controller.this.cameraDeviceIR = cameraDeviceIR;
            createCameraPreviewSessionIR();
            isIrCameraOpened = true;
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpened();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            Log.d(TAG, "ir camera disconnected");
            if (!isIrCameraOpened) {
                cameraOpenCloseLockIR.release();
            }
            device.close();
            DualCamera2Controller.this.cameraDeviceIR = null;
            isIrCameraOpened = false;
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onDisconnected();
            }
        }

        @Override
        public void onError(CameraDevice device, int errorCode) {
            Log.d(TAG, "ir camera error, error code = " + errorCode);
            if (!isIrCameraOpened) {
                cameraOpenCloseLockIR.release();
            }
            device.close();
            DualCamera2Controller.this.cameraDeviceIR = null;
            isIrCameraOpened = false;
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onError();
            }
        }

        @Override
        public void onClosed(CameraDevice device) {
            super.onClosed(device);
            Log.d(TAG, "ir camera closed");
            isIrCameraOpened = false;
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onClosed();
            }
        }
    };

    /**
     * Set by setOnDualImageAvailableListener; both image listeners check it for null before every
     * call.
     */
    private OnDualImageAvailableListener mOnDualImageAvailableListener;

    /**
     * Most recent converted frames, overwritten by each callback that passes its checks.
     */
    private byte[] mIrCaptureData = null;
    private byte[] mVlCaptureData = null;

    /**
     * mVlFrameCount counts VL callbacks that got past the lifecycle gate. Only every
     * mVlFrameRate-th one is processed, and the default of 1 processes all of them.
     */
    private long mVlFrameCount = 0;
    private int mVlFrameRate = 1;

    /**
     * IR-only setup: the VL id and size stay null, so only the IR methods can be used with this
     * instance.
     */
    public DualCamera2Controller(Context context, String cameraIdIr, int previewWidthIr, int previewHeightIr) {
        mContext = context;
        this.cameraIdIr = cameraIdIr;
        previewSizeIr = new Size(previewWidthIr, previewHeightIr);
    }

    /**
     * VL-only setup. frameRate is a divisor, not a rate: with cameraFpsVl 30 and frameRate 2, only
     * every second reader callback is converted and delivered.
     */
    public DualCamera2Controller(Context context, String cameraIdVl, int previewWidthVl, int previewHeightVl, int cameraFpsVl, int frameRate) {
        mContext = context;
        this.cameraIdVl = cameraIdVl;
        previewSizeVl = new Size(previewWidthVl, previewHeightVl);
        this.cameraFpsVl = cameraFpsVl;
        mVlFrameRate = frameRate;
    }

    /**
     * Configures both cameras; each is still opened and closed on its own.
     */
    public DualCamera2Controller(Context context, String cameraIdIr, int previewWidthIr, int previewHeightIr,String cameraIdVl, int previewWidthVl, int previewHeightVl, int cameraFpsVl, int frameRate) {
        mContext = context;
        this.cameraIdIr = cameraIdIr;
        previewSizeIr = new Size(previewWidthIr, previewHeightIr);
        this.cameraIdVl = cameraIdVl;
        previewSizeVl = new Size(previewWidthVl, previewHeightVl);
        this.cameraFpsVl = cameraFpsVl;
        mVlFrameRate = frameRate;
    }

    /**
     * 打开vl摄像头
     */
    public void openCameraVL(CameraStatusListener listener) {
        // The background threads start and the listener is stored before the permission check, so
        // without CAMERA permission the threads run and no listener callback fires. If
        // setUpCameraOutputsVL fails it reports onOpenFiled, yet opening still goes on. openCamera
        // is asynchronous, and its outcome arrives in stateCallbackVL.
        if (isVlCameraOpened) {
            Log.d(TAG, "Vl Camera is opened");
            return;
        }
        startBackgroundThreadVl();
        this.mVLCameraStatusListener = listener;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //Use ActivityCompat.requestPermissions
            // to get permissions for this apk on app permissions manager.
            Log.d(TAG, "NO Camera permission");
            return;
        }
        Log.d(TAG, "previewSizeVl width = " + previewSizeVl.getWidth() + "  height  =" + previewSizeVl.getHeight());
        setUpCameraOutputsVL(mContext, previewSizeVl.getWidth(), previewSizeVl.getHeight());  //设置相机输出

        CameraManager cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2500 ms for a previous open or close to give back the permit; on timeout
            // the listener gets onOpenFiled and nothing is opened.
            if (!cameraOpenCloseLockVL.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Time out waiting to lock camera opening.");
                if(mVLCameraStatusListener != null){
                    mVLCameraStatusListener.onOpenFiled();
                }
                return;
            }
            cameraManager.openCamera(cameraIdVl, stateCallbackVL, backgroundHandlerVl);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpenFiled();
            }
        } catch (InterruptedException ex) {
            Log.e(TAG, "Interrupted while trying to lock camera opening.");
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpenFiled();
            }
        }
    }

    /**
     * 设置VL摄像头输出
     * @param context
     * @param width 宽
     * @param height  高
     */
    private void setUpCameraOutputsVL(Context context, int width, int height) {
        // The characteristics are only logged; the stream map, fps ranges, focal lengths and focus
        // distance don't affect the reader. A NullPointerException from these lookups is reported
        // as onOpenFiled, the same as an access failure.
        CameraManager cameraManager=(CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try{
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIdVl);
            StreamConfigurationMap st = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (st == null) {
                Log.d(TAG, "NULL map SCALER_STREAM_CONFIGURATION_MAP");
            }
            Range<Integer>[] availableFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (availableFpsRanges != null) {
                if (availableFpsRanges.length > 0) {
                    Range<Integer> maxFps = availableFpsRanges[0];
                    for(Range<Integer> fpsRange : availableFpsRanges){
                        Log.d(TAG, "maxFps lower: " + fpsRange.getLower()+ "  high : " + fpsRange.getUpper());
                    }
                }
            }
            float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            if (focalLengths != null && focalLengths.length > 0) {
                for (int i = 0; i < focalLengths.length; i++) {
                    Log.d(TAG, "focalLengths i = : " + i + "   focalLength : " + focalLengths[i]);
                }
            }

            Float minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            if (minFocusDistance==null || minFocusDistance==0) {
                // This camera has fixed-focus lens, can't adjust camera focal distance
            } else {
                // This camera has a focuser we can use to adjust camera focal distance
                Log.d(TAG, "This camera supports focus adjustment, with a minimum focus distance of : "+ minFocusDistance + " m^-1");
            }

            // The requested size is used as given, with no match against the stream map: 1280 by
            // 720 gives a 1280 by 720 reader.
            Size largest = new Size(width, height);
            // The previous reader is closed before a new one replaces it, so a reopened camera
            // never targets a stale surface.
            if (imageReaderVL != null) {
                imageReaderVL.close();
            }
            // YUV_420_888 with at most 2 images held by the app at once; acquireLatestImage in the
            // listener keeps the queue short.
            imageReaderVL = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.YUV_420_888,2);
            // The callback runs on backgroundHandlerVl, which openCameraVL starts before calling
            // this.
            imageReaderVL.setOnImageAvailableListener(onImageAvailableListenerVL, backgroundHandlerVl);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpenFiled();
            }
        } catch (NullPointerException e){
            Log.e(TAG, "Not supported the camera device");
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpenFiled();
            }
        }
    }

    /**
     * 关闭vl摄像头
     */
    public void closeCameraVL() {
        // Does nothing unless the opened flag is set. The flag is cleared only later, when
        // stateCallbackVL.onClosed runs on the VL thread. Unlike closeCameraIR, it leaves the VL
        // and torch threads running; stopBackgroundThreadVl stops them.
        if (isVlCameraOpened == false) {
            Log.d(TAG, "vl Camera is not opened!");
            return;
        }
        boolean locked = false;
        try {
            // On API 24 and below, the repeating request is stopped and in-flight captures are
            // aborted before the lock is taken.
            if (Build.VERSION.SDK_INT <= 24 && captureSessionVL != null) {
                captureSessionVL.stopRepeating();
                captureSessionVL.abortCaptures();
            }
            // acquire blocks until no open is in progress; being interrupted here reports
            // onCloseFailed.
            cameraOpenCloseLockVL.acquire();
            locked = true;

            // Teardown order is session, then device, then reader, so the reader is closed only
            // after nothing can feed it.
            if (captureSessionVL != null) {
                captureSessionVL.close();
                captureSessionVL = null;
            }
            if (cameraDeviceVL != null) {
                cameraDeviceVL.close();
                cameraDeviceVL = null;
            }
            if (imageReaderVL != null) {
                imageReaderVL.close();
                imageReaderVL = null;
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while trying to lock vl camera closing.");
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onCloseFailed();
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            Log.e(TAG, "VL Camera closed failed!");
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onCloseFailed();
            }
        } finally {
            // The permit is returned only when this call actually took it, so the count stays at
            // one even after an interrupted acquire.
            if (locked) {
                cameraOpenCloseLockVL.release();
            }
        }
    }

    /**
     * 关闭Vl摄像头图像预览回话
     */
    private void closeCameraPreviewSessionVL() {
        // Runs before each new session so the previous session is closed and cleared first.
        if(captureSessionVL != null) {            //关闭vl的session
            captureSessionVL.close();
            captureSessionVL=null;
        }
    }

    /**
     * The Surface is released before the SurfaceTexture it wraps. The fields are not nulled,
     * because the callers assign new objects right after.
     */
    private void releaseVlTexture() {
        if (mVlCameraSurface != null) {
            mVlCameraSurface.release();
        }
        if (mVlCameraTexture != null) {
            mVlCameraTexture.release();
        }
    }

    /**
     * Subclass-supplied int passed to new SurfaceTexture(int), which takes it as the OpenGL
     * texture name to stream VL frames into.
     */
    abstract int getVLCameraID();

    /**
     * 创建vl摄像头预览会话
     */
    private void createCameraPreviewSessionVL(){
        // Called from onOpened on the VL thread. It builds a preview request with a fixed fps
        // range, an optional custom key and the surfaces for the current mode, then asks for a
        // session. The request is built and made repeating only in onConfigured, and any failure
        // is reported as onOpenFiled.
        if(cameraDeviceVL == null){     //摄像头为空，无法配置会话，返回
            return;
        }

        try
        {
            closeCameraPreviewSessionVL();

            // 为摄相头设置捕获请求，CameraDevice.TEMPLATE_PREVIEW指明适用于图像预览
            previewRequestBuilderVL = cameraDeviceVL.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            // Equal bounds ask AE to hold one rate: cameraFpsVl 30 gives the range [30, 30].
            Range<Integer> vlfpsRange = new Range(cameraFpsVl, cameraFpsVl);
            previewRequestBuilderVL.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, vlfpsRange);

            // The public CaptureRequest.Key constructor needs API 29. When enabled, the value
            // array must have at least one element, since element 0 is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mVlMetaDataEnable){
                Log.d(TAG, "capture request metadata key = " + mVlMetaDataKey + "  value = " + mVlMetaDataValue[0] );
                CaptureRequest.Key<int[]> vlCaptureResultKey = new CaptureRequest.Key<>(mVlMetaDataKey, int[].class);
                previewRequestBuilderVL.set(vlCaptureResultKey, mVlMetaDataValue);
            }

            // The session outputs must list every surface the request targets; each case below
            // sets both.
            List<Surface> outputs = null;
            switch (mVlPreviewMode){
                // The reader built by setUpCameraOutputsVL is left out of this session, so
                // onImageAvailableListenerVL receives no frames. The texture buffer takes the
                // preview size, so texture frames match the configured size.
                case ONLY_TEXTURE:
                    //TEXTURE
                    int VLCameraID = getVLCameraID();
                    Log.d(TAG, "VLCameraID = " + VLCameraID);
                    releaseVlTexture();
                    mVlCameraTexture = new SurfaceTexture(VLCameraID);
                    mVlCameraTexture.setDefaultBufferSize(previewSizeVl.getWidth(), previewSizeVl.getHeight());
                    mVlCameraTexture.setOnFrameAvailableListener(mOnVLFrameAvailableListener);
                    Surface surface = new Surface(mVlCameraTexture);
                    mVlCameraSurface = surface;
                    previewRequestBuilderVL.addTarget(surface);
                    outputs = Arrays.asList(surface);
                    break;

                // Frames reach only the ImageReader and so flow to onImageAvailableListenerVL.
                case ONLY_RAW_DATA:
                    // RAW
                    Surface surface1 = imageReaderVL.getSurface();
                    previewRequestBuilderVL.addTarget(surface1);
                    outputs = Arrays.asList(surface1);
                    break;

                // One request targets both surfaces, so each repeating frame goes to both the
                // reader and the texture.
                case RAW_DATA_AND_TEXTURE:
                    // RAW
                    Surface surface2 = imageReaderVL.getSurface();
                    previewRequestBuilderVL.addTarget(surface2);

                    //TEXTURE
                    int VLCameraID2 = getVLCameraID();
                    Log.d(TAG, "VLCameraID = " + VLCameraID2);
                    releaseVlTexture();
                    mVlCameraTexture = new SurfaceTexture(VLCameraID2);
                    mVlCameraTexture.setDefaultBufferSize(previewSizeVl.getWidth(), previewSizeVl.getHeight());
                    mVlCameraTexture.setOnFrameAvailableListener(mOnVLFrameAvailableListener);
                    Surface surface3 = new Surface(mVlCameraTexture);
                    mVlCameraSurface = surface3;
                    previewRequestBuilderVL.addTarget(surface3);

                    outputs = Arrays.asList(surface2, surface3);
                    break;
            }
            // A null handler makes the session callbacks run on the calling thread's looper, which
            // is the VL background thread, since onOpened calls this.
            cameraDeviceVL.createCaptureSession(outputs,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured( CameraCaptureSession captureSessionVL) {
                            // The device may have been closed while configuration was pending; the
                            // new session is then left unused.
                            if(cameraDeviceVL == null){
                                return;
                            }
                            DualCamera2Controller.this.captureSessionVL = captureSessionVL;
                            try {
                                // build() takes a snapshot, so later builder changes from the
                                // torch and focus methods take effect only when resubmitted.
                                previewRequestVL = previewRequestBuilderVL.build();
                                DualCamera2Controller.this.captureSessionVL.setRepeatingRequest(previewRequestVL, captureCallback, backgroundHandlerVl);
                                Log.d(TAG, "VL camera create session success!");
                                if(mVLCameraStatusListener != null){
                                    mVLCameraStatusListener.onCreateSession();
                                }
                            } catch (IllegalStateException | CameraAccessException ex) {
                                Log.e(TAG, ex.toString());
                                if(mVLCameraStatusListener != null){
                                    mVLCameraStatusListener.onOpenFiled();
                                }
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "VL CaptureSession failed");
                            if(mVLCameraStatusListener != null){
                                mVLCameraStatusListener.onOpenFiled();
                            }
                        }
                    }, null);
        } catch (IllegalStateException | CameraAccessException ex) {
            Log.e(TAG, ex.toString());
            if(mVLCameraStatusListener != null){
                mVLCameraStatusListener.onOpenFiled();
            }
        }
    }

    /**
     * 打开IR摄像头
     */
    public void openCameraIR(CameraStatusListener listener) {
        // Same sequence as openCameraVL, using the IR size, semaphore, callback and thread.
        // Without permission, the IR thread is started and no listener callback fires.
        if (isIrCameraOpened) {
            Log.d(TAG, "ir Camera is opened");
            return;
        }
        startBackgroundThreadIr();
        this.mIRCameraStatusListener = listener;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //Use ActivityCompat.requestPermissions
            // to get permissions for this apk on app permissions manager.
            Log.d(TAG, "NO ir Camera permission");
            return;
        }
        setUpCameraOutputsIr(mContext, previewSizeIr.getWidth(), previewSizeIr.getHeight());  //设置相机输出

        CameraManager cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (!cameraOpenCloseLockIR.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Time out waiting to lock camera opening.");
                if(mIRCameraStatusListener != null){
                    mIRCameraStatusListener.onOpenFiled();
                }
                return;
            }
            cameraManager.openCamera(cameraIdIr, stateCallbackIr, backgroundHandlerIr);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpenFiled();
            }
        } catch (InterruptedException ex) {
            Log.e(TAG, "Interrupted while trying to lock camera opening.", ex);
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpenFiled();
            }
        }
    }

    /**
     * 设置IR摄像头输出
     * @param context
     * @param width 宽
     * @param height  高
     */
    private void setUpCameraOutputsIr(Context context, int width, int height) {
        // Only the stream-map lookup is checked, and only for logging. The reader keeps the
        // requested size as given, holds up to 2 images and uses the format from
        // PlatformUtils.getImageFormat().
        CameraManager cameraManager=(CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try{
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIdIr);
            StreamConfigurationMap st = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (st == null) {
                Log.d(TAG, "NULL map SCALER_STREAM_CONFIGURATION_MAP");
            }
            Size largest = new Size(width, height);
            if (imageReaderIr != null) {
                imageReaderIr.close();
            }
            imageReaderIr = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), PlatformUtils.getImageFormat(),2);
            imageReaderIr.setOnImageAvailableListener(onImageAvailableListenerIr, backgroundHandlerIr);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpenFiled();
            }
        } catch (NullPointerException e){
            Log.e(TAG, "Not supported the camera device");
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpenFiled();
            }
        }
    }

    /**
     * 关闭ir摄像头
     */
    public void closeCameraIR() {
        // Follows the same steps as closeCameraVL, and then always stops the IR background thread,
        // even when closing failed.
        if (isIrCameraOpened == false) {
            Log.d(TAG, "ir Camera is not opened!");
            return;
        }
        boolean locked = false;
        try {
            if (Build.VERSION.SDK_INT <= 24 && captureSessionIR != null) {
                captureSessionIR.stopRepeating();
                captureSessionIR.abortCaptures();
            }
            cameraOpenCloseLockIR.acquire();
            locked = true;

            if (captureSessionIR != null) {
                captureSessionIR.close();
                captureSessionIR = null;
            }
            if (cameraDeviceIR != null) {
                cameraDeviceIR.close();
                cameraDeviceIR = null;
            }
            if (imageReaderIr != null) {
                imageReaderIr.close();
                imageReaderIr = null;
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while trying to lock ir camera closing.", e);
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onCloseFailed();
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
            Log.e(TAG, "IR Camera closed failed!");
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onCloseFailed();
            }
        } finally {
            if (locked) {
                cameraOpenCloseLockIR.release();
            }
        }
        // Placed after the finally block, so it runs on every path once the permit has been
        // returned.
        stopBackgroundThreadIr();
    }

    /**
     * 关闭IR摄像头图像预览回话
     */
    private void closeCameraPreviewSessionIR() {
        // Runs before each new IR session so the old one is closed and cleared first.
        if(captureSessionIR != null) {            //关闭ir的session
            captureSessionIR.close();
            captureSessionIR=null;
        }
    }

    /**
     * 创建ir摄像头预览会话
     */
    private void createCameraPreviewSessionIR(){
        // Called from onOpened on the IR thread. The session has one output, the IR reader
        // surface, so every IR frame goes to onImageAvailableListenerIr.
        if(cameraDeviceIR == null){     //摄像头为空，无法配置会话，返回
            return;
        }

        try
        {
            closeCameraPreviewSessionIR();
            // The surface comes from the reader that setUpCameraOutputsIr built during
            // openCameraIR.
            Surface surface = imageReaderIr.getSurface();   //获取拍照所用的原始图像数据
            // 为摄相头设置捕获请求，CameraDevice.TEMPLATE_PREVIEW指明适用于图像预览
            previewRequestBuilderIR = cameraDeviceIR.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilderIR.addTarget(surface);
            cameraDeviceIR.createCaptureSession(Arrays.asList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured( CameraCaptureSession captureSessionIR) {
                            if(cameraDeviceIR == null){
                                return;
                            }
                            DualCamera2Controller.this.captureSessionIR = captureSessionIR;
                            try {
                                // Auto-exposure stays on but is locked. Exposure compensation is
                                // given in units of CONTROL_AE_COMPENSATION_STEP and is set before
                                // build(), so the first repeating request already carries it.
                                previewRequestBuilderIR.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                                previewRequestBuilderIR.set(CaptureRequest.CONTROL_AE_LOCK, true);
                                previewRequestBuilderIR.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 6);
                                previewRequestIR = previewRequestBuilderIR.build();
                                // The IR repeating request uses the shared captureCallback, so IR
                                // results also reach mVlCaptureCallback.
                                DualCamera2Controller.this.captureSessionIR.setRepeatingRequest(previewRequestIR, captureCallback, backgroundHandlerIr);
                                if(mIRCameraStatusListener != null){
                                    mIRCameraStatusListener.onCreateSession();
                                }
                            } catch (IllegalStateException | CameraAccessException ex) {
                                Log.e(TAG, ex.toString());
                                if(mIRCameraStatusListener != null){
                                    mIRCameraStatusListener.onOpenFiled();
                                }
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "IR CaptureSession failed");
                            if(mIRCameraStatusListener != null){
                                mIRCameraStatusListener.onOpenFiled();
                            }
                        }
                    }, null);
        } catch (IllegalStateException | CameraAccessException ex) {
            Log.e(TAG, ex.toString());
            if(mIRCameraStatusListener != null){
                mIRCameraStatusListener.onOpenFiled();
            }
        }

    }

    /**
     * 开启后台线程，便于线程管理，消息处理 ，不阻塞主线程
     */
    public void startBackgroundThreadVl() {
        // Each thread is created only if its field is null, so repeat calls reuse the running VL
        // and torch threads.
        Log.d(TAG, "startBackgroundThreadVL");
        if (backgroundThreadVl == null) {
            backgroundThreadVl = new HandlerThread("CameraBackgroundVl");
            backgroundThreadVl.start();
            backgroundHandlerVl = new Handler(backgroundThreadVl.getLooper());
        }
        if (mBackgroundThreadFlashlight == null){
            mBackgroundThreadFlashlight = new HandlerThread("Camera2BackgroundFlashlight");
            mBackgroundThreadFlashlight.start();
            backgroundHandlerFlashlight = new Handler(mBackgroundThreadFlashlight.getLooper());
        }
    }

    /**
     * 开启后台线程，便于线程管理，消息处理 ，不阻塞主线程
     */
    public void startBackgroundThreadIr() {
        // Like the VL variant, a thread already running is reused.
        // openCameraIR calls it only while the IR camera is not open.
        if (backgroundThreadIr == null) {
            backgroundThreadIr = new HandlerThread("CameraBackgroundIr");
            backgroundThreadIr.start();
            backgroundHandlerIr = new Handler(backgroundThreadIr.getLooper());
        }
    }

    /**
     * 关闭后台线程
     */
    public void stopBackgroundThreadVl() {
        // quitSafely lets already queued messages run and join waits for the thread to end. The
        // fields are cleared only after a join succeeds, so after an interrupted join they stay
        // set and the next start creates no new thread.
        if (backgroundThreadVl != null) {
            Log.d(TAG, "stopBackgroundThreadVl");
            backgroundThreadVl.quitSafely();
            try {
                backgroundThreadVl.join();
                backgroundThreadVl = null;
                backgroundHandlerVl = null;
            } catch (InterruptedException e) {
                Log.e(TAG, e.toString());
            }
        }

        if (mBackgroundThreadFlashlight != null) {
            mBackgroundThreadFlashlight.quitSafely();
            try {
                mBackgroundThreadFlashlight.join();
                backgroundHandlerFlashlight = null;
                mBackgroundThreadFlashlight = null;
            } catch (InterruptedException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 关闭后台线程
     */
    public void stopBackgroundThreadIr() {
        // Same quit-and-join steps as the VL version, for the IR thread only.
        if (backgroundThreadIr != null) {
            Log.d(TAG, "stopBackgroundThreadIr");
            backgroundThreadIr.quitSafely();
            try {
                backgroundThreadIr.join();
                backgroundThreadIr = null;
                backgroundHandlerIr = null;
            } catch (InterruptedException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    //开关手电筒
    public boolean setFlashlightStatus(boolean flag){
        // Writes FLASH_MODE into the shared VL builder and replaces the repeating request on the
        // torch thread with a null callback. From then on, captureCallback and mVlCaptureCallback
        // receive no results until a focus method resubmits with captureCallback. Without a
        // builder, session and torch handler it changes nothing yet still returns true; it returns
        // false only on CameraAccessException.
        try {
            if (flag){
                if(previewRequestBuilderVL != null && captureSessionVL != null && backgroundHandlerFlashlight != null){
                    previewRequestBuilderVL.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                    captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), null, backgroundHandlerFlashlight);
                }
            }else{
                if(previewRequestBuilderVL != null && captureSessionVL != null && backgroundHandlerFlashlight != null){
                    previewRequestBuilderVL.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), null, backgroundHandlerFlashlight);
                }
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(TAG, "switch flash light fail");
            return false;
        }
        return true;
    }

    //判断手电筒是否打开
    public boolean isIsFlashLightEnable(){
        // Reports the FLASH_MODE last written into the builder, not the hardware state. If the key
        // was never set, get returns null and unboxing to int throws, which the catch turns into
        // false.
        boolean flag = false;
        try {
            if (previewRequestBuilderVL == null){
                return false;
            }
            int flashState = previewRequestBuilderVL.get(CaptureRequest.FLASH_MODE);
            if (flashState == CaptureRequest.FLASH_MODE_TORCH) {
                flag = true;
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "get flash light fail");
            return false;
        }
        return flag;
    }

    /**
     * Replaces any previous listener; null stops delivery, since both image listeners check for
     * it.
     */
    public void setOnDualImageAvailableListener(OnDualImageAvailableListener listener) {
        mOnDualImageAvailableListener = listener;
    }

    /**
     * Each method runs on its camera's background thread and receives the converted bytes with the
     * image's width and height.
     */
    public interface OnDualImageAvailableListener {
        void onVlFrame(byte[] data, int width, int height);
        void onIrFrame(byte[] data, int width, int height);
    }

    /**
     * 相机状态监听器，将相机状态传给主Activity，便于做相应处理
     */
    public interface CameraStatusListener{
        /**
         * 相机以打开，并预览
         */
        void onCreateSession();

        /**
         * 相机已成功打开
         */
        void onOpened();

        /**
         * 相机已关闭
         */
        void onClosed();

        /**
         * 相机链接停止，发生异常
         */
        void onError();

        /**
         * 相机已断开连接
         */
        void onDisconnected();

        /**
         * 相机无法打开
         */
        void onOpenFiled();

        /**
         * 相机无法关闭
         */
        void onCloseFailed();

    }

    /**
     * Stored for textures made by later sessions, and applied at once to the current texture when
     * one exists.
     */
    public void  setOnVLFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener){
        mOnVLFrameAvailableListener = listener;
        if(mVlCameraTexture != null){
            mVlCameraTexture.setOnFrameAvailableListener(mOnVLFrameAvailableListener);
        }
    }

    /**
     * updateTexImage latches the newest frame into the texture. It needs a texture-mode session to
     * have created mVlCameraTexture, and must run on the thread whose GL context holds the texture
     * named by getVLCameraID.
     */
    public void onVlDraw(){
        Log.d(TAG, "onVlDraw");
        mVlCameraTexture.updateTexImage();
    }

    /**
     * Drops the context reference. The open and setup methods read mContext, so this belongs after
     * the cameras are no longer needed.
     */
    public void onRelease(){
        if (mContext != null){
            mContext = null;
        }
    }

    /**
     * Read only in createCameraPreviewSessionVL, so the key applies from the next VL open. With
     * enable true, value needs at least one element.
     */
    public void setVlMetaData(boolean enable, String key, int[] value){
        mVlMetaDataEnable = enable;
        mVlMetaDataKey = key;
        mVlMetaDataValue = value;
    }

    public VlPreviewMode getVlPreviewMode() {
        return mVlPreviewMode;
    }

    /**
     * Takes effect only at the next VL session creation; set it before openCameraVL.
     */
    public void setVlPreviewMode(VlPreviewMode vlPreviewMode) {
        mVlPreviewMode = vlPreviewMode;
    }

    /**
     * Chooses the outputs of the VL session: the reader surface, the texture surface, or both.
     */
    public enum VlPreviewMode{
        ONLY_RAW_DATA(0),
        ONLY_TEXTURE(1),
        RAW_DATA_AND_TEXTURE(2);

        private int mode;

        VlPreviewMode(int i) {
            mode = i;
        }
    }

    public void addLifecycleObserver(AppCompatActivity activity){
        if(activity != null){
            activity.getLifecycle().addObserver(this);
        }
    }

    public void removeLifecycleObserver(AppCompatActivity activity){
        if(activity != null){
            activity.getLifecycle().removeObserver(this);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate(){
        Log.d(TAG,  " Lifecycle ON_CREATE");
        mLifeStatus = STATE_ON_CREATE;
    }

    /**
     * From here until ON_RESUME, onImageAvailableListenerVL drops every frame.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(){
        Log.d(TAG,  " Lifecycle ON_PAUSE");
        mLifeStatus = STATE_ON_PAUSE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        Log.d(TAG,  " Lifecycle ON_RESUME");
        mLifeStatus = STATE_ON_RESUME;
    }

    /**
     * ON_START is not observed, so after a restart the status stays STOP, and VL frames stay
     * blocked until ON_RESUME.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        mLifeStatus = STATE_ON_STOP;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        Log.d(TAG,  " Lifecycle ON_DESTROY");
        mLifeStatus = STATE_ON_DESTROY;
    }

    /**
     * Needs an open device and a configured session. It sets continuous-picture AF in the shared
     * builder and resubmits with captureCallback, which also restores result forwarding after a
     * torch change. Failures are only printed.
     */
    public void enableAutoFocus(){
        if(cameraDeviceVL!=null && captureSessionVL!=null) {
            try {
                Log.d(TAG, " enableAutoFocus");
                previewRequestBuilderVL.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), captureCallback, backgroundHandlerVl);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With AF off, the lens follows whatever LENS_FOCUS_DISTANCE the builder carries.
     */
    public void disableAutoFocus(){
        if(cameraDeviceVL == null || captureSessionVL == null) {
            return;
        }
        try {
            Log.d(TAG, " disableAutoFocus");
            previewRequestBuilderVL.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), captureCallback, backgroundHandlerVl);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits twice: first with AF off, then with the distance, and the builder keeps both values.
     * LENS_FOCUS_DISTANCE is in diopters, so 2.0 focuses at 0.5 m and 0 at infinity; the usable
     * maximum is LENS_INFO_MINIMUM_FOCUS_DISTANCE, which setUpCameraOutputsVL logs.
     */
    public void setFocusDistance(float distance){
        if(cameraDeviceVL == null || captureSessionVL == null) {
            return;
        }
        try {
            Log.d(TAG, "setFocusDistance : "+ distance);
            previewRequestBuilderVL.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), captureCallback, backgroundHandlerVl);
            previewRequestBuilderVL.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
            captureSessionVL.setRepeatingRequest(previewRequestBuilderVL.build(), captureCallback, backgroundHandlerVl);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a watcher for the camera's resultList.
     *
     * @param callback the new camera resultList callback
     */
    public void setVlCaptureCallback(@Nullable CameraCaptureSession.CaptureCallback callback) {
        // null stops forwarding, since captureCallback checks for it on every result.
        this.mVlCaptureCallback = callback;
    }

    /**
     * Receives only the results of captureFocusDistance's single capture.
     */
    public void setVlCaptureCallbackCapture(@Nullable CameraCaptureSession.CaptureCallback callback) {
        this.mVlCaptureCallbackCapture = callback;
    }

    /**
     * Submits one capture, not a repeating request, so preview goes on with its own settings once
     * the capture completes. With no null check, a configured VL session and builder must exist.
     * The distance stays in the shared builder, so later requests built from it carry it too.
     */
    public void captureFocusDistance(float distance){
        try {
            Log.d(TAG, "setFocusDistance : "+ distance);
            previewRequestBuilderVL.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
            captureSessionVL.capture(previewRequestBuilderVL.build(), captureCallbackCapture, backgroundHandlerVl);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
