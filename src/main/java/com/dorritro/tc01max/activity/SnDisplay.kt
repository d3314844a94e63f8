/*
 * Shows the device serial from IrAc020Helper in tvSN, then dismisses the loading dialog.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.ac020.IrAc020Helper

class SnDisplay(private val activity: TC01MaxThermalActivity) {
    suspend fun execute() {
        activity.binding.tvSN.text = "SN：" + IrAc020Helper.sn
        activity.dismissLoadingDialog()
    }
}
