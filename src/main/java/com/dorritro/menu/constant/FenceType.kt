package com.dorritro.menu.constant

/**
 * Items of the temperature-measure menu: point, line and area fences, full-frame max/min,
 * the trend chart and deleting the fences.
 */
enum class FenceType {
    POINT,
    LINE,
    RECT,
    FULL,
    TREND,
    DEL
}
