package com.dorritro.module.thermal.ir.event

/**
 * @Description    : IR 页面控制事件
 */
data class ThermalActionEvent(val action : Int)
