/*
 * Saves the custom pseudo-color palette returned by another screen and applies it to this
 * activity.
 */
package com.dorritro.hik.activity

import androidx.activity.result.ActivityResult
import com.dorritro.pseudo.bean.CustomPseudoBean

internal suspend fun TC02CDuoThermalActivity.applyPseudoResult(result: ActivityResult) {
    // If the result has no data or no extra, a default CustomPseudoBean is saved and applied.
    val pseudoBean = result.data?.getParcelableExtra<CustomPseudoBean>("CUSTOM_PSEUDO_BEAN") ?: CustomPseudoBean()
    pseudoBean.saveToShared()
    refreshCustomPseudo(pseudoBean)
}
