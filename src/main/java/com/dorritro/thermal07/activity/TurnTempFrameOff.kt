/*
 * A private suspend helper that asks TC007Repository to switch the temperature frame off.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

private suspend fun turnTempFrameOff() {
    TC007Repository.setTempFrame(false)
}
