package com.dorritro.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorritro.lib.ui.databinding.UiSteeringWheelViewBinding

/**
 * 双光配准方向盘：左右各移一步（action -1 / 1）时回调当前偏移，确认（action 0）时回调要保存的偏移
 */
class SteeringWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UiSteeringWheelViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((action: Int, moveX: Int) -> Unit)? = null
    private var moveX = 0

    init {
        binding.ivLeft.setOnClickListener { move(-1) }
        binding.ivRight.setOnClickListener { move(1) }
        binding.tvConfirm.text = "OK"
        binding.tvConfirm.setOnClickListener { listener?.invoke(0, moveX) }
        binding.tvValue.text = moveX.toString()
    }

    fun setListener(listener: ((action: Int, moveX: Int) -> Unit)?) {
        this.listener = listener
    }

    fun setMoveX(moveX: Int) {
        this.moveX = moveX
        binding.tvValue.text = moveX.toString()
    }

    /** 画面旋转后方向盘跟着转，左右仍对应画面的左右 */
    fun setRotationIR(rotate: Int) {
        rotation = rotate.toFloat()
    }

    private fun move(action: Int) {
        setMoveX(moveX + action)
        listener?.invoke(action, moveX)
    }
}
