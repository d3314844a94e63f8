/*
 * Handles a chosen camera option by the type of the adapter entry at the given position. Type 0
 * changes the capture delay and stores it. Type 1 toggles auto shutter and starts or stops
 * correction. Type 2 launches a manual capture, type 4 opens the settings route, and type 3 does
 * nothing.
 */
package com.dorritro.thermal07

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.dialog.TipShutterDialog
import com.dorritro.module.thermal.ir.view.TimeDownView
import kotlinx.coroutines.launch

class CameraItemClickAction(
    private val activity: IRThermal07Activity
) : (Int, CameraItemBean) -> Unit {
    /**
     * Dispatch uses the adapter's entry at pos, not the passed item t, and the !! operator throws
     * if cameraItemAdapter is null.
     */
    override fun invoke(pos: Int, t: CameraItemBean) {
        when (activity.cameraItemAdapter!!.data.get(pos).type) {
            0 -> {
                // 倒计时进行中不切换延时
                if (activity.findViewById<TimeDownView>(R.id.time_down_view).isRunning()) return
                activity.cameraItemAdapter!!.data.get(pos).changeDelayType()
                activity.cameraItemAdapter!!.notifyItemChanged(pos)

                // The toast reflects the time after changeDelayType, and a time other than 0, 3 or
                // 6 shows no toast but is still stored.
                when (activity.cameraItemAdapter!!.data.get(pos).time) {
                    0 -> {
                        ToastUtils.showShort(com.dorritro.module.thermal.ir.R.string.off_photography)
                    }

                    3 -> {
                        ToastUtils.showShort(com.dorritro.module.thermal.ir.R.string.seconds_dalay_3)
                    }

                    6 -> {
                        ToastUtils.showShort(com.dorritro.module.thermal.ir.R.string.seconds_dalay_6)
                    }
                }
                activity.cameraDelaySecond =
                    activity.cameraItemAdapter!!.data.get(pos).time
                WifiSaveSettingUtil.delayCaptureSecond = activity.cameraDelaySecond
            }

            1 -> {
                activity.isAutoShutter = !activity.isAutoShutter
                WifiSaveSettingUtil.isAutoShutter = activity.isAutoShutter
                activity.cameraItemAdapter!!.data.get(pos).isSel =
                    !activity.cameraItemAdapter!!.data.get(pos).isSel
                activity.cameraItemAdapter!!.notifyItemChanged(pos)
                // The tip appears only when auto shutter has just been turned off and
                // SharedManager.isTipShutter is still true.
                if (SharedManager.isTipShutter && !activity.isAutoShutter) {
                    val dialog: TipShutterDialog =
                        TipShutterDialog.Builder(activity)
                            .setMessage(com.dorritro.module.thermal.ir.R.string.shutter_tips)
                            .setCancelListener { isCheck ->
                                // 勾选“不再提示”后不再弹出快门提示
                                SharedManager.isTipShutter = !isCheck
                            }.create()
                    dialog.show()
                }
                if (activity.isAutoShutter) {
                    activity.startCorrection()
                } else {
                    (activity.stopCorrection())
                }
                // Returning here keeps the shared toggle at the end from flipping isSel a second
                // time.
                return
            }

            4 -> {
                ARouter.getInstance().build("/ir/camera/setting")
                    .withString("key_product_type", activity.productName)
                    .navigation(activity)
                return
            }

            2 -> {
                // The toast is shown without waiting for the launched capture to finish.
                activity.lifecycleScope.launch {
                    manualShutterCapture(activity, pos)
                }
                ToastUtils.showShort(com.dorritro.module.thermal.ir.R.string.app_Manual_Shutter)
                return
            }

            3 -> {
                return
            }

        }
        // Only type 0 and unlisted types reach this point, so a type-0 row is flipped here and
        // notified twice in total.
        activity.cameraItemAdapter!!.data.get(pos).isSel = !activity.cameraItemAdapter!!.data.get(pos).isSel
        activity.cameraItemAdapter!!.notifyItemChanged(pos)
    }
}
