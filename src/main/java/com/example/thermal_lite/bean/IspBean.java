package com.example.thermal_lite.bean;

/**
 * One ISP register field of an isp/*.json file: its name, the register address (hex text) and the
 * bits it takes, begin (lowest) to end (highest).
 */
public class IspBean {
    private String name;
    private String address;
    private int begin;
    private int end;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
