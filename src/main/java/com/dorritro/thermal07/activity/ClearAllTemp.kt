/*
 * Suspends while TC007Repository clears all temperatures; the result is ignored.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

suspend fun clearAllTemp() {
    TC007Repository.clearAllTemp()
}
