/*
 * Marks the camera item at position as selected and redraws it, suspends during the correction
 * request, then unmarks and redraws it. The adapter must be non-null and position in range, or it
 * throws.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.repository.TC007Repository

suspend fun SettingCameraSelect(activity: IRThermal07Activity, position: Int) {

    (activity.getCameraItemAdapter()!!.data[position] as CameraItemBean).sel = true
    activity.getCameraItemAdapter()!!.notifyItemChanged(position)
    val commonResult = TC007Repository.setCorrection()
    (activity.getCameraItemAdapter()!!.data[position] as CameraItemBean).sel = false
    activity.getCameraItemAdapter()!!.notifyItemChanged(position)
}
