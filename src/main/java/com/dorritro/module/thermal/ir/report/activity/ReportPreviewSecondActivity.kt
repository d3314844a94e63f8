/*
 * Shows the finished report read from the intent and offers two ways out: a shared PDF or an
 * upload. complete() needs a signed-in account. It uploads through ReportRepository in the
 * lifecycle scope behind a loading dialog, and only on success posts ReportCreateEvent, opens the
 * report list and finishes. The same event also reaches onReportCreate here and in
 * ReportCreateSecondActivity, which closes the screens that built the report.
 */
package com.dorritro.module.thermal.ir.report.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewSecondBinding
import com.dorritro.module.thermal.ir.event.ReportCreateEvent
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.repository.ReportRepository
import com.dorritro.module.thermal.ir.report.util.ReportPdf
import com.dorritro.module.thermal.ir.report.util.ReportShow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The whole report being made (route /report/preview/second, "REPORT_BEAN"): its head, each photo
 * with its temperatures, under its watermark. PDF makes the report into a PDF file and shares it;
 * complete uploads it to the signed-in account (sign-in first if no one is) and opens the report
 * list, closing the screens that made it.
 */
class ReportPreviewSecondActivity : BaseActivity<ActivityReportPreviewSecondBinding>() {

    private var isTC007 = false
    /**
     * Set in onCreate before any click listener can run, so complete() and the PDF button always
     * see it set.
     */
    private lateinit var report: ReportBean

    override fun initContentLayoutId(): Int = R.layout.activity_report_preview_second

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        // A missing extra gives an empty report, not a crash.
        report = intent.getSerializableExtra(ExtraKey.REPORT_BEAN) as ReportBean? ?: ReportBean()
        binding.titleView.setTitleText(R.string.album_edit_preview)
        binding.titleView.setLeftClickListener { finish() }
        binding.reportInfoView.refreshInfo(report.report_info)
        binding.reportInfoView.refreshCondition(report.detection_condition)
        ReportShow.addIRViews(binding.llContent, report)
        binding.watermarkView.watermark = report.report_info.report_watermark.takeIf { report.report_info.is_report_watermark == 1 }
        binding.tvToPdf.setOnClickListener {
            // The PDF is drawn and written on the main thread at tap time, and the activity is
            // used as both context and share starter.
            ReportPdf.share(this, ReportPdf.create(this, report))
        }
        binding.tvComplete.setOnClickListener { complete() }
    }

    private fun complete() {
        // When no one is signed in, the login screen opens and nothing is uploaded; the user taps
        // complete again afterwards.
        if (!LMS.getInstance().isLogin) {
            LMS.getInstance().activityLogin()
            return
        }
        lifecycleScope.launch {
            showLoadingDialog(R.string.album_report_saving)
            // ReportRepository.upload writes each uploaded picture_url into this same report
            // before it may fail on a later step, so a retry after a failure uploads only the
            // pictures still missing.
            val isOk = ReportRepository.upload(report, isTC007)
            dismissLoadingDialog()
            // On failure the report stays here as it is, so the user can try again.
            if (!isOk) {
                TToast.shortToast(this@ReportPreviewSecondActivity, R.string.report_upload_failed)
                return@launch
            }
            TToast.shortToast(this@ReportPreviewSecondActivity, R.string.report_create_success)
            // Posted before this screen finishes, so the subscribed screens that built the report
            // close too.
            EventBus.getDefault().post(ReportCreateEvent())
            ARouter.getInstance().build("/report/list").withBoolean("IS_TC007", isTC007).navigation(this@ReportPreviewSecondActivity)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportCreate(event: ReportCreateEvent) {
        finish()
    }
}
