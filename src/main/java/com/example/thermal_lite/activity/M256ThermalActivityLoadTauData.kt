/*
 * Waits one second, then fills the application's high and low tau data from bundled asset files,
 * reading each file only while that field is still null.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.util.CommonUtil
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lms.sdk.LMS

import kotlinx.coroutines.delay

internal suspend fun loadTauData() {
    delay(1000)
    if (BaseApplication.instance.tau_data_H == null) {
        BaseApplication.instance.tau_data_H = CommonUtil.getAssetData(LMS.mContext, "lite/highF.bin")
    }
    if (BaseApplication.instance.tau_data_L == null) {
        BaseApplication.instance.tau_data_L = CommonUtil.getAssetData(LMS.mContext, "lite/lowF.bin")
    }
}
