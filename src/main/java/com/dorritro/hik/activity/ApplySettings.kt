/*
 * Re-initializes the camera config, then pushes the saved settings and the stored environment
 * config through HikHelper, hides the log-export view and closes the loading dialog.
 */
package com.dorritro.hik.activity

import android.view.View
import com.dorritro.libhik.util.HikHelper
import com.dorritro.thermal.base.repository.EnvironRepository

internal suspend fun TC02CDuoThermalActivity.applySettings() {
    HikHelper.initConfig()
    HikHelper.setMirror(saveSetBean.rotateAngle, saveSetBean.isOpenMirror)
    // Scales contrast by 100/255 and truncates: 128 gives 50.
    HikHelper.setContrast((saveSetBean.contrastValue * 100 / 255f).toInt())
    // Scales by 100/4: 2 gives 50.
    HikHelper.setEnhanceLevel((saveSetBean.ddeConfig * 100f / 4).toInt())
    HikHelper.setTemperatureMode(saveSetBean.temperatureMode)
    val envirConfig = EnvironRepository.readConfig(false)
    // Multiplies radiation and distance by 100 and truncates: 0.5 becomes 50.
    HikHelper.setIrConfig(
        (envirConfig.radiation * 100f).toInt(),
        (envirConfig.distance * 100f).toInt(),
        envirConfig.environment
    )
    HikHelper.setAutoShutter(saveSetBean.isAutoShutter)
    binding.tvExportLog.visibility = View.GONE

    dismissLoadingDialog()
}
