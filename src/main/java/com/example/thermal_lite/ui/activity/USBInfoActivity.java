/*
 * Shows a diagnostic log of the USB thermal camera and lets the user edit the default stream
 * settings. A USBMonitor, registered in onStart and unregistered in onStop, reports attach,
 * permission, connect and removal events. Each event is appended to an on-screen log through a
 * Handler, and a new connection opens the camera without preview and lists its supported sizes and
 * frame rates. The settings form is filled from shared preferences; saving writes the values back,
 * sends the double-image choice to X3 devices and switches the preview output format. Disconnect,
 * detach or a cancelled permission request closes the page.
 */
package com.example.thermal_lite.ui.activity;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.Const;
import com.gartelor.commoncomponent.bean.DeviceType;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.util.SharedPreferencesUtils;
import com.gartelor.iruvccamera.bean.CameraSize;
import com.gartelor.iruvccamera.usb.USBMonitor;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.CameraPreviewManager;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.ActivityUsbInfoBinding;

import java.util.List;

public class USBInfoActivity extends BaseActivity<BaseViewModel, ActivityUsbInfoBinding> {


    private String TAG = "USBInfoActivity";

    private USBMonitor mUSBMonitor;

    @Override
    public void initData(Bundle bundle) {
        initUSBMonitor();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usb_info;
    }

    private void initView() {
        setSupportActionBar(mBinding.toolbar);
        // The defaults apply only when nothing has been saved yet. The save button below writes
        // the same keys, so edited values reappear here on the next visit.
        int width = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_WIDTH", 256);
        int height = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_HEIGHT", 386);
        float bundle = SharedPreferencesUtils.getFloat(Utils.getApp(), "KEY_DEFAULT_STREAM_BANDWIDTH", 1f);
        int fps = SharedPreferencesUtils.getInt(Utils.getApp(), "KEY_DEFAULT_STREAM_FPS", 25);
        boolean isDoubleImage = SharedPreferencesUtils.getBoolean(Utils.getApp(), "KEY_DEFAULT_DOUBLE_IMAGE", true);
        mBinding.etWidth.setText(String.valueOf(width));
        mBinding.etHeight.setText(String.valueOf(height));
        mBinding.etFPS.setText(String.valueOf(fps));
        mBinding.etBandwidth.setText(String.valueOf(bundle));
        mBinding.isDoubleImage.setChecked(isDoubleImage);
        mBinding.saveParam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String width = mBinding.etWidth.getText().toString();
                String height = mBinding.etHeight.getText().toString();
                String fps = mBinding.etFPS.getText().toString();
                String bundle = mBinding.etBandwidth.getText().toString();
                boolean isDoubleImage = mBinding.isDoubleImage.isChecked();
                // All four are read before any is saved: an empty or non-numeric field saves nothing.
                int widthValue, heightValue, fpsValue;
                float bundleValue;
                try {
                    widthValue = Integer.parseInt(width);
                    heightValue = Integer.parseInt(height);
                    fpsValue = Integer.parseInt(fps);
                    bundleValue = Float.parseFloat(bundle);
                } catch (NumberFormatException e) {
                    Toast.makeText(USBInfoActivity.this, "please enter numbers", Toast.LENGTH_LONG).show();
                    return;
                }
                // Width, height, fps and bandwidth are only written to preferences in this handler
                // and are not pushed to the camera here, which is why the final toast asks for a
                // page restart.
                SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_WIDTH", widthValue);
                SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_HEIGHT", heightValue);
                SharedPreferencesUtils.saveInt(Utils.getApp(), "KEY_DEFAULT_STREAM_FPS", fpsValue);
                SharedPreferencesUtils.saveFloat(Utils.getApp(), "KEY_DEFAULT_STREAM_BANDWIDTH", bundleValue);
                SharedPreferencesUtils.saveBoolean(Utils.getApp(), "KEY_DEFAULT_DOUBLE_IMAGE", isDoubleImage);
                // Double image on: X3 devices get value 0 in register 167 and the preview manager
                // is told to show the double image. Every device type then switches to YUYV plus
                // temperature output.
                if (isDoubleImage) {
                    if (Const.DEVICE_TYPE == DeviceType.DEVICE_TYPE_X3) {
                        int[] nData = {0};
                        // 167: advanced algorithm register toggled by the double-image option
                        IrcmdError irCmdRe = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAlgorithmParametersWrite(167, nData);
                        // The write result is only logged; a failed write does not stop the output
                        // format change or the toast.
                        Log.d(TAG, "algorithmParametersWriteGet result = " + irCmdRe);
                        CameraPreviewManager.getInstance().setShowDoubleImage(true);
                    }
                    CameraPreviewManager.getInstance().setFrameOutPutFormat(CommonParams.FrameOutputFormat.YUYV_AND_TEMP_OUTPUT);
                } else {
                    // Double image off: X3 devices get value 1 in the same register, and all
                    // device types switch to image-only YUYV output.
                    if (Const.DEVICE_TYPE == DeviceType.DEVICE_TYPE_X3) {
                        int[] nData = {1};
                        IrcmdError irCmdRe = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAlgorithmParametersWrite(167, nData);
                        Log.d(TAG, "algorithmParametersWriteGet result = " + irCmdRe);
                    }
                    CameraPreviewManager.getInstance().setFrameOutPutFormat(CommonParams.FrameOutputFormat.YUYV_IMAGE_OUTPUT);
                }
                Toast.makeText(USBInfoActivity.this,"please restart page",Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Message code for log lines. Every posting site in this class uses it, and the handler
     * ignores any other code.
     */
    private final int MESSAGE_WHAT_SHOWLOG = 1000;
    /**
     * Accumulated log text. It only grows, one newline-terminated line per message, and the whole
     * string is set into tvContent each time.
     */
    private String logContent = "";
    /**
     * Bound to the looper of the thread that constructs the activity, so text view updates run
     * there whichever thread a USB callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            if (MESSAGE_WHAT_SHOWLOG == inputMessage.what) {
                String info = (String) inputMessage.obj;
                logContent += info + "\n";
                mBinding.tvContent.setText(logContent);
            }
        }
    };

    private void initUSBMonitor() {
        // Each callback first posts its event name to the log handler and then acts on it.
        mUSBMonitor = new USBMonitor(this, new USBMonitor.OnDeviceConnectListener() {

            @Override
            public void onAttach(final UsbDevice device) {
                Log.w(TAG, "USBMonitor->onAttach");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onAttach:" + "getProductId=" + device.getProductId() + " getVendorId=" + device.getVendorId();
                mHandler.sendMessage(msg);
                // Attaching only asks for USB permission; the camera is opened later, in
                // onConnect, once the monitor connects the device.
                mUSBMonitor.requestPermission(device);
            }

            @Override
            public void onGranted(UsbDevice usbDevice, boolean granted) {
                Log.w(TAG, "USBMonitor->onGranted");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onGranted";
                mHandler.sendMessage(msg);

            }

            @Override
            public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
                Log.w(TAG, "USBMonitor->onConnect");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onConnect";
                mHandler.sendMessage(msg);
                // The camera is opened and its sizes listed only when createNew is true.
                if (createNew) {
                    openUVCCamera(ctrlBlock);
                    // Runs after openUVCCamera, so the preview manager already holds the
                    // connection when it is asked for sizes.
                    showAllSupportedSize();
                }
            }

            @Override
            public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
                Log.w(TAG, "USBMonitor->onDisconnect");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onDisconnect";
                mHandler.sendMessage(msg);
                // Losing the device closes the page; onStop then closes the preview, releases its
                // source and unregisters the monitor.
                finish();
            }

            @Override
            public void onDetach(final UsbDevice device) {
                Log.w(TAG, "USBMonitor->onDetach");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onDetach";
                mHandler.sendMessage(msg);
                finish();
            }

            @Override
            public void onCancel(final UsbDevice device) {
                Log.w(TAG, "USBMonitor->onCancel");
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "onCancel";
                mHandler.sendMessage(msg);
                finish();
            }

            @Override
            public void onException(Exception e) {
            }
        });
    }

    /**
     * Hands the control block to the preview manager, which connects without starting a preview,
     * and then logs the step.
     */
    public void openUVCCamera(USBMonitor.UsbControlBlock ctrlBlock) {
        CameraPreviewManager.getInstance().handleUSBConnectNoPreview(ctrlBlock);
        Message msg = new Message();
        msg.what = MESSAGE_WHAT_SHOWLOG;
        msg.obj = "openUVCCamera";
        mHandler.sendMessage(msg);
    }


    /**
     * Logs two lines per supported size: the resolution and the first fps entry. For a 256 by 384
     * size whose first rate is 25, the lines are "SupportedSize : 256 * 384" and "SupportedFps :
     * 25". A null list logs nothing.
     */
    private void showAllSupportedSize() {
        List<CameraSize> supportedSizes = CameraPreviewManager.getInstance().getAllSupportedSize();
        if (supportedSizes != null) {
            for (CameraSize size : supportedSizes) {
                Message msg = new Message();
                msg.what = MESSAGE_WHAT_SHOWLOG;
                msg.obj = "SupportedSize : " + size.width + " * " + size.height;
                mHandler.sendMessage(msg);
                Message msgFps = new Message();
                msgFps.what = MESSAGE_WHAT_SHOWLOG;
                msgFps.obj = "SupportedFps : " + size.fps[0];
                mHandler.sendMessage(msgFps);
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Log.w(TAG, "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
        // Registering in onStart pairs with unregisterUSB in onStop, so device events arrive only
        // while the page is visible.
        registerUSB();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
    }

    private void registerUSB() {
        // mUSBMonitor is created in initData, so the guard covers calls made before it exists.
        if (mUSBMonitor != null) {
            mUSBMonitor.register();
        }
    }

    private void unregisterUSB() {
        if (mUSBMonitor != null) {
            mUSBMonitor.unregister();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.w(TAG, "onStop");
        // The preview is closed and its resources released before the monitor is unregistered.
        // This shuts the camera down every time the page leaves the screen, not only when it is
        // destroyed.
        CameraPreviewManager.getInstance().closePreview();
        CameraPreviewManager.getInstance().releaseSource();
        unregisterUSB();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
    }
}
