/*
 * Shows the text built from a car-detection bean in the activity's tvCarDetect view each time it
 * is invoked as a callback.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

class CarDetectTextSetter(private val activity: TC02CDuoThermalActivity) : (CarDetectChildBean) -> Unit {
    override fun invoke(bean: CarDetectChildBean) {
        activity.binding.tvCarDetect.text = bean.buildString()
    }
}
