/*
 * Handles taps on camera menu items by the tapped item's type, changing the adapter's data in
 * place and refreshing that row. Type 0 cycles the delay-capture time, type 1 toggles auto
 * shutter, type 2 runs a one-off correction and type 4 opens the camera settings route. Types 1 to
 * 4 return early, so only type 0 and unknown types reach the shared isSel flip at the end.
 */
package com.dorritro.thermal07.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.dialog.TipShutterDialog
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal07.R
import kotlinx.coroutines.launch

/**
 * The cameraItemBean argument is not read; the item is always looked up by position in the
 * adapter's data.
 */
class CameraItemClick(private val activity: TC07ThermalActivity) : Function2<Int, CameraItemBean, Unit> {
    override fun invoke(position: Int, cameraItemBean: CameraItemBean) {
            when (activity.cameraItemAdapter!!.data[position].type) {
                0 -> {
                    // delay capture
                    if (activity.binding.timeDownView.isRunning) return
                    activity.cameraItemAdapter!!.data[position].changeDelayType()
                    activity.cameraItemAdapter!!.notifyItemChanged(position)
                    // The toast follows the time set by changeDelayType; any value other than 6, 3
                    // or 0 shows no toast.
                    when (activity.cameraItemAdapter!!.data[position].time) {
                        6 -> {
                            TToast.shortToast(
                                activity,
                                R.string.seconds_dalay_6
                            )
                        }
                        3 -> {
                            TToast.shortToast(
                                activity,
                                R.string.seconds_dalay_3
                            )
                        }
                        0 -> {
                            TToast.shortToast(
                                activity,
                                R.string.off_photography
                            )
                        }
                    }
                    activity.saveSetBean.delayCaptureSecond =
                        activity.cameraItemAdapter!!.data[position].time
                }
                1 -> {
                    // auto shutter
                    activity.isAutoShutter = !activity.isAutoShutter
                    WifiSaveSettingUtil.isAutoShutter = activity.isAutoShutter
                    activity.cameraItemAdapter!!.data[position].isSel = !activity.cameraItemAdapter!!.data[position].isSel
                    activity.cameraItemAdapter!!.notifyItemChanged(position)
                    // The tip appears only when auto shutter is turned off and isTipShutter is
                    // still set; the cancel callback clears isTipShutter when it receives true.
                    if (SharedManager.isTipShutter && !activity.isAutoShutter) {
                        TipShutterDialog.Builder(activity)
                            .setMessage(R.string.shutter_tips)
                            .setCancelListener {
                                SharedManager.isTipShutter = !it
                            }
                            .create().show()
                    }
                    if (activity.isAutoShutter)
                        activity.startCorrection()
                    else
                        activity.stopCorrection()
                    return
                }
                2 -> {
                    // manual shutter
                    activity.lifecycleScope.launch {
                        activity.cameraItemAdapter!!.data[position].isSel = true
                        activity.cameraItemAdapter!!.notifyItemChanged(position)
                        TC007Repository.setCorrection()
                        activity.cameraItemAdapter!!.data[position].isSel = false
                        activity.cameraItemAdapter!!.notifyItemChanged(position)
                    }
                    TToast.shortToast(
                        activity,
                        R.string.app_Manual_Shutter
                    )
                    return
                }
                // Type 3 does nothing and skips the trailing isSel flip.
                3 -> {
                    return
                }
                4 -> {
                    ARouter.getInstance().build("/ir/camera/setting")
                        .withString("key_product_type", activity.productName)
                        .navigation(activity)
                    return
                }
                else -> {
                }
            }
            // For type 0 this flips isSel after the delay change.
            activity.cameraItemAdapter!!.data[position].isSel = !activity.cameraItemAdapter!!.data[position].isSel
            activity.cameraItemAdapter!!.notifyItemChanged(position)
    }
}
