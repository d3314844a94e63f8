/*
 * Reads the report head from the intent and only displays it: ReportInfoView gets the information
 * and conditions, and the watermark is set. Nothing here changes or passes on the data.
 */
package com.dorritro.module.thermal.ir.report.activity

import android.os.Bundle
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewFirstBinding
import com.dorritro.module.thermal.ir.report.bean.ReportConditionBean
import com.dorritro.module.thermal.ir.report.bean.ReportInfoBean

/**
 * The head of the report being made (route /report/preview/first): its information and detection
 * conditions as the report will show them, under its watermark.
 */
class ReportPreviewFirstActivity : BaseActivity<ActivityReportPreviewFirstBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_report_preview_first

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getSerializableExtra(ExtraKey.REPORT_INFO) as ReportInfoBean?
        binding.titleView.setTitleText(R.string.album_edit_preview)
        binding.titleView.setLeftClickListener { finish() }
        binding.reportInfoView.refreshInfo(info)
        binding.reportInfoView.refreshCondition(intent.getSerializableExtra(ExtraKey.REPORT_CONDITION) as ReportConditionBean?)
        // The watermark is set only when the info is present and its switch is exactly 1;
        // otherwise takeIf gives null.
        binding.watermarkView.watermark = info?.report_watermark?.takeIf { info.is_report_watermark == 1 }
    }
}
