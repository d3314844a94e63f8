package com.dorritro.lib.core.repository

/**
 * TS004 画中画参数
 */
data class PipBean(val enable: Boolean?)
