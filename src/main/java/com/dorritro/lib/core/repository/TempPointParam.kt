/*
 * Holds one point temperature-measurement setting, and its secondary constructor builds that
 * setting from a nullable Android Point.
 */
package com.dorritro.lib.core.repository

import android.graphics.Point

/**
 * 温度点参数
 * @param Enable 是否启用点测温
 */
data class TempPointParam(val Enable: Boolean,
                          /** 参数配置ID (测温点ID) */
                          val ID: Int,
                          /** 参数配置名称 */
                          val Name: String,
                          /** 点测温点坐标 */
                          val Point: PointParam,
                          /** 配置目标 */
                          val Target: TargetParam) {

    /**
     * A null point gives Enable false and coordinates (0,0); the name is "P" plus the id, so id 3
     * gives P3.
     */
    constructor(id: Int, point: Point?) : this(point != null,
        id,
        "P$id",
        PointParam(point?.x ?: 0, point?.y ?: 0),
        TargetParam(true)
    )
}
