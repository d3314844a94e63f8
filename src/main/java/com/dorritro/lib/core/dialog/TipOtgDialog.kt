/*
 * Builds a TipOtgDialog with a message, a confirm button and an optional cancel button from the
 * Builder's values. create() makes the dialog once, then inflates and fills a fresh layout on each
 * call, with a width of 85% of the screen in portrait and 35% otherwise. Each button dismisses the
 * dialog and then passes the check box state to its own listener. The caller therefore learns both
 * which button was pressed and whether the box was ticked.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogTipOtgBinding

/**
 * Asks the user to turn on OTG, with a "don't show again" box: both buttons close it and report
 * whether the box was ticked.
 */
class TipOtgDialog : Dialog {

    class Builder(private val context: Context) {
        var dialog: TipOtgDialog? = null
        private var message: String? = null
        private var positiveStr: String? = null
        private var positiveEvent: ((Boolean) -> Unit)? = null
        private var cancelStr: String? = null
        private var cancelEvent: ((Boolean) -> Unit)? = null
        /**
         * Controls only touches outside; back stays cancelable by Dialog's default and runs
         * neither listener.
         */
        private var canceled: Boolean = false

        fun setMessage(message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Button labels come only from resources, and the label is resolved here, at call time.
         */
        fun setPositiveListener(strRes: Int, event: ((Boolean) -> Unit)? = null): Builder {
            this.positiveStr = context.getString(strRes)
            this.positiveEvent = event
            return this
        }

        fun setCancelListener(strRes: Int, event: ((Boolean) -> Unit)? = null): Builder {
            this.cancelStr = context.getString(strRes)
            this.cancelEvent = event
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipOtgDialog {
            if (dialog == null) {
                dialog = TipOtgDialog(context, R.style.InfoDialog)
            }
            val binding = DialogTipOtgBinding.inflate(LayoutInflater.from(context))
            dialog!!.setContentView(binding.root)
            val layoutParams = dialog!!.window!!.attributes
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            dialog!!.setCanceledOnTouchOutside(canceled)

            binding.dialogTipMsgText.text = message
            // Without setPositiveListener() the confirm button keeps its layout text, and a click
            // on it only dismisses the dialog.
            if (positiveStr != null) {
                binding.dialogTipSuccessBtn.text = positiveStr
            }
            // TextUtils.isEmpty treats null and "" alike, so the cancel button is hidden when
            // setCancelListener() was never called or its string resource is empty.
            if (TextUtils.isEmpty(cancelStr)) {
                binding.dialogTipCancelBtn.visibility = View.GONE
            } else {
                binding.dialogTipCancelBtn.visibility = View.VISIBLE
                binding.dialogTipCancelBtn.text = cancelStr
            }
            binding.dialogTipSuccessBtn.setOnClickListener {
                dismiss()
                // Dismisses first, then reports; the check box is read from the binding of this
                // create() call.
                positiveEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            binding.dialogTipCancelBtn.setOnClickListener {
                dismiss()
                cancelEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
