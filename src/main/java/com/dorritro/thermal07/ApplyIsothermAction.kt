/*
 * Turns the activity's edited Celsius limits into integers and applies them as an isotherm from a
 * coroutine on the activity's lifecycleScope.
 */
package com.dorritro.thermal07

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class ApplyIsothermAction(
    private val activity: IRThermal07Activity
) : () -> Unit {
    override fun invoke() {
        // 摄氏度转换为 0.1 开尔文单位
        val max = ((activity.editMaxValue + 273.15f) * 10f).toInt()
        val min = ((activity.editMinValue + 273.15f) * 10f).toInt()
        activity.lifecycleScope.launch {
            activity.applyIsotherm(max, min)
        }
    }
}
