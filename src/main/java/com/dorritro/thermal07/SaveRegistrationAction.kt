/*
 * Shifts the shared moveX and moveY refs by the steering view's moveI step and sends the offset
 * through TC007Repository.setRegistration. Only on a successful response does it save x and y and
 * copy the offset into the steering view. The refs change before the request, so after a failed
 * call they differ from the view and the saved settings.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.widget.WifiSteeringWheelView
import kotlin.jvm.internal.Ref

class SaveRegistrationAction(private val type: Int, private val moveX: Ref.IntRef, private val moveY: Ref.IntRef, private val x: Int, private val y: Int, private val activity: IRThermal07Activity) {
    suspend operator fun invoke() {
        // Shift the registration offset by one step along the axis selected by type
        when (type) {
            -1 -> {
                // Types -1 and 1 move along y, with -1 subtracting; types 2 and 3 move along x,
                // with 3 subtracting. Any other type sends the offset unchanged.
                moveY.element -= activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveI
            }

            1 -> {
                moveY.element += activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveI
            }

            2 -> {
                moveX.element += activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveI
            }

            3 -> {
                moveX.element -= activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveI

            }
        }
        activity.wifiAttributeBean.x = moveX.element
        activity.wifiAttributeBean.y = moveY.element
        val tC007Response = TC007Repository.setRegistration(activity.wifiAttributeBean)
        if (tC007Response != null && tC007Response.isSuccess()) {
            // The saved values are the constructor's x and y, not the shifted refs.
            WifiSaveSettingUtil.registrationX = x
            WifiSaveSettingUtil.registrationY = y
            activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveX = moveX.element
            activity.findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).moveY = moveY.element

        }
    }
}
