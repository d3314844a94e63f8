/*
 * Passes the given point list to TC007Repository in a suspending call.
 */
package com.dorritro.thermal07

import android.graphics.Point

import com.dorritro.lib.core.repository.TC007Repository

/**
 * 温度点状态同步
 */
suspend fun applyTempPointList(list: List<Point>) {
    TC007Repository.setTempPointList(list)
}
