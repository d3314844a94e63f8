/*
 * Shows the temperature view and, one second later, sets its region mode to 3.
 */
package com.example.thermal_lite.activity

import android.view.View
import com.example.thermal_lite.R
import com.infisense.usbir.view.TemperatureView
import kotlinx.coroutines.delay

internal suspend fun IRThermalLiteActivity.setTemperatureRegion() {
    // While temperaturerun stays true, later calls return at once without touching the view.
    if (temperaturerun) return
    temperaturerun = true
    // A missing view is skipped instead of failing.
    findViewById<TemperatureView?>(R.id.temperatureView)?.visibility = View.VISIBLE
    delay(1000)
    findViewById<TemperatureView?>(R.id.temperatureView)?.setTemperatureRegionMode(3)
}
