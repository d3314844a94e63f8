package com.dorritro.module.thermal.ir.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding
import com.dorritro.module.thermal.ir.databinding.ViewReportIrInputBinding
import com.dorritro.module.thermal.ir.report.bean.ReportTempBean

/**
 * The temperatures of the whole IR photo, or of one of its points, lines or areas, as the user
 * enters them for the report: maximum, minimum, mean and a comment, each with its switch. A point
 * has one temperature, so it shows only the first and the comment.
 */
class ReportIRInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Type { FULL, POINT, LINE, RECT }

    val binding: ViewReportIrInputBinding = ViewReportIrInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var type = Type.FULL

    init {
        binding.clMax.tvItemTitle.setText(R.string.report_max_temperature)
        binding.clMin.tvItemTitle.setText(R.string.report_min_temperature)
        binding.clAverage.tvItemTitle.setText(R.string.album_report_mean_temperature)
        binding.clExplain.tvItemTitle.setText(R.string.album_report_comment)
    }

    /** Shows the view for the [index]th (from 1) region of [type], with [data] filled in. */
    fun refreshData(type: Type, index: Int, data: ReportTempBean?) {
        this.type = type
        visibility = View.VISIBLE
        binding.tvTitle.text = when (type) {
            Type.FULL -> context.getString(R.string.thermal_full_rect)
            Type.POINT -> context.getString(R.string.thermal_point) + index
            Type.LINE -> context.getString(R.string.thermal_line) + index
            Type.RECT -> context.getString(R.string.thermal_rect) + index
        }
        binding.clMax.tvItemTitle.setText(if (type == Type.POINT) R.string.report_temperature else R.string.report_max_temperature)
        binding.clMin.root.visibility = if (type == Type.POINT) View.GONE else View.VISIBLE
        binding.clAverage.root.visibility = if (type == Type.POINT) View.GONE else View.VISIBLE
        set(binding.clMax, data?.max_temperature, data?.is_max_temperature)
        set(binding.clMin, data?.min_temperature, data?.is_min_temperature)
        set(binding.clAverage, data?.mean_temperature, data?.is_mean_temperature)
        set(binding.clExplain, data?.comment, data?.is_comment)
    }

    /** What the user entered, as the report keeps it. */
    fun getInput(): ReportTempBean = ReportTempBean(
        max_temperature = binding.clMax.etItem.text.toString(),
        is_max_temperature = isOn(binding.clMax),
        min_temperature = if (type == Type.POINT) "" else binding.clMin.etItem.text.toString(),
        is_min_temperature = if (type == Type.POINT) 0 else isOn(binding.clMin),
        mean_temperature = if (type == Type.POINT) "" else binding.clAverage.etItem.text.toString(),
        is_mean_temperature = if (type == Type.POINT) 0 else isOn(binding.clAverage),
        comment = binding.clExplain.etItem.text.toString(),
        is_comment = isOn(binding.clExplain),
    )

    private fun set(item: ItemReportIrInputBinding, value: String?, isOn: Int?) {
        item.etItem.setText(value ?: "")
        item.switchItem.isChecked = isOn != 0
    }

    private fun isOn(item: ItemReportIrInputBinding): Int = if (item.switchItem.isChecked) 1 else 0
}
