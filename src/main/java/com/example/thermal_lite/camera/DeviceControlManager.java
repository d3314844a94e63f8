package com.example.thermal_lite.camera;

import com.gartelor.iruvccamera.usb.USBMonitor;

/**
 * Opens and closes the lite camera's stream as the USB connection comes and goes.
 */
public class DeviceControlManager {
    private static DeviceControlManager mInstance;

    private boolean mPreviewing;

    private DeviceControlManager() {
    }

    public static synchronized DeviceControlManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceControlManager();
        }
        return mInstance;
    }

    /**
     * Makes the manager ahead of its first use.
     */
    public static void create() {
        getInstance();
    }

    /**
     * Reads the stream settings for the next connection.
     */
    public synchronized void init() {
        CameraPreviewManager.getInstance().initData();
    }

    /**
     * Opens the camera on the connected device and starts its stream.
     */
    public synchronized void handleStartPreview(USBMonitor.UsbControlBlock ctrlBlock) {
        if (CameraPreviewManager.getInstance().handleUSBConnectNoPreview(ctrlBlock)) {
            CameraPreviewManager.getInstance().startPreview();
            mPreviewing = true;
        }
    }

    /**
     * Ends the stream and closes the camera; the next connection opens it again.
     */
    public synchronized void handleStopPreview() {
        if (mPreviewing) {
            CameraPreviewManager.getInstance().stopPreview();
            mPreviewing = false;
        }
        CameraPreviewManager.getInstance().closePreview();
    }

    public synchronized void handlePauseDualPreview() {
        if (mPreviewing) {
            CameraPreviewManager.getInstance().pausePreview();
        }
    }

    public synchronized void handleResumeDualPreview() {
        if (mPreviewing) {
            CameraPreviewManager.getInstance().resumePreview();
        }
    }

    public synchronized void release() {
        handleStopPreview();
    }
}
