/*
 * Pseudo-color settings: a nullable on/off flag plus a nullable color-band mode number.
 */
package com.dorritro.lib.core.repository

data class WsPseudoColor(
    val enable: Boolean?,
    val mode: Int?   //色带模式
)
