/*
 * Carries the app configuration reply, including ConfigBean entries and a raw custom JSON string.
 */
package com.dorritro.lms.sdk.network

data class AppConfigResponse(
    var systemTime: Long,//系统时间
    var onlineInterval: Int,//在线间隔时间
    var isAutoAuthNa: Int,//是否自动鉴权
    var customerConfigs: List<ConfigBean>,
    var customJson: String,
)
