/*
 * Applies a chosen temperature-label color and size by storing both in saveSetBean, pushing them
 * to the temperature view and updating the font menu marker.
 */
package com.dorritro.tc01max.activity

import com.blankj.utilcode.util.SizeUtils
import com.dorritro.menu.constant.SettingType

class FontStyleChange(private val activity: TC01MaxThermalActivity) : (Int, Int) -> Unit {
    override fun invoke(color: Int, size: Int) {
        activity.saveSetBean.tempTextColor = color
        // The size arrives in sp and is kept in pixels.
        activity.saveSetBean.tempTextSize = SizeUtils.sp2px(size.toFloat())
        activity.binding.temperatureView.setTextColor(activity.saveSetBean.tempTextColor)
        activity.binding.temperatureView.setTempTextSize(activity.saveSetBean.tempTextSize)
        activity.binding.menuSecondView.setSettingSelected(SettingType.FONT, !activity.saveSetBean.isTempTextDefault)
    }
}
