/*
 * Bytes to send, with the timeout defaulting to 5000 and the count to 3.
 */
package com.dorritro.upgrademodel.bluetooth.event

data class SendMsgEvent(val bytes: ByteArray, val timeout: Long = 5000, val count: Int = 3)
