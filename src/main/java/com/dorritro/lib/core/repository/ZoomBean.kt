/*
 * Holds one nullable zoom factor, like WsZoom's but without an enable flag.
 */
package com.dorritro.lib.core.repository

data class ZoomBean(
    val factor: Int?   //0-100： 1.0-4.0
)
