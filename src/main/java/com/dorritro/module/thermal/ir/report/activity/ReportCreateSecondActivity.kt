/*
 * Collects the temperatures of a report's IR photos one photo at a time, then joins them with the
 * report head into one ReportBean for preview. The photo on screen lives in current, whose region
 * lists decide how many input views showImage shows and how many currentInput reads back. Finished
 * photos collect in irList. Picking another image starts the picker for a result, and
 * onActivityResult must save the current input into irList before showImage replaces current and
 * resets the views. Preview builds a new list from irList plus the current input and leaves irList
 * unchanged, and a ReportCreateEvent closes the screen.
 */
package com.dorritro.module.thermal.ir.report.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportCreateSecondBinding
import com.dorritro.module.thermal.ir.event.ReportCreateEvent
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.bean.ReportConditionBean
import com.dorritro.module.thermal.ir.report.bean.ReportIRBean
import com.dorritro.module.thermal.ir.report.bean.ReportInfoBean
import com.dorritro.module.thermal.ir.report.view.ReportIRInputView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Second step of an IR report (route /report/create/second): the temperatures of one IR photo
 * ("FILE_ABSOLUTE_PATH") as the user enters them, for the whole photo and for each of the points,
 * lines and areas it has. "Add image" keeps this photo's values and takes the next photo from the
 * gallery (ReportPickImgActivity), up to [MAX_IMAGE]; preview shows the whole report
 * (ReportPreviewSecondActivity), where it is completed.
 */
class ReportCreateSecondActivity : BaseActivity<ActivityReportCreateSecondBinding>() {

    /**
     * Passed on unchanged to the picker and the preview, which read it under the same "IS_TC007"
     * key.
     */
    private var isTC007 = false
    /**
     * Null when the intent lacks the extra; reportBean() then falls back to an empty
     * ReportInfoBean.
     */
    private var reportInfo: ReportInfoBean? = null
    private var reportCondition: ReportConditionBean? = null
    /** The photos done before the one shown. */
    private val irList = ArrayList<ReportIRBean>()
    /**
     * Its point, line and surface list sizes decide how many of the five input views of each kind
     * are shown and read back.
     */
    private var current = ReportIRBean()

    override fun initContentLayoutId(): Int = R.layout.activity_report_create_second

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        reportInfo = intent.getSerializableExtra(ExtraKey.REPORT_INFO) as ReportInfoBean?
        reportCondition = intent.getSerializableExtra(ExtraKey.REPORT_CONDITION) as ReportConditionBean?
        binding.titleView.setTitleText(R.string.album_edit_report)
        binding.titleView.setLeftClickListener { finish() }
        showImage(intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: "")
        binding.tvAddImage.setOnClickListener {
            // irList holds the finished photos and the shown one is one more, so the total is
            // irList.size + 1; with 9 finished plus the shown one, 10 reaches MAX_IMAGE and the
            // picker does not open, while 8 plus one still allows a tenth.
            if (irList.size + 1 >= MAX_IMAGE) {
                TToast.shortToast(this, getString(R.string.album_report_max_image_tips, MAX_IMAGE))
                return@setOnClickListener
            }
            // Opened for a result so that onActivityResult can tell the picked path apart by
            // REQUEST_PICK_IMAGE.
            ARouter.getInstance().build("/report/pick/img")
                .withBoolean("IS_TC007", isTC007)
                .navigation(this, REQUEST_PICK_IMAGE)
        }
        binding.tvPreview.setOnClickListener {
            // The bean is built at tap time, so the preview gets whatever is typed now; irList is
            // not changed, so repeated previews add nothing twice.
            ARouter.getInstance().build("/report/preview/second")
                .withBoolean("IS_TC007", isTC007)
                .withSerializable(ExtraKey.REPORT_BEAN, reportBean())
                .navigation(this)
        }
    }

    /**
     * The list order is the numbering order: refreshData gets i + 1 and currentInput reads the
     * views in this order.
     */
    private fun pointViews() = listOf(binding.reportTempViewPoint1, binding.reportTempViewPoint2, binding.reportTempViewPoint3, binding.reportTempViewPoint4, binding.reportTempViewPoint5)

    private fun lineViews() = listOf(binding.reportTempViewLine1, binding.reportTempViewLine2, binding.reportTempViewLine3, binding.reportTempViewLine4, binding.reportTempViewLine5)

    private fun rectViews() = listOf(binding.reportTempViewRect1, binding.reportTempViewRect2, binding.reportTempViewRect3, binding.reportTempViewRect4, binding.reportTempViewRect5)

    /** Shows the photo at [path] with empty values for the photo and its regions. */
    private fun showImage(path: String) {
        // A new bean replaces the old one, so its region lists are the defaults and only the path
        // is kept; input for the old photo must already be saved.
        current = ReportIRBean(picture_path = path)
        binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(path))
        // With null data, refreshData clears the text and turns every switch on, because the
        // switch test is isOn != 0 and null is not 0.
        binding.reportTempViewFull.refreshData(ReportIRInputView.Type.FULL, 1, current.full_graph_data)
        showRegions(pointViews(), ReportIRInputView.Type.POINT, current.point_data.size)
        showRegions(lineViews(), ReportIRInputView.Type.LINE, current.line_data.size)
        showRegions(rectViews(), ReportIRInputView.Type.RECT, current.surface_data.size)
        // Without this, the scroll position of the previous photo's form would remain.
        binding.scrollView.scrollTo(0, 0)
    }

    private fun showRegions(views: List<ReportIRInputView>, type: ReportIRInputView.Type, count: Int) {
        // The first count views are shown and numbered from 1, and the rest are hidden;
        // refreshData makes a view visible again, so views hidden for an earlier photo come back
        // when needed.
        views.forEachIndexed { i, view ->
            if (i < count) view.refreshData(type, i + 1, null) else view.visibility = View.GONE
        }
    }

    /** The shown photo with the values entered. */
    private fun currentInput(): ReportIRBean = current.copy(
        full_graph_data = binding.reportTempViewFull.getInput(),
        point_data = ArrayList(pointViews().take(current.point_data.size).map { it.getInput() }),
        line_data = ArrayList(lineViews().take(current.line_data.size).map { it.getInput() }),
        surface_data = ArrayList(rectViews().take(current.surface_data.size).map { it.getInput() }),
    )

    /**
     * Missing head data becomes empty beans, so the preview always gets a full ReportBean; the
     * shown photo goes last, after the finished ones.
     */
    private fun reportBean(): ReportBean = ReportBean(
        report_info = reportInfo ?: ReportInfoBean(),
        detection_condition = reportCondition ?: ReportConditionBean(),
        infrared_data = ArrayList(irList + currentInput()),
    )

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("FILE_ABSOLUTE_PATH")
        // A cancelled pick or a result without a path leaves the shown photo and its typed values
        // as they are.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && path != null) {
            // The order matters: the input must be read from the views before showImage resets
            // them for the new photo.
            irList.add(currentInput())
            showImage(path)
        }
    }

    /**
     * Called on the main thread when ReportCreateEvent is posted, as ReportPreviewSecondActivity
     * does after an upload succeeds, so this step closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportCreate(event: ReportCreateEvent) {
        finish()
    }

    companion object {
        /**
         * Counts the shown photo too, and is passed to the toast text as its argument.
         */
        const val MAX_IMAGE = 10
        private const val REQUEST_PICK_IMAGE = 101
    }
}
