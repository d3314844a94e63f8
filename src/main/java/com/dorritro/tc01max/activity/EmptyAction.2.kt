package com.dorritro.tc01max.activity

/**
 * Shared do-nothing callback for places that require a () -> Unit.
 */
object EmptyAction : ()->Unit {
    override fun invoke()  = Unit
}
