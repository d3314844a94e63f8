package com.dorritro.lib.core.repository

/**
 * 详情: 设置测温框开关
 */
suspend fun setTempFrame(enable: Boolean): Boolean {
    return try {
        // With no cached frame parameter nothing is sent and false is returned; all three frames
        // share one switch.
        val param: TempFrameParam = TC007Repository.tempFrameParam ?: return false
        param.frameLow.enable = enable
        param.frameCenter.enable = enable
        param.frameHigh.enable = enable
        val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempFrame(TC007Repository.toBody(param))
        response.isSuccess
    } catch (e: Exception) {
        false
    }
}
