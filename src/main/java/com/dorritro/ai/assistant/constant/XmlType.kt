/*
 * Two constants, with ordinal 0 for DATA_BASIC and 1 for DATA_SPECIAL.
 */
package com.dorritro.ai.assistant.constant

/**
 * 类说明：资料文件的类型，基础资料或专业资料
 */
enum class XmlType {
  DATA_BASIC,
  DATA_SPECIAL
}
