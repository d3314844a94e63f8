/*
 * Wraps TC007Repository.clearAllTemp as a suspend callable with no arguments.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.TC007Repository

class ClearAllTempAction {
    suspend operator fun invoke() {
        TC007Repository.clearAllTemp()
    }
}
