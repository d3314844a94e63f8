/*
 * Stops any continuous capture or video, then uses ARouter to open the gallery route with
 * TC001_MAX as the device type.
 */
package com.dorritro.tc01max.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.module.thermal.ir.activity.BaseIRActivity
import kotlinx.coroutines.delay

private class InitMenuGalleryNavigator(private val activity: TC01MaxThermalActivity) {
    suspend operator fun invoke() {
        // The state is read before stopContinuaOrVideo runs, so the check sees the state at entry;
        // only TAKING adds a 500 ms pause before navigation.
        val needWaitCopyFinish = activity.cameraState == BaseIRActivity.CameraState.TAKING
        activity.stopContinuaOrVideo()
        if (needWaitCopyFinish) {
            delay(500)
        }
        ARouter.getInstance().build("/ir/gallery/home")
            .withSerializable("DEVICE_ALL_TYPE", DeviceAllType.TC001_MAX)
            .navigation()
    }
}
