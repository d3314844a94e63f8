/*
 * Applies a custom pseudo-color bean to the activity's views and state. When the bean is marked
 * custom, the temperature bar takes its colors and min/max range. Otherwise the activity's current
 * palette mode is restored. In both cases the bean's colors and limits go to the activity, and
 * then the bean replaces the activity's copy and is saved to shared storage.
 */
package com.dorritro.thermal07

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorritro.lib.core.tools.UnitTools
import com.dorritro.lib.ui.MenuSecondNightView
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar
import com.dorritro.pseudo.bean.CustomPseudoBean

/**
 * 应用自定义伪彩色条设置到界面
 *
 * @param customPseudoBean 自定义伪彩条参数配置，如果为null则退出
 */
suspend fun applyCustomPseudoColors(
    activity: IRThermal07Activity,
    customPseudoBean: CustomPseudoBean? = null
) {
    // A null bean leaves all views and the stored bean unchanged.
    if (customPseudoBean == null) return
    val temperatureSeekbar2 = activity.findViewById<VerticalRangeSeekBar>(R.id.temperature_seekbar)
    // The bar gets the color list reversed, while setCustomPseudoColorList below gets it in its
    // original order.
    temperatureSeekbar2.setColorList(
        customPseudoBean.getColorList(true)?.reversedArray()
    )
    if (customPseudoBean.isUseCustomPseudo) {
        activity.findViewById<ImageView>(R.id.temperature_iv_lock).setVisibility(View.INVISIBLE)
        activity.findViewById<TextView>(R.id.tv_temp_content).setVisibility(View.VISIBLE)
        activity.setDefLimit()
        activity.updateTemperatureSeekBar(false)
        // The same min and max, converted by UnitTools according to isShowC, are passed twice:
        // once as the range and once as the progress.
        activity.findViewById<VerticalRangeSeekBar>(R.id.temperature_seekbar).setRangeAndPro(
            UnitTools.showUnitValue(
                customPseudoBean.minTemp,
                activity.isShowC
            ),
            UnitTools.showUnitValue(customPseudoBean.maxTemp, activity.isShowC),
            UnitTools.showUnitValue(customPseudoBean.minTemp, activity.isShowC),
            UnitTools.showUnitValue(customPseudoBean.maxTemp, activity.isShowC)
        )
        activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night)
            .setPseudoColor(-1)

        activity.findViewById<ImageView>(R.id.temperature_iv_input).setImageResource(com.dorritro.module.thermal.ir.R.drawable.ir_model)


    } else {
        activity.findViewById<ImageView>(R.id.temperature_iv_lock).setVisibility(View.VISIBLE)
        activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night)
            .setPseudoColor(activity.pseudoColorMode)
        // This still reads the activity's previous bean, because it is replaced only at the end,
        // so default limits are reset only when switching away from a custom bean.
        if (activity.customPseudoBean.isUseCustomPseudo) {
            activity.setDefLimit()
        }
        activity.setPColor(
            activity.pseudoColorModeToIndex(activity.pseudoColorMode),
            activity.pseudoColorMode
        )
        activity.findViewById<TextView>(R.id.tv_temp_content).setVisibility(View.GONE)
        activity.findViewById<ImageView>(R.id.temperature_iv_input).setImageResource(com.dorritro.module.thermal.ir.R.drawable.ic_color_edit)

    }
    activity.setCustomPseudoColorList( customPseudoBean.getColorList(true),
        customPseudoBean.isUseGray, customPseudoBean.maxTemp, customPseudoBean.minTemp)
    // The assignment must come before saving, because saveToShared is called on the activity's
    // field and not on the parameter.
    activity.customPseudoBean = customPseudoBean
    activity.customPseudoBean.saveToShared("TC007")
}
