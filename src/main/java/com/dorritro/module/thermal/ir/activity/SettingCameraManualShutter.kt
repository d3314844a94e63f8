/*
 * Runs CameraItemFlashTask for the activity and list position, from a coroutine.
 */
package com.dorritro.module.thermal.ir.activity

/** 手动快门：选中项闪烁 500ms，与 CameraItemFlashTask 相同 */
internal suspend fun settingCameraManualShutter(activity: IRThermalNightActivity<*>, position: Int) {
    CameraItemFlashTask(activity, position).invoke()
}
