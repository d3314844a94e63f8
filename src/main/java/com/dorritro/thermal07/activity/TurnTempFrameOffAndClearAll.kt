/*
 * Switches the temperature frame off, then calls clearAllTemp, finishing each suspend call before
 * the next starts.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

private suspend fun turnTempFrameOffAndClearAll() {
    TC007Repository.setTempFrame(false)
    TC007Repository.clearAllTemp()
}
