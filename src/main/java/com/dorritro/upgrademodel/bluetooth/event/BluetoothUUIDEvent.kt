/*
 * Holds a mutable BluetoothInfo list; each instance gets a fresh empty list by default.
 */
package com.dorritro.upgrademodel.bluetooth.event

import com.dorritro.upgrademodel.bluetooth.BluetoothInfo

data class BluetoothUUIDEvent(val uuidDescribe: ArrayList<BluetoothInfo> = arrayListOf())
