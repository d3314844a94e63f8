/*
 * Collects the report header and detection conditions from the form and passes them on as
 * ReportInfoBean and ReportConditionBean extras. onCreate fills the defaults in order: today's
 * date, then the watermark title and address when the watermark is on, then the seek bars at
 * humidity 50 and emissivity 95. After that, values read from the .ir header override temperature,
 * distance and emissivity. reportInfo() and reportCondition() are rebuilt from the views on each
 * preview or next click, so they carry the form's current state. A ReportCreateEvent closes this
 * step once the report is made.
 */
package com.dorritro.module.thermal.ir.report.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportCreateFirstBinding
import com.dorritro.module.thermal.ir.event.ReportCreateEvent
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.report.bean.ReportConditionBean
import com.dorritro.module.thermal.ir.report.bean.ReportInfoBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * First step of an IR report (route /report/create/first), opened for an IR photo of the gallery
 * ("FILE_ABSOLUTE_PATH", the photo; its .ir file beside it): the report's name, author, date, place
 * and watermark, and the detection conditions, each but the name with a switch saying whether the
 * report shows it. The conditions start from those saved with the photo; the watermark from the
 * camera's watermark setting. Preview shows the report's head; next goes on to the photo's
 * temperatures (ReportCreateSecondActivity).
 */
class ReportCreateFirstActivity : BaseActivity<ActivityReportCreateFirstBinding>() {

    private var isTC007 = false
    /**
     * The path of the photo, passed on unchanged to the second step; the .ir file is looked up
     * next to it.
     */
    private var filePath = ""

    override fun initContentLayoutId(): Int = R.layout.activity_report_create_first

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        filePath = intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: ""
        binding.titleView.setTitleText(R.string.album_edit_report)
        binding.titleView.setLeftClickListener { finish() }
        // The date is fixed when the screen opens, in yyyy.MM.dd, and goes into the report as
        // shown.
        binding.tvReportDate.text = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(Date())
        val watermark = SharedManager.getWatermarkBean()
        // Title and address are filled in only when the watermark is switched on; otherwise both
        // fields start empty.
        if (watermark.isOpen) {
            binding.etReportWatermark.setText(watermark.title)
            binding.etReportPlace.setText(watermark.address)
        }
        // The listeners are set before the progress values, so these starting values already
        // update the labels.
        binding.tipSeekHumidity.setOnSeekBarChangeListener(SeekListener { showHumidity() })
        binding.tipSeekEmissivity.setOnSeekBarChangeListener(SeekListener { showEmissivity() })
        binding.tipSeekHumidity.progress = 50
        binding.tipSeekEmissivity.progress = 95
        // This runs after the defaults so that values from the photo win; for example, a saved
        // radiation of 0.9 moves emissivity from 95 to 90.
        readFrame()
        // The labels are refreshed directly in case setting the progress fired no change callback,
        // as when the value was already the same.
        showHumidity()
        showEmissivity()
        binding.tvPreview.setOnClickListener {
            ARouter.getInstance().build("/report/preview/first")
                .withSerializable(ExtraKey.REPORT_INFO, reportInfo())
                .withSerializable(ExtraKey.REPORT_CONDITION, reportCondition())
                .navigation(this)
        }
        binding.tvNext.setOnClickListener {
            // Only the name is required: next stops on a blank name, while preview works without
            // one.
            if (binding.etReportName.text.isNullOrBlank()) {
                TToast.shortToast(this, R.string.album_report_input_name_tips)
                return@setOnClickListener
            }
            ARouter.getInstance().build("/report/create/second")
                .withBoolean("IS_TC007", isTC007)
                .withString("FILE_ABSOLUTE_PATH", filePath)
                .withSerializable(ExtraKey.REPORT_INFO, reportInfo())
                .withSerializable(ExtraKey.REPORT_CONDITION, reportCondition())
                .navigation(this)
        }
    }

    /** The ambient temperature, distance and emissivity the photo was taken with. */
    @SuppressLint("SetTextI18n")
    private fun readFrame() {
        val photo = File(filePath)
        // The .ir file shares the photo's base name in the same folder, for example IMG_1.jpg →
        // IMG_1.ir.
        val irFile = File(photo.parentFile, photo.nameWithoutExtension + ".ir")
        // A missing file, or one shorter than the header, leaves the form's defaults; this check
        // also keeps FrameStruct's size requirement from throwing.
        if (!irFile.isFile || irFile.length() < FrameStruct.HEADER_SIZE) return
        val code = ByteArray(FrameStruct.HEADER_SIZE)
        // Only the fixed-size header is read; the raw frame after it is not needed here.
        irFile.inputStream().use { it.read(code) }
        val frame = FrameStruct(code)
        // Temperature gets one decimal and distance two, for example 23.46 → "23.5" and 1.5 →
        // "1.50".
        binding.etAmbientTemperature.setText(String.format(Locale.ENGLISH, "%.1f", frame.environment))
        binding.etTestDistance.setText(String.format(Locale.ENGLISH, "%.2f", frame.distance))
        // Radiation is a fraction; multiplying by 100 and truncating gives the seek bar's whole
        // percent, for example 0.955 → 95.
        binding.tipSeekEmissivity.progress = (frame.radiation * 100).toInt()
    }

    /**
     * Humidity is the raw progress as a percent, for example 50 → "50%".
     */
    private fun humidityText(): String = "${binding.tipSeekHumidity.progress}%"

    /**
     * Progress counts hundredths of emissivity, for example 95 → "0.95".
     */
    private fun emissivityText(): String = String.format(Locale.ENGLISH, "%.2f", binding.tipSeekEmissivity.progress / 100f)

    private fun showHumidity() {
        binding.tvAmbientHumidity.text = getString(R.string.album_report_ambient_humidity) + " " + humidityText()
    }

    private fun showEmissivity() {
        binding.tvEmissivity.text = getString(R.string.album_report_emissivity) + " " + emissivityText()
    }

    /**
     * The beans take each switch as 1 for shown and 0 for hidden.
     */
    private fun isOn(checked: Boolean): Int = if (checked) 1 else 0

    /**
     * Text fields are trimmed, and the date is taken as displayed.
     */
    private fun reportInfo() = ReportInfoBean(
        report_name = binding.etReportName.text.toString().trim(),
        report_author = binding.etReportAuthor.text.toString().trim(),
        is_report_author = isOn(binding.switchReportAuthor.isChecked),
        report_date = binding.tvReportDate.text.toString(),
        is_report_date = isOn(binding.switchReportDate.isChecked),
        report_place = binding.etReportPlace.text.toString().trim(),
        is_report_place = isOn(binding.switchReportPlace.isChecked),
        report_watermark = binding.etReportWatermark.text.toString().trim(),
        is_report_watermark = isOn(binding.switchReportWatermark.isChecked),
    )

    /**
     * Units are added only to non-empty entries: "23.5" becomes "23.5°C" and "1.50" becomes
     * "1.50m", while a cleared field stays empty. Humidity and emissivity use the same text as
     * their labels.
     */
    private fun reportCondition() = ReportConditionBean(
        ambient_humidity = humidityText(),
        is_ambient_humidity = isOn(binding.switchAmbientHumidity.isChecked),
        ambient_temperature = binding.etAmbientTemperature.text.toString().trim().let { if (it.isEmpty()) it else "$it°C" },
        is_ambient_temperature = isOn(binding.switchAmbientTemperature.isChecked),
        emissivity = emissivityText(),
        is_emissivity = isOn(binding.switchEmissivity.isChecked),
        test_distance = binding.etTestDistance.text.toString().trim().let { if (it.isEmpty()) it else "${it}m" },
        is_test_distance = isOn(binding.switchTestDistance.isChecked),
    )

    /**
     * Once a report is created from this flow, this first step closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportCreate(event: ReportCreateEvent) {
        finish()
    }

    /**
     * Adapts a seek bar to a single callback that runs on every progress change, whether the user
     * or the code makes it.
     */
    private class SeekListener(val onChange: () -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onChange()
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
}
