/*
 * Immutable recording-status payload whose fields @Keep keeps from R8 stripping.
 */
package com.dorritro.lib.core.repository

import androidx.annotation.Keep

@Keep
data class RecordStatusBean(
    val errCode: Int,
    val path: String,
    val pts: Int,
    val status: Boolean
)
