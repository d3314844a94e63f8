/*
 * Pushes the saved ddeConfig to the device as sharpness, and toasts only when a non-null response
 * reports failure.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal07.R

internal suspend fun TC07ThermalActivity.setSharpness(maxSharpness: Int) {
    // Percentage of the maximum: ddeConfig 2 with maxSharpness 4 gives 50.
    param.sharpness = ((saveSetBean.ddeConfig * 100f) / maxSharpness).toInt()
    val response = TC007Repository.setParam(param)
    if (response != null && !response.isSuccess) {
        TToast.shortToast(this, R.string.operation_failed_tips)
    }
}
