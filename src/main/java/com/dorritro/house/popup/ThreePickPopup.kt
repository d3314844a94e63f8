/*
 * Shows three string resources as a dropdown menu and passes the position of the tapped one to the
 * callback. The menu closes itself after every tap.
 */
package com.dorritro.house.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dorritro.house.databinding.PopupThreePickBinding

/**
 * A small menu of three choices (the texts given, in order); a tap answers its position 0, 1 or 2
 * and closes the menu.
 */
class ThreePickPopup(context: Context, texts: List<Int>, private val onPickListener: (position: Int) -> Unit) : PopupWindow(), View.OnClickListener {
    private val binding = PopupThreePickBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // texts needs at least three entries: fewer makes this index throw, and entries after the
        // third are never shown.
        binding.tvOption1.setText(texts[0])
        binding.tvOption2.setText(texts[1])
        binding.tvOption3.setText(texts[2])
        binding.tvOption1.setOnClickListener(this)
        binding.tvOption2.setOnClickListener(this)
        binding.tvOption3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The tapped view decides the position. The callback runs first, and the menu closes
            // afterwards.
            binding.tvOption1 -> onPickListener.invoke(0)
            binding.tvOption2 -> onPickListener.invoke(1)
            binding.tvOption3 -> onPickListener.invoke(2)
        }
        dismiss()
    }
}
