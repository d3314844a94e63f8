/*
 * Builds the display of a report's photos as one view_report_ir_show block per ReportIRBean, in
 * list order. The report screens and ReportPdf both use it. fill() chooses the picture source and
 * fills the full-photo row and five rows each for points, lines and areas. Each row goes through
 * fillItem and value, which show only values whose switch is exactly 1 and that are not empty, and
 * a row with none of these is hidden.
 */
package com.dorritro.module.thermal.ir.report.util

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding
import com.dorritro.module.thermal.ir.databinding.ViewReportIrShowBinding
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.bean.ReportIRBean
import com.dorritro.module.thermal.ir.report.bean.ReportTempBean
import java.io.File

/**
 * Shows a report's IR photos: one view_report_ir_show per photo, the picture (the gallery file while
 * it is on the phone, else the address it was uploaded to) with the temperatures kept for it.
 */
object ReportShow {

    /** Puts one view per photo of [report] into [container], in order. */
    fun addIRViews(container: LinearLayout, report: ReportBean) {
        // Containers are filled again on reuse, and clearing first keeps blocks from being
        // doubled.
        container.removeAllViews()
        report.infrared_data.forEachIndexed { index, ir ->
            val binding = ViewReportIrShowBinding.inflate(LayoutInflater.from(container.context), container, false)
            // The index only decides which head variant the block shows.
            fill(binding, ir, index)
            container.addView(binding.root)
        }
    }

    private fun fill(binding: ViewReportIrShowBinding, ir: ReportIRBean, index: Int) {
        val context = binding.root.context
        // the head only above the first photo
        binding.tvHead.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.viewNotHead.visibility = if (index == 0) View.GONE else View.VISIBLE
        val file = File(ir.picture_path)
        // A local file is decoded at once on the calling thread, while Glide loads the address
        // later; this is why a view drawn immediately, as in ReportPdf, shows only a local file's
        // picture.
        if (file.isFile) {
            binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else if (ir.picture_url.isNotEmpty()) {
            // When neither a file nor an address exists, the image is left as the layout inflated
            // it.
            Glide.with(binding.ivImage).load(ir.picture_url).into(binding.ivImage)
        }
        // The full-photo row uses the maximum label, like lines and areas.
        fillItem(binding.clFull, context.getString(R.string.thermal_full_rect), ir.full_graph_data, false)
        // There are always five rows of each kind; getOrNull gives null past the list's end, so
        // those rows hide.
        val points = listOf(binding.clPoint1, binding.clPoint2, binding.clPoint3, binding.clPoint4, binding.clPoint5)
        val lines = listOf(binding.clLine1, binding.clLine2, binding.clLine3, binding.clLine4, binding.clLine5)
        val rects = listOf(binding.clRect1, binding.clRect2, binding.clRect3, binding.clRect4, binding.clRect5)
        // Point rows pass isPoint true, so their first value uses the single-temperature label,
        // and each title gets its number from 1 appended, so the third row ends in 3.
        points.forEachIndexed { i, item -> fillItem(item, context.getString(R.string.thermal_point) + (i + 1), ir.point_data.getOrNull(i), true) }
        lines.forEachIndexed { i, item -> fillItem(item, context.getString(R.string.thermal_line) + (i + 1), ir.line_data.getOrNull(i), false) }
        rects.forEachIndexed { i, item -> fillItem(item, context.getString(R.string.thermal_rect) + (i + 1), ir.surface_data.getOrNull(i), false) }
    }

    /** A region's values whose switch is on and that are not empty; the row goes when none is. */
    private fun fillItem(item: ItemReportIrShowBinding, title: String, data: ReportTempBean?, isPoint: Boolean) {
        val context = item.root.context
        item.tvShowTitle.text = title
        val max = value(context, item.tvMaxTemp, if (isPoint) R.string.report_temperature else R.string.report_max_temperature, data?.max_temperature, data?.is_max_temperature)
        val min = value(context, item.tvMinTemp, R.string.report_min_temperature, data?.min_temperature, data?.is_min_temperature)
        val mean = value(context, item.tvAverageTemp, R.string.album_report_mean_temperature, data?.mean_temperature, data?.is_mean_temperature)
        val comment = value(context, item.tvExplain, R.string.album_report_comment, data?.comment, data?.is_comment)
        // Example: max "36.5" with its switch on and everything else empty keeps the row visible;
        // null data makes all four false and hides it.
        item.root.visibility = if (max || min || mean || comment) View.VISIBLE else View.GONE
    }

    private fun value(context: Context, textView: android.widget.TextView, label: Int, value: String?, isOn: Int?): Boolean {
        // A null flag (no data) or any value other than 1 hides the line; point input saves min
        // and mean as "" with flag 0, so these never show for points.
        val visible = isOn == 1 && !value.isNullOrEmpty()
        textView.visibility = if (visible) View.VISIBLE else View.GONE
        // The text is set even when hidden, and a null value shows as the label alone.
        textView.text = context.getString(label) + ": " + (value ?: "")
        return visible
    }
}
