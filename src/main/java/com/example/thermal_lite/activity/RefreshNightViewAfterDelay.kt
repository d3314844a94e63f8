/*
 * Waits 500 ms, then has the night menu view refresh its images from the camera; it must be called
 * from a coroutine.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.R
import com.dorritro.lib.ui.MenuSecondNightView

import kotlinx.coroutines.delay

suspend fun IRThermalLiteActivity.refreshNightViewAfterDelay(){
    delay(500)
    findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).refreshImgByCamera()
}
