/*
 * Turns a failure status from the Nordic BLE library into short English text, and can show that
 * text as a short toast.
 */
package com.dorritro.upgrademodel.bluetooth.nrf

import com.blankj.utilcode.util.ToastUtils
import no.nordicsemi.android.ble.callback.FailCallback

/**
 * Text of a failed request of the Nordic BLE library (its FailCallback reasons; other values are
 * GATT status codes).
 */
object NrfErrorCode {

    /**
     * Known reasons get a fixed phrase, and any other status still gets a message, e.g. 133 reads
     * "GATT error 133".
     */
    fun errorStr(status: Int): String = when (status) {
        FailCallback.REASON_DEVICE_DISCONNECTED -> "device disconnected"
        FailCallback.REASON_DEVICE_NOT_SUPPORTED -> "device not supported"
        FailCallback.REASON_NULL_ATTRIBUTE -> "characteristic not found"
        FailCallback.REASON_REQUEST_FAILED -> "request failed"
        FailCallback.REASON_TIMEOUT -> "timeout"
        FailCallback.REASON_VALIDATION -> "validation failed"
        FailCallback.REASON_CANCELLED -> "cancelled"
        FailCallback.REASON_NOT_ENABLED -> "notifications not enabled"
        FailCallback.REASON_BLUETOOTH_DISABLED -> "Bluetooth is off"
        else -> "GATT error $status"
    }

    /**
     * Same text as errorStr, shown as a short toast.
     */
    fun showError(status: Int) {
        ToastUtils.showShort(errorStr(status))
    }
}
