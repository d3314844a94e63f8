/*
 * Normal answer with a record id and text; warpContent maps null text to an empty string.
 */
package com.dorritro.ai.assistant.bean.http

/**
 * 类说明：普通问题 answer
 */
class AnswerNormal : AiBaseHttpBean() {
  var recordId: Long = 0L
  var content: String? = null

  internal fun warpContent(): String {
    return content ?: ""
  }
}
