/*
 * Event carrying a write tag and a read tag as plain strings.
 */
package com.dorritro.upgrademodel.bluetooth.event

data class BluetoothSetGattServiceEvent(val writeTag: String, val readTag: String)
