/*
 * Collects Int values and calls owner.camera(false) once for each emitted value; the value itself
 * is ignored.
 */
package com.example.thermal_lite.activity

import kotlinx.coroutines.flow.FlowCollector

class M256ThermalActivityCenterCameraCollector(
    private val owner: M256ThermalActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        owner.camera(false)
    }
}
