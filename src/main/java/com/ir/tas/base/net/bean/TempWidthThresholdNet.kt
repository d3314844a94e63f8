/*
 * Holds an enable flag with top and bottom integer thresholds, defaulting to false and zero.
 */
package com.ir.tas.base.net.bean

data class TempWidthThresholdNet(

    var Enable: Boolean = false,
    var TopThreshold: Int = 0,
    var BottomThreshold: Int = 0,

    ) {
    /**
     * Builds a separate instance with the same three values, so later edits to either object leave
     * the other unchanged.
     */
    fun copy(): TempWidthThresholdNet {
        val net = TempWidthThresholdNet()
        net.Enable = Enable
        net.TopThreshold = TopThreshold
        net.BottomThreshold = BottomThreshold
        return net
    }
}
