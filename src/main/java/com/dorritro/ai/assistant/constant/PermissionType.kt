package com.dorritro.ai.assistant.constant

/**
 * 类说明：AI 全局申请权限专用字段。对应图片/语音输入
 */
enum class PermissionType {
  // 语音录制
  RECORD_AUDIO,
  // 相机获取
  CAMERA,
  // 相册选择
  IMAGE
}
