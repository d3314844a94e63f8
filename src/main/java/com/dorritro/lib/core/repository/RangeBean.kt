package com.dorritro.lib.core.repository

/**
 * TS004 测距参数
 */
data class RangeBean(val state: Int?)
