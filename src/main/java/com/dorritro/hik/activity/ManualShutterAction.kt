/*
 * Callback for a manual shutter. It selects the popup's shutter item and shows a toast at once. It
 * then calls HikHelper.shutter in a coroutine tied to the activity's lifecycle.
 */
package com.dorritro.hik.activity

import androidx.lifecycle.lifecycleScope
import com.dorritro.hik.R
import com.dorritro.libhik.util.HikHelper
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.popup.CameraItemPopup
import kotlinx.coroutines.launch

private class ManualShutterAction(private val cameraItemPopup: CameraItemPopup, private val activity: TC02CDuoThermalActivity) : () -> Unit {
    override fun invoke() {
        cameraItemPopup.setShutterSelect(true)
        TToast.shortToast(activity, R.string.app_Manual_Shutter)
        activity.lifecycleScope.launch {
            HikHelper.shutter()
            // Clears the selection only after shutter returns.
            cameraItemPopup.setShutterSelect(false)
        }
    }
}
