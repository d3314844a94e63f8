/*
 * Rotates the preview by sensor orientation whenever mOrientation is not portrait. It flips
 * rotateAngle between 270 (upright) and 90 (upside-down) and requests the matching screen
 * orientation. The isRotation and isReverseRotation flags act as latches, so each flip runs only
 * once.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * 根据设备方向切换画面旋转角度与屏幕方向。
 */
internal class ActivityOrientationListener(
    private val activity: IRThermalNightActivity<*>
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN arrives when the device lies flat, and the event is ignored.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        activity.startOrientation()
        // startOrientation is called on every known reading, even when the rest is skipped here.
        if (activity.mOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            return
        }
        var methodOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A reading of 315–360 or 0–45 counts as upright and keeps the PORTRAIT request. For
        // example, a reading of 10 after 180 applies 270 once and clears isRotation.
        if (315 <= orientation && orientation < 361 || orientation >= 0 && orientation < 46) {
            if (activity.isRotation && activity.saveSetBean.rotateAngle != 270) {
                if (!activity.saveSetBean.isRotatePortrait) {
                    activity.popupWindow?.dismiss()
                }
                activity.saveSetBean.rotateAngle = 270
                activity.updateRotateAngle(activity.saveSetBean.rotateAngle)
                activity.isRotation = !activity.isRotation
                activity.isReverseRotation = true
                activity.commonViews.cameraPreview.setRotation(false)
            }
        } else if (135 <= orientation && orientation < 226) {
            // A reading of 135–225 counts as upside-down. It applies 90 once, clears
            // isReverseRotation and rearms isRotation.
            if (activity.isReverseRotation && activity.saveSetBean.rotateAngle != 90) {
                if (!activity.saveSetBean.isRotatePortrait) {
                    activity.popupWindow?.dismiss()
                }
                activity.saveSetBean.rotateAngle = 90
                activity.updateRotateAngle(activity.saveSetBean.rotateAngle)
                activity.isReverseRotation = !activity.isReverseRotation
                activity.isRotation = true
                activity.commonViews.cameraPreview.setRotation(true)
            }
            methodOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        } else {
            // Sideways readings (46–134, 226–314) rearm both latches and lock the current
            // orientation.
            activity.isRotation = true
            activity.isReverseRotation = true
            methodOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        activity.requestedOrientation = methodOrientation
    }
}
