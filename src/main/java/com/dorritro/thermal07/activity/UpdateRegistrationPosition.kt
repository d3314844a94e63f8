/*
 * Moves the registration offset one moveI step by orientation, sends it through TC007Repository,
 * and on success saves newX and newY and syncs the steering view.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import kotlin.jvm.internal.Ref

suspend fun updateRegistrationPosition(
    activity: TC07ThermalActivity,
    orientation: Int,
    moveX: Ref.IntRef,
    moveY: Ref.IntRef,
    newX: Int,
    newY: Int
) {
    // -1 and 1 shift Y, 3 and 2 shift X; with moveI 2 and X at 10, orientation 3 gives 8; other
    // values send the offset unchanged.
    when (orientation) {
        -1 -> moveY.element -= activity.binding.thermalSteeringView.moveI
        3 -> moveX.element -= activity.binding.thermalSteeringView.moveI
        1 -> moveY.element += activity.binding.thermalSteeringView.moveI
        2 -> moveX.element += activity.binding.thermalSteeringView.moveI
    }
    // The refs keep the new offset even when the request fails.
    activity.wifiAttributeBean.x = moveX.element
    activity.wifiAttributeBean.y = moveY.element
    val baseRepResponse = TC007Repository.setRegistration(activity.wifiAttributeBean)
    if (baseRepResponse != null && baseRepResponse.isSuccess()) {
        WifiSaveSettingUtil.registrationX = newX
        WifiSaveSettingUtil.registrationY = newY
        activity.binding.thermalSteeringView.moveX = moveX.element
        activity.binding.thermalSteeringView.moveY = moveY.element
    }
}
