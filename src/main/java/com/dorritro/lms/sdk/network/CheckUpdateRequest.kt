/*
 * Equality compares softCodeList by array reference, not by the strings it holds.
 */
package com.dorritro.lms.sdk.network

data class CheckUpdateRequest(
    var downloadPlatformId: String,
    var packageLangId: String,
    var queryTime: String,
    var softCodeList: Array<String>,
)
