package com.gartelor.ac020library.dual;

/**
 * Told when the fusion switches its source.
 */
public interface IDualSwitchCallback {
    void onSwitch(int type);
}
