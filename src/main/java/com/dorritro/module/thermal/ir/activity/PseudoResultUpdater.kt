/*
 * Reads the custom palette returned by the palette screen and applies it to the image and seekbar.
 */
package com.dorritro.module.thermal.ir.activity

import androidx.activity.result.ActivityResult

import com.dorritro.pseudo.bean.CustomPseudoBean

/**
 * 伪彩色设置回调取出 CustomPseudoBean 并刷新 UI，然后持久化。
 */
internal class PseudoResultUpdater(
    private val activity: IRThermalNightActivity<*>,
    private val result: ActivityResult
) {
    suspend fun invoke() {
        // A missing result intent or extra falls back to a default CustomPseudoBean.
        val customPseudoBean = result.data?.getParcelableExtra<CustomPseudoBean>("CUSTOM_PSEUDO_BEAN")
            ?: CustomPseudoBean()
        activity.updateImageAndSeekbarColorList(customPseudoBean)
        // Saves the activity's own bean, not the local one, after the refresh.
        activity.customPseudoBean.saveToShared()
    }
}
