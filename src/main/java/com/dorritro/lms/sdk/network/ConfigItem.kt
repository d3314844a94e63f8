/*
 * Holds one url and app name pair; ConfigBean carries a list of these.
 */
package com.dorritro.lms.sdk.network

data class ConfigItem(
    var url: String,
    var appName: String
)
