/*
 * Only password and confirmPassword must be given; validateCode and oldPwd default to null.
 */
package com.dorritro.lms.sdk.network

data class EditPasswordRequest(
    var password: String,
    var confirmPassword: String,
     var validateCode: String? = null,
    //原密码
    var oldPwd:String? = null
)
