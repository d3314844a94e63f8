/*
 * Applies a chosen temperature text color and size to the saved settings and to the temperature
 * view.
 */
package com.dorritro.hik.activity

import com.blankj.utilcode.util.SizeUtils
import com.dorritro.menu.constant.SettingType

class TempTextStyleAction(private val activity: TC02CDuoThermalActivity) : (Int, Int) -> Unit {
    override fun invoke(color: Int, size: Int) {
        activity.saveSetBean.tempTextColor = color
        // The size arrives in sp and is stored in pixels, so the view receives the converted
        // value.
        activity.saveSetBean.tempTextSize = SizeUtils.sp2px(size.toFloat())
        activity.binding.temperatureView.setTextColor(activity.saveSetBean.tempTextColor)
        activity.binding.temperatureView.setTempTextSize(activity.saveSetBean.tempTextSize)
        // The font setting shows as selected only when the saved style differs from the default.
        activity.binding.menuSecondView.setSettingSelected(SettingType.FONT, !activity.saveSetBean.isTempTextDefault)
    }
}
