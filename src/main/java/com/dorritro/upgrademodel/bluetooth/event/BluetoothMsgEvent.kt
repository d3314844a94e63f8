/*
 * Carries a raw byte array as the payload of a message event.
 */
package com.dorritro.upgrademodel.bluetooth.event

data class BluetoothMsgEvent(val bytes: ByteArray)
