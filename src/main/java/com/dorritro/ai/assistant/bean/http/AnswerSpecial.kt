package com.dorritro.ai.assistant.bean.http

/**
 * 类说明：专业数据列表 answer
 */
class AnswerSpecial : AiBaseHttpBean() {
  /**
   * Every field is nullable; fields absent from the response stay null.
   */
  var fileName: String? = null // 文件名
  var fileUrl: String? = null // 文件下载地址
  var engineName: String? = null //	发动机名称
  var systemAbbreviation: String? = null //	系统缩写
  var transmissionName: String? = null //	变速箱名称
  var carModelName: String? = null //	车型名称

}
