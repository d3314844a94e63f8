package com.dorritro.lib.core.repository

/**
 * WebSocket 画中画控制
 */
data class WsPip(
    val enable: Int?    //0不显示  1显示
)
