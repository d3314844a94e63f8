/*
 * Builds a loading dialog with an optional message. Builder setters store the message and the
 * outside-touch flag, and create() applies them: it makes the dialog once, inflates a fresh
 * layout, sizes the window to a share of the screen width and shows or hides the message view. The
 * builder keeps the dialog, so create() must run before dismiss(), and later create() calls reuse
 * that same dialog.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R

/**
 * 加载中 进度条对话框
 */
class TipProgressDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    interface OnClickListener {
        fun onClick(dialog: DialogInterface)
    }

    class Builder(private val context: Context) {

        /**
         * Null until the first create(), then kept, so each later create() returns this same
         * instance.
         */
        var dialog: TipProgressDialog? = null

        private var messageText: TextView? = null

        private var message: String? = null

        private var canceleable = true

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * The resource id is resolved to text right away, when this setter is called, not in
         * create().
         */
        fun setMessage(message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setCanceleable(cancal: Boolean): Builder {
            canceleable = cancal
            return this
        }

        /**
         * Throws a NullPointerException if create() has not run yet.
         */
        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipProgressDialog {
            if(dialog == null) {
                dialog = TipProgressDialog(context, R.style.InfoDialog)
            }
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.dialog_tip_progress, null)

            messageText = layout.findViewById<TextView>(R.id.dialog_tip_load_msg)
            dialog!!.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val window1 = dialog!!.window!!
            val layoutParams1 = window1.attributes
            // Portrait uses 52% of the screen width, otherwise 35%; a 1080 px portrait screen
            // gives 561 px, because toInt() truncates 561.6.
            layoutParams1.width = (ScreenUtils.getScreenWidth() * if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.52 else 0.35).toInt()
            dialog!!.window!!.attributes = layoutParams1
            dialog!!.setCanceledOnTouchOutside(canceleable)

            if(message != null) {
                messageText?.visibility = View.VISIBLE
                messageText?.setText(message, TextView.BufferType.NORMAL)
            } else {
                messageText?.visibility = View.GONE
            }

            dialog!!.setContentView(layout)

            return dialog!!
        }
    }
}
