package com.dorritro.lms.sdk.network

/**
 * 校验账户是否注册过
 */
data class CheckAccountRegisterRequest(
    var type: Int,
    var userAccount: String,
    var countryAbbreviation: String,
)
