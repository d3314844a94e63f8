/*
 * Reapplies basic gain for the activity's current temperature mode through IRTool, then logs
 * success.
 */
package com.example.thermal_lite.activity

import com.elvishew.xlog.XLog
import com.example.thermal_lite.util.IRTool

class InitDataIrGainRestore(private val activity: IRThermalLiteActivity) {

    fun run() {
        IRTool.basicGainSet(activity.temperatureMode)
        XLog.i("高低增益恢复成功")
    }
}
