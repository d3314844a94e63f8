/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 * Progress of an OTA: type 0 is the check of the file, type 1 the transfer.
 */
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();
    void onNeedReconnect(String address, boolean isNewReconnectWay);
    void onProgress(int type, float progress);
    void onStopOTA();
    void onCancelOTA();
    void onError(BaseError error);
}
