/*
 * Selects a built-in pseudo-color palette: it turns off and persists the custom-palette flag,
 * saves the mode, applies it to both surfaces and the seek bar, then refreshes the custom-palette
 * UI.
 */
package com.dorritro.tc01max.activity

class PseudoColorSelect(private val activity: TC01MaxThermalActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.customPseudoBean.saveToShared()
        activity.saveSetBean.pseudoColorMode = mode
        activity.binding.irSurfaceView.setPseudoCode(mode)
        activity.binding.dualSurfaceView.setPseudoCode(mode)
        activity.binding.pseudoSeekBar.setPseudocode(mode)
        activity.refreshCustomPseudo(activity.customPseudoBean)
    }
}
