/*
 * Same shape as RoiPointNet but carries a Rectangle; every nested setting defaults to null.
 */
package com.ir.tas.base.net.bean

data class RoiRectNet(
    var Enable: Boolean = false,
    var ID: Int = -1,
    var Name: String = "",
    var Rectangle: DRoi.Rect? = null,
    var Linkage: DRoi.Linkage? = null,
    var Target: DRoi.Target? = null,
    var TempRule: DRoi.TempRule? = null,
    var Schedule: DRoi.Schedule? = null
)
