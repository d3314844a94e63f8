/*
 * Invoking it runs AudioEnableAction on the night activity it was built with.
 */
package com.dorritro.module.thermal.ir.activity

/** 录音权限通过后开启录音，与 AudioEnableAction 相同 */
internal class SettingCameraAudioPermission(
    private val activity: IRThermalNightActivity<*>
) : () -> Unit {
    override fun invoke() {
        AudioEnableAction(activity).invoke()
    }
}
