package com.gartelor.ac020library.bean;

/**
 * Firmware upgrade progress, called by the device library.
 */
public interface IUpgradeCallback {
    /**
     * A step of the upgrade began or ended (codes of the device library).
     */
    void onStatus(int code);

    /**
     * Progress in percent, 0 to 100.
     */
    void onProgress(float progress);

    void onStartOTA();

    /**
     * The device rebooted into another mode and must be opened again.
     *
     * @param upgradeFilePath the file to continue with
     * @param isWholeData     the file holds the whole data area
     */
    void onNeedReconnect(String upgradeFilePath, boolean isWholeData);
}
