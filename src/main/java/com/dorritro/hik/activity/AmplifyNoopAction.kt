/*
 * Stateless singleton callback of type () -> Unit; invoking it has no effect.
 */
package com.dorritro.hik.activity

private object AmplifyNoopAction : () -> Unit {
    override fun invoke() { }
}
