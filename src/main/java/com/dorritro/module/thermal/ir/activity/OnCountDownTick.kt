/*
 * Forwards time unchanged to the onTick callback as its sec argument.
 */
package com.dorritro.module.thermal.ir.activity

fun onCountDownTick(time: Int, onTick: (sec: Int) -> Unit) {
    onTick(time)
}
