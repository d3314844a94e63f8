/*
 * A callback that opens this app's details screen in system settings.
 */
package com.dorritro.thermal07

import com.blankj.utilcode.util.AppUtils

object OpenAppSettingsAction : () -> Unit {
    override fun invoke() {
        AppUtils.launchAppDetailsSettings()
    }
}
