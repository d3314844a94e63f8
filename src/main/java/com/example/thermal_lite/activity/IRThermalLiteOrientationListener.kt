/*
 * Follows the sensor angle and, unless the activity reports a fixed orientation, switches the
 * requested orientation between portrait and reverse portrait while rotating icons and the camera
 * preview. The activity flags isRotation and isReverseRotation act as a latch. Entering one band
 * clears its own flag and sets the other, so the rotation work runs once per band change. Angles
 * outside both bands re-arm both flags and request plain portrait.
 */
package com.example.thermal_lite.activity

import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.example.thermal_lite.R
import com.dorritro.lib.ui.camera.CameraPreView

class IRThermalLiteOrientationListener(private val activity: IRThermalLiteActivity) : OrientationEventListener(activity, 3) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return
        }
        activity.startOrientation()
        // Once startOrientation has run, an mOrientation of 1 leaves the orientation untouched.
        if (activity.mOrientation == 1) {
            return
        }
        val screenOrientation: Int
        // Readings such as 350 or 20 fall in this band.
        if (orientation in 315..360 || orientation in 0..45) { //竖屏  图标需要旋转270度
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (activity.isRotation && activity.rotateAngle != 270) {
                activity.rotateAngle = 270
                activity.updateRotateAngle(activity.rotateAngle)
                activity.isRotation = !activity.isRotation
                activity.isReverseRotation = true
                activity.findViewById<CameraPreView>(R.id.cameraPreview)?.setRotation(false)
            }
        } else if (orientation in 135..225) { // 反向竖屏  图标需要旋转90度
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            if (activity.isReverseRotation && activity.rotateAngle != 90) {
                activity.rotateAngle = 90
                activity.updateRotateAngle(activity.rotateAngle)
                activity.isReverseRotation = !activity.isReverseRotation
                activity.isRotation = true
                activity.findViewById<CameraPreView>(R.id.cameraPreview)?.setRotation(true)
            }
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.isRotation = true
            activity.isReverseRotation = true
        }
        activity.setRequestedOrientation(screenOrientation)
    }
}
