/*
 * A callback that does nothing, for any slot that expects a () -> Unit.
 */
package com.dorritro.hik.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
