/*
 * A tip dialog that back and outside touches cannot close, set up through chained setters. The
 * setters must run before the first show(), because onCreate reads tipsResId and the listener only
 * then. The click on tvIKnow dismisses the dialog and passes the check box state to the listener.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogNotTipsSelectBinding
import com.dorritro.lib.core.utils.ScreenUtil

/**
 * A tip with a "don't remind me again" box; "I know" closes it and reports whether the box was
 * ticked.
 */
class NotTipsSelectDialog(context: Context) : Dialog(context, R.style.InfoDialog) {

    /**
     * 0 means no text was set, and the layout's own tips text stays.
     */
    @StringRes
    private var tipsResId: Int = 0
    private var onConfirmListener: ((isSelect: Boolean) -> Unit)? = null

    fun setTipsResId(@StringRes tipsResId: Int): NotTipsSelectDialog {
        this.tipsResId = tipsResId
        return this
    }

    fun setOnConfirmListener(listener: ((isSelect: Boolean) -> Unit)?): NotTipsSelectDialog {
        this.onConfirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNotTipsSelectBinding.inflate(LayoutInflater.from(context))
        // With back and outside touches off, tvIKnow is the user's way out, so the listener gets
        // its answer.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        if (tipsResId != 0) {
            binding.tvTips.setText(tipsResId)
        }
        binding.tvIKnow.setOnClickListener {
            dismiss()
            // Runs after dismiss(); the check box is still readable because the binding stays in
            // scope.
            onConfirmListener?.invoke(binding.dialogTipCheck.isChecked)
        }
    }
}
