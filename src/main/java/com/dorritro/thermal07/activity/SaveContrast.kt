/*
 * Updates param.contrast, then sends param through setParam; the local value stays changed even
 * when the call fails.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal07.R

/**
 * 保存对比度
 *
 * @param contrast 新的对比度值
 */
suspend fun TC07ThermalActivity.saveContrast(contrast: Int) {
    param.contrast = contrast
    val bean = TC007Repository.setParam(param)
    // A null result shows no toast.
    bean?.run {
        if (!isSuccess) {
            TToast.shortToast(this@saveContrast, R.string.operation_failed_tips)
        }
    }
}
