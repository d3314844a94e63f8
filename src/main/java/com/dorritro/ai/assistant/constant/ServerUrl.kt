package com.dorritro.ai.assistant.constant

import com.dorritro.lms.sdk.UrlConstant

/**
 * 类说明：AI 请求 地址都在这里
 */
object ServerUrl {

  /**
   * 获取基础引导信息，包含：车品牌、问题选项引导、基础数据、专业数据
   * 车品牌、问题选项引导
   * 基础数据、专业数据
   */
  fun getBaseInfo() = UrlConstant.BASE_URL + "api/v1/baseinfo/outBaseInfo/getAIProblem"

  /**
   * 普通提问的地址
   */
  fun getAskNormal() = UrlConstant.BASE_URL + "api/v1/baseinfo/outBaseInfo/getAIByImage"

  /**
   * 专业提问地址
   */
  fun getAskSpecial() = UrlConstant.BASE_URL + "api/v1/baseinfo/faultCode/getFaultCode"

  /**
   * 回答点赞或点踩地址
   */
  fun getAnswerLike() = UrlConstant.BASE_URL + "api/v1/baseinfo/outBaseInfo/ai/likes"

  /**
   * 领取次数地址
   */
  fun getReceiveCount() = UrlConstant.BASE_URL + "api/v1/pay/outMallOrder/submitTrialOrder"

  /**
   * 翻译地址
   */
  fun getTranslate() = UrlConstant.BASE_URL + "api/v1/baseinfo/outBaseInfo/translate"
}
