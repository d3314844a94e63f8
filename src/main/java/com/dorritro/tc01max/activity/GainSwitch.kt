/*
 * Switches the camera gain level inside a coroutine, where -1 turns on automatic switching, 0 sets
 * low gain and 1 sets high gain. A manual level turns off auto switching, shows a loading dialog
 * and sends the gain command. It then waits fixed delays before reopening temperature make-up.
 * Success records the new level, and failure rolls the menu back to the saved mode.
 */
package com.dorritro.tc01max.activity

import com.gartelor.ac020library.bean.IrcmdError
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setIsHighGain
import kotlinx.coroutines.delay

class GainSwitch(
    private val hLevel: Int,
    private val activity: TC01MaxThermalActivity,
    private val errorMsg: String
) {
    suspend fun execute() {
        // Auto mode only saves the level and sets the flag, with no command or dialog.
        if (hLevel == -1) {
            activity.saveSetBean.temperatureMode = hLevel
            IrAc020Helper.isAutoSwitchGainEnable = true
            return
        }
        activity.showLoadingDialog()
        IrAc020Helper.isAutoSwitchGainEnable = false
        if (hLevel == 0) {
            if (IrAc020Helper.stopTempMakeUp()) {
                delay(1000)
            }
        }
        val result = IrAc020Helper.irCmdEngine?.setIsHighGain(hLevel == 1)
        if (result == IrcmdError.IRCMD_SUCCESS) {
            delay(1500)
            if (hLevel == 1) {
                delay(1500)
                IrAc020Helper.isTempMakeUpOpen = true
                delay(500)
            }
        } else {
            // A null engine also lands here, and recovery is driven by the saved mode rather than
            // hLevel.
            if (activity.saveSetBean.temperatureMode != 1) {
                activity.binding.menuSecondView.setTempLevel(activity.saveSetBean.temperatureMode)
                IrAc020Helper.isAutoSwitchGainEnable = activity.saveSetBean.temperatureMode == -1
                activity.dismissLoadingDialog()
                return
            }
            delay(1500)
            IrAc020Helper.isTempMakeUpOpen = true
            delay(500)
            activity.binding.menuSecondView.setTempLevel(activity.saveSetBean.temperatureMode)
            IrAc020Helper.isAutoSwitchGainEnable = activity.saveSetBean.temperatureMode == -1
            activity.dismissLoadingDialog()
            return
        }
        when (hLevel) {
            0 -> activity.isHighGain = false
            1 -> activity.isHighGain = true
        }
        activity.saveSetBean.temperatureMode = hLevel
        activity.dismissLoadingDialog()
    }
}
