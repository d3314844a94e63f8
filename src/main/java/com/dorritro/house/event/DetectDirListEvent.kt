package com.dorritro.house.event

/**
 * 房屋检测条目列表数据刷新
 */
data class DetectDirListEvent(
    val detectId: Long
)
