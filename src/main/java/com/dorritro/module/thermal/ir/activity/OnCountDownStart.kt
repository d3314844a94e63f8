/*
 * Invokes the onStart callback when one is given; null does nothing.
 */
package com.dorritro.module.thermal.ir.activity

fun onCountDownStart(onStart: (() -> Unit)?) {
    onStart?.invoke()
}
