/*
 * Suspends the caller until setTsBin finishes on the IO dispatcher, then resumes on the caller's
 * dispatcher.
 */
package com.dorritro.module.thermal.ir.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IRThermalNightActivity<*>.startUsbWithContext() {
    // 在 IO 线程中设置 TsBin
    withContext(Dispatchers.IO) {
        setTsBin()
    }
}
