/*
 * Sends setTempFrame(false) to TC007Repository, exactly as disableTempFrame does.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

suspend fun disableTempFrameAgain() {
    TC007Repository.setTempFrame(false)
}
