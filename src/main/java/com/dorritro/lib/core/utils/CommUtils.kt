package com.dorritro.lib.core.utils

import com.blankj.utilcode.util.AppUtils

object CommUtils {

    /**
     * The app's label, as the launcher shows it.
     */
    fun getAppName(): String = AppUtils.getAppName()
}
