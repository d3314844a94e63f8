package com.dorritro.lib.core.repository

/**
 * WebSocket 缩放参数
 */
data class WsZoom(
    val enable: Boolean?,
    val factor: Int?   //0-100： 1.0-4.0
)
