/*
 * Analytics event names for the AI page: a page view, button clicks, guide question taps and a
 * stay-time event.
 */
package com.dorritro.ai.assistant.constant

/**
 * 类说明：AI 页面的埋点常量
 */
object DcEventKey {
  const val ENTER = "Enter_TopFixPage_PageView"
  const val ADD_IMAGE_CLICK = "Click_TopFixPage_AddImageButton"
  const val LOGIN_CLICK = "Click_TopFixPage_LoginButton"
  const val BUY_CLICK = "Click_TopFixPage_BuyButton"
  const val GUIDE_TOP_CLICK = "Event_Cus_ClickTopFixDialogue"// 点击顶部引导 问题自定义事件
  const val GUIDE_BOTTOM_CLICK = "Click_TopFixPage_BottomDialogueButton"// 点击底部引导 问题
  const val STAY_TIME = "Event_Cus_TopFixTime"// 停留时间
}
