/*
 * Holds a uuid and a code together, and both must be given.
 */
package com.dorritro.lms.sdk.network

data class CheckGraphicalCodeRequest(
    var uuid: String,
    var code: String,
)
