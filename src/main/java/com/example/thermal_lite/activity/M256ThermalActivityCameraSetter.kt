/*
 * Switches the owner's thermalRecyclerNight view to camera mode when invoked.
 */
package com.example.thermal_lite.activity

class M256ThermalActivityCameraSetter(
    private val owner: M256ThermalActivity
) {
    operator fun invoke() {
        owner.binding.thermalRecyclerNight.setToCamera()
    }
}
