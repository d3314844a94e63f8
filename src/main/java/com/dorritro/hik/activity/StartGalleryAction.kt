/*
 * Stops any continuous capture or recording, then opens the gallery route with TC002C_DUO as the
 * device type.
 */
package com.dorritro.hik.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.module.thermal.ir.activity.BaseIRActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartGalleryAction(private val activity: TC02CDuoThermalActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read before stopContinuaOrVideo runs. Only the TAKING state adds a 500 ms
        // pause before navigation; any other state navigates at once.
        val needDelay = activity.cameraState == BaseIRActivity.CameraState.TAKING
        activity.stopContinuaOrVideo()
        if (needDelay) {
            delay(500)
        }
        ARouter.getInstance().build("/ir/gallery/home")
            .withSerializable("DEVICE_ALL_TYPE", DeviceAllType.TC002C_DUO)
            .navigation()
    }
}
