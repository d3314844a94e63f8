/*
 * After a one-second delay, loads the high and low tau tables from the lite asset files into the
 * application instance. Each file is read only while its field is still null, so later runs keep
 * the loaded data.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.util.CommonUtil
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lms.sdk.LMS
import kotlinx.coroutines.delay

class TauDataLoadCoroutine {

    suspend fun run() {
        delay(1000)
        if (BaseApplication.instance.tau_data_H == null) {
            BaseApplication.instance.tau_data_H = CommonUtil.getAssetData(LMS.mContext, "lite/highF.bin")
        }
        if (BaseApplication.instance.tau_data_L == null) {
            BaseApplication.instance.tau_data_L = CommonUtil.getAssetData(LMS.mContext, "lite/lowF.bin")
        }
    }
}
