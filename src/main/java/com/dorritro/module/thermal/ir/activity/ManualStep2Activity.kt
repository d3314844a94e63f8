package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.repository.WifiAttributeBean
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityManualStep2Binding
import com.dorritro.module.thermal.ir.event.ManualFinishBean
import com.gartelor.iruvc.utils.CommonParams
import com.infisense.usbdual.camera.USBMonitorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Dual-light manual registration, step 2. The first tap of the button takes the current registration
 * and lets the infrared picture be dragged over the visible one; the second saves it: a TC007
 * ("IS_TC007") takes its offset over Wi-Fi, a TC001 Plus the horizontal offset in its OEM block (as
 * its live view's correction does). Saved, the registration ends (ManualFinishBean closes both steps);
 * a camera that does not take it reports the failure.
 */
class ManualStep2Activity : BaseActivity<ActivityManualStep2Binding>() {

    private var isTC007 = false
    private var hasTakePhoto = false
    private var attributeBean = WifiAttributeBean()

    override fun initContentLayoutId(): Int = R.layout.activity_manual_step2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.titleView.setLeftClickListener { finish() }
        binding.moveImageView.isEnabled = false
        binding.llSeekBar.visibility = View.GONE
        binding.tvPhotoOrConfirm.setText(R.string.ir_camera_take_photo)
        binding.tvPhotoOrConfirm.setOnClickListener {
            if (hasTakePhoto) confirm() else takePhoto()
        }
    }

    private fun takePhoto() {
        lifecycleScope.launch {
            if (isTC007) {
                TC007Repository.requestRegistration(false)?.data?.let { attributeBean = it }
                binding.moveImageView.moveX = attributeBean.x ?: 0
                binding.moveImageView.moveY = attributeBean.y ?: 0
            }
            hasTakePhoto = true
            binding.moveImageView.isEnabled = true
            binding.tvTips.setText(R.string.dual_light_correction_tips_2)
            binding.tvPhotoOrConfirm.setText(R.string.app_confirm)
        }
    }

    private fun confirm() {
        val moveX = binding.moveImageView.moveX
        val moveY = binding.moveImageView.moveY
        showLoadingDialog()
        lifecycleScope.launch {
            val isSuccess = if (isTC007) {
                attributeBean.x = moveX
                attributeBean.y = moveY
                val isSet = TC007Repository.setRegistration(attributeBean)?.isSuccess() == true
                if (isSet) {
                    WifiSaveSettingUtil.registrationX = moveX
                    WifiSaveSettingUtil.registrationY = moveY
                }
                isSet
            } else {
                withContext(Dispatchers.IO) { writeDisp(moveX) }
            }
            dismissLoadingDialog()
            if (isSuccess) {
                EventBus.getDefault().post(ManualFinishBean())
                finish()
            } else {
                TToast.shortToast(this@ManualStep2Activity, R.string.correction_fail)
            }
        }
    }

    /** The offset as the TC001 Plus keeps it: its decimal text at byte 194 of the OEM block. */
    private fun writeDisp(moveX: Int): Boolean {
        val ircmd = USBMonitorManager.getInstance().ircmd ?: return false
        val bytes = ByteArray(1024)
        ircmd.oemRead(CommonParams.ProductType.P2, bytes)
        var i = 194
        while (i < bytes.size && bytes[i].toInt().toChar() in "-0123456789") bytes[i++] = 0
        val str = moveX.toString().toByteArray(charset("UTF-8"))
        System.arraycopy(str, 0, bytes, 194, str.size)
        return ircmd.oemWrite(CommonParams.ProductType.P2, bytes) == 0
    }

}
