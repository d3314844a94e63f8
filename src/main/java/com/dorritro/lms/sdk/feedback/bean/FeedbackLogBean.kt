package com.dorritro.lms.sdk.feedback.bean

/**
 * One feedback the account sent, as the account server lists it: status 1 in progress, 2 completed.
 * isSelect is the log's selection in edit mode.
 */
class FeedbackLogBean {
    var id: Int = 0
    var type: String = ""
    var content: String = ""
    var status: Int = 0
    var createTime: Long = 0L
    var isSelect: Boolean = false
}
