package com.dorritro.lms.sdk.network

/**
 * Same fields as SendCaptchaRequest plus captcha; contactWay is where the code was sent.
 */
data class VerifyCaptchaRequest(
    var type: Int, //验证码类型
    var operationType: Int, //操作类型
    var contactWay: String, //发送验证码的联系方式
    var captcha: String, //验证码
    var countryAbbreviation: String,   //  国际缩写
)
