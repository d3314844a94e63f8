/*
 * Shows a title and a scrollable body in a dialog 76% of the screen wide, built when the dialog is
 * first created; tvIKnow only dismisses it and reports nothing back.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogLongTextBinding
import com.dorritro.lib.core.utils.ScreenUtil

/**
 * A title and a long, scrollable text, e.g. the description of the chosen car detection item.
 */
class LongTextDialog(context: Context, private val title: String?, private val content: String?) :
    Dialog(context, R.style.InfoDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLongTextBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            // E.g. a 1080 px wide screen gives 1080 × 0.76 = 820.8, truncated to 820 px; the
            // height follows the content.
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // Lets the text view scroll its own text when the text is longer than the view.
        binding.tvContent.movementMethod = ScrollingMovementMethod()
        binding.tvIKnow.setOnClickListener { dismiss() }
    }
}
