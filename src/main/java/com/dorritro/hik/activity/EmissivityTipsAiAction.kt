/*
 * When invoked, switches the activity's second menu view to the AI camera type.
 */
package com.dorritro.hik.activity

import com.dorritro.menu.constant.CameraType

class EmissivityTipsAiAction(private val activity: TC02CDuoThermalActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.menuSecondView.setCameraType(CameraType.AI)
    }
}
