/*
 * Holds a device transfer request: one SN, a validation code, the receiving account ID and a list
 * of SNs.
 */
package com.dorritro.lms.sdk.network

data class TransferDeviceRequest(var sn: String, //设备SN
                                 var validateCode: String, //验证码
                                 var acceptDorritroId: String,  //接收账号ID
                                 var devices: List<String>//设备的sn码集合
) {}
