/*
 * Returns the activity's default ViewModel factory on each call, using the activity passed in at
 * construction.
 */
package com.dorritro.tc001

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FirmwareActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
