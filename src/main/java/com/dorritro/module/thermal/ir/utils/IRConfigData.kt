package com.dorritro.module.thermal.ir.utils

import android.content.Context
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.ConfigReferenceAdapter
import com.dorritro.thermal.base.popup.EmissivityTipPopup

/**
 * The emissivity table of the IR settings: reference materials and their emissivity (the values
 * EmissivityTipPopup names materials by).
 */
object IRConfigData {

    fun irConfigData(context: Context): ArrayList<ConfigReferenceAdapter.DataBean> = arrayListOf(
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item1), "0.95"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item2), "0.94"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item3), "0.75"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item4), "0.98"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item5), "0.95"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item6), "0.95"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item7), "0.95"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item8), "0.9"),
        ConfigReferenceAdapter.DataBean(context.getString(R.string.reference_item9), "0.85"),
    )

    /** The materials of this emissivity ("" when none). */
    fun getTextByEmissivity(context: Context, emissivity: Float): String =
        EmissivityTipPopup.getTextByEmissivity(context, emissivity)
}
