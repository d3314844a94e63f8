package com.dorritro.lms.sdk.network

/**
 * Both sn and acceptDorritroId must be given, and neither has a default.
 */
data class GetTransferCodeRequest(
    var sn: String,
    var acceptDorritroId:String
)
