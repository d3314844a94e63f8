package com.dorritro.upgrademodel.bean;

/**
 * The Bluetooth device saved for the VCI: its advertised name and its address.
 */
public class SaveBean {
    private String name;
    private String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
