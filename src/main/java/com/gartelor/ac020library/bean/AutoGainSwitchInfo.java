package com.gartelor.ac020library.bean;

/**
 * Frame counts of the automatic gain switch: how long the condition must hold before switching,
 * and how long to wait after a switch (read by the device library).
 */
public class AutoGainSwitchInfo {
    public int switch_frame_cnt;
    public int waiting_frame_cnt;
}
