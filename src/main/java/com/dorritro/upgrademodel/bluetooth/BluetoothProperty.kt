/*
 * Tests a characteristic's property bit mask: each check is true when any of its bits is set, so
 * either write flavour alone counts as writable.
 */
package com.dorritro.upgrademodel.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Reads the property bits of a GATT characteristic.
 */
object BluetoothProperty {
    fun hasNotify(properties: Int): Boolean =
        properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0

    fun hasWrite(properties: Int): Boolean =
        properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
}
