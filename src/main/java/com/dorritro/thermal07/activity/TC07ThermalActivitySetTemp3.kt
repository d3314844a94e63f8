package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

/**
 * Turns the temperature frame off without clearing existing temperature data.
 */
private suspend fun setTemp3() {
    TC007Repository.setTempFrame(false)
}
