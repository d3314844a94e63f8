/*
 * Singleton callback whose invoke does nothing, for places needing a listener.
 */
package com.dorritro.thermal07

internal object SetSettingNoOp : () -> Unit {
    override fun invoke() { //什么都不做
    }
}
