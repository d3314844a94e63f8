/*
 * Wraps a single nullable integer so that a missing value stays distinct from zero.
 */
package com.dorritro.lib.core.repository

data class TISRBean(
    /**
     * 是否支持
     */
    val enable: Int?
)
