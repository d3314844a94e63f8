/*
 * Waits half a second, then posts a GalleryAddEvent on the default EventBus for its subscribers.
 */
package com.example.thermal_lite.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

internal suspend fun postGalleryAdd() {
    delay(500)
    EventBus.getDefault().post(GalleryAddEvent())
}
