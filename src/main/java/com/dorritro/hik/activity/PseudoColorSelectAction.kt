/*
 * Applies a built-in pseudo-color palette chosen by its code and turns off the custom palette.
 */
package com.dorritro.hik.activity

import com.dorritro.pseudo.bean.CustomPseudoBean

class PseudoColorSelectAction(private val activity: TC02CDuoThermalActivity, private val pseudoCode: Int) : () -> Unit {
    override fun invoke() {
        // The custom palette is disabled and persisted first. The code then goes to the saved
        // settings, the surface and the seek bar, and finally refreshCustomPseudo receives the
        // updated bean.
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.customPseudoBean.saveToShared()
        activity.saveSetBean.pseudoColorMode = pseudoCode
        activity.binding.hikSurfaceView.setPseudoCode(pseudoCode)
        activity.binding.pseudoSeekBar.setPseudocode(pseudoCode)
        activity.refreshCustomPseudo(activity.customPseudoBean)
    }
}
