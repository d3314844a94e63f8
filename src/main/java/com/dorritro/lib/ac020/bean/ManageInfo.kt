/*
 * Plain data holder for device identity fields, where only model may be null.
 */
package com.dorritro.lib.ac020.bean

data class ManageInfo(
    val sn: String,
    val rn: String,
    val guid: String,
    val timestamp: String,
    val model: String?,
)
