/*
 * Reports the display size in pixels, read from the context's resources display metrics.
 */
package com.dorritro.lib.core.utils

import android.content.Context

object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
