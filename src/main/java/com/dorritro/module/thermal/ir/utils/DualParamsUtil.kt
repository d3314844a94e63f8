package com.dorritro.module.thermal.ir.utils

import com.gartelor.iruvc.utils.DualCameraParams

object DualParamsUtil {
    /** The fusion type of a saved value (FusionType.value); LPYFusion for any other. */
    fun fusionTypeToParams(value: Int): DualCameraParams.FusionType =
        DualCameraParams.FusionType.values().firstOrNull { it.value == value } ?: DualCameraParams.FusionType.LPYFusion
}
