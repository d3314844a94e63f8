package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

object M256ThermalActivityCameraPreviewConfigLambda : (Boolean) -> Unit {
    override fun invoke(isCheck: Boolean) {
        // Stores the inverse flag: a ticked box saves false for setTipPinP.
        SharedManager.setTipPinP(!isCheck)
    }
}
