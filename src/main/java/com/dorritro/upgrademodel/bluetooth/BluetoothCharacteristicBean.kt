package com.dorritro.upgrademodel.bluetooth

import java.util.UUID

/**
 * @des: 根据UUID、读写 做的实体类
 */
data class BluetoothCharacteristicBean(val uuid: UUID, val properties: Int)
