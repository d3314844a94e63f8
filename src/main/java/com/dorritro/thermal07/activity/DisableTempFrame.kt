/*
 * Turns the temperature frame off through TC007Repository, ignoring the result.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

suspend fun disableTempFrame() {
    TC007Repository.setTempFrame(false)
}
