/*
 * Refreshes the temperature seekbar, passing true only when the lock icon's description is "lock".
 */
package com.dorritro.thermal07.activity

private suspend inline fun TC07ThermalActivity.syncTemperatureSeekBarLock() {
  updateTemperatureSeekBar(binding.temperatureIvLock.contentDescription == "lock")
}
