package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

object M256ThermalActivityCameraPreviewConfigLambda : (Boolean) -> Unit {
    override fun invoke(isHighClick: Boolean) {
        // Stores the inverse flag: a high click saves false for setTipPinP.
        SharedManager.setTipPinP(!isHighClick)
    }
}
