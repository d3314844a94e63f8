/*
 * A test screen for a USB thermal camera. It sizes the preview surface and the temperature overlay
 * to the camera's aspect ratio and starts preview when the USB monitor reports a connection. It
 * shows loading, error, FPS and sun messages that arrive on the Handler given to the preview
 * manager. onStart re-initialises the preview manager and registers the monitor. onStop stops
 * preview and unregisters the monitor. onDestroy removes the listener and releases all three
 * managers.
 */
package com.example.thermal_lite.ui.activity

import android.app.ProgressDialog
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.gartelor.commoncomponent.bean.RotateDegree
import com.gartelor.commonlibrary.util.ScreenUtils
import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.thermal_lite.R
import com.example.thermal_lite.camera.CameraPreviewManager
import com.example.thermal_lite.camera.DeviceControlManager
import com.example.thermal_lite.camera.OnUSBConnectListener
import com.example.thermal_lite.camera.USBMonitorManager
import com.example.thermal_lite.ui.view.CustomTemperatureView
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.ui.widget.LiteSurfaceView

class TestActivity : BaseActivity() {
    private var mOnUSBConnectListener: OnUSBConnectListener? = null
    private var mPreviewLayoutParams: RelativeLayout.LayoutParams? = null
    /**
     * The camera frame size (256×192, a 4:3 ratio) is used only to compute the preview aspect
     * ratio in initCameraSize.
     */
    private var mPreviewWidth = 256
    private var mPreviewHeight = 192
    /**
     * 主线程Handler
     */
    val mLiteHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == 1001 -> {
                    Log.d(TAG, "SHOW_LOADING")
                    showLoadingDialog()
                }

                msg.what == 1002 -> {
                    Log.d(TAG, "HIDE_LOADING")
                    hideLoadingDialog()
                }

                msg.what == 1003 -> {
                    Log.d(TAG, "HANDLE_INIT_FAIL")
                    hideLoadingDialog()
                    Toast.makeText(this@TestActivity, "handle init fail !", Toast.LENGTH_LONG).show()
                }

                msg.what == 1004 -> {
                    // Code 1004 needs obj to be a String, and code 1006 needs a Double; any other
                    // type throws ClassCastException here.
                    val message = msg.obj as String
                    Toast.makeText(this@TestActivity, message, Toast.LENGTH_LONG).show()
                }

                msg.what == 1005 -> {
                    hideLoadingDialog()
                    Toast.makeText(this@TestActivity, "preview fail !", Toast.LENGTH_LONG).show()
                }

                msg.what == 1006 -> { // FPS
                    val fps = msg.obj as Double
                    // One decimal place is shown, so 24.96 displays as "fps : 25.0".
                    findViewById<TextView>(R.id.fpsText).text = "fps : " + String.format("%.1f", fps)
                }

                msg.what == 1007 -> { // sun tip
                    Toast.makeText(this@TestActivity, "Sun protected", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun initContentView(): Int {
        return R.layout.activity_display
    }

    override fun initData() {
    }

    override fun initView() {
        // The preview manager is initialised first, and initCameraSize then asks that same manager
        // for the image rotation.
        initPreviewManager()
        initCameraSize()
        initUSBMonitorManager()
        DeviceControlManager.getInstance().init()
    }

    private fun initPreviewManager() {
        CameraPreviewManager.getInstance().init(findViewById(R.id.cameraView), mLiteHandler)
        CameraPreviewManager.getInstance().setOnTempDataChangeCallback {
            findViewById<CustomTemperatureView>(R.id.temperatureView).setTempData(it)
        }
    }

    private fun initCameraSize() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // The usable height leaves out 52dp from the screen height.
        val screenHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(52F)
        var realWidth = 0
        var realHeight = 0

        val rotate = CameraPreviewManager.getInstance().getImageRotate()
        // In landscape, height is fixed and width follows the ratio; in portrait, width is fixed.
        // For example, landscape height 900 at 0° gives 900*256/192 = 1200 wide, and at 90° it
        // gives 675. Integer division truncates. A rotation outside the four cases leaves both
        // sizes at 0.
        if (screenWidth > screenHeight) {
            if (RotateDegree.DEGREE_0 == rotate || RotateDegree.DEGREE_180 == rotate) {
                realHeight = screenHeight
                realWidth = realHeight * mPreviewWidth / mPreviewHeight
            } else if (RotateDegree.DEGREE_90 == rotate || RotateDegree.DEGREE_270 == rotate) {
                realHeight = screenHeight
                realWidth = realHeight * mPreviewHeight / mPreviewWidth
            }
        } else {
            if (RotateDegree.DEGREE_0 == rotate || RotateDegree.DEGREE_180 == rotate) {
                realWidth = screenWidth
                realHeight = realWidth * mPreviewHeight / mPreviewWidth
            } else if (RotateDegree.DEGREE_90 == rotate || RotateDegree.DEGREE_270 == rotate) {
                realWidth = screenWidth
                realHeight = realWidth * mPreviewWidth / mPreviewHeight
            }
        }
        Log.d(TAG, " screenWidth : $screenWidth" + " screenHeight: $screenHeight")
        Log.d(TAG, " cameraWidth : $mPreviewWidth" + " cameraHeight: $mPreviewHeight")
        Log.d(TAG, " previewWidth : $realWidth" + " previewHeight: $realHeight")
        // The preview and the overlay share one centred LayoutParams, so the temperature overlay
        // matches the preview exactly.
        mPreviewLayoutParams = RelativeLayout.LayoutParams(realWidth, realHeight)
        mPreviewLayoutParams!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        findViewById<LiteSurfaceView>(R.id.cameraView).layoutParams = mPreviewLayoutParams
        findViewById<CustomTemperatureView>(R.id.temperatureView).layoutParams = mPreviewLayoutParams
    }

    private fun initUSBMonitorManager() {
        USBMonitorManager.getInstance().init()
        mOnUSBConnectListener = object : OnUSBConnectListener {
            override fun onAttach(device: UsbDevice) {}
            override fun onDetach(device: UsbDevice) {}
            override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {}
            // Only connect and disconnect act. Connect hands the control block to the device
            // manager to start preview.
            override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {
                DeviceControlManager.getInstance().handleStartPreview(ctrlBlock)
            }

            override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
                DeviceControlManager.getInstance().handleStopPreview()
                // Losing the device stops preview and closes the screen.
                finish()
            }

            override fun onCancel(device: UsbDevice) {}
            override fun onCompleteInit() {}
        }
        // The listener is registered under IrMainLiteActivity's class name, and onDestroy removes
        // it with the same key.
        USBMonitorManager.getInstance().addOnUSBConnectListener(IrMainLiteActivity::class.java.name, mOnUSBConnectListener)
    }

    /**
     * 加载对话框
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * The dialog is created lazily and only shown if not already visible, so repeated 1001
     * messages do not stack dialogs.
     */
    private fun showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this).apply {
                setMessage("Loading...")
            }
            mProgressDialog?.show()
        } else if (!mProgressDialog!!.isShowing) {
            mProgressDialog?.show()
        }
    }

    /**
     * Dropping the reference after dismiss means the next show builds a fresh dialog.
     */
    private fun hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    override fun onStart() {
        super.onStart()
        // initView also calls initPreviewManager, so the first start binds it twice and each later
        // restart binds it again.
        initPreviewManager()
        USBMonitorManager.getInstance().registerMonitor()
    }

    override fun onStop() {
        super.onStop()
        // The monitor is registered in onStart and unregistered here, so USB events are only
        // received while the screen is visible.
        DeviceControlManager.getInstance().handleStopPreview()
        USBMonitorManager.getInstance().unregisterMonitor()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check and reset make removal happen at most once.
        if (mOnUSBConnectListener != null) {
            USBMonitorManager.getInstance().removeOnUSBConnectListener(IrMainLiteActivity::class.java.name)
            mOnUSBConnectListener = null
        }
        USBMonitorManager.getInstance().destroyMonitor()
        DeviceControlManager.getInstance().release()
        CameraPreviewManager.getInstance().releaseSource()
    }
}
