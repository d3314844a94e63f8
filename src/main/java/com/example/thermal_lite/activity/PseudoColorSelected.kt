/*
 * Callback that applies a fixed pseudo-color. It turns off and saves the custom palette, sets the
 * color and resets the limits. It then refreshes the image and seek bar colors and marks the mode
 * in the night menu.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.R
import com.dorritro.lib.ui.MenuSecondNightView

class PseudoColorSelected(
    private val activity: IRThermalLiteActivity,
    private val pColor: Int,
) : () -> Unit {
    override fun invoke() {
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.customPseudoBean.saveToShared()
        activity.setPColor(pColor)
        activity.setDefLimit()
        activity.updateImageAndSeekbarColorList(activity.customPseudoBean)
        activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setPseudoColor(activity.pseudoColorMode)
    }
}
