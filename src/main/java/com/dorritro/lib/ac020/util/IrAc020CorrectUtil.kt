/*
 * Corrects raw temperature readings through LibIRTempAC020, using two tables read from app assets
 * plus stored emissivity, environment and distance settings. init loads both tables on a
 * background thread. Until both are present, correct returns its input unchanged, and release
 * clears them so that fallback applies again. Values set by initConfig are used by every later
 * correct call.
 */
package com.dorritro.lib.ac020.util

import com.blankj.utilcode.util.Utils
import com.gartelor.irutilslibrary.LibIRTempAC020
import com.gartelor.irutilslibrary.bean.GainStatus
import kotlin.concurrent.thread

object IrAc020CorrectUtil {

    private const val ASSETS_PATH_TAU_HIGH = "DVS_HIGH.bin"
    private const val ASSETS_PATH_TAU_LOW = "DVS_LOW.bin"
    private const val DEFAULT_HUM = 0.45F

    /**
     * Volatile so that a table assigned by the loader thread is seen by threads calling correct.
     */
    @Volatile
    private var tauTableHigh:  ByteArray? = null

    @Volatile
    private var tauTableLow:  ByteArray? = null

    private var ems = 0.95F
    private var environment = 30F
    private var distance = 0.25F

    fun init() {
        thread {
            if (tauTableHigh == null) {
                tauTableHigh = Utils.getApp().assets.open(ASSETS_PATH_TAU_HIGH).use { it.readBytes() }
            }
            if (tauTableLow == null) {
                tauTableLow = Utils.getApp().assets.open(ASSETS_PATH_TAU_LOW).use { it.readBytes() }
            }
        }
    }

    internal fun release() {
        tauTableHigh = null
        tauTableLow = null
    }

    /**
     * @param ems 辐射率
     * @param environment 环境温度
     * @param distance 测温距离
     */
    fun initConfig(ems: Float, environment: Float, distance: Float) {
        this.ems = ems
        this.environment = environment
        this.distance = distance
    }

    fun correct(sourceTemp: Float, isHighGain: Boolean): Float {
        // Each volatile table is read once into a local, so release on another thread cannot null
        // it between the check and the call.
        val highTable = tauTableHigh
        val lowTable = tauTableLow
        if (highTable == null || lowTable == null) return sourceTemp
        if (isHighGain) {
            // Readings outside the gain mode's inclusive range skip correction; for example, 200
            // in high gain comes back as 200.
            if (sourceTemp < -20f || sourceTemp > 150f) return sourceTemp
        } else {
            if (sourceTemp < 0f || sourceTemp > 550f) return sourceTemp
        }
        // The environment value fills two arguments, and humidity is always DEFAULT_HUM.
        return LibIRTempAC020.temperatureCorrection(
            sourceTemp,
            highTable, lowTable,
            ems, environment, environment,
            distance, DEFAULT_HUM,
            if (isHighGain) GainStatus.HIGH_GAIN else GainStatus.LOW_GAIN
        )
    }

}
