package com.dorritro.lib.core.utils

import android.content.Context
import android.content.Intent

object AiHelper {

    /**
     * Opens the AI assistant, with the picture at [imagePath] attached when there is one;
     * [isCarDetectEnter] when the camera was opened for car detection. Nothing opens while the
     * assistant's screen is not installed.
     */
    @JvmStatic
    fun jumpAI(context: Context, imagePath: String? = null, showToast: Boolean = false, isCarDetectEnter: Boolean = false) {
        val intent = Intent().setClassName(context, "com.dorritro.ai.assistant.AiAssistantActivity")
            .putExtra("IMAGE_ABSOLUTE_PATH", imagePath ?: "")
            .putExtra("IS_CAR_DETECT_ENTER", isCarDetectEnter)
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            return
        }
        context.startActivity(intent)
    }
}
