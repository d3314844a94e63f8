package com.dorritro.lms.sdk.feedback.bean

/**
 * Posted on the feedback screens' changes: 1 a feedback was sent (the logs reload), 2 the selection
 * of a log changed, 3 the "sent" page closed.
 */
class FeedbackEvent(val type: Int)
