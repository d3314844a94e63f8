/*
 * Shows a dialog sized to the screen with a ColorSelectView preselected on the given colour. Each
 * pick in the view overwrites the color field, and save passes the latest value to onPickListener.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogColorSelectBinding
import com.dorritro.lib.core.utils.ScreenUtil

/**
 * Picks a colour from the swatches of a ColorSelectView; save closes it and hands the colour
 * back.
 */
class ColorSelectDialog(context: Context, private var color: Int) : Dialog(context, R.style.InfoDialog) {

    var onPickListener: ((color: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogColorSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            // Width is 76% of the screen, truncated: a 1080 px screen gives 820 px.
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        binding.colorSelectView.selectColor(color)
        // Until the view reports a pick, color keeps the constructor value, so saving without a
        // pick returns the colour passed in.
        binding.colorSelectView.onSelectListener = { color = it }
        binding.tvSave.setOnClickListener {
            dismiss()
            onPickListener?.invoke(color)
        }
    }
}
