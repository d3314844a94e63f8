/*
 * Pairs an integer status type with an optional device, null by default.
 */
package com.dorritro.upgrademodel.bluetooth.event

import android.bluetooth.BluetoothDevice

data class ConnectStatusEvent(val eventType: Int, val connectDevice: BluetoothDevice? = null)
