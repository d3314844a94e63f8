/*
 * Shows one FAQ entry, filling the title and body from the "question" and "answer" string extras
 * sent by QuestionActivity.
 */
package com.dorritro.module.user.activity

import android.os.Bundle
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityQuestionDetailsBinding

/**
 * describe：FAQ详情
 */
class QuestionDetailsActivity : BaseActivity<ActivityQuestionDetailsBinding>() {
    override fun initContentLayoutId(): Int = R.layout.activity_question_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStringExtra returns null when an extra is missing.
        binding.questionDetailsTitle.text = intent.getStringExtra("question")
        binding.questionDetailsContent.text = intent.getStringExtra("answer")
    }
}
