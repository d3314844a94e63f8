package com.dorritro.lms.sdk.network

/**
 * 绑定设备
 */
data class BindDeviceRequest(
    var sn: String,
    var uuid: String,
    var randomNum: String,//随机数
    var verificationCode: String,//验证码
)
