package com.dorritro.ai.assistant.constant

/**
 * 类说明：AI 对话条目类型
 */
enum class ItemType{
  // 引导语
  GUIDE,
  // 问答前的说明：车型+问题解释引导+基础资料，专业资料+问题解释引导+专业资料
  DATA_BASIC,
  DATA_SPECIAL,
  // 问题
  ASK,
  // 回答分为
  // normal 普通回答，带有答案点赞
  // special 专业点详情，带有次数消耗
  ANSWER_NORMAL,
  /**
   * The database keeps only ASK distinct; every other type is stored as 1.
   */
  ANSWER_SPECIAL,
  // 充值请求
  RECHARGE,
}
