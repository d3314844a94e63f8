/*
 * Runs the live thermal camera screen. It sizes the camera image and the temperature overlay to
 * the screen, sends toolbar and button actions to the view model and the device engines, and
 * reacts to USB connect and disconnect. Background code reports progress, failures, toasts and fps
 * to mHandler using the what codes declared here, and mHandler updates dialogs and views. The view
 * model answers requests through LiveData events that open dialogs or reconfigure
 * CameraPreviewManager. onStart and onStop register and unregister USB monitoring and start or
 * stop preview, and onDestroy releases the view model thread, the dialogs and the singleton
 * managers.
 */
package com.example.thermal_lite.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.bean.RotateDegree;
import com.gartelor.commoncomponent.view.tempcanvas.DrawModel;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.util.ScreenUtils;
import com.gartelor.commonlibrary.util.SharedPreferencesUtils;
import com.gartelor.iruvccamera.usb.USBMonitor;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.CameraPreviewManager;
import com.example.thermal_lite.camera.DeviceControlManager;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.camera.OnUSBConnectListener;
import com.example.thermal_lite.camera.USBMonitorManager;
import com.example.thermal_lite.databinding.ActivityDisplayBinding;
import com.example.thermal_lite.ui.view.CalibrationApiDialog;
import com.example.thermal_lite.ui.view.DeviceApiDialog;
import com.example.thermal_lite.ui.view.ImageApiDialog;
import com.example.thermal_lite.ui.view.ParamInputDialog;
import com.example.thermal_lite.ui.viewmodel.IrDisplayViewModel;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Every action button set up in initView uses this activity as its single click listener, so
 * onClick tells them apart by view id.
 */
public class IrDisplayActivity extends BaseActivity<IrDisplayViewModel, ActivityDisplayBinding> implements View.OnClickListener {

    private static final String TAG = "IrDisplayActivity";

    /**
     * FPGA参数配置map
     */
    private static LinkedHashMap<String, String> FPGA_PARAM_MAP = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so showFpgaParamDialog lists the parameters in this
        // order. Each value is a hex string, and its text after the 0x prefix is parsed base 16
        // before it is read from the device, so 0x009A becomes 154.
        FPGA_PARAM_MAP.put("bypass", "0x0096");
        FPGA_PARAM_MAP.put("sig_c", "0x0097");
        FPGA_PARAM_MAP.put("r", "0x0098");
        FPGA_PARAM_MAP.put("dth", "0x0099");
        FPGA_PARAM_MAP.put("k1", "0x009A");
        FPGA_PARAM_MAP.put("k2", "0x009B");
        FPGA_PARAM_MAP.put("ka", "0x009C");
        FPGA_PARAM_MAP.put("ba", "0x009D");
        FPGA_PARAM_MAP.put("shift", "0x009E");
        FPGA_PARAM_MAP.put("shift0", "0x009F");
        FPGA_PARAM_MAP.put("cth", "0x00A0");
        FPGA_PARAM_MAP.put("ratio", "0x00A1");
        FPGA_PARAM_MAP.put("step", "0x00A2");
        FPGA_PARAM_MAP.put("work_mode", "0x00A3");
        FPGA_PARAM_MAP.put("htp", "0x00A4");
        FPGA_PARAM_MAP.put("th", "0x00A5");
        FPGA_PARAM_MAP.put("pix_num", "0x00A6");
        FPGA_PARAM_MAP.put("frame_choice", "0x00A7");
        FPGA_PARAM_MAP.put("hlt_bypass", "0x00A8");
        FPGA_PARAM_MAP.put("aer_bypass", "0x00A9");
        FPGA_PARAM_MAP.put("rt", "0x00AB");
        FPGA_PARAM_MAP.put("shift_t", "0x00AC");
    }

    /**
     * 显示加载框
     */
    public static final int SHOW_LOADING = 1001;
    /**
     * 隐藏加载框
     */
    public static final int HIDE_LOADING = 1002;
    /**
     * 初始化失败消息
     */
    public static final int HANDLE_INIT_FAIL = 1003;
    /**
     * 消息提示
     */
    public static final int HANDLE_SHOW_TOAST = 1004;
    /**
     * 预览失败消息
     */
    public static final int PREVIEW_FAIL = 1005;
    /**
     * 显示fps
     */
    public static final int HANDLE_SHOW_FPS = 1006;
    /**
     * 显示太阳保护标志
     */
    public static final int HANDLE_SHOW_SUN_PROTECT_FLAG = 1007;

    /**
     * 设备功能API弹框
     */
    private DeviceApiDialog mDeviceApiDialog;
    /**
     * 图像功能API弹框
     */
    private ImageApiDialog mImageApiDialog;
    /***
     * 校正功能API弹框
     */
    private CalibrationApiDialog mCalibrationApiDialog;
    /**
     * 预览镜像旋转
     */
    private String[] IMAGE_ROTATE_STATUS = {"0°  ", "90° ", "180° ", "270°"};
    /**
     * USB状态监听
     */
    private OnUSBConnectListener mOnUSBConnectListener;
    /**
     * 加载对话框
     */
    private ProgressDialog mProgressDialog;
    /**
     * 最终显示画面的布局参数
     */
    private RelativeLayout.LayoutParams mPreviewLayoutParams;
    /**
     * 视频流宽度
     */
    private int mPreviewWidth;
    /**
     * 视频流高度
     */
    private int mPreviewHeight;
    /**
     * SOURCE_MODE可视化
     */
    private String[] SOURCE_MODES = {"IR_SOURCE_MODE  ", "KBC_SOURCE_MODE  ", "TNR_SOURCE_MODE  ",
            "HBC_DPC_SOURCE_MODE  ", "VBC_SOURCE_MODE  ", "SNR_SOURCE_MODE  ", "DDE_SOURCE_MODE  ",
            "AGC_SOURCE_MODE  ", "GAMMA_SOURCE_MODE  ", "TPD_SOURCE_MODE  ", "MIRROR_SOURCE_MODE",
            "ADV_PTCTURE_SOURCE_MODE  "};

    /**
     * 场景模式可视化
     */
    private String[] SCENE_MODE = {"1  观鸟 白铁微", "2  观鸟 黑", "3  观鸟 红", "4  丛林 白铁微",
            "5  丛林 黑", "6  丛林 红", "7  平原 白铁微", "8  平原 黑", "9  平原 红", "10 城市 白铁微", "11 城市 黑", "12 城市 红",
            "13 雨雾 白铁微", "14 雨雾 黑", "15 雨雾 红"};

    /**
     * sourceMask当前设置的索引
     */
    private int mSourceModeIndex = -1;
    /**
     * sceneModeIndex当前设置的索引
     */
    private int mSceneModeIndex = -1;

    /**
     * The handler is bound to the looper of the thread that constructs the activity, so its
     * branches work on views and dialogs directly. CameraPreviewManager receives it in
     * initPreviewManager. Unknown what codes are ignored. HANDLE_SHOW_TOAST expects msg.obj to be
     * a String, and HANDLE_SHOW_FPS expects a Double, which is unboxed by the cast. Any other
     * object type throws ClassCastException here.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_LOADING) {
                Log.d(TAG, "SHOW_LOADING");
                showLoadingDialog();
            } else if (msg.what == HIDE_LOADING) {
                Log.d(TAG, "HIDE_LOADING");
                hideLoadingDialog();
            } else if (msg.what == HANDLE_INIT_FAIL) {
                Log.d(TAG, "HANDLE_INIT_FAIL");
                // The loading dialog is hidden before the toast so it does not stay on screen
                // after init has failed.
                hideLoadingDialog();
                Toast.makeText(mThisActivity, "handle init fail !", Toast.LENGTH_LONG).show();
            } else if (msg.what == HANDLE_SHOW_TOAST) {
                String toast = (String) msg.obj;
                Toast.makeText(mThisActivity, toast, Toast.LENGTH_LONG).show();
            } else if (msg.what == PREVIEW_FAIL) {
                hideLoadingDialog();
                Toast.makeText(mThisActivity, "preview fail !", Toast.LENGTH_LONG).show();
            } else if (msg.what == HANDLE_SHOW_FPS) {
                double fps = (double) msg.obj;
                // %.1f rounds to one decimal using the default locale, so 24.96 is shown as fps :
                // 25.0.
                mBinding.fpsText.setText("fps : " + String.format("%.1f", fps));
            } else if (msg.what == HANDLE_SHOW_SUN_PROTECT_FLAG) {
                Toast.makeText(mThisActivity, "Sun protected", Toast.LENGTH_LONG).show();
            }

        }
    };

    private boolean gainHigh = true;

    public IrDisplayActivity() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Device info, shutter and palette items only send requests to the view model. The dialogs for
     * them are opened later by the LiveData observers in initViewMode. The three API dialogs are
     * built once and reused, and the edit items start separate activities. Every branch falls
     * through to super, so the base return value is kept.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.group_item_version_info) {
            mViewModel.sendShowDeviceInfoHandle();
        } else if (id == R.id.action_shutter) {
            mViewModel.sendShutterHandler();
        } else if (id == R.id.action_switch_palette) {
            mViewModel.sendShowPaletteDialogHandle();
        } else if (id == R.id.group_device_api) {
            showDeviceApiDialog();
        } else if (id == R.id.group_image_api) {
            showImageApiDialog();
        } else if (id == R.id.group_calibration_api) {
            showCalibrationApiDialog();
        } else if (id == R.id.group_switch_size) {
            //切换分辨率
            switchStreamSize();
        } else if (id == R.id.group_edit_fpga) {
            Intent intent = new Intent(mThisActivity, FPGAParamEditActivity.class);
            startActivity(intent);
        } else if (id == R.id.group_check_fpga) {
            showFpgaParamDialog();
        } else if (id == R.id.group_edit_isp) {
            Intent intent = new Intent(mThisActivity, ISPParamEditActivity.class);
            startActivity(intent);
        } else if (id == R.id.group_edit_isp_write_read) {
            Intent intent = new Intent(mThisActivity, ISPParamReadWriteActivity.class);
            startActivity(intent);
        } else if (id == R.id.group_zeta_zoom) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Setup runs in order. Observers are attached first. initPreviewManager hands the camera view
     * and mHandler to CameraPreviewManager before initCameraSize reads the preview size from it.
     * USB listening is wired last, so the connect callback that starts preview comes after the
     * views and handler are set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewMode();
        initView();
        initPreviewManager();
        initCameraSize();
        initUSBMonitorManager();
        DeviceControlManager.getInstance().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display;
    }

    private void initViewMode() {
        // The view model's handler thread starts here, and destroyHandlerThread in doDestroy ends
        // it.
        mViewModel.initHandlerThread();
        mViewModel.mShowPaletteDialogEvent.observe(this, paletteData -> {
            showPaletteSwitchDialog(paletteData);
        });
        mViewModel.mShowDeviceInfoEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String versionInfo) {
                showVersionInfoDialog(versionInfo);
            }
        });
        // This observer finishes the rotation flow. showImageRotateDialog pauses frames before it
        // asks the view model. Here the new rotation is applied, both views are resized for it,
        // and only then are frames resumed.
        mViewModel.mChangeCameraSizeEvent.observe(this, new Observer<RotateDegree>() {
            @Override
            public void onChanged(RotateDegree rotateDegree) {
                CameraPreviewManager.getInstance().setImageRotate(rotateDegree);
                initCameraSize();
                CameraPreviewManager.getInstance().setFramePause(false);
            }
        });
        mViewModel.mContinueSaveDataEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isContinueSave) {
                // The Boolean is unboxed here, so a null value posted to this event would throw
                // NullPointerException.
                if (isContinueSave) {
                    mBinding.actionContinueSaveData.setImageDrawable(ContextCompat.getDrawable(mThisActivity, com.gartelor.commoncomponent.R.mipmap.icon_continuous_save_enable));
                } else {
                    mBinding.actionContinueSaveData.setImageDrawable(ContextCompat.getDrawable(mThisActivity, com.gartelor.commoncomponent.R.mipmap.icon_continuous_save));
                }
            }
        });

        mViewModel.mSunProtectEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnable) {
                // Sun protection and auto gain switches from the view model are passed straight to
                // the preview manager.
                CameraPreviewManager.getInstance().setSunProtectEnable(isEnable);
            }
        });
        mViewModel.mAutoGainEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnable) {
                CameraPreviewManager.getInstance().setAutoSwitchGainEnable(isEnable);
            }
        });
    }

    /**
     * Setting the toolbar as the action bar is what shows the menu inflated in
     * onCreateOptionsMenu.
     */
    private void initView() {
        setSupportActionBar(mBinding.toolbar);

        mBinding.testCommand.setOnClickListener(this);

        mBinding.actionTakePhoto.setOnClickListener(this);
        mBinding.actionSaveData.setOnClickListener(this);
        mBinding.actionStreamSwitch.setOnClickListener(this);
        mBinding.actionSceneSwitch.setOnClickListener(this);
        mBinding.actionContinueSaveData.setOnClickListener(this);

        mBinding.actionPoint.setOnClickListener(this);
        mBinding.actionLine.setOnClickListener(this);
        mBinding.actionRect.setOnClickListener(this);
        mBinding.actionRemove.setOnClickListener(this);
        mBinding.actionRotate.setOnClickListener(this);
    }

    /**
     * The stream's aspect ratio is fitted into the screen height minus 52 dp. In landscape the
     * height fills that space and the width is scaled. In portrait the width fills the screen and
     * the height is scaled. For 90 and 270 degrees the stream width and height swap roles. For
     * example, a 384x288 stream in a landscape space 900 high gives 900*384/288 = 1200 wide at 0
     * degrees, and 900*288/384 = 675 wide at 90 degrees. On a portrait screen 1080 wide at 0
     * degrees it gives 1080*288/384 = 810 high. Integer division truncates. A rotation matching
     * none of the four values leaves both sizes at 0.
     */
    private void initCameraSize() {
        mPreviewWidth = CameraPreviewManager.getInstance().getPreviewWidth();
        mPreviewHeight = CameraPreviewManager.getInstance().getPreviewHeight();
        int previewWidth = 0;
        int previewHeight = 0;
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(52);
        //横屏
        if (screenWidth > screenHeight) {
            if ((RotateDegree.DEGREE_0 == CameraPreviewManager.getInstance().getImageRotate())
                    || (RotateDegree.DEGREE_180 == CameraPreviewManager.getInstance().getImageRotate())) {
                previewWidth = screenHeight * mPreviewWidth / mPreviewHeight;
                previewHeight = screenHeight;
            } else if (RotateDegree.DEGREE_90 == CameraPreviewManager.getInstance().getImageRotate()
                    || (RotateDegree.DEGREE_270 == CameraPreviewManager.getInstance().getImageRotate())) {
                previewWidth = screenHeight * mPreviewHeight / mPreviewWidth;
                previewHeight = screenHeight;
            }
        } else {
            //竖屏
            if ((RotateDegree.DEGREE_0 == CameraPreviewManager.getInstance().getImageRotate())
                    || (RotateDegree.DEGREE_180 == CameraPreviewManager.getInstance().getImageRotate())) {
                previewWidth = screenWidth;
                previewHeight = screenWidth * mPreviewHeight / mPreviewWidth;
            } else if ((RotateDegree.DEGREE_90 == CameraPreviewManager.getInstance().getImageRotate())
                    || (RotateDegree.DEGREE_270 == CameraPreviewManager.getInstance().getImageRotate())) {
                previewWidth = screenWidth;
                previewHeight = screenWidth * mPreviewWidth / mPreviewHeight;
            }
        }

        Log.d(TAG, " screenWidth : " + screenWidth + " screenHeight: " + screenHeight);
        Log.d(TAG, " cameraWidth : " + mPreviewWidth + " cameraHeight: " + mPreviewHeight);
        Log.d(TAG, " previewWidth : " + previewWidth + " previewHeight: " + previewHeight);

        // Both views share one centered LayoutParams, so the temperature overlay has exactly the
        // size and position of the camera image.
        mPreviewLayoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        mPreviewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mBinding.cameraView.setLayoutParams(mPreviewLayoutParams);
        mBinding.temperatureView.setLayoutParams(mPreviewLayoutParams);
    }

    /**
     * Only connect and disconnect are acted on. Connect hands the control block to
     * DeviceControlManager to start preview. Disconnect stops preview and closes this screen. The
     * listener is registered under IrMainLiteActivity's class name, and doDestroy removes it with
     * that same key.
     */
    private void initUSBMonitorManager() {
        USBMonitorManager.getInstance().init();
        mOnUSBConnectListener = new OnUSBConnectListener() {
            @Override
            public void onAttach(UsbDevice device) {

            }

            @Override
            public void onDetach(UsbDevice device) {

            }

            @Override
            public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
                DeviceControlManager.getInstance().handleStartPreview(ctrlBlock);
            }

            @Override
            public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
                DeviceControlManager.getInstance().handleStopPreview();
                // finish() ends this screen once the device is gone, which in turn leads to
                // onDestroy and doDestroy releasing the managers.
                finish();
            }

            @Override
            public void onCancel(UsbDevice device) {

            }

            @Override
            public void onCompleteInit() {

            }

            @Override
            public void onGranted(UsbDevice device, boolean granted) {

            }
        };
        USBMonitorManager.getInstance().addOnUSBConnectListener(IrMainLiteActivity.class.getName(), mOnUSBConnectListener);
    }

    /**
     * This runs from initData and again from doStart on every onStart. Each call gives the preview
     * manager the camera view and handler, and sets a callback that passes raw temperature bytes
     * to temperatureView for drawing.
     */
    private void initPreviewManager() {
        CameraPreviewManager.getInstance().init(mBinding.cameraView, mHandler);
        CameraPreviewManager.getInstance().setOnTempDataChangeCallback(new CameraPreviewManager.OnTempDataChangeCallback() {
            @Override
            public void onTempDataChange(byte[] temperatureData) {
                mBinding.temperatureView.setTempData(temperatureData);
            }
        });
    }


    /**
     * 显示加载框
     */
    private void showLoadingDialog() {
        // The dialog is created lazily. A repeated SHOW_LOADING reuses it and skips show() when it
        // is already visible.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
        } else {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * 隐藏加载框
     */
    private void hideLoadingDialog() {
        // Dismissing also drops the reference, so the next SHOW_LOADING builds a fresh dialog.
        // Calling this when no dialog exists does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.testCommand) {
            // The test button calls advEnterRebootMode2 on the ircmd engine and only logs the
            // result.
            Log.d(TAG, "advEnterRebootMode2=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnterRebootMode2());
        } else if (id == R.id.actionTakePhoto) {
            mViewModel.sendTakePhotoHandle();
        } else if (id == R.id.actionSaveData) {
            mViewModel.sendDataSaveHandle();
        } else if (id == R.id.actionStreamSwitch) {
            showSourceModeSwitchDialog();
        } else if (id == R.id.actionSceneSwitch) {
            showSceneModeSwitchDialog();
        } else if (id == R.id.actionContinueSaveData) {
            // This button toggles. A running continuous save is stopped. Otherwise the count
            // dialog opens, and saving starts only after a valid number is confirmed there.
            if (mViewModel.isContinueDataSaving()) {
                mViewModel.stopContinueDataSave();
            } else {
                showContinueSaveInputDialog();
            }
        } else if (id == R.id.actionPoint) {
            // The point, line and rect buttons act as a radio group: one of them is selected, and
            // its draw model is set on the overlay.
            mBinding.actionPoint.setSelected(true);
            mBinding.actionLine.setSelected(false);
            mBinding.actionRect.setSelected(false);
            mBinding.temperatureView.setDrawModel(DrawModel.DRAW_POINT);
        } else if (id == R.id.actionLine) {
            mBinding.actionPoint.setSelected(false);
            mBinding.actionLine.setSelected(true);
            mBinding.actionRect.setSelected(false);
            mBinding.temperatureView.setDrawModel(DrawModel.DRAW_LINE);
        } else if (id == R.id.actionRect) {
            mBinding.actionPoint.setSelected(false);
            mBinding.actionLine.setSelected(false);
            mBinding.actionRect.setSelected(true);
            mBinding.temperatureView.setDrawModel(DrawModel.DRAW_RECT);
        } else if (id == R.id.actionRemove) {
            // Remove deselects all three buttons, turns drawing off and erases every shape already
            // drawn.
            mBinding.actionPoint.setSelected(false);
            mBinding.actionLine.setSelected(false);
            mBinding.actionRect.setSelected(false);
            mBinding.temperatureView.setDrawModel(DrawModel.NONE);
            mBinding.temperatureView.clearCanvas();
        } else if (id == R.id.actionRotate) {
            showImageRotateDialog();
        }
    }

    /**
     * doStart pairs with doStop. onStart re-registers the preview callback and the USB monitor.
     * onStop stops preview and unregisters the monitor, so streaming stops while the activity is
     * not visible.
     */
    private void doStart() {
        Log.d(TAG, "doStart");
        //注册相机事件回调
        initPreviewManager();
        //注册USB监听
        USBMonitorManager.getInstance().registerMonitor();
    }

    private void doStop() {
        Log.d(TAG, "doStop");
        //停止预览
        DeviceControlManager.getInstance().handleStopPreview();
        //注销USB监听
        USBMonitorManager.getInstance().unregisterMonitor();
    }

    /**
     * Teardown goes in this order: the view model thread, the three lazily built API dialogs, the
     * USB listener and the monitor, then device control and the preview sources. The dialog fields
     * are set to null, so their show methods would build new instances.
     */
    private void doDestroy() {
        mViewModel.destroyHandlerThread();
        if (mDeviceApiDialog != null) {
            mDeviceApiDialog.destroy();
            mDeviceApiDialog = null;
        }
        if (mImageApiDialog != null) {
            mImageApiDialog.destroy();
            mImageApiDialog = null;
        }
        if (mCalibrationApiDialog != null) {
            mCalibrationApiDialog.destroy();
            mCalibrationApiDialog = null;
        }

        if (mOnUSBConnectListener != null) {
            USBMonitorManager.getInstance().removeOnUSBConnectListener(IrMainLiteActivity.class.getName());
            mOnUSBConnectListener = null;
        }

        USBMonitorManager.getInstance().destroyMonitor();

        DeviceControlManager.getInstance().release();
        CameraPreviewManager.getInstance().releaseSource();
    }

    @Override
    protected void onStart() {
        Log.w(TAG, "onStart");
        super.onStart();
        doStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The temperature overlay runs only between onResume and onPause.
        mBinding.temperatureView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.temperatureView.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    /**
     * The confirm button has no listener, so it only closes the dialog.
     */
    private void showVersionInfoDialog(String versionInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mThisActivity);
        builder.setMessage(versionInfo)
                .setPositiveButton(R.string.confirm_text, null)
                .setTitle(R.string.title_version_info)
                .show();
    }

    /**
     * The preselected item is the mode the device reports. value[0] from advStreamSourceModeGet is
     * used directly as an index into SOURCE_MODES. Without an engine, the last index chosen here
     * is kept. It starts at -1, which leaves no item checked.
     */
    private void showSourceModeSwitchDialog() {
        if (DeviceIrcmdControlManager.getInstance().getIrcmdEngine() != null) {
            int[] value = new int[1];
            DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advStreamSourceModeGet(value);
            mSourceModeIndex = value[0];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(SOURCE_MODES, mSourceModeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is recorded for the next opening and sent to the view model, and the
                // dialog closes as soon as an item is tapped.
                mSourceModeIndex = which;
                mViewModel.sendSwitchSteamSourceHandle(which);
                dialog.dismiss();
            }
        });
        // The positive button carries the cancel label and only dismisses. Tapping an item is what
        // applies a mode.
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 显示设备功能API弹框
     */
    private void showDeviceApiDialog() {
        // The dialog is built once and bound to the view model, then reused. show() is skipped
        // while it is already visible.
        if (mDeviceApiDialog == null) {
            mDeviceApiDialog = new DeviceApiDialog(mThisActivity);
            mDeviceApiDialog.setBaseIrcmdApiViewModel(mViewModel);
            mDeviceApiDialog.show();
        } else {
            if (!mDeviceApiDialog.isShow()) {
                mDeviceApiDialog.show();
            }
        }
    }

    /**
     * 显示图像功能API弹框
     */
    private void showImageApiDialog() {
        // This uses the same lazy create-and-reuse pattern as showDeviceApiDialog.
        if (mImageApiDialog == null) {
            mImageApiDialog = new ImageApiDialog(mThisActivity);
            mImageApiDialog.setBaseIrcmdApiViewModel(mViewModel);
            mImageApiDialog.show();
        } else {
            if (!mImageApiDialog.isShow()) {
                mImageApiDialog.show();
            }
        }
    }

    /**
     * 显示校正功能API弹框
     */
    private void showCalibrationApiDialog() {
        // This uses the same lazy create-and-reuse pattern as showDeviceApiDialog.
        if (mCalibrationApiDialog == null) {
            mCalibrationApiDialog = new CalibrationApiDialog(mThisActivity);
            mCalibrationApiDialog.setBaseIrcmdApiViewModel(mViewModel);
            mCalibrationApiDialog.show();
        } else {
            if (!mCalibrationApiDialog.isShow()) {
                mCalibrationApiDialog.show();
            }
        }
    }

    /**
     * 切换分辨率
     */
    private void switchStreamSize() {
        // The branch is chosen by the stored fps, which defaults to 25. A stored 30 switches to 60
        // fps at 384x290. Any other value, including 60 or the default, switches to 30 fps at
        // 384x578. So repeated calls alternate between the two configurations. Preview is stopped
        // and the thread pauses 200 ms before the device is reconfigured.
        if (DeviceIrcmdControlManager.getInstance().getIrcmdEngine() == null) {
            return;
        }
        Toast.makeText(mThisActivity, getString(R.string.prompt_switch_preview_size), Toast.LENGTH_SHORT).show();
        Log.i(TAG, "supportInfo =" + CameraPreviewManager.getInstance().getIrcamEngine().getUsbSupportInfo().toString());
        CameraPreviewManager.getInstance().stopPreview();
        SystemClock.sleep(200);
        int defaultSteamFps = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_FPS", 25);
        int streamFps = 0;
        int streamHeight = 0;
        int streamWidth = 384;
        float streamBandwidth = 1;
        if (defaultSteamFps == 30) {
            streamFps = 60;
            streamHeight = 290;
            int[] arrValue = new int[1];
            arrValue[0] = 1;
            // This writes 1 to algorithm parameter 167 and switches output to YUYV image only. The
            // other branch writes 0 there. Both results are only logged.
            IrcmdError result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAlgorithmParametersWrite(167, arrValue);
            Log.d(TAG, "algorithmParametersWriteGet result = " + result);
            CameraPreviewManager.getInstance().setFrameOutPutFormat(CommonParams.FrameOutputFormat.YUYV_IMAGE_OUTPUT);
        } else {
            streamFps = 30;
            streamHeight = 578;
            int[] arrValue = new int[1];
            arrValue[0] = 0;
            IrcmdError result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAlgorithmParametersWrite(167, arrValue);
            Log.d(TAG, "algorithmParametersWriteGet result = " + result);
            // The 30 fps branch turns off the double image and asks for YUYV plus temperature
            // output.
            CameraPreviewManager.getInstance().setShowDoubleImage(false);
            CameraPreviewManager.getInstance().setFrameOutPutFormat(CommonParams.FrameOutputFormat.YUYV_AND_TEMP_OUTPUT);
        }

        // The new width, height, fps and bandwidth are saved, so the next call picks its branch
        // from the new fps. After switching to 60, the next call takes the 30 fps branch.
        SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_WIDTH", streamWidth);
        SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_HEIGHT", streamHeight);
        SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_FPS", streamFps);
        SharedPreferencesUtils.saveFloat(Utils.getApp(), "KEY_DEFAULT_STREAM_BANDWIDTH", streamBandwidth);

        CameraPreviewManager.getInstance().initData();
        // The views are resized to the new stream size right after the preview manager
        // reinitializes.
        initCameraSize();
        SystemClock.sleep(2000);
        // After a 2 s wait, the same width, height, fps and bandwidth are written into the
        // engine's DevHandleParam before preview restarts.
        DevHandleParam devHandleParam = CameraPreviewManager.getInstance().getIrcamEngine().getDevHandleParam();
        devHandleParam.setStreamWidth(streamWidth);
        devHandleParam.setStreamHeight(streamHeight);
        devHandleParam.setFps(streamFps);
        devHandleParam.setBandwidth(streamBandwidth);
        CameraPreviewManager.getInstance().updateDevHandleParam(devHandleParam);
        CameraPreviewManager.getInstance().startPreview();
    }

    /**
     * 查询FPGA参数
     */
    private void showFpgaParamDialog() {
        // Every mapped address is read one after another, and each read adds one line in the form
        // name ; address ; value. With no engine the message stays empty, but the dialog still
        // shows. value[0] starts at 0, so a read that does not fill it shows 0.
        Set<String> nameSet = FPGA_PARAM_MAP.keySet();
        StringBuilder sb = new StringBuilder();
        for (String name : nameSet) {
            String address = FPGA_PARAM_MAP.get(name);
            // substring(2) drops the 0x prefix, so 0x00AB parses to 171.
            int address_int = Integer.parseInt(address.substring(2), 16);
            Log.d(TAG, "first address string : " + address_int);
            Log.d(TAG, "first name string : " + name);
            if (DeviceIrcmdControlManager.getInstance().getIrcmdEngine() != null) {
                int[] value = new int[1];
                IrcmdError algorithmParametersReadGet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAlgorithmParametersRead(address_int, value);
                Log.d(TAG, "algorithmParametersReadGet result = " + algorithmParametersReadGet);
                for (int i = 0; i < value.length; i++) {
                    Log.d(TAG, "algorithmParametersReadGet value = " + value[i]);
                }
                sb.append("\n");
                sb.append(name).append(" ; ").append(address).append(" ; ").append(value[0]);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mThisActivity);
        builder.setMessage(sb.toString())
                .setPositiveButton(R.string.confirm_text, null)
                .setTitle(R.string.title_check_fpga)
                .show();
    }

    /**
     * 切换场景模式
     */
    private void showSceneModeSwitchDialog() {

        // Unlike the source-mode dialog, the preselection here is only the index chosen earlier in
        // this activity, starting at -1 with no item checked, and is not read from the device. The
        // index sent is 0-based while the labels count from 1, so the label starting with 10 sends
        // 9.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(SCENE_MODE, mSceneModeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSceneModeIndex = which;
                mViewModel.sendSwitchSceneModeHandle(which);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 连续输入保存
     */
    private void showContinueSaveInputDialog() {
        // The dialog opens with 10 as its default. Confirming non-empty integer text starts saving
        // with that number as the maximum count. Non-numeric text is only logged, and empty text
        // does nothing.
        ParamInputDialog paramInputDialog = new ParamInputDialog(mThisActivity
                , getString(R.string.text_prompt_continue_save_data), "10");
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String content, String secondContent) {
                if (!TextUtils.isEmpty(content)) {
                    try {
                        int maxDataCount = Integer.parseInt(content);
                        mViewModel.startContinueDataSave(maxDataCount);
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "invalid continue save count : " + content);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示伪彩模式切换对话框
     *
     * @param data
     */
    private void showPaletteSwitchDialog(Pair<String[], Integer> data) {
        // data.first supplies the labels and data.second the preselected index, both from the view
        // model. The chosen index goes back through sendSwitchPaletteHandle.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(data.first, data.second, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mViewModel.sendSwitchPaletteHandle(which);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 显示镜像旋转对话框
     */
    private void showImageRotateDialog() {
        // The current rotation's getValue() is used as the checked index into IMAGE_ROTATE_STATUS.
        // Choosing an item pauses frames first. RotateDegree.valueOf(which) turns the index back
        // into a rotation, and the mChangeCameraSizeEvent observer resumes frames after resizing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mThisActivity);
        builder.setSingleChoiceItems(IMAGE_ROTATE_STATUS, CameraPreviewManager.getInstance().getImageRotate().getValue(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CameraPreviewManager.getInstance().setFramePause(true);
                mViewModel.changeCameraViewSize(RotateDegree.valueOf(which));
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showZetaZoomDialog() {
    }
}
