/*
 * Pairs a numeric type and an enterprise id with a list of ConfigItem entries.
 */
package com.dorritro.lms.sdk.network

data class ConfigBean(
    var type: Int,
    var enterpriseId: String,
    var config: List<ConfigItem>
)
