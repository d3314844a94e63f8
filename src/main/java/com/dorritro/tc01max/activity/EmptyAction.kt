package com.dorritro.tc01max.activity

/**
 * A no-op `() -> Unit` for callbacks that must do nothing.
 */
val EmptyAction = {}
