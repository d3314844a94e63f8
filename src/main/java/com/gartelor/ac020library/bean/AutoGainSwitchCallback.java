package com.gartelor.ac020library.bean;

/**
 * Automatic gain switching: the trigger (0 low gain, 1 high gain), then its result (0 success).
 */
public interface AutoGainSwitchCallback {
    void onAutoGainSwitchState(int gainselStatus);

    void onAutoGainSwitchResult(int gainselStatus, int result);
}
