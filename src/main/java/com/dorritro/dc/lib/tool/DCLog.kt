package com.dorritro.dc.lib.tool

import android.util.Log

/**
 * Log of the event collection.
 */
object DCLog {
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
