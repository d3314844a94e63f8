package com.dorritro.lib.core.repository

/**
 * TS004 面板参数: screen brightness, 0-100.
 */
data class BrightnessBean(val brightness: Int?)
