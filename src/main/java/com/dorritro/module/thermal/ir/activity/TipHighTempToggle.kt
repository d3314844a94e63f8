/*
 * A boolean callback that stores the high-temperature tip preference through SharedManager.
 */
package com.dorritro.module.thermal.ir.activity

/** 高温提醒 Tip：以取反后的值保存（传入 true → 置 false，反之亦然） */
internal object TipHighTempToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        com.dorritro.lib.core.common.SharedManager.setTipHighTemp(!value)
    }
}
