package com.dorritro.lib.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.databinding.DialogMonitorSelectBinding

/**
 * Starts a temperature monitor in two steps: first pick what to watch (point 1, line 2, area 3),
 * then confirm the location; the positive listener gets the pick. In the second step the other
 * button goes back to the first.
 */
class MonitorSelectDialog : Dialog {

    class Builder(private val context: Context) {
        var dialog: MonitorSelectDialog? = null
        private var positiveEvent: ((select: Int) -> Unit)? = null
        private var cancelEvent: (() -> Unit)? = null
        private var select = 0

        fun setPositiveListener(event: ((select: Int) -> Unit)?): Builder {
            this.positiveEvent = event
            return this
        }

        fun setCancelListener(event: (() -> Unit)?): Builder {
            this.cancelEvent = event
            return this
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        fun create(): MonitorSelectDialog {
            if (dialog == null) {
                dialog = MonitorSelectDialog(context, R.style.InfoDialog)
            }
            val binding = DialogMonitorSelectBinding.inflate(LayoutInflater.from(context))
            dialog!!.setContentView(binding.root)
            val layoutParams = dialog!!.window!!.attributes
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            dialog!!.setCanceledOnTouchOutside(false)

            select = 0
            val options = listOf(binding.tvPoint, binding.tvLine, binding.tvRect)
            fun showStep(first: Boolean) {
                binding.clFirstStep.visibility = if (first) View.VISIBLE else View.GONE
                binding.clSecondStep.visibility = if (first) View.GONE else View.VISIBLE
                binding.btnCancel.visibility = if (first) View.VISIBLE else View.GONE
                binding.btnConfirmOrBack.visibility = if (first) View.GONE else View.VISIBLE
            }
            options.forEachIndexed { index, view ->
                view.setOnClickListener {
                    select = index + 1
                    options.forEach { it.isSelected = it === view }
                    showStep(false)
                }
            }
            binding.btnSelectLocation.setOnClickListener {
                dismiss()
                positiveEvent?.invoke(select)
            }
            binding.btnConfirmOrBack.setOnClickListener { showStep(true) }
            binding.btnCancel.setOnClickListener {
                dismiss()
                cancelEvent?.invoke()
            }
            showStep(true)
            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
