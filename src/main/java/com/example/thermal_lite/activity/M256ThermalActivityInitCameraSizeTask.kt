/*
 * Runs only while temperaturerun is false: shows temperatureView, waits one second, then sets its
 * region mode to 3.
 */
package com.example.thermal_lite.activity

import android.view.View

import kotlinx.coroutines.delay

class M256ThermalActivityInitCameraSizeTask(
    private val owner: M256ThermalActivity
) {
    suspend operator fun invoke() {
        if (!owner.temperaturerun) {
            // The flag is set before the suspension, so a second call during the delay skips the
            // whole block.
            owner.temperaturerun = true
            owner.binding.temperatureView.setVisibility(View.VISIBLE)
            delay(1000)
            owner.binding.temperatureView.setTemperatureRegionMode(3)
        }
    }
}
