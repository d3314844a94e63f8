/*
 * Triggers a manual shutter. It marks the popup's shutter item selected and shows a toast, then
 * runs the shutter command in the activity's lifecycle scope.
 */
package com.dorritro.tc01max.activity

import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.shutter
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.popup.CameraItemPopup
import com.dorritro.tc01max.R
import kotlinx.coroutines.launch

class ManualShutterLambda(val cameraItemPopup: CameraItemPopup, val activity: TC01MaxThermalActivity) : () -> Unit {
    override fun invoke() {
        cameraItemPopup.isShutterSelect = true
        TToast.shortToast(activity, R.string.app_Manual_Shutter)

        activity.lifecycleScope.launch {
            IrAc020Helper.irCmdEngine?.shutter()
            // Runs only after shutter returns, so the item stays selected while the command is in
            // progress.
            cameraItemPopup.isShutterSelect = false
        }
    }
}
