package com.dorritro.tc01max.activity

/**
 * A no-op `() -> Unit` for callbacks that must do nothing.
 * Shared do-nothing callback for places that require a () -> Unit.
 */
object EmptyAction : ()->Unit {
    override fun invoke()  = Unit
}
