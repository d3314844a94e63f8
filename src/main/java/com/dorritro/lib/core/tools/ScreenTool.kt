package com.dorritro.lib.core.tools

import android.content.Context

object ScreenTool {

    /**
     * A tablet: the smallest screen side is 600dp or more.
     */
    fun isIPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
