package com.dorritro.lib.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.databinding.DialogTipPreviewBinding

/**
 * Explains picture-in-picture the first time it is turned on, with a "don't show again" box;
 * closing it reports whether the box was ticked.
 */
class TipPreviewDialog : DialogFragment() {

    companion object {
        fun newInstance(): TipPreviewDialog = TipPreviewDialog()
    }

    private var closeEvent: ((isCheck: Boolean) -> Unit)? = null

    fun setCloseEvent(event: ((isCheck: Boolean) -> Unit)?) {
        closeEvent = event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.InfoDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogTipPreviewBinding.inflate(inflater, container, false)
        binding.tvIKnow.setOnClickListener {
            dismiss()
            closeEvent?.invoke(binding.dialogTipCheck.isChecked)
        }
        binding.imgClose.setOnClickListener {
            dismiss()
            closeEvent?.invoke(binding.dialogTipCheck.isChecked)
        }
        return binding.root
    }
}
