package com.dorritro.lib.core.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtil {

    /**
     * Opens the USB camera's main screen; [isCarDetectEnter] when it is opened for car detection.
     */
    fun jumpIrMain(context: Context, isCarDetectEnter: Boolean = false) {
        ARouter.getInstance().build("/ir/irMain")
            .withBoolean("IS_TC007", false)
            .withBoolean("IS_CAR_DETECT_ENTER", isCarDetectEnter)
            .navigation(context)
    }
}
