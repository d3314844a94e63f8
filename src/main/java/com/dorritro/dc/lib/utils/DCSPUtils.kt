/*
 * Reads string values from the app-private preferences file dc_sp, returning the given default
 * when a key is absent.
 */
package com.dorritro.dc.lib.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The event collection's own preferences.
 */
object DCSPUtils {
    private const val SP_NAME = "dc_sp"

    fun read(key: String, default: String): String =
        Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, default) ?: default
}
