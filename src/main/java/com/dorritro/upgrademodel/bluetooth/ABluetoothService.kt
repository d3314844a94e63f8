/*
 * Abstract Android LifecycleService; subclasses supply connection checks, disconnecting, GATT
 * release and Bluetooth reset, and share resetStatus, which starts at -1.
 */
package com.dorritro.upgrademodel.bluetooth

import androidx.lifecycle.LifecycleService

abstract class ABluetoothService : LifecycleService() {
    companion object {
        const val namePrefix = "L"
    }

    var resetStatus = -1

    abstract fun releaseGatt()

    abstract fun isConnect(): Boolean

    abstract fun disconnect()

    abstract fun resetBluetooth()

}
