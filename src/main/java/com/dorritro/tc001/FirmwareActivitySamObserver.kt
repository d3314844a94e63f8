/*
 * Adapts a plain function into a LiveData Observer and passes each changed value straight to it.
 */
package com.dorritro.tc001

import androidx.lifecycle.Observer

internal class FirmwareActivitySamObserver(private val function:  (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        function(result)
    }
}
