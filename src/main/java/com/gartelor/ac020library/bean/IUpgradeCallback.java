package com.gartelor.ac020library.bean;

/**
 * Firmware upgrade progress, called by the device library.
 */
public interface IUpgradeCallback {
    /**
     * A step of the upgrade began or ended (CommonParams.FirmwareUpgradeCode values).
     */
    void onStatus(int code);

    /**
     * Progress in percent, 0 to 100.
     */
    void onProgress(float progress);
}
