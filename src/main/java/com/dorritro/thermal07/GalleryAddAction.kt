/*
 * Waits 500 ms, then posts a GalleryAddEvent on the default EventBus for subscribers.
 */
package com.dorritro.thermal07

import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class GalleryAddAction {
    suspend operator fun invoke() {
        delay(500)
        EventBus.getDefault().post(GalleryAddEvent())
    }
}
