/*
 * Calls camera(false) on the activity; the id value does not change the call.
 */
package com.dorritro.module.thermal.ir.activity

fun IRThermalNightActivity<*>.onCenterCameraEmit(id: Int) {
    camera(false)
}
