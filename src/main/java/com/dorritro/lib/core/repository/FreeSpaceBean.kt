package com.dorritro.lib.core.repository

/**
 * TS004 存储空间, in bytes: total and the parts used by the system, the pictures and the videos.
 */
data class FreeSpaceBean(
    var total: Long = 0L,
    var system: Long = 0L,
    var image_size: Long = 0L,
    var video_size: Long = 0L
) {
    val hasUseSize
        get() = system + image_size + video_size
    val hasUsePercent
        get() = if (total == 0L) 0 else (hasUseSize * 100 / total).toInt()
}
