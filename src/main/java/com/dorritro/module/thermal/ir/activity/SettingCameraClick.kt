/*
 * Handles a tap on a row of the camera settings list and chooses what to do by the row's type
 * code. Type 0 cycles the capture delay, 1 toggles the automatic shutter, 2 fires a manual
 * shutter, 3 toggles audio in video recording, 4 opens the shooting settings route, and any other
 * type only flips the row's selection. Each branch changes the item in the adapter's data and then
 * calls notifyItemChanged so the row redraws. Settings are mirrored into saveSetBean or
 * SaveSettingUtil, and device commands go through ircmd only when it is not null.
 */
package com.dorritro.module.thermal.ir.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gartelor.iruvc.utils.CommonParams
import com.infisense.usbir.extension.setAutoShutter
import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.dialog.TipShutterDialog
import com.dorritro.lib.core.tools.PermissionTool
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import kotlinx.coroutines.launch

internal class SettingCameraClick(
    private val activity: IRThermalNightActivity<*>
) : Function2<Int, CameraItemBean, Unit> {

    override fun invoke(postion: Int, cameraItem: CameraItemBean) {
        // The type is read from the adapter's data at this position, not from the cameraItem
        // argument, and the adapter must be non-null or this throws.
        val type = activity.cameraItemAdapter!!.data[postion].type
        if (type == 0) { // 延时拍照
            // While the countdown view is running the tap is ignored, so the delay cannot change
            // in the middle of a countdown.
            if (activity.commonViews.time_down_view.isRunning) {
                return
            }
            // After changeDelayType the toast below reports only the times 0, 3 and 6; any other
            // time shows no toast.
            activity.cameraItemAdapter!!.data[postion].changeDelayType()
            activity.cameraItemAdapter!!.notifyItemChanged(postion)
            when (activity.cameraItemAdapter!!.data[postion].time) {
                0 -> TToast.shortToast(activity, R.string.off_photography)
                3 -> TToast.shortToast(activity, R.string.seconds_dalay_3)
                6 -> TToast.shortToast(activity, R.string.seconds_dalay_6)
            }
            activity.saveSetBean.delayCaptureSecond = activity.cameraItemAdapter!!.data[postion].time
            // isSel is flipped apart from the time value, so it alternates on every tap that is
            // not ignored.
            activity.cameraItemAdapter!!.data[postion].isSel = !activity.cameraItemAdapter!!.data[postion].isSel
            activity.cameraItemAdapter!!.notifyItemChanged(postion)
        } else if (type == 1) { // 自动快门
            // The activity flag is the source of truth and SaveSettingUtil receives the same
            // value, but the row's isSel is flipped on its own, so the two match only if they
            // already matched.
            activity.isAutoShutter = !activity.isAutoShutter
            SaveSettingUtil.isAutoShutter = activity.isAutoShutter
            activity.cameraItemAdapter!!.data[postion].isSel = !activity.cameraItemAdapter!!.data[postion].isSel
            activity.cameraItemAdapter!!.notifyItemChanged(postion)
            // The tip appears only when the shutter has just been turned off and the tip setting
            // is on; the device command below is sent in both cases.
            if (SharedManager.isTipShutter() && !activity.isAutoShutter) {
                TipShutterDialog.Builder(activity)
                    .setMessage(R.string.shutter_tips)
                    .setCancelListener(SettingCameraDialogCancel)
                    .create()
                    .show()
            }
            activity.ircmd?.setAutoShutter(activity.isAutoShutter)
        } else if (type == 2) { // 手动快门
            // The launch returns at once, so the shutter command below is sent without waiting for
            // settingCameraManualShutter.
            activity.lifecycleScope.launch {
                settingCameraManualShutter(activity, postion)
            }
            // Sync type 1 uses tc1bShutterManual; every other type sends a B update instead.
            if (activity.syncimage.type == 1) {
                activity.ircmd?.tc1bShutterManual()
            } else {
                activity.ircmd?.updateOOCOrB(CommonParams.UpdateOOCOrBType.B_UPDATE)
            }
            TToast.shortToast(activity, R.string.app_Manual_Shutter)
        } else if (type == 3) { // 录像声音
            // Turning audio on needs the record-audio permission; audioPosition is stored before
            // the request, and the row is not flipped here.
            if (!activity.cameraItemAdapter!!.data[postion].isSel) {
                activity.audioPosition = postion
                PermissionTool.requestRecordAudio(activity, SettingCameraAudioPermission(activity))
            } else {
                // Turning audio off needs no permission, so the flag, the saved setting and the
                // recorder are updated at once.
                activity.isRecordAudio = false
                SaveSettingUtil.isRecordAudio = activity.isRecordAudio
                activity.videoRecord?.updateAudioState(false)
                activity.cameraItemAdapter!!.data[postion].isSel = !activity.cameraItemAdapter!!.data[postion].isSel
                activity.cameraItemAdapter!!.notifyItemChanged(postion)
            }
        } else if (type == 4) { // 拍摄设置
            ARouter.getInstance().build("/ir/camera/setting").navigation(activity)
        } else {
            activity.cameraItemAdapter!!.data[postion].isSel = !activity.cameraItemAdapter!!.data[postion].isSel
            activity.cameraItemAdapter!!.notifyItemChanged(postion)
        }
    }
}
