/*
 * Adapts a callback into a function object that forwards each invocation.
 */
package com.dorritro.thermal07.activity

class CancelPseudoAction(private val cancelListener: () -> Unit) : () -> Unit {
    override fun invoke() {
        cancelListener.invoke()
    }
}
