package com.dorritro.lib.core.repository

/**
 * WebSocket 闪光灯控制 - 本次Socket传输通讯包中data字段成员属性
 */
data class WsLight(
    val brightness: Int?    //亮度值，范围0-100， 0表示关闭
)
