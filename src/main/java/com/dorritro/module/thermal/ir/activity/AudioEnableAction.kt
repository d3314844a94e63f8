/*
 * Turns on audio recording, persists the setting, tells the active recorder and updates the audio
 * item in the bottom bar.
 */
package com.dorritro.module.thermal.ir.activity

import android.util.Log

import com.dorritro.lib.core.common.SaveSettingUtil

/** 开启录音回调：setRecordAudio 开关 + videoRecord.updateAudioState + cameraItemAdapter 切换选中状态 */
internal class AudioEnableAction(
    private val activity: IRThermalNightActivity<*>
) : () -> Unit {
    override fun invoke() {
        try {
            activity.isRecordAudio = true
            SaveSettingUtil.isRecordAudio = activity.isRecordAudio
            activity.videoRecord?.updateAudioState(true)
            val bean = activity.cameraItemAdapter?.data?.get(activity.audioPosition)
            // This flips isSel rather than forcing it to true.
            bean?.isSel = !(activity.cameraItemAdapter?.data?.get(activity.audioPosition)?.isSel ?: false)
            activity.cameraItemAdapter?.notifyItemChanged(activity.audioPosition)
        } catch (e: Exception) {
            Log.e("录音启动失败", "" + e.message)
        }
    }
}
