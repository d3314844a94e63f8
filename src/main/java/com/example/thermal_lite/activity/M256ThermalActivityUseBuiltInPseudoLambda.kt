/*
 * Switches the owner from a custom palette to the built-in pseudo-colour palette given by color,
 * then reapplies default limits and refreshes the image, the seekbar colours and the night
 * recycler.
 */
package com.example.thermal_lite.activity

import com.dorritro.pseudo.bean.CustomPseudoBean

class M256ThermalActivityUseBuiltInPseudoLambda(
    private val owner: M256ThermalActivity,
    private val color: Int
) : () -> Unit {
    override fun invoke() {
        owner.customPseudoBean.isUseCustomPseudo = false
        // The cleared custom flag is persisted before the new colour is applied.
        owner.customPseudoBean.saveToShared()
        owner.setPColor(color)
        owner.setDefLimit()
        owner.updateImageAndSeekbarColorList(owner.customPseudoBean)
        owner.binding.thermalRecyclerNight.setPseudoColor(owner.pseudoColorMode)
    }
}
