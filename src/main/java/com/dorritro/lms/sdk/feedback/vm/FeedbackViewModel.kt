package com.dorritro.lms.sdk.feedback.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.feedback.bean.FeedbackLogBean

/**
 * The feedback of the signed-in account on the account server: sending one (submitResult: true when
 * the server took it), the log of a status, and deleting some of it (deleteFeedbackResult: true when
 * the server deleted them).
 */
class FeedbackViewModel : ViewModel() {
    val submitResult = MutableLiveData<Boolean>()
    val deleteFeedbackResult = MutableLiveData<Boolean>()

    fun submitFeedback(type: String, content: String) {
        LMS.getInstance().addFeedback(type, content) { bean ->
            submitResult.value = bean.code == 2000
        }
    }

    /** The log of the status, null when it could not be read. */
    fun getFeedbackList(status: Int, callback: (List<FeedbackLogBean>?) -> Unit) {
        LMS.getInstance().getFeedbackList(status) { bean ->
            callback(if (bean.code == 2000) JSON.parseArray(bean.data ?: "[]", FeedbackLogBean::class.java) else null)
        }
    }

    fun deleteBatchFeedback(ids: List<Int>) {
        LMS.getInstance().deleteFeedback(ids) { bean ->
            deleteFeedbackResult.value = bean.code == 2000
        }
    }
}
