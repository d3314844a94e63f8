package com.dorritro.module.thermal.ir.event

import com.dorritro.lib.core.device.DeviceAllType

/**
 * 图片/视频下载
 */
data class GalleryDownloadEvent(val deviceAllType: DeviceAllType, val isVideo: Boolean, val filename: String)
