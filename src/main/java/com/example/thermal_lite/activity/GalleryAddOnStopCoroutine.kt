/*
 * Waits half a second in the calling coroutine, then posts a GalleryAddEvent on the default
 * EventBus.
 */
package com.example.thermal_lite.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class GalleryAddOnStopCoroutine {

    suspend fun run() {
        delay(500)
        EventBus.getDefault().post(GalleryAddEvent())
    }
}
