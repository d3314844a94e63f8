/*
 * Forwards the received flag to TipShutterToggle, as a Boolean callback.
 */
package com.dorritro.module.thermal.ir.activity

/** 快门提示弹窗关闭：与 TipShutterToggle 相同，以取反后的值保存 */
internal object SettingCameraDialogCancel : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        TipShutterToggle(value)
    }
}
