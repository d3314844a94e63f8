/*
 * Adapts shutter correction to a Runnable; each run launches it in the activity's lifecycleScope,
 * which is cancelled on destroy.
 */
package com.dorritro.thermal07.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ShutterCorrectionRunnable(
    private val activity: TC07ThermalActivity
) : Runnable {
    override fun run() {
        activity.lifecycleScope.launch { correctShutter() }
    }
}
