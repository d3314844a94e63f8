/*
 * Opens the gallery home route with the LINE directory type. If a video is recording, it first
 * stops it, clears the flag, closes the timer and waits half a second before navigating.
 */
package com.example.thermal_lite.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.repository.GalleryRepository
import kotlinx.coroutines.delay

class GalleryOpenCoroutine(private val activity: IRThermalLiteActivity) {

    suspend fun run() {
        if (activity.isVideo) {
            activity.videoRecord?.stopRecord()
            activity.isVideo = false
            activity.videoTimeClose()
            delay(500)
        }
        ARouter.getInstance().build("/ir/gallery/home")
            .withInt("CUR_DIR_TYPE", GalleryRepository.DirType.LINE.ordinal)
            .navigation()
    }
}
