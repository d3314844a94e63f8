/*
 * A no-argument callback that opens this app's system details settings screen.
 */
package com.example.thermal_lite.activity

import com.blankj.utilcode.util.AppUtils

object StoragePermissionDeniedSettings : () -> Unit {
    override fun invoke() {
        AppUtils.launchAppDetailsSettings()
    }
}
