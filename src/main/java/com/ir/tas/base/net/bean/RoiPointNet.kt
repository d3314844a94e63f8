/*
 * A data class holding an enable flag, ID, name, a Point and nullable settings, with ID defaulting
 * to -1.
 */
package com.ir.tas.base.net.bean

data class RoiPointNet(
    var Enable: Boolean = false,
    var ID: Int = -1,
    var Name: String = "",
    var Point: DRoi.Point? = null,
    var Linkage: DRoi.Linkage? = null,
    var Target: DRoi.Target? = null,
    var TempRule: DRoi.TempRule? = null,
    var Schedule: DRoi.Schedule? = null
)
