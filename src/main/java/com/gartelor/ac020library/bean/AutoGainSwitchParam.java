package com.gartelor.ac020library.bean;

/**
 * Thresholds of the automatic gain switch: raw temperature values and the share of pixels above
 * or below them (read by the device library).
 */
public class AutoGainSwitchParam {
    public int above_temp_data;
    public float above_pixel_prop;
    public int below_temp_data;
    public float below_pixel_prop;
}
