package com.dorritro.lib.core.repository

/**
 * 存储文件
 * @param path 文件路径, relative to the device's DCIM folder
 * @param thumb 缩略图路径 on the device's storage, e.g. "/mnt/sd/DCIM/thumb/x.jpg"
 * @param fileType 1 图片, 2 视频
 */
data class TC0405FileBean(
    val id: Int,
    val path: String,
    val thumb: String,
    val fileType: Int
) {
    val isVideo: Boolean
        get() = fileType == 2
}
