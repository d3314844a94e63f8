/*
 * Copies cameraAlpha into wifiAttributeBean's ratio, then passes that bean to
 * TC007Repository.setRatio and ignores the result.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.TC007Repository

/**
 * 保存融合比例
 */
suspend fun TC07ThermalActivity.saveBlendRatio() {
    wifiAttributeBean.ratio = cameraAlpha
    TC007Repository.setRatio(wifiAttributeBean)
}
