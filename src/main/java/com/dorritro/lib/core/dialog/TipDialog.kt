/*
 * Builds a TipDialog from values collected by chained Builder setters. create() makes or reuses
 * the dialog, inflates dialog_tip and applies the values to its views, with a width of 85% of the
 * screen in portrait and 35% otherwise. The Builder keeps the dialog it made, so its dismiss()
 * closes that dialog. A second create() puts a new view into the same dialog with the current
 * values.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import android.widget.Button
import android.widget.TextView

/**
 * A tip: an optional title, a message and one or two buttons. Each button closes the dialog and
 * then runs its listener. Back and outside touches close it only when setCanceled(true) was given.
 */
class TipDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val context: Context) {
        // Null until create(); after that, the dialog that dismiss() and every later create() use.
        var dialog: TipDialog? = null

        private var titleMessage: String? = null
        private var message: String? = null
        private var positiveStr: String? = null
        private var positiveEvent: (() -> Unit)? = null
        private var cancelStr: String? = null
        private var cancelEvent: (() -> Unit)? = null
        // False by default, so back and outside touches leave the dialog open.
        private var canceled = false
        private var hideTitle = false
        private var showRestartTips = false

        fun setTitleMessage(message: String): Builder {
            this.titleMessage = message
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(message: Int): Builder {
            // The resource is resolved when this is called, not in create().
            this.message = context.getString(message)
            return this
        }

        /** true hides the title line whatever title was set */
        fun setHideTitle(hideTitle: Boolean): Builder {
            this.hideTitle = hideTitle
            return this
        }

        /** true adds the line that tells the device will restart */
        fun setShowRestartTops(showRestartTips: Boolean): Builder {
            this.showRestartTips = showRestartTips
            return this
        }

        // Resolves strRes and defers to the String overload; a null event means the button only
        // closes the dialog.
        fun setPositiveListener(strRes: Int, event: (() -> Unit)? = null): Builder {
            return setPositiveListener(context.getString(strRes), event)
        }

        fun setPositiveListener(str: String, event: (() -> Unit)? = null): Builder {
            this.positiveStr = str
            this.positiveEvent = event
            return this
        }

        // Same as the positive form; a resource that resolves to an empty string hides the cancel
        // button in create().
        fun setCancelListener(strRes: Int, event: (() -> Unit)? = null): Builder {
            return setCancelListener(context.getString(strRes), event)
        }

        fun setCancelListener(str: String, event: (() -> Unit)? = null): Builder {
            this.cancelStr = str
            this.cancelEvent = event
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        // Does nothing before create(), because dialog is still null.
        fun dismiss() {
            dialog?.dismiss()
        }

        fun create(): TipDialog {
            if (dialog == null) {
                dialog = TipDialog(context, R.style.InfoDialog)
            }
            // Inflated with no parent, so the root's layout_width and layout_height from XML are
            // not applied; the window width is set below instead.
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null)
            // The !! makes a layout without these ids fail here with a NullPointerException.
            val titleText: TextView = view.findViewById(R.id.dialog_tip_title_msg_text)!!
            val messageText: TextView = view.findViewById(R.id.dialog_tip_msg_text)!!
            val restartText: TextView = view.findViewById(R.id.dialog_tip_restart_text)!!
            val successBtn: Button = view.findViewById(R.id.dialog_tip_success_btn)!!
            val cancelBtn: Button = view.findViewById(R.id.dialog_tip_cancel_btn)!!
            dialog!!.setContentView(view)
            val layoutParams = dialog!!.window!!.attributes
            // E.g. a 1080 px screen in portrait gives 1080 × 0.85 = 918 px; a 2340 px screen in
            // landscape gives 819 px.
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            dialog!!.setCancelable(canceled)
            dialog!!.setCanceledOnTouchOutside(canceled)

            titleText.visibility = if (hideTitle) View.GONE else View.VISIBLE
            // A null title keeps the layout's text; hideTitle still wins over any title.
            if (titleMessage != null) {
                titleText.text = titleMessage
            }
            // A null or empty message hides the line, and its text is set anyway.
            messageText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            messageText.text = message
            restartText.visibility = if (showRestartTips) View.VISIBLE else View.GONE

            // When no text was given, the confirm button keeps its layout text.
            if (positiveStr != null) {
                successBtn.text = positiveStr
            }
            // A null or empty cancelStr hides the cancel button.
            if (cancelStr.isNullOrEmpty()) {
                cancelBtn.visibility = View.GONE
            } else {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.text = cancelStr
            }
            successBtn.setOnClickListener {
                // Calls the Builder's dismiss() before the event, so the event runs with the
                // dialog already closing.
                dismiss()
                positiveEvent?.invoke()
            }
            cancelBtn.setOnClickListener {
                dismiss()
                cancelEvent?.invoke()
            }
            return dialog!!
        }
    }
}
