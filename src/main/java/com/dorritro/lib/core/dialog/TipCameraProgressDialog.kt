/*
 * Builds a fixed progress-style dialog from the dialog_tip_camera_progress layout and sizes it to
 * a share of the screen width that depends on orientation. Builder holds the cancel flag and the
 * one dialog instance, and create() must run before dismiss().
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R

class TipCameraProgressDialog : Dialog {
    interface OnClickListener {
        fun onClick(dialog: DialogInterface?)
    }

    class Builder(private val context: Context) {
        var dialog: TipCameraProgressDialog? = null
        /**
         * Controls both cancelling by touching outside and cancelling with the back key, and
         * defaults to true.
         */
        private var canceleable: Boolean = true

        fun setCanceleable(cancel: Boolean): Builder {
            canceleable = cancel
            return this
        }

        /**
         * Only works after create() has run, because dialog stays null until then and the !! would
         * throw.
         */
        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipCameraProgressDialog {
            if (dialog == null) {
                dialog = TipCameraProgressDialog(context, R.style.InfoDialog)
            }
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_tip_camera_progress, null)

            dialog!!.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val layoutParams = dialog!!.window!!.attributes; // 获取对话框当前的参数值
            // Portrait uses 52% of the screen width and landscape 35%, so a 1080 px wide portrait
            // screen gives 1080 * 0.52 = 561.6, truncated to 561 px.
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.52 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            dialog!!.setCanceledOnTouchOutside(canceleable)
            dialog!!.setCancelable(canceleable)
            dialog!!.setContentView(view)

            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
