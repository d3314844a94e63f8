/*
 * Reacts to device tilt and, unless the owner's mOrientation is portrait, flips the thermal
 * picture between 270 and 90 degrees and requests portrait or reverse portrait. Each flip writes
 * saveSetBean.rotateAngle, calls updateRotateAngle, sets the camera preview rotation and may
 * dismiss the popup. isRotation and isReverseRotation work as one-shot latches: a flip clears its
 * own latch and re-arms the other, and a sideways reading re-arms both.
 */
package com.example.thermal_lite.activity

import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

class M256ThermalActivityOrientationListener(
    private val owner: M256ThermalActivity
) : OrientationEventListener(owner, 3) {
    override fun onOrientationChanged(orientation: Int) {
        // The value -1 is the listener's unknown reading, as when the device lies flat, so nothing
        // happens then.
        if (orientation != -1) {
            // startOrientation is called on every known reading, before the portrait-mode check.
            owner.startOrientation()
            if (owner.mOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // Device held upright: rotate the picture to 270 degrees
                if (orientation >= 315 && orientation < 361 || orientation in 0..45) {
                    if (owner.isRotation && owner.saveSetBean.rotateAngle != 270) {
                        if (!owner.saveSetBean.isRotatePortrait) {
                            // The popup is dismissed only when isRotatePortrait is false.
                            owner.popupWindow?.dismiss()
                        }
                        owner.saveSetBean.rotateAngle = 270
                        owner.updateRotateAngle(owner.saveSetBean.rotateAngle)
                        // isRotation was true here, so it turns false and blocks further upright
                        // flips until an upside-down or sideways reading re-arms it.
                        owner.isRotation = !owner.isRotation
                        owner.isReverseRotation = true
                        owner.binding.cameraPreview.setRotation(false)
                    }
                } else if (orientation in 135..225) {
                    // Device held upside down: rotate the picture to 90 degrees
                    if (owner.isReverseRotation && owner.saveSetBean.rotateAngle != 90) {
                        if (!owner.saveSetBean.isRotatePortrait) {
                            owner.popupWindow?.dismiss()
                        }
                        owner.saveSetBean.rotateAngle = 90
                        owner.updateRotateAngle(owner.saveSetBean.rotateAngle)
                        owner.isReverseRotation = !owner.isReverseRotation
                        owner.isRotation = true
                        owner.binding.cameraPreview.setRotation(true)
                    }
                    // Reverse portrait is requested for every reading from 135 to 225, even when
                    // the latch blocked the flip.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                } else {
                    // Sideways readings, such as 90 or 270, re-arm both latches and keep portrait.
                    owner.isRotation = true
                    owner.isReverseRotation = true
                }
                owner.setRequestedOrientation(requestedOrientation)
            }
        }
    }
}
