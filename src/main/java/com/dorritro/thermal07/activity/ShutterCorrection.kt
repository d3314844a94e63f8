/*
 * Logs, then asks the device through TC007Repository to run shutter correction.
 */
package com.dorritro.thermal07.activity

import com.elvishew.xlog.XLog
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun correctShutter() {
    XLog.i("快门矫正")
    TC007Repository.setCorrection()
}
