/*
 * Sends an all-zero isotherm to turn off the custom palette; only on success does it clear and
 * save the custom-palette state, switch to pseudo-color mode 3 and call positiveListener.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository

/**
 * 关闭自定义色阶，并切换回伪彩模式 3。
 *
 * @param positiveListener 关闭成功后回调。
 */
suspend fun TC07ThermalActivity.applyCustomPseudo(positiveListener: () -> Unit) {
    val isotherm = IsothermC(0, 0, 0, 0, 0)
    val bean = TC007Repository.setIsotherm(isotherm)
    // On a null result or a failure, nothing changes locally and the listener is not called.
    bean?.run {
        if (isSuccess) {
            customPseudoBean.isUseCustomPseudo = false
            updateImageAndSeekbarColorList(customPseudoBean)
            customPseudoBean.saveToShared(true)

            val pseudoColor = pseudoColorModeToIndex(3)
            setPColor(pseudoColor, 3, true)

            positiveListener()
        }
    }
}
