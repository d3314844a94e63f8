/*
 * Turns the temperature frame on; the other SetTemp functions pass false.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.TC007Repository

suspend fun SetTemp4() {
    TC007Repository.setTempFrame(true)
}
