/*
 * Handles taps on the middle camera menu of IRThermalLiteActivity by reading and writing the
 * activity's adapter data and capture settings directly. Types 0 to 4 each map to one action:
 * changing the capture delay, toggling auto shutter, firing a single shutter, switching audio
 * recording, or opening the camera settings screen. Changed settings are also written to
 * SaveSettingUtil, and shutter changes are sent to the device through IRTool. The activity's
 * cameraItemAdapter must be set before any tap arrives, because every access asserts it is
 * non-null.
 */
package com.example.thermal_lite.activity

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.example.thermal_lite.R
import com.example.thermal_lite.util.IRTool
import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.dialog.TipShutterDialog
import com.dorritro.module.thermal.ir.R as IrR
import com.dorritro.module.thermal.ir.view.TimeDownView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 菜单中间图标点击事件
 */
class CameraItemClickListener(private val activity: IRThermalLiteActivity) :
    Function2<Int, CameraItemBean, Unit> {
    /**
     * The action is chosen by the type of the item at position in the adapter data. Only type 0 falls
     * through to the shared toggle at the end.
     */
    override fun invoke(position: Int, cameraItemBean: CameraItemBean) {
        when (activity.cameraItemAdapter!!.data[position].type) {
            0 -> {
                // The tap is ignored while the countdown view is running.
                if (activity.findViewById<TimeDownView>(R.id.time_down_view).isRunning) {
                    return
                }
                activity.cameraItemAdapter!!.data[position].changeDelayType()
                activity.cameraItemAdapter!!.notifyItemChanged(position)
                // Only times 6, 3 and 0 show a toast; any other value is still stored below,
                // without a toast.
                when (activity.cameraItemAdapter!!.data[position].time) {
                    6 -> {
                        ToastUtils.showShort(IrR.string.seconds_dalay_6)
                    }
                    3 -> {
                        ToastUtils.showShort(IrR.string.seconds_dalay_3)
                    }
                    0 -> {
                        ToastUtils.showShort(IrR.string.off_photography)
                    }
                }
                // The new delay is kept on the activity and also saved through SaveSettingUtil.
                activity.cameraDelaySecond = activity.cameraItemAdapter!!.data[position].time
                SaveSettingUtil.delayCaptureSecond = activity.cameraDelaySecond
            }
            1 -> {
                // Toggles the flag, saves it, and flips the item's selection to match.
                activity.isAutoShutter = !activity.isAutoShutter
                SaveSettingUtil.isAutoShutter = activity.isAutoShutter
                activity.cameraItemAdapter!!.data[position].isSel =
                    !activity.cameraItemAdapter!!.data[position].isSel
                activity.cameraItemAdapter!!.notifyItemChanged(position)
                // The tip appears only when auto shutter was just turned off and tips are still
                // enabled; a true value from the cancel callback turns off later tips.
                if (SharedManager.isTipShutter && !activity.isAutoShutter) {
                    TipShutterDialog.Builder(activity)
                        .setMessage(IrR.string.shutter_tips)
                        .setCancelListener {
                            SharedManager.isTipShutter = !it
                        }
                        .create().show()
                }
                IRTool.setAutoShutter(activity.isAutoShutter)
                // Returning here keeps the shared toggle at the end from flipping isSel a second
                // time.
                return
            }
            2 -> {
                // Highlights the item for 500 ms as feedback on the activity's lifecycle scope,
                // which cancels the coroutine if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.cameraItemAdapter!!.data[position].isSel = true
                    activity.cameraItemAdapter!!.notifyItemChanged(position)
                    delay(500)
                    activity.cameraItemAdapter!!.data[position].isSel = false
                    activity.cameraItemAdapter!!.notifyItemChanged(position)
                }
                // The shutter command is sent at once, without waiting for the highlight to end.
                IRTool.setOneShutter()
                ToastUtils.showShort(IrR.string.app_Manual_Shutter)
                return
            }
            3 -> {
                // Turning audio on only records request type 1 and this position on the activity,
                // then runs the storage permission check; the item is not toggled here.
                if (!activity.cameraItemAdapter!!.data[position].isSel) {
                    activity.storageRequestType = 1
                    activity.audioPosition = position
                    activity.checkStoragePermission()
                } else {
                    // Turning audio off needs no permission: the setting is saved, an existing
                    // recorder is told to drop audio, and the item is deselected.
                    activity.isRecordAudio = false
                    SaveSettingUtil.isRecordAudio = activity.isRecordAudio
                    if(activity.videoRecord!=null) {
                        activity.videoRecord?.updateAudioState(false)
                    }
                    activity.cameraItemAdapter!!.data[position].isSel =
                        !activity.cameraItemAdapter!!.data[position].isSel
                    activity.cameraItemAdapter!!.notifyItemChanged(position)
                }
                return
            }
            4 -> {
                ARouter.getInstance().build("/ir/camera/setting").navigation(activity)
                return
            }
        }
        // Reached only for type 0 and for types outside 0 to 4; those other types just flip their
        // selection.
        activity.cameraItemAdapter!!.data[position].isSel = !activity.cameraItemAdapter!!.data[position].isSel
        activity.cameraItemAdapter!!.notifyItemChanged(position)
    }
}
