package com.dorritro.lib.core.repository

import android.graphics.Point

/**
 * 测温点坐标, in the device's image pixels. A null point gives (0, 0).
 */
data class PointParam(val X: Int, val Y: Int) {
    constructor(point: Point?) : this(point?.x ?: 0, point?.y ?: 0)
}
