package com.dorritro.lib.core.repository

/**
 * 请求注册
 */
suspend fun requestRegistration(isDefault: Boolean): TC007Response<WifiAttributeBean>? {
    return try {
        val service = TC007Repository.getTC007Service()
        // isDefault is sent as the text "true" or "false"; any exception gives null.
        service.getRegistration(1, isDefault.toString())
    } catch (e: Exception) {
        null
    }
}
