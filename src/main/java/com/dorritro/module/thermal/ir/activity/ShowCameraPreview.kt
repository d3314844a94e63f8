/*
 * Calls setToCamera on thermal_recycler_night from the activity's commonViews.
 */
package com.dorritro.module.thermal.ir.activity

fun IRThermalNightActivity<*>.showCameraPreview() {
    commonViews.thermal_recycler_night.setToCamera()
}
