package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogFirmwareUpBinding
import com.dorritro.lib.core.utils.ScreenUtil

/**
 * Offers a firmware update: version title, package size, what changed and, when the device
 * restarts afterwards, a note saying so.
 */
class FirmwareUpDialog(context: Context) : Dialog(context, R.style.InfoDialog) {

    private var titleStr: CharSequence? = null
    private var sizeStr: CharSequence? = null
    private var contentStr: CharSequence? = null
    private var isShowRestartTips = false
    private var isShowCancel = true
    private var onConfirmClickListener: (() -> Unit)? = null
    private var onCancelClickListener: (() -> Unit)? = null
    private var binding: DialogFirmwareUpBinding? = null

    fun setTitleStr(titleStr: CharSequence?) {
        this.titleStr = titleStr
        refresh()
    }

    fun setSizeStr(sizeStr: CharSequence?) {
        this.sizeStr = sizeStr
        refresh()
    }

    fun setContentStr(contentStr: CharSequence?) {
        this.contentStr = contentStr
        refresh()
    }

    fun setShowRestartTips(isShowRestartTips: Boolean) {
        this.isShowRestartTips = isShowRestartTips
        refresh()
    }

    fun setShowCancel(isShowCancel: Boolean) {
        this.isShowCancel = isShowCancel
        refresh()
    }

    fun setOnConfirmClickListener(listener: (() -> Unit)?) {
        onConfirmClickListener = listener
    }

    fun setOnCancelClickListener(listener: (() -> Unit)?) {
        onCancelClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFirmwareUpBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClickListener?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClickListener?.invoke()
        }
        refresh()
    }

    private fun refresh() {
        val binding = binding ?: return
        binding.tvTitle.text = titleStr
        binding.tvSize.text = sizeStr
        binding.tvContent.text = contentStr
        binding.tvRestartTips.visibility = if (isShowRestartTips) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (isShowCancel) View.VISIBLE else View.GONE
    }
}
