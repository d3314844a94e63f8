/*
 * Pairs a UUID with a properties value, zero by default, and a type code.
 */
package com.dorritro.upgrademodel.bluetooth

import java.util.UUID

data class BluetoothInfo(val uuid: UUID,
                         val properties: Int = 0,
                         val type: Int)
