package com.ir.tas.base.net.bean

/**
 * Position of the picture-in-picture window; each point is a map with "X" and "Y".
 */
data class PIPPositionNet(
    var StartPoint: MutableMap<String, Any>? = null,
    var EndPoint: MutableMap<String, Any>? = null
)
