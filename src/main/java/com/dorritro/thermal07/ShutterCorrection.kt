/*
 * Logs, then requests a shutter correction from TC007Repository, ignoring its result.
 */
package com.dorritro.thermal07

import com.elvishew.xlog.XLog
import com.dorritro.lib.core.repository.TC007Repository

suspend fun shutterCorrectionTask() {
    XLog.i("快门矫正")
    TC007Repository.setCorrection()

}
