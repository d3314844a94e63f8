/*
 * Builds a TipShutterDialog from values held by the Builder: an optional title, a message and a
 * "don't show again" box. Titles and messages can be passed as CharSequence, so styled text keeps
 * its spans. create() makes the dialog once and inflates a fresh layout into it on each call. The
 * dialog is sized to 85% of the screen width in portrait and 35% otherwise.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogTipShutterBinding

/**
 * A tip with a "don't show again" box: the close icon and "I know" both close it and report
 * whether the box was ticked.
 */
class TipShutterDialog : Dialog {

    class Builder(private val context: Context) {
        var dialog: TipShutterDialog? = null
        /**
         * Null until setTitle(); a null title hides the title view in create().
         */
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var closeEvent: ((Boolean) -> Unit)? = null
        private var canceled: Boolean = false

        fun setTitle(title: Int): Builder {
            // getString returns plain text, so a styled string resource loses its styling here.
            this.title = context.getString(title)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setCancelListener(event: ((Boolean) -> Unit)? = null): Builder {
            this.closeEvent = event
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        fun dismiss() {
            // Throws before create(), because dialog is still null.
            dialog!!.dismiss()
        }

        fun create(): TipShutterDialog {
            if (dialog == null) {
                dialog = TipShutterDialog(context, R.style.InfoDialog)
            }
            val binding = DialogTipShutterBinding.inflate(LayoutInflater.from(context))
            dialog!!.setContentView(binding.root)
            val layoutParams = dialog!!.window!!.attributes
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            // In landscape a 2400 px screen gives 2400 × 0.35 = 840 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            // Back still cancels by Dialog's default, and that path skips closeEvent.
            dialog!!.setCanceledOnTouchOutside(canceled)

            if (title != null) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = title
            } else {
                binding.tvTitle.visibility = View.GONE
            }
            binding.dialogTipMsgText.text = message
            // Reset on each create(), so a reused dialog starts unticked.
            binding.dialogTipCheck.isChecked = false
            binding.tvIKnow.setOnClickListener {
                dismiss()
                // Called after dismiss(); a null closeEvent just closes the dialog.
                closeEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            binding.imgClose.setOnClickListener {
                dismiss()
                closeEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
