/*
 * Turns the temperature frame off, then calls the repository's clearAllTemp.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.TC007Repository

suspend fun SetTemp5() {
    TC007Repository.setTempFrame(false)
    TC007Repository.clearAllTemp()
}
