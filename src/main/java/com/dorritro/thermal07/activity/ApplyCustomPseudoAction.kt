/*
 * Turns off custom pseudo-colour and saves that setting, then applies the chosen palette, resets
 * the limits and refreshes the image and seekbar colours from the updated bean.
 */
package com.dorritro.thermal07.activity

/**
 * 关闭自定义伪彩并应用选中的伪彩.
 */
internal class ApplyCustomPseudoAction(
    private val activity: TC07ThermalActivity,
    private val index: Int,
    private val color: Int
) : () -> Unit {
    override fun invoke() {
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.customPseudoBean.saveToShared(true)
        activity.setPColor(index, color, true)
        activity.setDefLimit()
        activity.updateImageAndSeekbarColorList(activity.customPseudoBean)
    }
}
