package com.dorritro.lib.core.repository

/**
 * WebSocket 交互响应信息
 */
data class WsResponse<T>(
    val cmd: Int,   //客户端命令
    val data: T,    //指定类型的属性域(WsType/WsUnit/WsLight/WsZoom/WsPseudoColor等)
    val id: String
)
