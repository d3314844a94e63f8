/*
 * Wraps a single Enable flag, which is off by default.
 */
package com.ir.tas.base.net.bean

data class SuperResolutionNet(
    var Enable: Boolean = false
)
