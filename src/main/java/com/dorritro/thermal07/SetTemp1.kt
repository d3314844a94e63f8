/*
 * Suspends while the repository turns the temperature frame off, then returns.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.TC007Repository

suspend fun SetTemp1() {
    TC007Repository.setTempFrame(false)
}
