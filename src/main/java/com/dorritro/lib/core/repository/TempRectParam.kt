/*
 * Holds one rectangle temperature-measurement setting and stores the area as four corner points
 * built from a nullable Android Rect.
 */
package com.dorritro.lib.core.repository

import android.graphics.Rect

/**
 * 矩形框测温参数
 * @param Enable 是否启用面测温
 */
data class TempRectParam(val Enable: Boolean,
                         /** 参数配置ID */
                         val ID: Int,
                         /** 参数配置名称 */
                         val Name: String,
                         /** 面测温点坐标 */
                         val Rectangle: RectParam,
                         /** 配置目标 */
                         val Target: TargetParam) {
    /**
     * Enable is true only for a non-null rect; the name is "L" plus the id, so id 2 gives L2.
     */
    constructor(id: Int, rect: Rect?) : this(rect != null,
        id,
        "L$id",
        RectParam(rect),
        TargetParam(true)
    )

    /**
     * @param Point0 对应屏幕左上角点坐标
     * @param Point1 对应屏幕右上角点坐标
     * @param Point2 对应屏幕左下角点坐标
     * @param Point3 对应屏幕右下角点坐标
     */
    data class RectParam(val Point0: PointParam, val Point1: PointParam, val Point2: PointParam, val Point3: PointParam) {
        // Corners go top-left, top-right, bottom-left, bottom-right, so Rect(10, 20, 30, 40) gives
        // (10,20), (30,20), (10,40), (30,40); a null rect gives four (0,0) points.
        constructor(rect: Rect?) : this(
            PointParam(rect?.left ?: 0, rect?.top ?: 0),
            PointParam(rect?.right ?: 0, rect?.top ?: 0),
            PointParam(rect?.left ?: 0, rect?.bottom ?: 0),
            PointParam(rect?.right ?: 0, rect?.bottom ?: 0),
        )
    }
}
