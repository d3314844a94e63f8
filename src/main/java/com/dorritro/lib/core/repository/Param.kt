package com.dorritro.lib.core.repository

/**
 * TC007 图像参数, each 0-100.
 */
data class Param(
    var brightness: Int,
    var contrast: Int,
    var saturation: Int,
    /** 锐度 (DDE) */
    var sharpness: Int,
    var noiseReduction: Int
)
