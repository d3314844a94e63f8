package com.dorritro.module.thermal.ir.report.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportDetailBinding
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.util.ReportPdf
import com.dorritro.module.thermal.ir.report.util.ReportShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A report of the list (route /report/detail, "REPORT_BEAN"): its head and photos under its
 * watermark. The title's right button makes it into a PDF file and shares it.
 */
class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_report_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val report = intent.getSerializableExtra(ExtraKey.REPORT_BEAN) as ReportBean? ?: ReportBean()
        binding.titleView.setTitleText(report.report_info.report_name)
        binding.titleView.setLeftClickListener { finish() }
        binding.titleView.setRightText(R.string.album_report_pdf_share)
        binding.titleView.setRightClickListener {
            lifecycleScope.launch {
                // The PDF draws its views at once, so a photo kept only at its uploaded address is
                // fetched first; one that can't be fetched stays empty.
                withContext(Dispatchers.IO) {
                    report.infrared_data.filter { !File(it.picture_path).isFile && it.picture_url.isNotEmpty() }.forEach { ir ->
                        runCatching { Glide.with(this@ReportDetailActivity).downloadOnly().load(ir.picture_url).submit().get() }
                            .getOrNull()?.let { ir.picture_path = it.absolutePath }
                    }
                }
                ReportPdf.share(this@ReportDetailActivity, ReportPdf.create(this@ReportDetailActivity, report))
            }
        }
        binding.reportInfoView.refreshInfo(report.report_info)
        binding.reportInfoView.refreshCondition(report.detection_condition)
        ReportShow.addIRViews(binding.llContent, report)
        binding.watermarkView.watermark = report.report_info.report_watermark.takeIf { report.report_info.is_report_watermark == 1 }
    }
}
