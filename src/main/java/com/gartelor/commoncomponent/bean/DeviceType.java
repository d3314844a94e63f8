package com.gartelor.commoncomponent.bean;

/**
 * Camera modules the SDK demo screens tell apart (shutter command, FPGA parameters, double image).
 */
public enum DeviceType {
    DEVICE_TYPE_WN2384,
    DEVICE_TYPE_X3,
    DEVICE_TYPE_P2L,
    DEVICE_TYPE_TC2C,
    DEVICE_TYPE_WN2640
}
