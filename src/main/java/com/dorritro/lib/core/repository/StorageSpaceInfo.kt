/*
 * Storage space counters with derived used totals.
 */
package com.dorritro.lib.core.repository

data class StorageSpaceInfo(
    var total: Long = 0L,
    var free: Long = 0L,
    var system: Long = 0L ,
    var picture: Long = 0L ,
    var video: Long = 0L
){
    val hasUseSize
        get() = system + picture + video
    /**
     * Zero total yields 0, avoiding division by zero; 30 used of 120 gives 25.
     */
    val hasUsePercent
        get() = if (total == 0L) 0 else ((system + picture + video) * 100 / total).toInt()
}
