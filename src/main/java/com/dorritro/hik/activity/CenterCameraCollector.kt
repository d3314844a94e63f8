/*
 * Each emitted value, whatever its number, triggers one camera(false) call on the activity.
 */
package com.dorritro.hik.activity

import kotlinx.coroutines.flow.FlowCollector

class CenterCameraCollector(private val activity: TC02CDuoThermalActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.camera(false)
    }
}
