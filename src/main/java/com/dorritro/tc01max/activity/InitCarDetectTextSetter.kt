/*
 * Writes the bean's buildString() result into the activity's tvCarDetect text, replacing whatever
 * it showed before.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

private class InitCarDetectTextSetter(private val activity: TC01MaxThermalActivity) {
    operator fun invoke(bean: CarDetectChildBean) {
        activity.binding.tvCarDetect.text = bean.buildString()
    }
}
