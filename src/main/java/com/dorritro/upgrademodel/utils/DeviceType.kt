/*
 * Three device kinds: TC, BT and DIAGNOSIS.
 */
package com.dorritro.upgrademodel.utils

enum class DeviceType {
    TC, BT, DIAGNOSIS
}
