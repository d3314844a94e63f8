package com.dorritro.lib.core.repository

/**
 * TC007 测温框参数: the low, centre and high temperature frames, each with its own switch.
 */
data class TempFrameParam(
    val frameLow: Frame,
    val frameCenter: Frame,
    val frameHigh: Frame
) {
    data class Frame(var enable: Boolean)
}
