/*
 * Shows the chosen vehicle-detection item's built string in the activity's car-detect text view.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

/**
 * 将选中的车辆检测项显示到ui.
 */
internal class CarDetectTextSetter(private val activity: TC07ThermalActivity) : (CarDetectChildBean) -> Unit {
    override fun invoke(bean: CarDetectChildBean) {
        activity.binding.tvCarDetect.text = bean.buildString()
    }
}
