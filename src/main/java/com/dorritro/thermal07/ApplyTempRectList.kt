/*
 * Passes the given rectangle list to TC007Repository in a suspending call.
 */
package com.dorritro.thermal07

import android.graphics.Rect

import com.dorritro.lib.core.repository.TC007Repository

/**
 * 温度框状态同步
 */
suspend fun applyTempRectList(list: List<Rect>) {
    TC007Repository.setTempRectList(list)
}
