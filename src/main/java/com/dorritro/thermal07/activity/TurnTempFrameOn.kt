/*
 * A private suspend helper that asks TC007Repository to switch the temperature frame on.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

private suspend fun turnTempFrameOn() {
    TC007Repository.setTempFrame(true)
}
