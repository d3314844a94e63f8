/*
 * Suspending helper that hands a list of temperature measurement points to the repository.
 */
package com.dorritro.thermal07.activity

import android.graphics.Point
import com.dorritro.lib.core.repository.TC007Repository

private suspend inline fun saveTempPointList(list: List<Point>) {
  TC007Repository.setTempPointList(list)
}
