/*
 * Guide response carrying a car brand, question prompts and basic data rows; the professional flag
 * and the basic list are read through the helper methods rather than the raw fields.
 */
package com.dorritro.ai.assistant.bean.http

/**
 * 类说明: 车品牌 + 问题引导 + 基础数据的列表
 */
class GuideAndBasic : AiBaseHttpBean() {
  var carBrand: String? = null
  var isProfessionalInformation: String? = null
  var problemDescriptions: MutableList<QuestionBean>? = null
  var faultCodeCarInfos: MutableList<BasicBean>? = null

  /**
   * Only the exact string "1" counts as having professional data; null or any other value gives
   * false.
   */
  internal fun hasSpecialData(): Boolean {
    return isProfessionalInformation == "1"
  }

  /**
   * Replaces a null list with an empty one and returns that stored list, so items a caller adds
   * stay in this object.
   */
  internal fun getBasicList(): MutableList<BasicBean> {
    if (faultCodeCarInfos == null) {
      faultCodeCarInfos = mutableListOf()
    }
    return faultCodeCarInfos ?: mutableListOf()
  }

  class QuestionBean {
    var id: String? = null
    var title: String? = null
  }

  class BasicBean {
    var fileUrl: String? = null
    var componentLocation: String? = null
  }
}
