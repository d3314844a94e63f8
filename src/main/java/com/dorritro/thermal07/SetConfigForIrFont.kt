/*
 * Sends a temperature font colour and size to the device. Only on a successful reply does it apply
 * them to the activity, save them to settings and update the night menu's text colour state.
 */
package com.dorritro.thermal07

import android.graphics.Color
import com.dorritro.lib.core.comm.TempFont
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.Isotherm
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView

internal suspend fun IRThermal07Activity.setConfigForIrFont(data: TempFont) {
    val font = Isotherm(
        (Color.red(data.textColor) shl 16 or 0x00000000) or
                (Color.green(data.textColor) shl 8) or Color.blue(data.textColor),
        6 + data.textSize + 1 * (data.textSize - 14)
    )
    val setFontRes = TC007Repository.setFont(font)
        setFontRes?.run {
            if (isSuccess()) {
                textColor = data.textColor
                textSize = data.textSize
                WifiSaveSettingUtil.tempTextColor = data.textColor
                WifiSaveSettingUtil.tempTextSize = data.textSize

                // White at size 14 selects one state; any other combination selects the other.
                val index = if (data.textColor == Color.WHITE && textSize == 14) {
                    490
                } else {
                    491
                }
                findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setTextColorStats(index)
            }
    }
}
