/*
 * Waits 500 ms, then makes the night menu reload its images from the TC007 gallery directory.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.lib.ui.MenuSecondNightView

suspend fun delayedNightImageRefresh(
    activity: IRThermal07Activity
) {
    kotlinx.coroutines.delay(500)
    activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night)
        .refreshImg(GalleryRepository.DirType.TC007)

}
