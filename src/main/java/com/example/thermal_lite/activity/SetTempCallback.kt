/*
 * Asks for trend tips to be shown only when no trend exists.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

internal val SetTempCallback = fun(hasTrend: Boolean) {
    SharedManager.setNeedShowTrendTips(!hasTrend)
}
