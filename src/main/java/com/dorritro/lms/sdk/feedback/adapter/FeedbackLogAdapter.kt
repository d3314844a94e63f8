package com.dorritro.lms.sdk.feedback.adapter

import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.feedback.bean.FeedbackLogBean

/**
 * The rows of a feedback log: what was sent and when; in edit mode each row shows its check box.
 */
class FeedbackLogAdapter : BaseQuickAdapter<FeedbackLogBean, BaseViewHolder>(R.layout.lms_item_feedback_log) {
    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: FeedbackLogBean) {
        holder.setText(R.id.tv_feedback_content, item.content)
        holder.setText(R.id.tv_feedback_time, TimeUtils.millis2String(item.createTime))
        val check = holder.getView<CheckBox>(R.id.cb_feedback_select)
        check.visibility = if (isEdit) View.VISIBLE else View.GONE
        check.isChecked = item.isSelect
    }
}
