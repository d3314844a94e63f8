package com.gartelor.ac020library.bean;

/**
 * Size of the temperature image given to the automatic gain switch (read by the device library).
 */
public class AutoGainImageRes {
    public int width;
    public int height;
}
