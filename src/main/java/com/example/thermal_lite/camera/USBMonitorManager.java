/*
 * Keeps one USBMonitor for the lite screens and passes each of its callbacks on to the listeners
 * stored under string keys. init must run first: registerMonitor, unregisterMonitor and
 * destroyMonitor do nothing while the monitor is null. Each callback copies the listeners under
 * this object's lock and then calls the copies outside it, so a listener may add or remove
 * listeners while it is being called. An attach is passed on to the listeners first, and then it
 * triggers a permission request whose answer comes back through onGranted.
 */
package com.example.thermal_lite.camera;

import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.gartelor.iruvccamera.usb.OnDeviceConnectListener;
import com.gartelor.iruvccamera.usb.USBMonitor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One USBMonitor for the lite screens: asks permission for each camera attached, and hands every
 * USB event to the listeners added under a key (a screen's class name).
 */
public class USBMonitorManager {
    private static final String TAG = "USBMonitorManager";

    private static USBMonitorManager mInstance;

    private USBMonitor mUSBMonitor;
    /**
     * Guarded by this object's lock. LinkedHashMap calls listeners in the order their keys were
     * first added; putting a listener under a key that is already present replaces it but keeps
     * its place in that order.
     */
    private final Map<String, OnUSBConnectListener> mListeners = new LinkedHashMap<>();

    private USBMonitorManager() {
    }

    public static synchronized USBMonitorManager getInstance() {
        if (mInstance == null) {
            mInstance = new USBMonitorManager();
        }
        return mInstance;
    }

    /**
     * Creates the monitor once; later calls keep it.
     */
    public synchronized void init() {
        // A second init leaves the current monitor, its registration and its open devices
        // untouched.
        if (mUSBMonitor != null) {
            return;
        }
        // Built on the application object from Utils.getApp(), so the monitor is not tied to any
        // one screen's lifetime.
        mUSBMonitor = new USBMonitor(Utils.getApp(), new OnDeviceConnectListener() {
            @Override
            public void onAttach(UsbDevice device) {
                Log.d(TAG, "onAttach " + device.getDeviceName());
                // Listeners hear of the device before permission is requested for it.
                for (OnUSBConnectListener l : listeners()) l.onAttach(device);
                // The field is read once into a local because destroyMonitor may set it to null on
                // another thread between the check and the call.
                USBMonitor monitor = mUSBMonitor;
                if (monitor != null) {
                    monitor.requestPermission(device);
                }
            }

            @Override
            public void onGranted(UsbDevice device, boolean granted) {
                for (OnUSBConnectListener l : listeners()) l.onGranted(device, granted);
            }

            @Override
            public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
                Log.d(TAG, "onConnect " + device.getDeviceName());
                for (OnUSBConnectListener l : listeners()) l.onConnect(device, ctrlBlock, createNew);
            }

            @Override
            public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
                for (OnUSBConnectListener l : listeners()) l.onDisconnect(device, ctrlBlock);
            }

            @Override
            public void onDetach(UsbDevice device) {
                for (OnUSBConnectListener l : listeners()) l.onDetach(device);
            }

            @Override
            public void onCancel(UsbDevice device) {
                for (OnUSBConnectListener l : listeners()) l.onCancel(device);
            }

            @Override
            public void onException(Exception e) {
                // Exceptions end here: they are logged, and no listener is told.
                Log.e(TAG, "USB exception", e);
            }
        });
    }

    private synchronized OnUSBConnectListener[] listeners() {
        // The array is a snapshot taken under the lock. The loops iterate it, so map changes made
        // during a callback neither alter the loop in progress nor throw
        // ConcurrentModificationException.
        return mListeners.values().toArray(new OnUSBConnectListener[0]);
    }

    /**
     * Starts listening; cameras already attached are reported (and asked for) at once.
     */
    public synchronized void registerMonitor() {
        if (mUSBMonitor != null) {
            mUSBMonitor.register();
        }
    }

    public synchronized void unregisterMonitor() {
        if (mUSBMonitor != null) {
            mUSBMonitor.unregister();
        }
    }

    /**
     * Closes every open camera; the next init() makes a new monitor.
     */
    public synchronized void destroyMonitor() {
        if (mUSBMonitor != null) {
            mUSBMonitor.destroy();
            mUSBMonitor = null;
        }
    }

    public synchronized void addOnUSBConnectListener(String key, OnUSBConnectListener listener) {
        // A null listener is dropped and not stored. Since the key replaces any earlier entry,
        // each key holds at most one listener.
        if (listener != null) {
            mListeners.put(key, listener);
        }
    }

    public synchronized void removeOnUSBConnectListener(String key) {
        // Removing a key that is not present does nothing.
        mListeners.remove(key);
    }

    /**
     * Tells the listeners that the camera handle is ready.
     */
    void notifyCompleteInit() {
        // Package-private and unsynchronized: it runs the listeners on the caller's thread, from
        // the same kind of snapshot the USB callbacks use.
        for (OnUSBConnectListener l : listeners()) l.onCompleteInit();
    }
}
