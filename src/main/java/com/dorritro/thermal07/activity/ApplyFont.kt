/*
 * Sends a text color and size to TC007Repository and, only on a successful reply, stores them in
 * the activity and WifiSaveSettingUtil and updates the font setting's selection; a failed or null
 * reply shows a toast only when isShowError is set.
 */
package com.dorritro.thermal07.activity

import android.graphics.Color
import com.dorritro.lib.core.comm.TempFont
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.Isotherm
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.menu.constant.SettingType
import com.dorritro.thermal07.R

suspend fun applyFont(
    activity: TC07ThermalActivity,
    it: TempFont,
    isShowError: Boolean,
) {
    val baseRepResponse = TC007Repository.setFont(
        Isotherm(
            (Color.red(it.textColor) shl 16) +
                    (Color.green(it.textColor) shl 8) +
                    (Color.blue(it.textColor)),
            (6 + it.textSize + (it.textSize - 14))
        )
    )
    if (baseRepResponse != null && baseRepResponse.isSuccess()) {
        activity.textColor = it.textColor
        activity.textSize = it.textSize
        WifiSaveSettingUtil.tempTextColor = it.textColor
        WifiSaveSettingUtil.tempTextSize = it.textSize
        // White at size 14 unselects the font setting; anything else selects it.
        if (it.textColor == Color.WHITE && activity.textSize == 14) {
            activity.binding.thermalRecyclerNight.setSettingSelected(SettingType.FONT, false)
        } else {
            activity.binding.thermalRecyclerNight.setSettingSelected(SettingType.FONT, true)
        }
    } else {
        if (isShowError) {
            TToast.shortToast(activity, R.string.operation_failed_tips)
        }
    }
}
