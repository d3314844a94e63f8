/*
 * Suspending setup of the infrared engine for the activity. It loads per-serial calibration and
 * disparity into the dual surface view and pushes the saved image settings to the command engine.
 * It then resolves the gain state into isHighGain and sets up temperature correction from the
 * stored environment config. Each engine call is skipped when irCmdEngine is null.
 */
package com.dorritro.tc01max.activity

import com.gartelor.ac020library.bean.IrcmdError
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.extension.setIsHighGain
import com.dorritro.lib.ac020.extension.setIsProfessionMode
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.core.common.SNSaveManager
import com.dorritro.thermal.base.repository.EnvironRepository

/**
 * 初始化红外引擎
 */
suspend fun TC01MaxThermalActivity.initIrEngine(isCompensateFinish: Boolean) {
    val manualData = SNSaveManager.getManualData(IrAc020Helper.sn)
    binding.dualSurfaceView.loadDualParam(manualData)
    binding.dualSurfaceView.refreshDisparity(SNSaveManager.getCurDisparity(IrAc020Helper.sn))

    IrAc020Helper.irCmdEngine?.setIsProfessionMode(true)
    // Scales contrast to a percentage: a stored 128 becomes 128*100/255, about 50.
    IrAc020Helper.irCmdEngine?.setContrast((saveSetBean.contrastValue * 100 / 255f).toInt())
    // Enhancement level is scaled the same way: a ddeConfig of 2 becomes 2*100/4 = 50.
    IrAc020Helper.irCmdEngine?.setEnhanceLevel((saveSetBean.ddeConfig * 100f / 4).toInt())
    //自动快门
    if (isCompensateFinish) {
        IrAc020Helper.irCmdEngine?.setAutoShutter(saveSetBean.isAutoShutter)
    }
    //增益
    isHighGain = if (saveSetBean.temperatureMode == -1) {
        // Mode -1 means automatic gain, so the device's current gain is kept, assumed high when no
        // engine exists.
        IrAc020Helper.irCmdEngine?.getIsHighGain() ?: true
    } else {
        val error = IrAc020Helper.irCmdEngine?.setIsHighGain(saveSetBean.temperatureMode == 1)
        // On success the requested value is used; otherwise the device is read back, falling back
        // to the request.
        if (error == IrcmdError.IRCMD_SUCCESS) {
            saveSetBean.temperatureMode == 1
        } else {
            IrAc020Helper.irCmdEngine?.getIsHighGain() ?: (saveSetBean.temperatureMode == 1)
        }
    }
    IrAc020Helper.isAutoSwitchGainEnable = saveSetBean.temperatureMode == -1

    val radiation = EnvironRepository.readConfig(false)
    IrAc020CorrectUtil.initConfig(radiation.radiation, radiation.environment, radiation.distance)
}
