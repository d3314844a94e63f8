/*
 * Carries an integer type with a validate code; both fields must be given.
 */
package com.dorritro.lms.sdk.network

data class DeleteUserRequest(
    var type:Int,
    var validateCode: String,
)
