/*
 * A text-entry dialog is prefilled with inputText, fully selected and focused, and hands the
 * edited text to onConfirmListener. Cancel only dismisses. Confirm keeps the dialog open with a
 * short toast when the field is empty; otherwise it dismisses and passes the text on. The window
 * is 76% of the screen width, with height following the content.
 */
package com.dorritro.house.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.dorritro.house.R
import com.dorritro.house.databinding.DialogInputTextBinding
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.lms.sdk.weiget.TToast

class InputTextDialog(context: Context, private val inputText: String, private val onConfirmListener: ((input: String) -> Unit)) :
    Dialog(context, R.style.TextInputDialog), View.OnClickListener {

    private lateinit var binding: DialogInputTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogInputTextBinding.inflate(LayoutInflater.from(context), null, false)

        binding.etInput.setText(inputText)
        // Selecting from 0 to the length highlights the whole prefilled text, so typing replaces
        // it; an empty inputText leaves an empty selection.
        binding.etInput.setSelection(0, binding.etInput.length())
        binding.etInput.requestFocus()

        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        setContentView(binding.root)
        window?.run {
            val params = attributes
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvCancel) {
            dismiss()
        } else if (v == binding.tvConfirm) {
            // Only zero-length text is rejected; input made of spaces passes.
            if (binding.etInput.text.isEmpty()) {
                TToast.shortToast(context, R.string.album_report_input_name_tips)
                return
            }
            dismiss()
            onConfirmListener.invoke(binding.etInput.text.toString())
        }
    }

}
