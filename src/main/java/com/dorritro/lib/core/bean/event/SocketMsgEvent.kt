package com.dorritro.lib.core.bean.event

/**
 * 描述　: WebSocket 收到的一条消息 (JSON text), from the connected Wi-Fi device
 */
data class SocketMsgEvent(val text: String)
