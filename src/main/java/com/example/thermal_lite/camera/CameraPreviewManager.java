/*
 * Builds one shared camera stream, called in order: initData reads the stream settings,
 * handleUSBConnectNoPreview opens an engine on a USB control block, startPreview attaches the
 * frame callback and starts the stream, and closePreview or releaseSource ends it. Each frame goes
 * through drawFrame, which, under mFrameLock, keeps a copy of the raw frame, turns the image rows
 * into ARGB with the chosen palette, lets the temperature rows recolour pixels, rotates the result
 * and fills one reused bitmap. The setters only write volatile fields, and drawFrame and
 * colourByTemperature read them on each frame, so a change shows on the next frame. Status and fps
 * reach the screen as handler messages.
 */
package com.example.thermal_lite.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.dorritro.lib.core.bean.AlarmBean;
import com.dorritro.lib.ui.widget.LiteSurfaceView;
import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.IrcmdEngine;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.ErrorCode;
import com.gartelor.ac020library.bean.HandleInitCallback;
import com.gartelor.ac020library.bean.IIrFrameCallback;
import com.gartelor.ac020library.bean.UvcHandleParam;
import com.gartelor.commoncomponent.bean.RotateDegree;
import com.gartelor.commonlibrary.util.SharedPreferencesUtils;
import com.gartelor.irutilslibrary.LibIRProcess;
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType;
import com.gartelor.irutilslibrary.bean.PseudoColorType;
import com.gartelor.iruvccamera.bean.CameraSize;
import com.gartelor.iruvccamera.usb.USBMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The lite camera's stream: opens the camera engine on a USB control block, starts the stream and
 * turns each frame (image rows, then temperature rows) into a coloured, rotated bitmap drawn on the
 * camera view, while the temperature rows go to the screen's callback. Status goes to the screen's
 * handler: 1001 loading, 1002 ready, 1003 init failed, 1004 toast text, 1005 preview failed,
 * 1006 fps (Double), 1007 sun protection.
 */
public class CameraPreviewManager {
    /**
     * Tag for the Log.e lines on engine and stream failures.
     */
    private static final String TAG = "CameraPreviewManager";

    public static final int SHOW_LOADING = 1001;
    public static final int HIDE_LOADING = 1002;
    public static final int HANDLE_INIT_FAIL = 1003;
    public static final int HANDLE_SHOW_TOAST = 1004;
    public static final int PREVIEW_FAIL = 1005;
    public static final int HANDLE_SHOW_FPS = 1006;
    public static final int HANDLE_SHOW_SUN_PROTECT_FLAG = 1007;

    /**
     * The array passed is the shared mTempData buffer, which the next frame with temperature rows
     * overwrites, so a receiver that keeps the data past the call must copy it.
     */
    public interface OnTempDataChangeCallback {
        void onTempDataChange(byte[] temperatureData);
    }

    /**
     * Created on the first getInstance call and then reused.
     */
    private static CameraPreviewManager mInstance;

    private LiteSurfaceView mCameraView;
    private Handler mHandler;
    private volatile IrcamEngine mIrcamEngine;
    private volatile OnTempDataChangeCallback mOnTempDataChangeCallback;

    /**
     * Read once per frame by the rotation switch in drawFrame.
     */
    private volatile RotateDegree mImageRotate = RotateDegree.DEGREE_0;
    private int mStreamWidth;
    private int mStreamHeight;
    private int mFps;
    private float mBandwidth;
    /**
     * 256 by 192 until initData sets the size from the stream settings.
     */
    private volatile int mPreviewWidth = 256;
    private volatile int mPreviewHeight = 192;
    private volatile CommonParams.FrameOutputFormat mFrameOutputFormat;

    /**
     * Matched against PseudoColorType.getValue in pseudoColorType.
     */
    private volatile int mPseudocolorMode = 1;
    private volatile int[] mColorList;
    private volatile float[] mColorPlace;
    private volatile boolean mUseGray;
    private volatile float mColorMaxTemp;
    private volatile float mColorMinTemp;
    /**
     * These two values mean no limit; colourByTemperature detects them by equality.
     * Float.MIN_VALUE is the smallest positive float, so the low end needs the extra check at the
     * limit test, or temperatures below about zero would be greyed.
     */
    private volatile float mLimitMax = Float.MAX_VALUE;
    private volatile float mLimitMin = Float.MIN_VALUE;
    private volatile AlarmBean mAlarmBean;

    private volatile boolean mOpenAmplify;
    private volatile boolean mShowDoubleImage;
    private volatile boolean mSunProtectEnable;
    private volatile boolean mAutoSwitchGainEnable;
    /**
     * One-shot requests, cleared by the frame callback on the first frame that serves them.
     */
    private volatile boolean mTakePhoto;
    private volatile boolean mSaveData;
    private volatile boolean mFramePause;

    /**
     * Guards the four frame buffers and mBitmap, which drawFrame writes while
     * getFrameIrAndTempData and scaledBitmap read them.
     */
    private final Object mFrameLock = new Object();
    /**
     * The buffers are reallocated only when a frame needs a different size, and then reused frame
     * after frame.
     */
    private byte[] mFrameIrAndTempData = new byte[0];
    private byte[] mTempData = new byte[0];
    private byte[] mArgb = new byte[0];
    private byte[] mRotated = new byte[0];
    private Bitmap mBitmap;

    /**
     * Start time and frame count of the current fps window; a zero start means the next frame
     * opens a new window.
     */
    private long mFpsStart;
    private int mFpsFrames;

    private CameraPreviewManager() {
    }

    /**
     * Synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized CameraPreviewManager getInstance() {
        if (mInstance == null) {
            mInstance = new CameraPreviewManager();
        }
        return mInstance;
    }

    /**
     * @param cameraView where the frames are drawn
     * @param handler    the screen's handler for the status codes
     */
    public void init(LiteSurfaceView cameraView, Handler handler) {
        // The view, handler and callback are only held; releaseSource clears them again.
        mCameraView = cameraView;
        mHandler = handler;
        if (cameraView != null) {
            // Gives the new view the amplify setting stored by an earlier setOpenAmplify call.
            cameraView.setOpenAmplify(mOpenAmplify);
        }
        initData();
    }

    /**
     * Reads the stream settings (size, fps, bandwidth, image plus temperature or image only); the
     * preview is the image part of the stream.
     */
    public void initData() {
        // Defaults are a 256 by 384 stream at 25 fps with bandwidth 1.
        mStreamWidth = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_WIDTH", 256);
        mStreamHeight = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_HEIGHT", 384);
        mFps = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_FPS", 25);
        mBandwidth = SharedPreferencesUtils.getFloat(Utils.getApp(), "KEY_DEFAULT_STREAM_BANDWIDTH", 1f);
        // The saved double-image setting is read only while no format is set, so a format from
        // setFrameOutPutFormat stays in force.
        if (mFrameOutputFormat == null) {
            mFrameOutputFormat = SharedPreferencesUtils.getBoolean(Utils.getApp(), "KEY_DEFAULT_DOUBLE_IMAGE", true)
                    ? CommonParams.FrameOutputFormat.YUYV_AND_TEMP_OUTPUT : CommonParams.FrameOutputFormat.YUYV_IMAGE_OUTPUT;
        }
        mPreviewWidth = mStreamWidth;
        // With temperature rows the stream holds the image on top and temperatures below: a 256 by
        // 384 stream gives a 256 by 192 preview, while image-only output uses the full height.
        mPreviewHeight = hasTemp() ? mStreamHeight / 2 : mStreamHeight;
    }

    private boolean hasTemp() {
        return mFrameOutputFormat == CommonParams.FrameOutputFormat.YUYV_AND_TEMP_OUTPUT
                || mFrameOutputFormat == CommonParams.FrameOutputFormat.NV12_AND_TEMP_OUTPUT;
    }

    /**
     * Messages are dropped without a handler, for example after releaseSource.
     */
    private void send(int what, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }

    /**
     * Opens the camera engine on the device and starts its command handle, without a stream.
     *
     * @return whether the camera is open
     */
    public synchronized boolean handleUSBConnectNoPreview(USBMonitor.UsbControlBlock ctrlBlock) {
        // A zero width means initData has not run yet.
        if (mStreamWidth == 0) {
            initData();
        }
        // Any engine from an earlier connection is destroyed first, so at most one engine is held.
        closeEngine();
        send(SHOW_LOADING, null);
        UvcHandleParam uvcHandleParam = new UvcHandleParam();
        // A missing control block, or one that setCtrlBlock refuses, ends the open with
        // HANDLE_INIT_FAIL.
        if (ctrlBlock == null || !uvcHandleParam.setCtrlBlock(ctrlBlock)) {
            send(HANDLE_INIT_FAIL, null);
            return false;
        }
        uvcHandleParam.setFps(mFps);
        uvcHandleParam.setBandwidth(mBandwidth);
        final IrcamEngine engine = IrcamEngine.Builder()
                .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                .setDriverType(CommonParams.DriverType.USB_IR_UVC)
                .setFrameOutputFormat(mFrameOutputFormat)
                .setStreamWidth(mStreamWidth)
                .setStreamHeight(mStreamHeight)
                .setIrWidth(mPreviewWidth)
                .setIrHeight(mPreviewHeight)
                .setUvcHandleParam(uvcHandleParam)
                .build();
        // An array holds the result because the anonymous callback cannot assign a local; it is
        // read right after initHandle returns, so only a success reported before that return
        // counts.
        final boolean[] ok = new boolean[1];
        engine.initHandle(new HandleInitCallback() {
            @Override
            public void onSuccess(IrcmdEngine ircmdEngine) {
                // The engine is kept only on success, and its command engine is shared through
                // DeviceIrcmdControlManager.
                mIrcamEngine = engine;
                DeviceIrcmdControlManager.getInstance().setEngines(engine, ircmdEngine);
                ok[0] = true;
            }

            @Override
            public void onFail(ErrorCode errorCode) {
                Log.e(TAG, "initHandle fail " + errorCode.name());
                send(HANDLE_INIT_FAIL, null);
            }
        });
        if (ok[0]) {
            USBMonitorManager.getInstance().notifyCompleteInit();
        }
        return ok[0];
    }

    /**
     * Starts the stream of the open camera.
     */
    public synchronized void startPreview() {
        IrcamEngine engine = mIrcamEngine;
        if (engine == null) {
            send(PREVIEW_FAIL, null);
            return;
        }
        // Resetting the start makes the first frame of this stream open a new fps window.
        mFpsStart = 0;
        // The callback is set before the stream starts so no frame arrives without it.
        engine.setIrFrameCallback(mFrameCallback);
        int ret = engine.startVideoStream();
        // Any nonzero result from startVideoStream is treated as a failure.
        if (ret != 0) {
            Log.e(TAG, "startVideoStream " + ret);
            send(PREVIEW_FAIL, null);
        } else {
            send(HIDE_LOADING, null);
        }
    }

    /**
     * Stop, pause and resume do nothing while no engine is open.
     */
    public synchronized void stopPreview() {
        if (mIrcamEngine != null) {
            mIrcamEngine.stopVideoStream();
        }
    }

    public synchronized void pausePreview() {
        if (mIrcamEngine != null) {
            mIrcamEngine.pauseVideoStream();
        }
    }

    public synchronized void resumePreview() {
        if (mIrcamEngine != null) {
            mIrcamEngine.resumeVideoStream();
        }
    }

    /**
     * Ends the stream and closes the camera's connection.
     */
    public synchronized void closePreview() {
        // The engine and its handle stay in place here; the next handleUSBConnectNoPreview
        // destroys them through closeEngine.
        if (mIrcamEngine != null) {
            mIrcamEngine.setIrFrameCallback(null);
            mIrcamEngine.closeVideoStream();
        }
    }

    /**
     * Not synchronized itself; each caller holds the instance lock.
     */
    private void closeEngine() {
        IrcamEngine engine = mIrcamEngine;
        if (engine != null) {
            engine.setIrFrameCallback(null);
            engine.closeVideoStream();
            engine.destroyHandle();
            mIrcamEngine = null;
            // Clears the shared engines so the command manager does not keep the destroyed ones.
            DeviceIrcmdControlManager.getInstance().setEngines(null, null);
        }
    }

    /**
     * Closes the camera and drops the frame buffers and the screen's view, handler and callback.
     */
    public synchronized void releaseSource() {
        // Only the bitmap is dropped inside the frame lock; the byte buffers keep their last size.
        closeEngine();
        synchronized (mFrameLock) {
            mBitmap = null;
        }
        mCameraView = null;
        mHandler = null;
        mOnTempDataChangeCallback = null;
    }

    public IrcamEngine getIrcamEngine() {
        return mIrcamEngine;
    }

    /**
     * Returns -1 while no engine is open.
     */
    public int updateDevHandleParam(DevHandleParam devHandleParam) {
        return mIrcamEngine == null ? -1 : mIrcamEngine.updateDevHandleParam(devHandleParam);
    }

    public List<CameraSize> getAllSupportedSize() {
        return mIrcamEngine == null ? new ArrayList<>() : mIrcamEngine.getUsbSupportInfo();
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    public RotateDegree getImageRotate() {
        return mImageRotate;
    }

    public void setImageRotate(RotateDegree imageRotate) {
        // A null rotation counts as 0 degrees.
        mImageRotate = imageRotate == null ? RotateDegree.DEGREE_0 : imageRotate;
    }

    public void setOnTempDataChangeCallback(OnTempDataChangeCallback callback) {
        mOnTempDataChangeCallback = callback;
    }

    /**
     * @param mode the palette, 1 to 11 (other values: the first)
     */
    public void setPseudocolorMode(int mode) {
        // Any value is stored; pseudoColorType falls back to PSEUDO_1 when none matches.
        mPseudocolorMode = mode;
    }

    /**
     * A custom palette: colours at places (0 to 1) between minTemp and maxTemp; outside that range
     * the image is grey when isUseGray, else the end colours. A null list goes back to the
     * palette.
     */
    public void setColorList(int[] colorList, float[] places, boolean isUseGray, float maxTemp, float minTemp) {
        mColorPlace = places;
        mUseGray = isUseGray;
        mColorMaxTemp = maxTemp;
        mColorMinTemp = minTemp;
        // A null list turns the custom palette off in colourByTemperature.
        mColorList = colorList;
    }

    /**
     * Only temperatures between min and max are coloured; the rest is drawn grey. Float.MAX_VALUE and
     * Float.MIN_VALUE leave that end unlimited.
     */
    public void setLimit(float max, float min) {
        mLimitMax = max;
        mLimitMin = min;
    }

    /**
     * Pixels above the high or below the low alarm temperature are marked red or blue.
     */
    public void setAlarmBean(AlarmBean alarmBean) {
        mAlarmBean = alarmBean;
    }

    public void setOpenAmplify(boolean openAmplify) {
        // Stored as well, so a view given later through init gets the same setting.
        mOpenAmplify = openAmplify;
        LiteSurfaceView view = mCameraView;
        if (view != null) {
            view.setOpenAmplify(openAmplify);
        }
    }

    public void setShowDoubleImage(boolean showDoubleImage) {
        mShowDoubleImage = showDoubleImage;
    }

    public void setSunProtectEnable(boolean enable) {
        mSunProtectEnable = enable;
    }

    public boolean getAutoSwitchGainEnable() {
        return mAutoSwitchGainEnable;
    }

    public void setAutoSwitchGainEnable(boolean enable) {
        mAutoSwitchGainEnable = enable;
    }

    /**
     * The next frame is saved as a picture.
     */
    public void setTakePhoto(boolean takePhoto) {
        mTakePhoto = takePhoto;
    }

    /**
     * The next frame's raw data (image and temperature rows) is saved.
     */
    public void setSaveData(boolean saveData) {
        mSaveData = saveData;
    }

    /**
     * While paused, frames are dropped.
     */
    public void setFramePause(boolean framePause) {
        mFramePause = framePause;
    }

    /**
     * Used when the camera is next opened.
     */
    public void setFrameOutPutFormat(CommonParams.FrameOutputFormat format) {
        // initData recomputes the preview height for the new format; the engine uses the format
        // only when it is next built.
        mFrameOutputFormat = format;
        initData();
    }

    /**
     * The last frame as it came: image rows then temperature rows.
     */
    public byte[] getFrameIrAndTempData() {
        synchronized (mFrameLock) {
            // A clone, so the next frame cannot change what the caller holds.
            return mFrameIrAndTempData.clone();
        }
    }

    /**
     * The last frame's picture, rotated (a black one before the first frame).
     */
    public Bitmap scaledBitmap() {
        synchronized (mFrameLock) {
            if (mBitmap == null) {
                // Before the first frame the blank bitmap has the unrotated preview size.
                return Bitmap.createBitmap(mPreviewWidth, mPreviewHeight, Bitmap.Config.ARGB_8888);
            }
            // An immutable copy, so later frames do not change the caller's picture.
            return mBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private final IIrFrameCallback mFrameCallback = new IIrFrameCallback() {
        @Override
        public void onFrame(byte[] frame, int length) {
            // Paused frames return before countFps, so no fps is reported while paused.
            if (mFramePause || frame == null) {
                return;
            }
            countFps();
            // The length is clamped to the array so the copies in drawFrame cannot read past it.
            Bitmap bitmap = drawFrame(frame, Math.min(length, frame.length));
            if (bitmap == null) {
                return;
            }
            LiteSurfaceView view = mCameraView;
            if (view != null) {
                view.setBitmap(bitmap);
            }
            if (mTakePhoto) {
                // The flag is cleared before saving so only this one frame is saved.
                mTakePhoto = false;
                savePhoto(bitmap);
            }
            if (mSaveData) {
                mSaveData = false;
                // saveData writes the raw copy drawFrame just made of this frame.
                saveData();
            }
        }
    };

    /**
     * Counts frames in windows of at least one second; for example 26 frames over 1040 ms report
     * 26 * 1000 / 1040 = 25.0 fps.
     */
    private void countFps() {
        long now = SystemClock.elapsedRealtime();
        if (mFpsStart == 0) {
            mFpsStart = now;
            mFpsFrames = 0;
        }
        mFpsFrames++;
        if (now - mFpsStart >= 1000) {
            send(HANDLE_SHOW_FPS, mFpsFrames * 1000.0 / (now - mFpsStart));
            mFpsStart = now;
            mFpsFrames = 0;
        }
    }

    /**
     * Returns null when the frame is shorter than the image rows; otherwise returns the shared
     * bitmap, which the next frame refills.
     */
    private Bitmap drawFrame(byte[] frame, int length) {
        int w = mPreviewWidth;
        int h = mPreviewHeight;
        int pixels = w * h;
        // YUYV uses two bytes per pixel: 256 by 192 gives 49152 pixels, so at least 98304 bytes
        // are needed for the image.
        if (length < pixels * 2) {
            return null;
        }
        // Temperature rows are used only when the format has them and the frame holds both halves,
        // 196608 bytes in that example.
        boolean withTemp = hasTemp() && length >= pixels * 4;
        byte[] temp = null;
        synchronized (mFrameLock) {
            if (mFrameIrAndTempData.length != length) {
                mFrameIrAndTempData = new byte[length];
            }
            System.arraycopy(frame, 0, mFrameIrAndTempData, 0, length);
            if (withTemp) {
                if (mTempData.length != pixels * 2) {
                    mTempData = new byte[pixels * 2];
                }
                // The temperature rows start right after the image bytes, again two bytes per
                // pixel.
                System.arraycopy(frame, pixels * 2, mTempData, 0, pixels * 2);
                temp = mTempData;
            }
            // mArgb and mRotated always have the same size because they are allocated together.
            if (mArgb.length != pixels * 4) {
                mArgb = new byte[pixels * 4];
                mRotated = new byte[pixels * 4];
            }
            LibIRProcess.convertYuyvMapToARGBPseudocolor(frame, pixels, pseudoColorType(), mArgb);
            if (temp != null) {
                // The temperature pass can overwrite palette pixels in mArgb before rotation.
                colourByTemperature(frame, temp, pixels);
            }
            LibIRProcess.ImageRes_t res = new LibIRProcess.ImageRes_t();
            // The image size is passed as char fields.
            res.width = (char) w;
            res.height = (char) h;
            byte[] out = mArgb;
            int bw = w;
            int bh = h;
            // 90 and 270 degrees swap width and height; 180 keeps them, and 0 uses mArgb as it is.
            switch (mImageRotate) {
                case DEGREE_90:
                    LibIRProcess.rotateRight90(mArgb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, mRotated);
                    out = mRotated;
                    bw = h;
                    bh = w;
                    break;
                case DEGREE_180:
                    LibIRProcess.rotate180(mArgb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, mRotated);
                    out = mRotated;
                    break;
                case DEGREE_270:
                    LibIRProcess.rotateLeft90(mArgb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, mRotated);
                    out = mRotated;
                    bw = h;
                    bh = w;
                    break;
                default:
                    break;
            }
            // The bitmap is rebuilt when the rotation changes its shape, for example 256 by 192
            // turning into 192 by 256.
            if (mBitmap == null || mBitmap.getWidth() != bw || mBitmap.getHeight() != bh) {
                mBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            }
            mBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(out, 0, bw * bh * 4));
        }
        // The callback is called outside the frame lock.
        OnTempDataChangeCallback callback = mOnTempDataChangeCallback;
        if (callback != null && temp != null) {
            callback.onTempDataChange(temp);
        }
        synchronized (mFrameLock) {
            return mBitmap;
        }
    }

    /**
     * Looks for the type whose value equals the mode; with no match the first palette is used.
     */
    private PseudoColorType pseudoColorType() {
        for (PseudoColorType type : PseudoColorType.values()) {
            if (type.getValue() == mPseudocolorMode) {
                return type;
            }
        }
        return PseudoColorType.PSEUDO_1;
    }

    /**
     * Custom palette, limit range and alarm marks, pixel by pixel from the temperature rows
     * (Kelvin x 64, little-endian).
     */
    private void colourByTemperature(byte[] frame, byte[] temp, int pixels) {
        int[] colors = mColorList;
        float[] places = mColorPlace;
        AlarmBean alarm = mAlarmBean;
        float limitMax = mLimitMax;
        float limitMin = mLimitMin;
        // A limit is active as soon as either end differs from its sentinel.
        boolean limited = limitMax != Float.MAX_VALUE || limitMin != Float.MIN_VALUE;
        // Nothing to recolour, so the pass over the pixels is skipped.
        if (colors == null && !limited && (alarm == null || !alarm.isOpen())) {
            return;
        }
        for (int i = 0; i < pixels; i++) {
            // Each value is Kelvin times 64, low byte first: bytes 0x00, 0x4A give 18944 / 64 =
            // 296 K, which is 22.85 degrees.
            float t = ((temp[i * 2] & 0xff) | ((temp[i * 2 + 1] & 0xff) << 8)) / 64f - 273.15f;
            // Long.MIN_VALUE marks no override; no int colour can equal it.
            long rgb = Long.MIN_VALUE;
            if (colors != null && colors.length > 0) {
                if (t < mColorMinTemp || t > mColorMaxTemp) {
                    // Below the range takes the first colour, above it the last, unless grey is
                    // chosen.
                    rgb = mUseGray ? grey(frame, i) : colors[t < mColorMinTemp ? 0 : colors.length - 1];
                } else {
                    float span = mColorMaxTemp - mColorMinTemp;
                    // The position runs from 0 to 1: with min 20 and max 40, a pixel at 25 degrees
                    // gets 0.25. An empty or reversed range uses 0.
                    rgb = paletteColour(colors, places, span <= 0 ? 0f : (t - mColorMinTemp) / span);
                }
            }
            // Limit greying overrides the palette, and the alarm colours below override both; a
            // high alarm wins over a low one.
            if (limited && (t > limitMax || (limitMin != Float.MIN_VALUE && t < limitMin))) {
                rgb = grey(frame, i);
            }
            if (alarm != null && alarm.isHighOpen() && t > alarm.getHighTemp()) {
                rgb = Color.RED;
            } else if (alarm != null && alarm.isLowOpen() && t < alarm.getLowTemp()) {
                rgb = Color.BLUE;
            }
            if (rgb != Long.MIN_VALUE) {
                // Writes red, green, blue and then full alpha, the byte order copyPixelsFromBuffer
                // reads for ARGB_8888 in drawFrame.
                mArgb[i * 4] = (byte) (rgb >> 16);
                mArgb[i * 4 + 1] = (byte) (rgb >> 8);
                mArgb[i * 4 + 2] = (byte) rgb;
                mArgb[i * 4 + 3] = (byte) 0xff;
            }
        }
    }

    /**
     * In YUYV the luma of pixel i sits at byte 2i, so the grey keeps the image's brightness.
     */
    private static int grey(byte[] yuyv, int i) {
        int y = yuyv[i * 2] & 0xff;
        return Color.rgb(y, y, y);
    }

    /**
     * Mixes the two colours around pos. Places are used only when there is one per colour, else
     * the colours are spread evenly: with three colours at 0, 0.5 and 1, a pos of 0.75 mixes the
     * second and third colours half and half.
     */
    private static int paletteColour(int[] colors, float[] places, float pos) {
        if (colors.length == 1) {
            return colors[0];
        }
        for (int k = 0; k < colors.length - 1; k++) {
            float p0 = places != null && places.length == colors.length ? places[k] : k / (float) (colors.length - 1);
            float p1 = places != null && places.length == colors.length ? places[k + 1] : (k + 1) / (float) (colors.length - 1);
            // The last segment also takes positions beyond the last place.
            if (pos <= p1 || k == colors.length - 2) {
                // The mix factor is clamped to 0 to 1, and a segment of zero width gives its first
                // colour.
                float f = p1 > p0 ? Math.max(0f, Math.min(1f, (pos - p0) / (p1 - p0))) : 0f;
                int a = colors[k];
                int b = colors[k + 1];
                return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                        (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                        (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
            }
        }
        return colors[colors.length - 1];
    }

    /**
     * Uses the app's external pictures folder, or a Pictures folder in internal storage when
     * external storage is not available.
     */
    private static File saveDir() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        return dir;
    }

    private void savePhoto(Bitmap bitmap) {
        // Names by the current time in milliseconds.
        File file = new File(saveDir(), "IR_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            send(HANDLE_SHOW_TOAST, "saved " + file.getAbsolutePath());
        } catch (IOException e) {
            send(HANDLE_SHOW_TOAST, "save fail");
        }
    }

    private void saveData() {
        File file = new File(saveDir(), "IR_" + System.currentTimeMillis() + ".raw");
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes the whole last frame: image rows, then temperature rows when present.
            out.write(getFrameIrAndTempData());
            send(HANDLE_SHOW_TOAST, "saved " + file.getAbsolutePath());
        } catch (IOException e) {
            send(HANDLE_SHOW_TOAST, "save fail");
        }
    }
}
