/*
 * Ignores each emitted Int and calls the activity's camera(false) once for every emission.
 */
package com.dorritro.tc01max.activity

import kotlinx.coroutines.flow.FlowCollector

private class CenterCameraCollector(private val activity: TC01MaxThermalActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.camera(false)
    }
}
