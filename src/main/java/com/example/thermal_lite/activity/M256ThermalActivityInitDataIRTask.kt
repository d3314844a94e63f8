/*
 * Reapplies the owner's temperatureMode through IRTool.basicGainSet, then writes an info log line.
 */
package com.example.thermal_lite.activity

import com.elvishew.xlog.XLog
import com.example.thermal_lite.util.IRTool

class M256ThermalActivityInitDataIRTask(
    private val owner: M256ThermalActivity
) {
    operator fun invoke() {
        IRTool.basicGainSet(owner.temperatureMode)
        XLog.i("高低增益恢复成功")
    }
}
