/*
 * Suspends half a second, then posts a GalleryAddEvent to the default EventBus, so run needs a
 * coroutine.
 */
package com.dorritro.tc01max.activity

import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class GalleryAddDelay {

    suspend fun run() {
        //延迟500ms后发送相册新增事件
        delay(500)
        EventBus.getDefault().post(GalleryAddEvent())
    }

}
