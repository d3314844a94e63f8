package com.dorritro.lib.core.repository

import android.graphics.Point

/**
 * 温度线参数
 * @param Enable 是否启用线测温
 */
data class TempLineParam(val Enable: Boolean,
                         /** 参数配置ID (测温线ID) */
                         val ID: Int,
                         /** 参数配置名称 */
                         val Name: String,
                         /** 线测温点坐标 */
                         val Line: LineParam,
                         /** 配置目标 */
                         val Target: TargetParam) {
     /**
      * Enabled only when both ends are non-null. Name is "L" plus the id, so id 2 gives "L2".
      * Target is always enabled.
      */
     constructor(id: Int, start: Point?, end: Point?) : this(start != null && end != null,
        id,
        "L$id",
        LineParam(PointParam(start), PointParam(end)),
        TargetParam(true)
    )

    /**
     * 线测温点坐标
     * @param Point0 线测温点0坐标，(起始点)
     * @param Point1 线测温点1坐标，(结束点)
     */
    data class LineParam(val Point0: PointParam, val Point1: PointParam)
}
