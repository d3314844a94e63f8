/*
 * A shared callback with no arguments whose invocation does nothing.
 */
package com.dorritro.thermal07

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
