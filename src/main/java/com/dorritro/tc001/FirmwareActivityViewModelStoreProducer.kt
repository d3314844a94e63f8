/*
 * Hands out the given activity's ViewModelStore, so ViewModels created through it are scoped to
 * that activity.
 */
package com.dorritro.tc001

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FirmwareActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
