package com.dorritro.module.thermal.ir.activity

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.module.thermal.ir.databinding.DialogAiTipsBinding

/**
 * Shared base of the USB camera screens (TC001 Max, TC002C Duo, M256): the screen's settings, the
 * state of a photo being taken, the temperatures shown, the limits of the temperature bar and the
 * AI recognition tip.
 */
abstract class BaseIRActivity<B : ViewDataBinding> : BaseActivity<B>() {

    /** Where a photo is: none being taken, waiting for the delay, or being taken. */
    enum class CameraState {
        INIT, DELAY, TAKING
    }

    var cameraState: CameraState = CameraState.INIT

    /** The settings of this screen (saved by SaveSettingUtil when "save setting" is on). */
    val saveSetBean: SaveSettingBean = SharedManager.getSaveSetBean(null)

    /** The frame's lowest and highest temperature, in the current unit. */
    var currentMin = 0f
    var currentMax = 0f

    /** The temperature bar's limits in °C; Float.MIN_VALUE / Float.MAX_VALUE mean no limit. */
    open var limitTempMin: Float = Float.MIN_VALUE
    open var limitTempMax: Float = Float.MAX_VALUE

    /**
     * The tip about AI recognition. Shown by itself (isAutoShow) only while the user has not turned
     * it off; always when asked for. callback runs when it closes, or at once when it is not shown.
     */
    fun showAiTipsDialog(isAutoShow: Boolean, callback: (() -> Unit)? = null) {
        if (isAutoShow && !SharedManager.isTipAIRecognition()) {
            callback?.invoke()
            return
        }
        val dialogBinding = DialogAiTipsBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setOnDismissListener {
            callback?.invoke()
        }
        dialogBinding.tvConfirm.setOnClickListener {
            if (isAutoShow) {
                SharedManager.setTipAIRecognition(false)
            }
            dialog.dismiss()
        }
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun disConnected(device: DeviceAllType) {
        super.disConnected(device)
        cameraState = CameraState.INIT
    }
}
