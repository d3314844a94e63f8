package com.dorritro.thermal07.util

object WifiAttributeChangeU {

    // Maps between the Wi-Fi device's temperature mode codes and the app's temperature modes
    fun getTemperatureModeByWifi(wifiTemperatureMode: Int) =
            when (wifiTemperatureMode) {
                // Any device code other than 0 or 3 becomes app mode 0.
                0 -> 1
                3 -> -1
                else -> 0
            }

    /**
     * Reverse of the above; any app mode other than -1 or 1 is sent as 1.
     */
    fun getTemperatureModeToWifi(temperatureMode: Int) =
            when(temperatureMode) {
                -1 -> 3
                1 -> 0
                else -> 1
            }

}
