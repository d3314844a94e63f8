/*
 * Tracks USB devices for the camera code and opens them once permission is held. register installs
 * a broadcast receiver and a permission PendingIntent and reports devices already attached;
 * requestPermission either opens a device at once or asks the user, and the answer comes back
 * through the receiver to processGranted. Open devices are cached by device name as
 * UsbControlBlocks, so a second grant reuses one, and detach or destroy closes them. register has
 * to run before asking for a device that lacks permission.
 */
package com.gartelor.iruvccamera.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches USB devices through Android's UsbManager: reports attach and detach, asks for
 * permission, opens a granted device and hands its connection out as a UsbControlBlock.
 */
public class USBMonitor {
    private static final String TAG = "USBMonitor";
    private static final String ACTION_USB_PERMISSION = "com.gartelor.iruvccamera.USB_PERMISSION";

    /**
     * The nested name of the listener.
     */
    public interface OnDeviceConnectListener extends com.gartelor.iruvccamera.usb.OnDeviceConnectListener {
    }

    private final Context mContext;
    private final UsbManager mUsbManager;
    private final com.gartelor.iruvccamera.usb.OnDeviceConnectListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Blocks opened here, keyed by device name; only these are closed on detach and destroy.
     */
    private final Map<String, UsbControlBlock> mCtrlBlocks = new HashMap<>();
    /**
     * Non-null exactly while the receiver is registered, so it doubles as the registered flag.
     */
    private PendingIntent mPermissionIntent;
    /**
     * Once set by destroy, register does nothing and broadcasts are ignored.
     */
    private boolean mDestroyed;

    public USBMonitor(Context context, com.gartelor.iruvccamera.usb.OnDeviceConnectListener listener) {
        this(context, true, listener);
    }

    /**
     * @param checkAttached kept for the callers; register() reports the devices already attached
     *                      either way (the TC001 Max's helper passes false and opens its camera
     *                      only through that report)
     */
    public USBMonitor(Context context, boolean checkAttached, com.gartelor.iruvccamera.usb.OnDeviceConnectListener listener) {
        // The application context is used when present, so the receiver and PendingIntent are not
        // bound to the caller's Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        mListener = listener;
        mCheckAttached = checkAttached;
    }

    private final boolean mCheckAttached;

    /**
     * Starts listening. Devices already attached are reported as attached (when asked for).
     */
    public synchronized void register() {
        // A second register, or any after destroy, does nothing.
        if (mDestroyed || mPermissionIntent != null) {
            return;
        }
        // setPackage makes the permission broadcast explicit to this app, and FLAG_MUTABLE lets
        // the system add the device and the grant result to it.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the receiver is registered as not exported, so other apps cannot send it
            // the permission action.
            mContext.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mUsbReceiver, filter);
        }
        if (mUsbManager != null) {
            for (UsbDevice device : mUsbManager.getDeviceList().values()) {
                // Posted to the main looper, so onAttach for devices present now runs after
                // register returns, one post per device.
                mHandler.post(() -> {
                    if (mListener != null) mListener.onAttach(device);
                });
            }
        }
    }

    /**
     * Stops listening; open devices stay open.
     */
    public synchronized void unregister() {
        if (mPermissionIntent != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver it does not
                // know; that is logged and the state is still reset.
                mContext.unregisterReceiver(mUsbReceiver);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "receiver not registered");
            }
            mPermissionIntent = null;
        }
    }

    /**
     * Stops listening and closes every open device.
     */
    public synchronized void destroy() {
        // Unregistering first and setting mDestroyed stop new broadcasts from opening blocks while
        // the cached ones are closed.
        unregister();
        mDestroyed = true;
        for (UsbControlBlock block : mCtrlBlocks.values()) {
            block.close();
        }
        mCtrlBlocks.clear();
    }

    /**
     * Asks the user for the device; a device already allowed is opened at once.
     *
     * @return true when the request could not be made
     */
    public synchronized boolean requestPermission(UsbDevice device) {
        if (device == null || mUsbManager == null) {
            return true;
        }
        if (mUsbManager.hasPermission(device)) {
            // Already allowed: onGranted and onConnect run on the caller's thread before this
            // returns.
            processGranted(device, true);
            return false;
        }
        if (mPermissionIntent == null) {
            // Not registered, so there is no PendingIntent to ask with.
            return true;
        }
        mUsbManager.requestPermission(device, mPermissionIntent);
        return false;
    }

    private void processGranted(UsbDevice device, boolean granted) {
        // onGranted comes first for both answers; a refusal then gets onCancel and opens nothing.
        if (mListener != null) {
            mListener.onGranted(device, granted);
        }
        if (!granted) {
            if (mListener != null) mListener.onCancel(device);
            return;
        }
        UsbControlBlock block = mCtrlBlocks.get(device.getDeviceName());
        // A device already open is handed out again with createNew false.
        boolean createNew = block == null;
        if (createNew) {
            try {
                block = new UsbControlBlock(this, device);
            } catch (Exception e) {
                // An open failure reaches onException and nothing is cached, so a later grant
                // tries again.
                if (mListener != null) mListener.onException(e);
                return;
            }
            mCtrlBlocks.put(device.getDeviceName(), block);
        }
        if (mListener != null) {
            mListener.onConnect(device, block, createNew);
        }
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After destroy no callbacks fire, even for a broadcast already queued.
            if (mDestroyed) {
                return;
            }
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Broadcasts without a device are dropped.
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                processGranted(device, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (mListener != null) mListener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Removed before close, so a later attach and grant opens a fresh block;
                // onDisconnect fires only for devices opened here, onDetach for every detached
                // device.
                UsbControlBlock block = mCtrlBlocks.remove(device.getDeviceName());
                if (block != null) {
                    block.close();
                    if (mListener != null) mListener.onDisconnect(device, block);
                }
                if (mListener != null) mListener.onDetach(device);
            }
        }
    };

    /**
     * An open USB device: its connection, file descriptor and bus/device numbers, which the
     * camera library opens the device with.
     */
    public static final class UsbControlBlock implements Cloneable {
        private final USBMonitor mMonitor;
        private final UsbDevice mDevice;
        private final int mBusNum;
        private final int mDevNum;
        private UsbDeviceConnection mConnection;

        private UsbControlBlock(USBMonitor monitor, UsbDevice device) {
            mMonitor = monitor;
            mDevice = device;
            // openDevice returns null when the device cannot be opened; the exception sends
            // processGranted to onException.
            mConnection = monitor.mUsbManager.openDevice(device);
            if (mConnection == null) {
                throw new IllegalStateException("could not open " + device.getDeviceName());
            }
            // device names are "/dev/bus/usb/BBB/DDD"
            String[] parts = device.getDeviceName().split("/");
            // Both stay 0 unless the name ends in two numeric parts: "/dev/bus/usb/001/005" gives
            // bus 1 and device 5.
            int bus = 0;
            int dev = 0;
            if (parts.length >= 2) {
                try {
                    bus = Integer.parseInt(parts[parts.length - 2]);
                    dev = Integer.parseInt(parts[parts.length - 1]);
                } catch (NumberFormatException ignored) {
                }
            }
            mBusNum = bus;
            mDevNum = dev;
        }

        private UsbControlBlock(UsbControlBlock src) {
            mMonitor = src.mMonitor;
            mDevice = src.mDevice;
            mBusNum = src.mBusNum;
            mDevNum = src.mDevNum;
            // The copy opens its own connection, so closing either block leaves the other open;
            // copies are not in mCtrlBlocks, so closing them is up to their holder.
            mConnection = src.mMonitor.mUsbManager.openDevice(src.mDevice);
            if (mConnection == null) {
                throw new IllegalStateException("could not open " + src.mDevice.getDeviceName());
            }
        }

        /**
         * A second handle on the same device, with a connection of its own.
         */
        @Override
        public UsbControlBlock clone() throws CloneNotSupportedException {
            try {
                return new UsbControlBlock(this);
            } catch (IllegalStateException e) {
                // IllegalStateException is turned into the exception that clone declares.
                throw new CloneNotSupportedException(e.getMessage());
            }
        }

        public UsbDevice getDevice() {
            return mDevice;
        }

        public String getDeviceName() {
            return mDevice.getDeviceName();
        }

        public int getVenderId() {
            return mDevice.getVendorId();
        }

        public int getProductId() {
            return mDevice.getProductId();
        }

        public String getProductName() {
            return mDevice.getProductName();
        }

        public int getBusNum() {
            return mBusNum;
        }

        public int getDevNum() {
            return mDevNum;
        }

        /**
         * File descriptor of the open connection, -1 once closed.
         */
        public synchronized int getFileDescriptor() {
            return mConnection != null ? mConnection.getFileDescriptor() : -1;
        }

        public synchronized UsbDeviceConnection getConnection() {
            return mConnection;
        }

        public synchronized void close() {
            // A second close does nothing; afterwards getConnection is null and getFileDescriptor
            // is -1.
            if (mConnection != null) {
                mConnection.close();
                mConnection = null;
            }
        }
    }
}
