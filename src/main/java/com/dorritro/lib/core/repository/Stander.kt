/*
 * Pairs a mutable pallete number, defaulting to zero, with thresholds.
 */
package com.dorritro.lib.core.repository

data class Stander(
    var palleteNo: Int = 0,
    val threshold: List<Int>
)
