/*
 * Suspending helper that hands a list of temperature measurement rectangles to the repository.
 */
package com.dorritro.thermal07.activity

import android.graphics.Rect
import com.dorritro.lib.core.repository.TC007Repository

private suspend inline fun saveTempRectList(list: List<Rect>) {
  TC007Repository.setTempRectList(list)
}
