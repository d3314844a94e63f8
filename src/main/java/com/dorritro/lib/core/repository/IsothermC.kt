/*
 * Plain data holder for a mode, high/low thresholds, and two mutable thresholds.
 */
package com.dorritro.lib.core.repository

data class IsothermC(val mode: Int, val highThreshold: Int, val lowThreshold: Int, var greaterThreshold: Int = 0, var lessThreshold: Int = 0)
