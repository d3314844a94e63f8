/*
 * A no-argument callback that does nothing and returns Unit.
 */
package com.example.thermal_lite.activity

object M256ThermalActivityInitView12EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
