/*
 * Waits 500 ms, then posts a GalleryAddEvent on the default EventBus, and the caller stays
 * suspended for that wait.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

internal suspend fun stopContinuaOrVideoDelay() {
    delay(500)
    EventBus.getDefault().post(GalleryAddEvent())
}
