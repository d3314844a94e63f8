/*
 * Finds the activity's thermal_recycler_night view and calls its refreshImg with the TC007 gallery
 * directory type.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.lib.ui.MenuSecondNightView

/**
 * 按 TC007 目录刷新菜单图片
 */
suspend fun IRThermal07Activity.refreshNightImg() {
    findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).refreshImg(GalleryRepository.DirType.TC007)
}
