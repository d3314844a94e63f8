package com.dorritro.ai.assistant.provider

import androidx.core.content.FileProvider

/**
 * FileProvider 的子类。
 *
 */
class AiFileProvider : FileProvider()
