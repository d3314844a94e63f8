/*
 * Holds an enable flag, ID, name, a Line and nullable settings; as a plain class, equals compares
 * identity.
 */
package com.ir.tas.base.net.bean

class RoiLineNet(
    var Enable: Boolean = false,
    var ID: Int = -1,
    var Name: String = "",
    var Line: DRoi.Line? = null,
    var Linkage: DRoi.Linkage? = null,
    var Target: DRoi.Target? = null,
    var TempRule: DRoi.TempRule? = null,
    var Schedule: DRoi.Schedule? = null
)
