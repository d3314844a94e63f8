/*
 * Action that does nothing, for callers that need an empty function.
 */
package com.dorritro.thermal07.activity

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
