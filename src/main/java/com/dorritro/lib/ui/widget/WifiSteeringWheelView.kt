package com.dorritro.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorritro.lib.ui.databinding.UiWifiSteeringWheelViewBinding

/**
 * Wi-Fi 设备的双光配准方向盘：上(-1)、下(1)、左(3)、右(2) 每次移动 moveI 步，
 * 由 listener 收到方向；配准成功后调用方写回 moveX / moveY
 */
class WifiSteeringWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UiWifiSteeringWheelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** 每次点击移动的步长 */
    var moveI = 1
    var moveX = 0
    var moveY = 0
    private var listener: ((orientation: Int) -> Unit)? = null

    init {
        binding.ivUp.setOnClickListener { listener?.invoke(-1) }
        binding.ivDown.setOnClickListener { listener?.invoke(1) }
        binding.ivLeft.setOnClickListener { listener?.invoke(3) }
        binding.ivRight.setOnClickListener { listener?.invoke(2) }
    }

    fun setListener(listener: ((orientation: Int) -> Unit)?) {
        this.listener = listener
    }
}
