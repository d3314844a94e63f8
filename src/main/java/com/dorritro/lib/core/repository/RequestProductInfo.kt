package com.dorritro.lib.core.repository

/**
 * 请求产品信息
 */
suspend fun requestProductInfo(): ProductBean? {
    return try {
        val service = TC007Repository.getTC007Service()
        // Only the data field is returned; any exception gives null.
        service.getProductInfo().data
    } catch (e: Exception) {
        null
    }
}
