/*
 * Suspends half a second, then posts a new GalleryAddEvent on the default EventBus.
 */
package com.dorritro.hik.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

private suspend fun delayThenNotifyGallery() {
    delay(500)
    EventBus.getDefault().post(GalleryAddEvent())
}
