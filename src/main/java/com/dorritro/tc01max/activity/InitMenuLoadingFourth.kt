/*
 * Briefly shows an empty-message loading dialog, waits 300 ms without blocking, and closes it.
 */
package com.dorritro.tc01max.activity

import kotlinx.coroutines.delay

private class InitMenuLoadingFourth(private val activity: TC01MaxThermalActivity) {
    suspend operator fun invoke() {
        activity.showLoadingDialog("")
        delay(300)
        activity.dismissLoadingDialog()
    }
}
