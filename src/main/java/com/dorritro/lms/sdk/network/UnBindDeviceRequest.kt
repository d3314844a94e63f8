/*
 * Holds an unbind request that carries only a device SN.
 */
package com.dorritro.lms.sdk.network

data class UnBindDeviceRequest(var sn: String //设备SN
){}
