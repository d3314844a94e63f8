/*
 * Takes a CarDetectChildBean and shows the string its buildString produces in the owner's
 * tvCarDetect text view.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

class M256ThermalActivityCarDetectLambda(
    private val owner: M256ThermalActivity
) : (CarDetectChildBean) -> Unit {
    override fun invoke(bean: CarDetectChildBean) {
        owner.binding.tvCarDetect.text = bean.buildString()
    }
}
