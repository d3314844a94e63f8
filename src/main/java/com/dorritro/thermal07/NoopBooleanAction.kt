/*
 * A callback that takes a Boolean, ignores it and does nothing.
 */
package com.dorritro.thermal07

object NoopBooleanAction : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
    }
}
