/*
 * Narrows a DeviceAllType into the wired, handheld or monocular enum by matching constants of the
 * same name. Any constant outside that category falls to the target enum's UNKNOWN instead of
 * null.
 */
package com.dorritro.lib.core.device

/**
 * The six constants matched here are exactly those whose isLine() is true. For example, TC004
 * reaches the else branch and yields DeviceLineType.UNKNOWN.
 */
fun DeviceAllType.toLine(): DeviceLineType = when(this) {
    DeviceAllType.TC001 -> DeviceLineType.TC001
    DeviceAllType.TS001 -> DeviceLineType.TS001
    DeviceAllType.TC001_PLUS -> DeviceLineType.TC001_PLUS
    DeviceAllType.TC001_MAX -> DeviceLineType.TC001_MAX
    DeviceAllType.TC002C_DUO -> DeviceLineType.TC002C_DUO
    DeviceAllType.M256 -> DeviceLineType.M256
    else -> DeviceLineType.UNKNOWN
}

fun DeviceAllType.toHandheld(): DeviceHandheld = when(this) {
    DeviceAllType.TC004 -> DeviceHandheld.TC004
    DeviceAllType.TC004_LITE -> DeviceHandheld.TC004_LITE
    DeviceAllType.TC004_MINI -> DeviceHandheld.TC004_MINI
    DeviceAllType.TC005 -> DeviceHandheld.TC005
    else -> DeviceHandheld.UNKNOWN
}

fun DeviceAllType.toMonocular(): DeviceMonocular = when(this) {
    DeviceAllType.TS004 -> DeviceMonocular.TS004
    DeviceAllType.TS004_PRO -> DeviceMonocular.TS004_PRO
    else -> DeviceMonocular.UNKNOWN
}
