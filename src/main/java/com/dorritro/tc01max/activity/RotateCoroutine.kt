/*
 * Rotates the thermal view a quarter turn behind a loading dialog held for 300 ms.
 */
package com.dorritro.tc01max.activity

import kotlinx.coroutines.delay

class RotateCoroutine(private val activity: TC01MaxThermalActivity) {
    suspend fun execute() {
        activity.showLoadingDialog("")
        // The angle steps down by 90, so 90 becomes 0 and 0 wraps to 270.
        activity.saveSetBean.rotateAngle = if (activity.saveSetBean.rotateAngle == 0) 270 else activity.saveSetBean.rotateAngle - 90
        activity.rotate()
        delay(300)
        activity.dismissLoadingDialog()
    }
}
