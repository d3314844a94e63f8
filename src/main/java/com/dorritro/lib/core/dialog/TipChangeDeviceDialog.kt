/*
 * Shows a notice dialog with an acknowledge button, a close icon and a checkbox, and reports the
 * checkbox state to a callback when either button closes it. Builder collects the callback and the
 * touch-outside flag; create() then inflates the layout, sizes the window by orientation and wires
 * up the buttons. hasCheck follows the checkbox through its change listener and is reset on each
 * create(), so a reused dialog starts unchecked.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R

@Deprecated("3.80使用新首页设备列表逻辑，不需要设备切换提示弹框了")
class TipChangeDeviceDialog : Dialog {

    class Builder(private val context: Context) {
        var dialog: TipChangeDeviceDialog? = null
        private var message: String? = null
        /**
         * Receives whether the checkbox was ticked at the moment the user closed the dialog with
         * either button.
         */
        private var closeEvent: ((Boolean)->Unit?)? = null
        private var hasCheck = false
        private lateinit var imgClose: ImageView
        private lateinit var checkBox: CheckBox

        private var canceled: Boolean = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setCancelListener(event: ((Boolean)->Unit?)? = null): Builder {
            this.closeEvent = event
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        /**
         * Only works after create(), because dialog is null before that and the !! throws.
         */
        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipChangeDeviceDialog {
            if (dialog == null) {
                dialog = TipChangeDeviceDialog(context, R.style.InfoDialog)
            }
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.dialog_tip_change_device, null)
            // Dismisses the dialog first, then passes the current checkbox state to the callback.
            view.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
                dismiss()
                closeEvent?.invoke(hasCheck)
            }
            checkBox = view.findViewById<CheckBox>(R.id.dialog_tip_check)
            imgClose = view.findViewById<ImageView>(R.id.img_close)

            dialog!!.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val layoutParams = dialog!!.window!!.attributes; // 获取对话框当前的参数值
            // Portrait takes 85% of the screen width, for example 1080 * 0.85 = 918 px, and
            // landscape takes 35%.
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            // canceled defaults to false, so taps outside are ignored. Back-key cancelling is left
            // at the Dialog default, and closing with the back key does not call closeEvent.
            dialog!!.setCanceledOnTouchOutside(canceled)

            // 重置Prompt view
            checkBox.isChecked = false

            // 复选框勾选状态监听
            this.hasCheck = false
            checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked -> hasCheck = isChecked })

            // 关闭按钮点击事件
            imgClose.setOnClickListener {
                dismiss()
                closeEvent?.invoke(hasCheck)
            }

            dialog!!.setContentView(view)


            return dialog!!
        }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
