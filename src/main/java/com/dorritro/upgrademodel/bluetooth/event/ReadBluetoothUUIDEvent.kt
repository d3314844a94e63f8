/*
 * Event whose only content is an integer action code.
 */
package com.dorritro.upgrademodel.bluetooth.event

data class ReadBluetoothUUIDEvent(val action: Int)
