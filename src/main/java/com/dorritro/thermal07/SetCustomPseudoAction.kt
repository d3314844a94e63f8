/*
 * Drops back from a custom pseudo-colour to a preset one and refreshes the image and seekbar
 * colours to match.
 */
package com.dorritro.thermal07

class SetCustomPseudoAction(
    private val activity: IRThermal07Activity,
    private val index: Int,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        // The custom flag is cleared and saved under "TC007" before the preset colour and default
        // limits are applied.
        activity.customPseudoBean.useCustomPseudo = false
        activity.customPseudoBean.saveToShared("TC007")
        activity.setPColor(index, value)
        activity.setDefLimit()
        activity.updateImageAndSeekbarColorList(activity.customPseudoBean)
    }
}
