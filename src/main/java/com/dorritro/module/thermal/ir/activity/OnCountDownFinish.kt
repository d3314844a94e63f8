/*
 * Invokes the onFinish callback when one is given; null does nothing.
 */
package com.dorritro.module.thermal.ir.activity

fun onCountDownFinish(onFinish: (() -> Unit)?) {
    onFinish?.invoke()
}
