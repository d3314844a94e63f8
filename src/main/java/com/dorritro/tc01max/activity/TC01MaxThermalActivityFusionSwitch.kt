/*
 * Enters dual-light fusion and then opens the dual correction popup. When the saved type is
 * IR-only, it swaps to the dual surface behind a short loading dialog. Any type other than LPY or
 * mean fusion is reset to LPY with mixed display and the first two-light menu option.
 */
package com.dorritro.tc01max.activity

import android.view.View
import com.dorritro.menu.constant.TwoLightType
import kotlinx.coroutines.delay

class TC01MaxThermalActivityFusionSwitch(private val activity: TC01MaxThermalActivity) {
    suspend fun execute() {
        // Read before fusionType can change, so the dismiss below pairs with the earlier show.
        val flag = activity.saveSetBean.fusionType ==
            com.gartelor.iruvc.utils.DualCameraParams.FusionType.IROnly.value
        if (flag) {
            activity.showLoadingDialog("")
            activity.binding.dualSurfaceView.visibility = View.VISIBLE
            activity.binding.irSurfaceView.visibility = View.GONE
            delay(300L)
        }
        if (activity.saveSetBean.fusionType != com.gartelor.iruvc.utils.DualCameraParams.FusionType.LPYFusion.value &&
            activity.saveSetBean.fusionType != com.gartelor.iruvc.utils.DualCameraParams.FusionType.MeanFusion.value
        ) {
            activity.saveSetBean.fusionType = com.gartelor.iruvc.utils.DualCameraParams.FusionType.LPYFusion.value
            activity.binding.dualSurfaceView.mixMode = com.gartelor.ac020library.bean.DualCommonParams.DualMixMode.MODE_MIX
            activity.binding.menuSecondView.setTwoLightType(TwoLightType.TWO_LIGHT_1)
        }
        if (flag) {
            activity.dismissLoadingDialog()
        }
        activity.showDualCorrectPopup()
    }
}
