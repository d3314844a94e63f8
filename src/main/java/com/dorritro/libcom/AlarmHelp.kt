package com.dorritro.libcom

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.libcom.view.TempLayout

/**
 * Watches the measured temperatures against the alarm thresholds (°C): while the hottest point is
 * above the high one or the coldest below the low one, the TempLayout flashes and, when a
 * ringtone is chosen, a tone sounds.
 */
class AlarmHelp private constructor(context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AlarmHelp? = null

        fun getInstance(context: Context): AlarmHelp =
            instance ?: synchronized(this) {
                instance ?: AlarmHelp(context.applicationContext).also { instance = it }
            }

        /** The tones the five ringtone choices play. */
        private val TONES = intArrayOf(
            ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, ToneGenerator.TONE_PROP_BEEP2,
            ToneGenerator.TONE_CDMA_HIGH_L, ToneGenerator.TONE_SUP_ERROR, ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK
        )
    }

    private var lowTemp: Float? = null
    private var highTemp: Float? = null
    private var ringtoneType: Int? = null
    private var isPause = false
    private var toneGenerator: ToneGenerator? = null

    /**
     * The thresholds in force; null turns that one (or the sound) off.
     */
    fun updateData(lowTemp: Float?, highTemp: Float?, ringtoneType: Int?) {
        this.lowTemp = lowTemp
        this.highTemp = highTemp
        this.ringtoneType = ringtoneType
    }

    fun updateData(alarmBean: AlarmBean) {
        updateData(
            if (alarmBean.isLowOpen) alarmBean.lowTemp else null,
            if (alarmBean.isHighOpen) alarmBean.highTemp else null,
            if (alarmBean.isRingtoneOpen) alarmBean.ringtoneType else null
        )
    }

    /**
     * Checks one frame's hottest and coldest temperatures; [tempLayout] flashes while out of range.
     */
    fun alarmData(maxTemp: Float, minTemp: Float, tempLayout: TempLayout?) {
        val high = highTemp
        val low = lowTemp
        val isAlarm = (high != null && maxTemp > high) || (low != null && minTemp < low)
        if (isAlarm) {
            tempLayout?.startAnimation()
            ring()
        } else {
            tempLayout?.stopAnimation()
        }
    }

    private fun ring() {
        val type = ringtoneType ?: return
        if (isPause) {
            return
        }
        try {
            val generator = toneGenerator ?: ToneGenerator(AudioManager.STREAM_ALARM, 80).also { toneGenerator = it }
            generator.startTone(TONES[type.coerceIn(0, TONES.size - 1)], 300)
        } catch (e: RuntimeException) {
            toneGenerator = null
        }
    }

    fun pause() {
        isPause = true
        toneGenerator?.stopTone()
    }

    fun onResume() {
        isPause = false
    }

    /**
     * The camera screen closes: the sound stops and, unless the settings are kept, the thresholds
     * are forgotten.
     */
    fun onDestroy(isSaveSetting: Boolean) {
        toneGenerator?.release()
        toneGenerator = null
        if (!isSaveSetting) {
            updateData(null, null, null)
        }
    }
}
