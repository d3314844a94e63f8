/*
 * Sets the night thermal recycler to the AI camera type when it is invoked, and keeps no state of
 * its own.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.menu.constant.CameraType

internal class ShowEmissivityTipsAction(
    private val activity: IRThermalNightActivity<*>
) : Function0<Unit> {

    override fun invoke() {
        activity.commonViews.thermal_recycler_night.setCameraType(CameraType.AI)
    }
}
