/*
 * A popup that shows the current emissivity, its matching materials, the ambient temperature and
 * the distance. These values are read once, when the popup is built, from EnvironRepository for
 * the device type given by isTC007. The confirm button opens the /ir/setting route with the same
 * flag, then closes the popup. show places the popup below its anchor. getTextByEmissivity turns a
 * few exact emissivity values into a materials label; any other value gives an empty string, which
 * hides that row.
 */
package com.dorritro.thermal.base.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.UnitDisTools
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.thermal.base.databinding.PopupEnvironTipsBinding
import com.dorritro.thermal.base.repository.EnvironRepository

/**
 * 发射率查看弹窗.
 */
class EmissivityTipPopup(val context: Context, val isTC007: Boolean) : PopupWindow(context) {
    init {
        // The values are read only here, so settings changed while the popup is open do not show
        // until a new popup is built.
        val config = EnvironRepository.readConfig(isTC007)
        val viewBinding = PopupEnvironTipsBinding.inflate(LayoutInflater.from(context))

        viewBinding.tvEmissivity.text = "${context.getString(R.string.thermal_config_radiation)}: ${NumberTools.to02(config.radiation)}"
        //获取发射率所对应的材质名
        val emissivityTestText: String = getTextByEmissivity(context, config.radiation)
        viewBinding.tvMaterial.text = emissivityTestText
        // An emissivity with no known material gives an empty string, and the row is hidden
        // instead of left blank.
        viewBinding.tvMaterial.visibility = if (emissivityTestText.isNotEmpty()) View.VISIBLE else View.GONE


        viewBinding.tvEnvironmentValue.text = UnitTempTools.getShowStr(config.environment)   //环境温度
        // The distance text has its unit string added. The temperature text above is shown as
        // UnitTempTools returns it.
        viewBinding.tvDistanceValue.text = "${UnitDisTools.getShowStr(config.distance)}${UnitDisTools.getUnitStr()}"    //拍摄距离

        viewBinding.btnConfirm.setOnClickListener {
            // The route gets the same isTC007 flag that the config was read with.
            ARouter.getInstance().build("/ir/setting").withBoolean("IS_TC007", isTC007).navigation(context)
            dismiss()
        }

        contentView = viewBinding.root
        // The width is fixed at 255 dp and the height follows the content.
        width = SizeUtils.dp2px(255f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside the popup close it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A transparent drawable keeps the layout's own background visible.
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun show(anchor: View) {
        // END gravity lines up the popup's end edge with the anchor's end edge. The negative
        // offset then moves it 10 dp to the left.
        showAsDropDown(anchor, -SizeUtils.dp2px(10f), 0, Gravity.END)
    }

    companion object {

        /**
         * 根据发射率显示材质名称.
         */
        fun getTextByEmissivity(context: Context, emissivity: Float): String {
            // The match is on Float.toString(), so it must be exact. For example, 0.90f prints as
            // "0.9" and matches that key, while 0.951f matches nothing and returns "".
            return when (emissivity.toString()) {
                "0.95" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item1)}/${context.resources.getString(R.string.reference_item5)}/${
                            context.resources.getString(
                                R.string.reference_item6
                            )
                        }/${context.resources.getString(R.string.reference_item7)}"
                }
                "0.9" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item8)}"
                }
                "0.85" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item9)}"
                }
                "0.75" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item3)}"
                }
                "0.94" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item2)}"
                }
                "0.98" -> {
                    "${context.getString(R.string.tc_temp_test_materials)} : ${context.resources.getString(R.string.reference_item4)}"
                }
                else -> ""
            }
        }
    }

}
