/*
 * Switches back to a built-in palette. It persists the disabled custom flag first, then applies
 * the palette index and default limits before refreshing.
 */
package com.dorritro.module.thermal.ir.activity

/** 伪彩色应用回调：关闭自定义伪彩 + 设当前伪彩 + 恢复默认限制 + 刷新图像/seekbar */
internal class PseudoColorApply(
    private val activity: IRThermalNightActivity<*>,
    private val it: Int
) : () -> Unit {
    override fun invoke() {
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.customPseudoBean.saveToShared()
        activity.setPColor(it)
        activity.setDefLimit()
        activity.updateImageAndSeekbarColorList(activity.customPseudoBean)
    }
}
