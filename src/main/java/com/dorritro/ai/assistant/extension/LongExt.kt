package com.dorritro.ai.assistant.extension

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 时间戳格式化为 UI 上显示的日期，如 2024-05-01 09:30
 */
internal fun Long.formatData(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(this)
