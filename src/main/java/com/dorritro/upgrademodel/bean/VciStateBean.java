/*
 * Mutable holder for a VCI's state: a connected flag, a connection type, a bluetooth int and a vol
 * float, with a toString that prints all four values.
 */
package com.dorritro.upgrademodel.bean;

public class VciStateBean {
    /**
     * Package-private, so classes in this package can read these fields directly; connectType
     * starts at -1 and bluetooth at 0 until set.
     */
    int connectType = -1;
    boolean isConnect;
    int bluetooth = 0;
    float vol;

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public float getVol() {
        return vol;
    }

    public void setVol(float vol) {
        this.vol = vol;
    }

    @Override
    public String toString() {
        return "VciStateBean{" +
                "isConnect=" + isConnect +
                ", connectType=" + connectType +
                ", bluetooth=" + bluetooth +
                ", vol=" + vol +
                '}';
    }
}
