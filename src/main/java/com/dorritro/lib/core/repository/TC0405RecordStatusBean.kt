package com.dorritro.lib.core.repository

/**
 * 录像状态: true while the device records.
 */
data class TC0405RecordStatusBean(
    val status: Boolean?
)
