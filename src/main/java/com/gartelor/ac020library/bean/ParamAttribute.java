package com.gartelor.ac020library.bean;

/**
 * Range and default of an image parameter, filled by the device library.
 */
public class ParamAttribute {
    public int min;
    public int max;
    public int step;
    public int defaultValue;
}
