package com.dorritro.lib.core.repository

/**
 * 版本号
 */
data class Version04Bean(var Major: String?, var Minor: String?, var Build: String?)
