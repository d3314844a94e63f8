/*
 * Runnable that launches shutterCorrectionTask in the activity's lifecycleScope on every run call.
 */
package com.dorritro.thermal07

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShutterCorrectionRunnable(
    private val activity: IRThermal07Activity
):Runnable {
    override fun run() {
        activity.lifecycleScope.launch {
            shutterCorrectionTask()
        }
    }

}
