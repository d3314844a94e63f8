/*
 * Holds an enable flag with high and low thresholds, and syncData copies all three from another
 * instance.
 */
package com.ir.tas.base.net.bean

data class TempSameLineNet(
    var enable: Boolean = false,
    var highThreshold: Float = 273.2f,
    var lowThreshold: Float = 273.2f
) {

    fun syncData(lightNet: TempSameLineNet?) {
        // A null source leaves every field unchanged.
        if (null == lightNet) {
            return
        }
        enable = lightNet.enable
        highThreshold = lightNet.highThreshold
        lowThreshold = lightNet.lowThreshold
    }
}
