/*
 * Mutable holder for a device's connection state: a VCI-connected flag, a Bluetooth-connected flag
 * and an int connection type, all set in the constructor and changeable through setters.
 */
package com.dorritro.upgrademodel.bean;

public class ConnectDevice {
    private boolean isVCIConnectDevice;//当前设备是不是连接上的

    private boolean isBTBlueConnectDevice;

    private int mCurrentBTConnType;

    public ConnectDevice(boolean isVCI, boolean isBT, int type) {
        this.isVCIConnectDevice = isVCI;
        this.isBTBlueConnectDevice = isBT;
        // The type is stored as given, with no range check.
        mCurrentBTConnType = type;
    }

    public boolean isVCIConnectDevice() {
        return isVCIConnectDevice;
    }

    public void setVCIConnectDevice(boolean VCIConnectDevice) {
        isVCIConnectDevice = VCIConnectDevice;
    }

    public boolean isBTBlueConnectDevice() {
        return isBTBlueConnectDevice;
    }

    public void setBTBlueConnectDevice(boolean BTBlueConnectDevice) {
        isBTBlueConnectDevice = BTBlueConnectDevice;
    }

    public int getmCurrentBTConnType() {
        return mCurrentBTConnType;
    }

    public void setmCurrentBTConnType(int mCurrentBTConnType) {
        this.mCurrentBTConnType = mCurrentBTConnType;
    }


}
