package com.dorritro.house.activity

import android.content.Intent
import android.os.Bundle
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityTextInputBinding
import com.dorritro.lib.core.ktbase.BaseActivity

/**
 * The note of an inspected item: edits the text of extra "text" and answers it as "text".
 */
class TextInputActivity : BaseActivity<ActivityTextInputBinding>() {

    override fun initContentLayoutId() = R.layout.activity_text_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etInput.setText(intent.getStringExtra("text"))
        binding.titleView.setLeftClickListener { finish() }
        binding.titleView.setRightText(R.string.house_confirm)
        binding.titleView.setRightClickListener {
            setResult(RESULT_OK, Intent().putExtra("text", binding.etInput.text.toString()))
            finish()
        }
    }
}
