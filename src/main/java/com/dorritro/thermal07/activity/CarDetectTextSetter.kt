package com.dorritro.thermal07.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

/**
 * 将选中的车辆检测项显示到ui.
 */
internal class CarDetectTextSetter(private val activity: TC07ThermalActivity) : (@ParameterName("it") CarDetectChildBean) -> Unit {
    override fun invoke(it: CarDetectChildBean) {
        // Replaces the label text with the item's built string on each call.
        activity.binding.tvCarDetect.text = it.buildString()
    }
}
