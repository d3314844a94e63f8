/*
 * Callback taking an Int that ignores the value and calls the activity's camera method.
 */
package com.example.thermal_lite.activity

class StoragePermissionGrantedCamera(private val activity: IRThermalLiteActivity) : (Int) -> Unit {
    override fun invoke(observable: Int) {
        activity.camera()
    }
}
