package com.dorritro.lib.core.ktbase

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.R

/**
 * The loading dialog of the base screens: a spinner with an optional message. It cannot be
 * cancelled by the user; the screen dismisses it when its work ends.
 */
internal class LoadingDialogHelper(private val context: Context) {

    private var dialog: Dialog? = null
    private var messageText: TextView? = null

    fun show(message: CharSequence?) {
        val d = dialog ?: Dialog(context, R.style.InfoDialog).also { d ->
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                val pad = SizeUtils.dp2px(20f)
                setPadding(pad, pad, pad, pad)
                setBackgroundResource(R.drawable.bg_start_dialog)
                addView(ProgressBar(context))
                messageText = TextView(context).apply {
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                }
                addView(messageText)
            }
            d.setContentView(content)
            d.setCancelable(false)
            d.setCanceledOnTouchOutside(false)
            dialog = d
        }
        messageText?.text = message
        messageText?.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        if (!d.isShowing) {
            d.show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
