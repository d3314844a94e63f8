package com.dorritro.lms.sdk.network

/**
 * Shares type, operationType, contactWay and countryAbbreviation with VerifyCaptchaRequest, which
 * adds captcha.
 */
data class SendCaptchaRequest(
    var type: Int, //验证码类型
    var operationType: Int, //操作类型
    var contactWay: String, //联系方式
    var countryAbbreviation: String, //国际缩写
){}
