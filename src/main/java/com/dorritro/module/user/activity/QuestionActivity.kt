/*
 * Lists FAQ questions and opens an answer screen for the one tapped. onCreate loads the list from
 * FaqRepository using the isTS001 extra, which is false when absent. MyAdapter shows each
 * question's text and reports taps through onItemClickListener. The tap handler routes to
 * /user/question/details, passing the question and answer as string extras under the keys
 * QuestionDetailsActivity reads.
 */
package com.dorritro.module.user.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityQuestionBinding
import com.dorritro.module.user.databinding.ItemQuestionBinding
import com.dorritro.module.user.model.FaqRepository
import com.dorritro.module.user.model.QuestionData

/**
 * describe：FAQ
 */
class QuestionActivity: BaseActivity<ActivityQuestionBinding>() {

    override fun initContentLayoutId() = R.layout.activity_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTS001 = intent.getBooleanExtra("isTS001",false)
        val adapter = MyAdapter(FaqRepository.getQuestionList(isTS001))
        // Assigned before the adapter is attached; a tap while this listener is null does nothing.
        adapter.onItemClickListener = { data ->
            ARouter.getInstance().build("/user/question/details")
                .withString("question",data.question)
                .withString("answer",data.answer)
                .navigation(this)
        }
        binding.questionRecycler.layoutManager = LinearLayoutManager(this)
        binding.questionRecycler.adapter = adapter
    }

    /**
     * Has a single view type, so onCreateViewHolder always builds an ItemHolder and the type check
     * in onBindViewHolder always passes.
     */
    private class MyAdapter(private val questionList: ArrayList<QuestionData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var onItemClickListener: ((QuestionData) -> Unit)? = null

        class ItemHolder(public val itemQuestionBinding: ItemQuestionBinding) : RecyclerView.ViewHolder(itemQuestionBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemHolder(ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = questionList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind replaces the row's text and its click listener, so a recycled row reports
            // the item it was last bound to.
            if (holder is ItemHolder){
                holder.itemQuestionBinding.itemQuestionInfo.text = questionList[position].question

                holder.itemQuestionBinding.itemQuestionLay.setOnClickListener {
                    onItemClickListener?.invoke(questionList[position])
                }
            }
        }
    }
}
