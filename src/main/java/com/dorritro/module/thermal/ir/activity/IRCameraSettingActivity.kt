/*
 * Loads the continuous-capture bean and the watermark bean from SharedManager once in onCreate,
 * then points every control at one of them. After any change, saveContinuous or saveWatermark
 * stores the whole bean first and then redraws its section, so the screen shows what was just
 * stored. The seek bars hold offsets from the minimum rather than the raw values.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.bean.ContinuousBean
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.utils.LocationUtil
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrCameraSettingBinding
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The camera settings of the live screens (route /ir/camera/setting): continuous capture (on/off,
 * pause between two photos, how many photos) and the watermark (on/off, logo or text with title,
 * address and date). Every change is saved at once, in SharedManager, where the camera screens read
 * it when they take a photo.
 */
class IRCameraSettingActivity : BaseActivity<ActivityIrCameraSettingBinding>() {

    private lateinit var continuousBean: ContinuousBean
    private lateinit var watermarkBean: WatermarkBean

    override fun initContentLayoutId(): Int = R.layout.activity_ir_camera_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout gets the flavour flag, so it can change what it shows for that build.
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.titleView.setLeftClickListener { finish() }
        continuousBean = SharedManager.getContinuousBean()
        watermarkBean = SharedManager.getWatermarkBean()

        // pause between photos: 0.5 s to 5 s in steps of 0.1 s; count: 2 to 10 photos
        binding.barPickViewTime.max = ((MAX_TIME - MIN_TIME) / 100).toInt()
        // A stored 1200 ms gives (1200 − 500) / 100 = 7 out of a maximum of (5000 − 500) / 100 =
        // 45. An out-of-range value such as 8000 is clamped to 45 for display only.
        binding.barPickViewTime.progress = ((continuousBean.continuaTime.coerceIn(MIN_TIME, MAX_TIME) - MIN_TIME) / 100).toInt()
        // This runs only when the finger lifts, so dragging does not save every step. Progress 7
        // becomes 500 + 7 × 100 = 1200 ms.
        binding.barPickViewTime.onStopTrackingTouchListener = {
            continuousBean.continuaTime = MIN_TIME + it * 100L
            saveContinuous()
        }
        // The maximum is 8; a stored count of 5 shows as progress 3, and progress p saves as 2 +
        // p.
        binding.barPickViewCount.max = MAX_COUNT - MIN_COUNT
        binding.barPickViewCount.progress = continuousBean.count.coerceIn(MIN_COUNT, MAX_COUNT) - MIN_COUNT
        binding.barPickViewCount.onStopTrackingTouchListener = {
            continuousBean.count = MIN_COUNT + it
            saveContinuous()
        }
        // The state is set before the listener is attached, so filling in the switch does not
        // trigger a save.
        binding.switchDelay.isChecked = continuousBean.isOpen
        binding.switchDelay.setOnCheckedChangeListener { _, isChecked ->
            continuousBean.isOpen = isChecked
            saveContinuous()
        }
        showContinuous()

        // As with the delay switch, the stored state is applied before the listener so that
        // loading saves nothing.
        binding.switchWatermark.isChecked = watermarkBean.isOpen
        binding.switchWatermark.setOnCheckedChangeListener { _, isChecked ->
            watermarkBean.isOpen = isChecked
            saveWatermark()
        }
        binding.ivCheckLogo.setOnClickListener {
            watermarkBean.waterMarkIsLogo = true
            saveWatermark()
        }
        binding.ivCheckText.setOnClickListener {
            watermarkBean.waterMarkIsLogo = false
            saveWatermark()
        }
        // The text is filled in before the watchers are added, so loading the fields does not save
        // them again.
        binding.edTitle.setText(watermarkBean.title)
        binding.edAddress.setText(watermarkBean.address)
        binding.edTitle.doAfterTextChanged {
            // A null Editable is stored as an empty title.
            watermarkBean.title = it?.toString() ?: ""
            saveWatermark()
        }
        binding.edAddress.doAfterTextChanged {
            watermarkBean.address = it?.toString() ?: ""
            saveWatermark()
        }
        binding.imgLocation.setOnClickListener {
            lifecycleScope.launch {
                // A found address goes into the field, and its text watcher then saves it. A null
                // result leaves the field as it was. The coroutine is tied to this screen's
                // lifecycle.
                LocationUtil.getLastLocationStr(this@IRCameraSettingActivity)?.let { binding.edAddress.setText(it) }
            }
        }
        binding.switchTime.isChecked = watermarkBean.isAddTime
        binding.switchTime.setOnCheckedChangeListener { _, isChecked ->
            watermarkBean.isAddTime = isChecked
            saveWatermark()
        }
        showWatermark()
    }

    private fun saveContinuous() {
        SharedManager.setContinuousBean(continuousBean)
        showContinuous()
    }

    private fun showContinuous() {
        binding.clDelayMore.visibility = if (continuousBean.isOpen) View.VISIBLE else View.GONE
        // Milliseconds are shown as seconds with one decimal, for example 1200 gives "1.2 s";
        // Locale.ENGLISH keeps the decimal point a dot.
        binding.tvAuto.text = String.format(Locale.ENGLISH, "%.1f s", continuousBean.continuaTime / 1000f)
        binding.tvAutoNumber.text = continuousBean.count.toString()
    }

    private fun saveWatermark() {
        SharedManager.setWatermarkBean(watermarkBean)
        showWatermark()
    }

    /** The rows follow the switch and the kind; the preview shows the watermark as a photo gets it. */
    private fun showWatermark() {
        val isOpen = watermarkBean.isOpen
        val isLogo = watermarkBean.waterMarkIsLogo
        binding.clWatermarkItem.visibility = if (isOpen) View.VISIBLE else View.GONE
        // Title, address and time apply only to a text watermark, so these rows hide when the logo
        // is chosen.
        binding.clWatermarkMore.visibility = if (isOpen && !isLogo) View.VISIBLE else View.GONE
        binding.clShowEp.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.ivCheckLogo.isSelected = isLogo
        binding.ivCheckText.isSelected = !isLogo
        binding.imgLogoShow.visibility = if (isLogo) View.VISIBLE else View.GONE
        binding.tvTitleShow.visibility = if (isLogo) View.GONE else View.VISIBLE
        binding.tvAddress.visibility = if (isLogo) View.GONE else View.VISIBLE
        binding.tvTimeShow.visibility = if (!isLogo && watermarkBean.isAddTime) View.VISIBLE else View.GONE
        binding.tvTitleShow.text = watermarkBean.title
        binding.tvAddress.text = watermarkBean.address
        // The preview shows the current time at each refresh; it is not stored in the bean.
        binding.tvTimeShow.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date())
    }

    companion object {
        /**
         * Times are in milliseconds; the counts are numbers of photos.
         */
        private const val MIN_TIME = 500L
        private const val MAX_TIME = 5000L
        private const val MIN_COUNT = 2
        private const val MAX_COUNT = 10
    }
}
