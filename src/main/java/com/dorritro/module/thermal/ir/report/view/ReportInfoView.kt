package com.dorritro.module.thermal.ir.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ViewReportInfoBinding
import com.dorritro.module.thermal.ir.report.bean.ReportConditionBean
import com.dorritro.module.thermal.ir.report.bean.ReportInfoBean

/**
 * The head of a report: its name, author, date and place, then the detection conditions. A value
 * whose switch is off, or that is empty, is not shown; the conditions' title goes when none is.
 */
class ReportInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewReportInfoBinding = ViewReportInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun refreshInfo(info: ReportInfoBean?) {
        binding.tvReportName.text = info?.report_name
        show(binding.tvReportAuthor, info?.is_report_author, R.string.album_report_author, info?.report_author)
        show(binding.tvReportDate, info?.is_report_date, R.string.album_report_date, info?.report_date)
        val hasPlace = info?.is_report_place == 1 && info.report_place.isNotEmpty()
        binding.groupReportPlace.visibility = if (hasPlace) View.VISIBLE else View.GONE
        binding.tvReportPlace.text = info?.report_place
    }

    fun refreshCondition(condition: ReportConditionBean?) {
        val temperature = show(binding.tvAmbientTemperature, condition?.is_ambient_temperature, R.string.album_report_temperature, condition?.ambient_temperature)
        val humidity = show(binding.tvAmbientHumidity, condition?.is_ambient_humidity, R.string.album_report_ambient_humidity, condition?.ambient_humidity)
        val distance = show(binding.tvTestDistance, condition?.is_test_distance, R.string.album_report_test_distance, condition?.test_distance)
        val emissivity = show(binding.tvEmissivity, condition?.is_emissivity, R.string.album_report_emissivity, condition?.emissivity)
        binding.llAmbientTemperature.visibility = binding.tvAmbientTemperature.visibility
        binding.llAmbientHumidity.visibility = binding.tvAmbientHumidity.visibility
        binding.llTestDistance.visibility = binding.tvTestDistance.visibility
        binding.llEmissivity.visibility = binding.tvEmissivity.visibility
        binding.viewLine1.visibility = if (temperature && (humidity || distance || emissivity)) View.VISIBLE else View.GONE
        binding.viewLine2.visibility = if (humidity && (distance || emissivity)) View.VISIBLE else View.GONE
        binding.viewLine3.visibility = if (distance && emissivity) View.VISIBLE else View.GONE
        binding.flCondition.visibility = if (temperature || humidity || distance || emissivity) View.VISIBLE else View.GONE
    }

    /** "Label: value" when the switch is on and there is a value; returns whether it shows. */
    private fun show(textView: android.widget.TextView, isOn: Int?, label: Int, value: String?): Boolean {
        val visible = isOn == 1 && !value.isNullOrEmpty()
        textView.visibility = if (visible) View.VISIBLE else View.GONE
        textView.text = context.getString(label) + ": " + (value ?: "")
        return visible
    }
}
