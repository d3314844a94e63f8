package com.dorritro.house.event

/**
 * 房屋检测部件列表数据刷新
 */
data class DetectItemListEvent(
    val dirId: Long
)
