package com.dorritro.lib.core.bean.json

/**
 * The account server's answer to the app-update check (LmsRepository.getVersionInfo).
 */
data class CheckVersionJson(
    val versionNo: String? = null,
    val downloadUrl: String? = null,
    val updateContent: String? = null,
    val forceUpdate: Int = 0,
)
