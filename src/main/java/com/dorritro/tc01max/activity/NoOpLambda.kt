/*
 * A function object that does nothing, for callbacks needing no action.
 */
package com.dorritro.tc01max.activity

object NoOpLambda : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
