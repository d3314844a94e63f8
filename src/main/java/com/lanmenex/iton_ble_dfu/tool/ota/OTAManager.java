/*
 * Opens an LE GATT connection to a device, finds the OTA service and its write characteristic, and
 * reports the result to the superclass through onBtDeviceConnection, with 1 once the
 * characteristic is found and 0 on failure or disconnect. Results arrive on gattCallback, which
 * fills connectedDevice and writeCharacteristic. sendDataToDevice then writes one block at a time
 * over that characteristic and blocks on a latch that onCharacteristicWrite releases.
 * connectBluetoothDevice must come first; release closes the GATT and clears the shared fields.
 */
package com.lanmenex.iton_ble_dfu.tool.ota;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The OTA link to the Bluetooth module: a GATT connection to the module's OTA service, whose
 * write characteristic takes the firmware blocks of the SDK's OTA engine.
 */
public class OTAManager extends BluetoothOTAManager {
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_WRITE_UUID = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");

    private BluetoothGatt gatt;
    private BluetoothDevice connectedDevice;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * A new latch is made for each block; volatile so the callback thread sees the latch the
     * writer set.
     */
    private volatile CountDownLatch writeLatch;
    private volatile int writeStatus;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                // A successful connect only starts service discovery; readiness is reported from
                // onServicesDiscovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                BluetoothDevice device = g.getDevice();
                // Clearing both fields makes isConnect false, and sendDataToDevice refuses further
                // blocks.
                connectedDevice = null;
                writeCharacteristic = null;
                onBtDeviceConnection(device, 0);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(OTA_SERVICE_UUID);
            BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(OTA_WRITE_UUID) : null;
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) {
                writeCharacteristic = characteristic;
                connectedDevice = g.getDevice();
                onBtDeviceConnection(connectedDevice, 1);
            } else {
                // A failed discovery or a device without the OTA characteristic is dropped and
                // closed; gatt is cleared only if it is still this connection, so a newer one from
                // connectBluetoothDevice is kept.
                g.disconnect();
                g.close();
                if (gatt == g) gatt = null;
                onBtDeviceConnection(g.getDevice(), 0);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The status is stored before counting down, so the waiting writer reads this write's
            // status once await returns.
            writeStatus = status;
            CountDownLatch latch = writeLatch;
            if (latch != null) latch.countDown();
        }
    };

    public OTAManager(Context context) {
        super(context);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public boolean isConnect() {
        return connectedDevice != null;
    }

    @Override
    public void connectBluetoothDevice(BluetoothDevice device) {
        if (device == null) return;
        // The previous connection is closed first, so one GATT is held at a time.
        if (gatt != null) {
            gatt.close();
        }
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice device) {
        if (gatt != null) {
            // Only asks for the disconnect; the fields are cleared when onConnectionStateChange
            // reports STATE_DISCONNECTED.
            gatt.disconnect();
        }
    }

    public void disconnect(BluetoothDevice device) {
        disconnectBluetoothDevice(device);
    }

    /**
     * Writes one block and waits for the module's acknowledgement.
     */
    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (gatt == null || characteristic == null) return false;
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is published before the write is issued, so an acknowledgement that comes at
        // once still finds it.
        writeLatch = latch;
        characteristic.setValue(data);
        if (!gatt.writeCharacteristic(characteristic)) return false;
        try {
            // False when no acknowledgement comes within 5 seconds or the reported status is not
            // GATT_SUCCESS.
            return latch.await(5, TimeUnit.SECONDS) && writeStatus == BluetoothGatt.GATT_SUCCESS;
        } catch (InterruptedException e) {
            return false;
        }
    }

    @Override
    public void release() {
        super.release();
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connectedDevice = null;
        writeCharacteristic = null;
    }
}
