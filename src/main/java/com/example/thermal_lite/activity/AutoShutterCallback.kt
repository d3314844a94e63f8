/*
 * Passes the given flag straight to IRTool's auto-shutter setting.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.util.IRTool

internal val AutoShutterCallback = fun(open: Boolean) {
    IRTool.setAutoShutter(open)
}
