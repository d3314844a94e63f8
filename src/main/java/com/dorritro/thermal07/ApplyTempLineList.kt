/*
 * Passes the given line list to TC007Repository in a suspending call.
 */
package com.dorritro.thermal07

import android.graphics.Point

import com.dorritro.lib.core.repository.TC007Repository

/**
 * 温度线状态同步
 */
suspend fun applyTempLineList(list: List<Point>) {
    TC007Repository.setTempLineList(list)
}
