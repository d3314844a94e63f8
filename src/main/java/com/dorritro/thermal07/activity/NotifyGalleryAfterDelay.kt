/*
 * Suspends for 500 ms, then posts a GalleryAddEvent to subscribers of the default EventBus.
 */
package com.dorritro.thermal07.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

internal suspend fun notifyGalleryAfterDelay() {
    delay(500)
    EventBus.getDefault().post(GalleryAddEvent())
}
