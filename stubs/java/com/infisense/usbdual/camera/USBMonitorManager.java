// Stand-in for the Infisense USB dual-camera SDK (com.infisense.usbdual, vendor, not served): opens
// the USB IR camera of the product id it is given. It watches the USB devices (the tree's
// USBMonitor over the platform UsbManager), asks for the camera, and once it is granted opens it:
// the camera (UVCCamera, the device stand-in) and its command channel (IRCMD), which it hands to
// its listeners (onConnect, onIRCMDInit, onCompleteInit) before starting the camera's stream.
package com.infisense.usbdual.camera;

import android.hardware.usb.UsbDevice;

import com.blankj.utilcode.util.Utils;
import com.gartelor.iruvc.ircmd.IRCMD;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.uvc.UVCCamera;
import com.gartelor.iruvccamera.usb.OnDeviceConnectListener;
import com.gartelor.iruvccamera.usb.USBMonitor;
import com.infisense.usbdual.Const;
import com.infisense.usbdual.inf.OnUSBConnectListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class USBMonitorManager {
    private static USBMonitorManager instance;

    private final List<OnUSBConnectListener> listeners = new CopyOnWriteArrayList<>();
    private USBMonitor usbMonitor;
    private int pid;
    private boolean useIRISP;
    private CommonParams.DataFlowMode dataFlowMode;
    private boolean restart;
    private UVCCamera uvcCamera;
    private IRCMD ircmd;

    public static synchronized USBMonitorManager getInstance() {
        if (instance == null) {
            instance = new USBMonitorManager();
        }
        return instance;
    }

    public void init(int pid, boolean isUseIRISP, CommonParams.DataFlowMode dataFlowMode) {
        this.pid = pid;
        this.useIRISP = isUseIRISP;
        this.dataFlowMode = dataFlowMode;
    }

    public void addOnUSBConnectListener(OnUSBConnectListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeOnUSBConnectListener(OnUSBConnectListener l) {
        listeners.remove(l);
    }

    public void setReStart(boolean restart) {
        this.restart = restart;
    }

    public synchronized void registerUSB() {
        if (usbMonitor == null) {
            usbMonitor = new USBMonitor(Utils.getApp(), new Watcher());
        }
        usbMonitor.register();
    }

    public synchronized void unregisterUSB() {
        if (usbMonitor != null) {
            usbMonitor.destroy();
            usbMonitor = null;
        }
    }

    public IRCMD getIrcmd() {
        return ircmd;
    }

    public UVCCamera getUvcCamera() {
        return uvcCamera;
    }

    public void stopPreview() {
        UVCCamera cam = uvcCamera;
        if (cam != null) {
            cam.onDestroyPreview();
        }
        uvcCamera = null;
        ircmd = null;
        Const.isDeviceConnected = false;
    }

    private final class Watcher implements OnDeviceConnectListener {
        @Override
        public void onAttach(UsbDevice device) {
            if (device.getProductId() != pid) {
                return;
            }
            for (OnUSBConnectListener l : listeners) {
                l.onAttach(device);
            }
            USBMonitor monitor = usbMonitor;
            if (monitor != null) {
                monitor.requestPermission(device);
            }
        }

        @Override
        public void onGranted(UsbDevice device, boolean granted) {
            if (device.getProductId() != pid) {
                return;
            }
            for (OnUSBConnectListener l : listeners) {
                l.onGranted(device, granted);
            }
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            if (device.getProductId() != pid) {
                return;
            }
            if (uvcCamera == null || restart) {
                uvcCamera = new UVCCamera(ctrlBlock);
                ircmd = new IRCMD();
                restart = false;
            }
            Const.isDeviceConnected = true;
            for (OnUSBConnectListener l : listeners) {
                l.onConnect(device, ctrlBlock, createNew);
            }
            for (OnUSBConnectListener l : listeners) {
                l.onIRCMDInit(ircmd);
            }
            uvcCamera.onStartPreview();
            for (OnUSBConnectListener l : listeners) {
                l.onCompleteInit();
            }
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
            if (device.getProductId() != pid) {
                return;
            }
            stopPreview();
            for (OnUSBConnectListener l : listeners) {
                l.onDisconnect(device, ctrlBlock);
            }
        }

        @Override
        public void onDetach(UsbDevice device) {
            if (device.getProductId() != pid) {
                return;
            }
            for (OnUSBConnectListener l : listeners) {
                l.onDettach(device);
            }
        }

        @Override
        public void onCancel(UsbDevice device) {
            if (device.getProductId() != pid) {
                return;
            }
            for (OnUSBConnectListener l : listeners) {
                l.onCancel(device);
            }
        }

        @Override
        public void onException(Exception e) {
            for (OnUSBConnectListener l : listeners) {
                l.onSetPreviewSizeFail();
            }
        }
    }
}
