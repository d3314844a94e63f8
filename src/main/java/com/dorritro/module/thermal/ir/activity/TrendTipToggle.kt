/*
 * A boolean callback that stores the trend tip preference, for example passing true saves false.
 */
package com.dorritro.module.thermal.ir.activity

/** 温度曲线 Tip：以取反后的值保存 */
internal object TrendTipToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        com.dorritro.lib.core.common.SharedManager.setNeedShowTrendTips(!value)
    }
}
