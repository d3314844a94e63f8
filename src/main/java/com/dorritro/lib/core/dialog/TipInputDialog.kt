/*
 * Shows a numeric input dialog that prefills a value and shows a unit and an allowed range. It
 * passes the entered number to a callback only when the text parses as a Float inside that range.
 * Builder setters store the texts, limits and callbacks; create() inflates dialog_tip_input, sizes
 * the window by orientation, wires both buttons and then fills the views from the stored values.
 * Input that fails to parse or falls out of range shows a toast and leaves the dialog open. The
 * back key is swallowed, so only the buttons close the dialog, or a tap outside when that is
 * enabled.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.ToastTools

class TipInputDialog : Dialog {

    class Builder(private val context: Context) {
        var dialog: TipInputDialog? = null
        private var message: Spanned? = null
        private var positiveStr: String? = null
        /**
         * Called with the accepted value before the dialog is dismissed.
         */
        private var positiveEvent: ((Float)->Unit?)? = null
        private var cancelStr: String? = null
        private var cancelEvent: (()->Unit?)? = null

        private var canceled: Boolean = false

        private var number = 0F  // 当前配置显示的数值
        private var numberMin = 0F  // 输入数值限制最低值
        /**
         * Both limits are inclusive, and by default the range runs from 0 to 50.
         */
        private var numberMax = 50F  // 输入数值限制最高值
        private var unitStr = ""  // 当前配置数值显示的单位

        private lateinit var numberEdit : EditText
        private lateinit var messageText : TextView
        private lateinit var unitText : TextView
        private lateinit var successBtn : Button
        private lateinit var cancelBtn : Button


        fun setMessage(message: String): Builder {
            // Parses the string as HTML in legacy mode, but the styling is lost later because
            // create() uses message.toString().
            this.message = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            return this
        }

        fun setMessage(message: Spanned): Builder {
            this.message = message
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = HtmlCompat.fromHtml(context.getString(message), HtmlCompat.FROM_HTML_MODE_LEGACY)
            return this
        }

        fun setNumber(number: Float): Builder {
            this.number = number
            return this
        }

        fun setUnitStr(unitStr: String): Builder {
            this.unitStr = unitStr
            return this
        }

        fun setNumberMax(max: Float): Builder {
            this.numberMax = max
            return this
        }

        fun setNumberMin(min: Float): Builder {
            this.numberMin = min
            return this
        }

        fun setPositiveListener(strRes: Int, event: ((Float)->Unit?)? = null): Builder {
            return setPositiveListener(context.getString(strRes), event)
        }

        fun setPositiveListener(str: String, event: ((Float)->Unit?)? = null): Builder {
            this.positiveStr = str
            this.positiveEvent = event
            return this
        }


        fun setCancelListener(strRes: Int, event: (()->Unit?)? = null): Builder {
            return setCancelListener(context.getString(strRes), event)
        }

        fun setCancelListener(str: String, event: (()->Unit?)? = null): Builder {
            this.cancelStr = str
            this.cancelEvent = event
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        /**
         * Only works after create(), because dialog is null until then and the !! throws.
         */
        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipInputDialog {
            if (dialog == null) {
                dialog = TipInputDialog(context, R.style.InfoDialog)
            }
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.dialog_tip_input, null)

            messageText = view.findViewById<TextView>(R.id.dialog_tip_input_msg_text)
            numberEdit = view.findViewById<EditText>(R.id.dialog_tip_input_edit)
            unitText = view.findViewById<TextView>(R.id.dialog_tip_input_edit_unit)
            successBtn = view.findViewById<Button>(R.id.dialog_tip_input_success_btn)
            cancelBtn = view.findViewById<Button>(R.id.dialog_tip_input_cancel_btn)

            dialog!!.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val layoutParams = dialog!!.window!!.attributes; // 获取对话框当前的参数值
            // Uses 85% of the screen width in portrait, for example 1080 * 0.85 = 918 px, and 35%
            // in landscape.
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            // canceled defaults to false, so taps outside do not close the dialog; together with
            // the back-key override, this leaves only the buttons to close it.
            dialog!!.setCanceledOnTouchOutside(canceled)

            // 确认按钮点击事件
            successBtn.setOnClickListener {
                try {
                    // The trimmed text is parsed as a Float. Empty or non-numeric input such as
                    // "abc" throws, the exception is caught below, and the dialog stays open.
                    val inputText: Float = numberEdit.text.trim().toString().toFloat()
                    // The range check is inclusive: with the defaults, "50" is accepted and "50.5"
                    // gets the format toast.
                    if (inputText <= numberMax && numberMin <= inputText) {
                        this.positiveEvent?.invoke(inputText)
                        dismiss()
                    } else {
                        ToastTools.showShort(R.string.tip_input_format)
                    }
                } catch (e: Exception){
                    Log.e("123", "输入内容不是Float类型")
                    ToastTools.showShort(R.string.tip_input_format)
                }
            }
            // 取消按钮
            cancelBtn.setOnClickListener {
                // Unlike the confirm path, this dismisses the dialog before the callback runs.
                dismiss()
                this.cancelEvent?.invoke()
            }

            // A null label keeps whatever text the layout gives the button.
            if (positiveStr != null) {
                successBtn.text = positiveStr
            }
            // A null or empty cancel label hides the button entirely, so only the confirm button
            // remains.
            if (!TextUtils.isEmpty(cancelStr)) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.text = cancelStr
            } else {
                cancelBtn.visibility = View.GONE
                cancelBtn.text = ""
            }

            // Prefills the input field with the stored number as formatted by NumberTools.to02.
            numberEdit.setText(NumberTools.to02(number))  // 默认数值
            unitText.text = unitStr
            if (this.message != null) {
                messageText.visibility = View.VISIBLE
                // The range is appended using Float formatting: message "Target", min 0, max 50
                // and unit "%" give "Target (0.0~50.0%)".
                messageText.setText(this.message.toString() + " ("+ numberMin + "~" + numberMax  +  unitStr + ")", TextView.BufferType.NORMAL)
            } else {
                messageText.visibility = View.GONE
            }
            dialog!!.setContentView(view)

            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
    }

    /**
     * Left empty so the back key neither cancels nor dismisses the dialog.
     */
    override fun onBackPressed() {
        // 阻拦此事件,不触发取消弹框
    }


}
