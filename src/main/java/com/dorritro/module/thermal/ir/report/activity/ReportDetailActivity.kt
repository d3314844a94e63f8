package com.dorritro.module.thermal.ir.report.activity

import android.os.Bundle
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportDetailBinding
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.util.ReportPdf
import com.dorritro.module.thermal.ir.report.util.ReportShow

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
        binding.titleView.setRightClickListener { ReportPdf.share(this, ReportPdf.create(this, report)) }
        binding.reportInfoView.refreshInfo(report.report_info)
        binding.reportInfoView.refreshCondition(report.detection_condition)
        ReportShow.addIRViews(binding.llContent, report)
        binding.watermarkView.watermark = report.report_info.report_watermark.takeIf { report.report_info.is_report_watermark == 1 }
    }
}
