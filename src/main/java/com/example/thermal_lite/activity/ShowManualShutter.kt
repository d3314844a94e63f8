/*
 * Fires one manual shutter: it highlights the popup's shutter item and shows a toast, then runs
 * the shutter off the main thread and clears the highlight.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.R
import com.example.thermal_lite.util.IRTool
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.popup.CameraItemPopup

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun showManualShutter(activity: M256ThermalActivity, cameraPop: CameraItemPopup) {
    cameraPop.setShutterSelect(true)
    TToast.shortToast(activity, R.string.app_Manual_Shutter)
    activity.lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            IRTool.setOneShutter()
        }
        // Keeps the highlight visible for half a second after the shutter call returns.
        delay(500)
        cameraPop.setShutterSelect(false)
    }
}
