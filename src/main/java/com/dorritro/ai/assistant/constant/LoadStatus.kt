package com.dorritro.ai.assistant.constant

/**
 * 类说明：AI 对话条目的加载状态
 */
enum class LoadStatus {
  // 加载中
  LOADING,
  // 加载成功
  SUCCESS,
  // 加载成功但没有内容
  EMPTY,
  // 网络异常
  NETWORK_ERROR,
  // 服务器返回错误
  SERVER_ERROR;

  fun isError(): Boolean = this == NETWORK_ERROR || this == SERVER_ERROR
}
