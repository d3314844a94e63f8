/*
 * Passes true only when the lock icon's contentDescription equals "lock"; otherwise, including
 * null, it passes false.
 */
package com.dorritro.thermal07

import android.widget.ImageView

/**
 * 刷新温度条锁定状态
 */
suspend fun IRThermal07Activity.syncTemperatureSeekBar() {
    updateTemperatureSeekBar(findViewById<ImageView>(R.id.temperature_iv_lock).contentDescription == "lock")
}
