package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogConfirmSelectBinding
import com.dorritro.lib.core.utils.ScreenUtil

/**
 * Asks to confirm an action: a title, an optional message with a tick box, cancel and confirm.
 * Confirm reports whether the box was ticked.
 */
class ConfirmSelectDialog(context: Context) : Dialog(context, R.style.InfoDialog) {

    private var isShowIcon = false
    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var onConfirmClickListener: ((isSelect: Boolean) -> Unit)? = null
    private var onCancelClickListener: (() -> Unit)? = null
    private var binding: DialogConfirmSelectBinding? = null

    fun setShowIcon(isShowIcon: Boolean) {
        this.isShowIcon = isShowIcon
        refresh()
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        titleText = context.getString(titleRes)
        refresh()
    }

    fun setTitleStr(title: String) {
        titleText = title
        refresh()
    }

    fun setMessageRes(@StringRes messageRes: Int) {
        messageText = context.getString(messageRes)
        refresh()
    }

    fun setCancelText(@StringRes cancelRes: Int) {
        cancelText = context.getString(cancelRes)
        refresh()
    }

    fun setConfirmText(@StringRes confirmRes: Int) {
        confirmText = context.getString(confirmRes)
        refresh()
    }

    fun setOnConfirmClickListener(listener: ((isSelect: Boolean) -> Unit)?) {
        onConfirmClickListener = listener
    }

    fun setOnCancelClickListener(listener: (() -> Unit)?) {
        onCancelClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogConfirmSelectBinding.inflate(LayoutInflater.from(context))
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
        binding.rlMessage.setOnClickListener {
            binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClickListener?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClickListener?.invoke(binding.ivSelect.isSelected)
        }
        refresh()
    }

    private fun refresh() {
        val binding = binding ?: return
        binding.ivIcon.visibility = if (isShowIcon) View.VISIBLE else View.GONE
        binding.tvTitle.text = titleText
        binding.rlMessage.visibility = if (messageText == null) View.GONE else View.VISIBLE
        binding.tvMessage.text = messageText
        if (cancelText != null) {
            binding.tvCancel.text = cancelText
        }
        if (confirmText != null) {
            binding.tvConfirm.text = confirmText
        }
    }
}
