/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.dorritro.tc001

class FirmwareActivityOnClick4 : () -> Unit {
    override fun invoke() {
    }
}
