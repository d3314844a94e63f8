/*
 * Supplies ViewModel creation extras on demand: the caller's producer is used when one is given,
 * and otherwise the activity's default extras.
 */
package com.dorritro.tc001

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FirmwareActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
