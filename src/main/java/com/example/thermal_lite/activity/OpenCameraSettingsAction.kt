/*
 * Opens the app details settings page, the same target as OpenAppSettingsAction.
 */
package com.example.thermal_lite.activity

import com.blankj.utilcode.util.AppUtils

internal object OpenCameraSettingsAction : () -> Unit {
    override fun invoke() {
        AppUtils.launchAppDetailsSettings()
    }
}
