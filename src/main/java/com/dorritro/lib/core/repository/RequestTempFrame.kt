package com.dorritro.lib.core.repository

/**
 * 请求温度帧参数数据
 */
suspend fun requestTempFrame(): Boolean {
    return try {
        val service = TC007Repository.getTC007Service()
        val response = service.getTempFrame()
        if (response.isSuccess) {
            // Frame parameters are stored only when the reply reports success.
            TC007Repository.setTempFrameParam(response.data)
        }
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
